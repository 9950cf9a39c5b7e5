/*
 * A paged, searchable organization picker. onCreate resets the static selection, attaches a search
 * watcher and a load-more listener, and loads page one filtered by the current search text. Each
 * page is an OrganizePageRequest of 20 rows scoped to AppSettings.getOrganizeId(), and
 * ResponsibilityOrganizationResponseListener hands the rows to appendItems. Confirm returns
 * selectedOrganization as the "organization" extra with RESULT_OK; back finishes with no result
 * set.
 */
package com.dj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.dj.R;
import com.dj.adapter.OrganizationSelectAdapter;
import com.dj.prefs.AppSettings;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.OrganizePageRequest;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ResponsibilityOrganizationActivity extends BaseActivity implements
		View.OnClickListener {
	EditText searchInput;
	RefreshListView listView;
	int pageNo = 1;
	int totalPages = -1;
	private TextView backButton;
	private TextView confirmButton;
	/**
	 * Static, so it is shared by every instance and can be written from other classes. It is reset
	 * to "" in each onCreate, so confirming with nothing picked returns "".
	 */
	public static String selectedOrganization;
	int selectedPosition = -1;
	private OrganizationSelectAdapter adapter;
	private List<String> items = new ArrayList<String>();
	/**
	 * While true, appendItems skips setAdapter, because setting the adapter again on a ListView
	 * sends it back to the top.
	 */
	boolean appending = false;
	boolean hasMore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_organization_list);
		// Cleared here so an earlier visit's pick is not returned.
		selectedOrganization = "";
		backButton = (TextView) findViewById(R.id.back_button);
		confirmButton = (TextView) findViewById(R.id.confirm_button);
		backButton.setOnClickListener(ResponsibilityOrganizationActivity.this);
		confirmButton.setOnClickListener(ResponsibilityOrganizationActivity.this);
		searchInput = (EditText) findViewById(R.id.search_input);
		searchInput
				.addTextChangedListener(new ResponsibilityOrganizationSearchWatcher(
						this));
		listView = (RefreshListView) findViewById(R.id.listview);
		listView.setDivider(null);
		adapter = new OrganizationSelectAdapter(this);
		// Head and foot views are attached before the first load, so they are ready when rows
		// arrive.
		initRefresh();
		reload(searchInput.getText().toString());

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.back_button) {
			finish();
		}
		if(v.getId()==R.id.confirm_button){
			Intent intent=new Intent();
			intent.putExtra("organization", selectedOrganization);
			setResult(RESULT_OK, intent);
			finish();
		}

	}

	private void initRefresh() {
		listView.setHeadFootView(this, R.layout.refresh_head,
				R.layout.refresh_foot);
		listView.setOnRefreshListener(new ResponsibilityOrganizationLoadMoreListener(
				ResponsibilityOrganizationActivity.this));
	}

	private void postJson(String url, JSONObject json) {

		Type type = new ResponsibilityOrganizationTypeToken(this).getType();
		ApiRequest<?> apiRequest = new ApiRequest(Method.POST, url,
				json.toString(), null, null, type,
				new ResponsibilityOrganizationResponseListener(this),
				errorListener, requestTag);
		volleyQueue.add(apiRequest);
	}

	/**
	 * Adds each page to the same backing list and gives the adapter that whole list, so page two's
	 * rows follow page one's.
	 */
	void appendItems(List<String> items) {
		this.items.addAll(items);
		adapter.setItems(this.items);
		// Only a fresh load binds the adapter; a load-more just updates the list the adapter
		// already holds.
		if (!appending) {
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Resets to page 1 and empties the list before the request, so the first reply replaces the
	 * old results instead of adding to them.
	 */
	final void reload(String organizeName) {
		pageNo = 1;
		items.clear();
		loadPage(organizeName);
	}

	final void loadPage(String organizeName) {
		// pageNo is sent as a string, with a fixed page size of "20".
		postJson("http://app.example/party_building/getOrganizeList.app",
				new OrganizePageRequest(pageNo + "", "20", organizeName,
						AppSettings.getOrganizeId()));
	}

	@Override
	protected String getTitleText() {
		// Null title; the layout has its own back and confirm buttons.
		return null;
	}

}
