/*
 * Lists responsibility records page by page and offers a name dropdown. onCreate looks up views,
 * binds listeners, sets the pull-to-refresh header and footer, then posts the user id to fetch
 * duty years, whose reply goes to PerformanceManualRegionResponseListener. Later list queries go
 * through search, which resets paging and items, and then requestDnameList, whose reply is parsed
 * as a list of ResponsibilityList and handled by ResponsibilityListResponseListener, with
 * appendItems adding results. The items list and the page counter are state shared between these
 * calls and the listener classes that receive this activity.
 */
package com.dj.activity;

import com.dj.R;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.dj.adapter.ResponsibilityListAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.ResponsibilityList;
import com.dj.net.bean.request.ManualRecordPageRequest;
import com.dj.net.bean.request.UserInfoRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.DropdownPopup;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PerformanceManualActivity extends BaseActivity {

	RefreshListView listView;
	RadioButton uploadRadio,downloadRadio;
	DropdownPopup namePopup;
	boolean firstLoad = true;
	/**
	 * Page number sent with each list request, starting at 1; search sets it back to 1.
	 */
	int page = 1;
	int totalPages = -1;
	List<String> names = new ArrayList<String>();
	/**
	 * When true, appendItems only refreshes the adapter's data instead of attaching the adapter to
	 * the list again.
	 */
	boolean appending = false;
	String uploadType = "uploadMan";
	private RadioGroup radioGroup;
	private ResponsibilityListAdapter adapter;
	private List<ResponsibilityList> items = new ArrayList<ResponsibilityList>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_performance_manual);

		// Views must be found and the adapter built before bindListeners and initRefreshList,
		// which use listView and the radio buttons.
		getActivity();

		bindListeners();
		
		initRefreshList();

		loadDutyYears();
	}

	private void getActivity() {
		radioGroup = (RadioGroup) findViewById(R.id.performance_manual_radio_group);
		uploadRadio = (RadioButton) findViewById(R.id.performance_manual_first_radio);
		downloadRadio = (RadioButton) findViewById(R.id.performance_manual_download_radio);
		listView = (RefreshListView) findViewById(R.id.performance_manual_list);
		listView.setDivider(null);
		adapter = new ResponsibilityListAdapter(this);
	}

	private void bindListeners() {
		listView.setOnTouchListener(new PerformanceManualTouchListener(this));
		uploadRadio.setOnCheckedChangeListener(new PerformanceManualUploadCheckListener(this));
		uploadRadio.setOnClickListener(new PerformanceManualFirstClickListener(this));
		downloadRadio.setOnCheckedChangeListener(new PerformanceManualRegionCheckListener(this));
		downloadRadio.setOnClickListener(new PerformanceManualRegionClickListener(this));

	}


	private void initRefreshList() {
		listView.setHeadFootView(this, R.layout.header_list,
				R.layout.footer_more_loading);
		listView.setOnRefreshListener(new PerformanceManualLoadMoreListener(this));
		
	}

	private void loadDutyYears() {
		JSONObject params = new UserInfoRequest(AppSettings.getUserId());

		postRequest("http://portal.example/party_building/getDutyYears.app", params);
		showLoading(getString(R.string.loading));
	}

	/**
	 * setCompoundDrawables draws with the drawable's own bounds, so each icon first gets bounds
	 * equal to its minimum size; the icon is placed on the right side of the button.
	 */
	void setRadioIcon(RadioButton button, boolean setToUp) {
		if (setToUp) {
			Drawable drawableUp = getResources().getDrawable(
					R.drawable.icon_radio_button_up);
			drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(),
					drawableUp.getMinimumHeight());
			button.setCompoundDrawables(null, null, drawableUp, null);
		} else {
			Drawable drawableDown = getResources().getDrawable(
					R.drawable.icon_radio_button_down);
			drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(),
					drawableDown.getMinimumHeight());
			button.setCompoundDrawables(null, null, drawableDown, null);
		}
	}

	
	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.title_performance_manual);
	}
	
	@Override
	public boolean isRightImageThreeEnabled() {
		// The click listener is registered as a side effect whenever the base activity queries
		// this flag.
		setRightImageClickListener(new PerformanceManualAddClickListener(this));
		return true;
	}

	/**
	 * Clears items before the request so the reply starts a fresh list; the loading dialog is
	 * optional so callers can refresh quietly.
	 */
	final void search(Boolean isShowLoading,String DutyIds, String Ispublic,String Ispublic2,String Name) {
		page = 1;
		items.clear();
		if (isShowLoading) {
			showLoading(getString(R.string.loading));
		}
		requestDnameList(DutyIds, Ispublic,Ispublic2,Name);
	}
	
	void requestDnameList(String DutyIds, String Ispublic,String Ispublic2,String Name){
		// Page and page size are sent as strings; each request asks for 10 records of the current
		// page.
		JSONObject body = new ManualRecordPageRequest(page+"", 10+"", DutyIds, Ispublic, Ispublic2, Name);
		postRequestSilent("http://portal.example/party_building/getDnameList.app", body);
	}

	private void postRequest(String url, JSONObject body) {
		Type type = new PerformanceManualRegionTypeToken(this).getType();

		ApiRequest request = new ApiRequest<>(
				Method.POST, url, body.toString(), null, null, type,
				new PerformanceManualRegionResponseListener(this), errorListener, requestTag);
		// Timeout of 5000 ms, one retry and backoff multiplier 1.0, so a failing request is sent
		// at most twice.
		request.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
		volleyQueue.add(request);
	}

	void showNamePopup(List<String> itemNames) {
		// The popup is built once and reused; later calls only replace its items, and show it
		// anchored to the radio group if it is not already visible.
		if (namePopup == null) {
			namePopup = new DropdownPopup(this);
			namePopup.setItemSelectListener(new PerformanceManualItemSelectListener(this));
		}
		namePopup.setItems(itemNames);
		if (!namePopup.isShowing()) {
			namePopup.showAnchoredTo(radioGroup);
		}
	}
	
	private void postRequestSilent(String url, JSONObject body) {
		Type type = new ResponsibilityListTypeToken(this).getType();
		ApiRequest postRequest = new ApiRequest<>(
				Method.POST, url, body.toString(), null, null, type,
				new ResponsibilityListResponseListener(this), errorListener, requestTag);
		postRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
		volleyQueue.add(postRequest);
	}
	
	void appendItems(List<ResponsibilityList> newItems) {
		items.addAll(newItems);
		adapter.setItems(items);
		if (!appending) {
			listView.setAdapter(adapter);
		}
	}
}
