/*
 * Search screen for responsibility records. On opening it shows up to four entries from the
 * comma-separated search history in AppSettings, or the empty layout when there is none; tapping
 * the history header clears the stored history. Confirm with non-empty text shows the loading
 * layout and calls search, which resets paging and results and posts a ManualRecordPageRequest.
 * ResponsibilitySearchResponseListener passes rows to appendItems, and the RefreshListView
 * listener is attached for later pages. The search field also has an editor-action listener and a
 * text watcher.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.dj.R;
import com.dj.adapter.ResponsibilityListAdapter;
import com.dj.adapter.TextListAdapter;
import com.dj.prefs.AppSettings;
import com.dj.net.ApiRequest;
import com.dj.net.bean.ResponsibilityList;
import com.dj.net.bean.request.ManualRecordPageRequest;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ResponsibilitySearchActivity extends BaseActivity implements
		View.OnClickListener {
	EditText searchInput;
	LinearLayout emptyLayout;
	LinearLayout loadingLayout;
	LinearLayout resultLayout;
	private LinearLayout backButton;
	private TextListAdapter historyAdapter;
	private ListView historyList;
	private LinearLayout historyLayout;
	List<String> history = new ArrayList<String>();
	int pageNo = 1;
	int totalPages = -1;
	/**
	 * While true, appendItems does not set the adapter again, so the list keeps its scroll
	 * position.
	 */
	boolean appending = false;
	private TextView searchButton;
	private ResponsibilityListAdapter resultAdapter;
	RefreshListView refreshList;
	private List<ResponsibilityList> results = new ArrayList<ResponsibilityList>();
	boolean hasMore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		searchInput = (EditText) findViewById(R.id.search_input);
		searchInput
				.setOnEditorActionListener(new ResponsibilitySearchEditorActionListener(
						this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		searchButton = (TextView) findViewById(R.id.confirm_button);
		searchButton.setOnClickListener(ResponsibilitySearchActivity.this);
		refreshList = (RefreshListView) findViewById(R.id.refresh_list);
		refreshList.setDivider(null);
		resultAdapter = new ResponsibilityListAdapter(this);
		emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
		loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
		loadingLayout.setVisibility(View.GONE);
		resultLayout = (LinearLayout) findViewById(R.id.result_layout);

		historyLayout = (LinearLayout) findViewById(R.id.history_layout_item);
		historyList = (ListView) findViewById(R.id.history_list);
		historyLayout.setOnClickListener(ResponsibilitySearchActivity.this);
		backButton = (LinearLayout) findViewById(R.id.title_back_layout);
		backButton.setOnClickListener(ResponsibilitySearchActivity.this);
		// 显示搜索历史
		if (AppSettings.getSearchHistory().isEmpty()) {
			emptyLayout.setVisibility(View.VISIBLE);
			resultLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.VISIBLE);
			// History is stored as one comma-joined string. "a,b,c,d,e" shows a, b, c, d; empty
			// pieces between commas stay as empty entries, and trailing ones are dropped by split.
			String[] historyItems = AppSettings.getSearchHistory().split(",");
			// At most the first four entries are shown.
			if (historyItems.length > 4) {
				for (int i = 0; i < 4; i++) {
					history.add(historyItems[i]);
				}
			} else {
				for (int i = 0; i < historyItems.length; i++) {
					history.add(historyItems[i]);
				}
			}

			historyAdapter = new TextListAdapter(history,
					ResponsibilitySearchActivity.this);
			historyList.setAdapter(historyAdapter);
			// Called after setAdapter because setListViewHeight reads the adapter back from the
			// list and returns early if none is set.
			setListViewHeight(historyList);

			historyList
					.setOnItemClickListener(new ResponsibilitySearchItemClickListener(
							this));
		}
		initRefresh();

	}

	@Override
	protected String getTitleText() {
		return null;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_back_layout) {
			finish();
		}
		if (v.getId() == R.id.history_layout_item) {
			// Only the stored string is cleared. The in-memory list and its adapter keep their
			// entries, but they are hidden along with resultLayout.
			AppSettings.setSearchHistory("");
			emptyLayout.setVisibility(View.VISIBLE);
			resultLayout.setVisibility(View.GONE);
		}
		if (v.getId() == R.id.confirm_button) {
			// An empty field does nothing; all three layouts keep their current visibility.
			if (!searchInput.getText().toString().isEmpty()) {
				loadingLayout.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
				resultLayout.setVisibility(View.GONE);
				// Arguments are positional: the search text fills the diarydate slot, personid is
				// null and "2" fills pagesize.
				search(true, AppSettings.getUserId(), null, searchInput
						.getText().toString(), "2");
			}
		}

	}

	final void search(Boolean loading, String userid, String personid,
			String diarydate, String pagesize) {
		// Page number and results are reset before the request, so a new search never adds to an
		// old one.
		pageNo = 1;
		results.clear();
		if (loading) {
			showLoading(getString(R.string.http_network_request_progress));
		}
		loadPage(userid, personid, diarydate, pagesize);
	}

	void loadPage(String userid, String personid, String diarydate,
			String pagesize) {
		// pageNo is sent as a string with "10" as the second field, followed by the four caller
		// values in order.
		postJson("http://app.example/party_building/getDnameList.app",
				new ManualRecordPageRequest(pageNo + "", "10", userid,
						personid, diarydate, pagesize));
	}

	private void postJson(String url, JSONObject json) {

		Type type = new ResponsibilitySearchTypeToken(this).getType();
		ApiRequest<?> apiRequest = new ApiRequest(Method.POST, url,
				json.toString(), null, null, type,
				new ResponsibilitySearchResponseListener(this), errorListener,
				requestTag);
		// 5000 ms first timeout with one retry; the 1.0 multiplier raises the retry timeout to
		// 10000 ms.
		apiRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		volleyQueue.add(apiRequest);
	}

	/**
	 * Each page is added to the shared result list, and the adapter is given the whole list.
	 */
	void appendItems(List<ResponsibilityList> items) {
		this.results.addAll(items);
		resultAdapter.setItems(this.results);
		if (!appending) {
			refreshList.setAdapter(resultAdapter);
		}
	}

	private void initRefresh() {
		refreshList.setHeadFootView(this, R.layout.refresh_head,
				R.layout.refresh_foot);
		refreshList.setOnRefreshListener(new ResponsibilitySearchScrollListener(
				ResponsibilitySearchActivity.this));
	}

	/*
	 * 按最多前4项的高度重新设置ListView的高度
	 */
	public void setListViewHeight(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		int totalItem;
		if (listAdapter.getCount() > 4) {
			totalItem = 4;
		} else {
			totalItem = listAdapter.getCount();
		}
		for (int i = 0; i < totalItem; i++) {
			// Each row is built fresh with a null convertView. measure(0, 0) is an UNSPECIFIED
			// spec in both directions, so a row reports its natural height.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// With 3 rows of 40 px each and a 2 px divider: 120 + 2 × 2 = 124 px.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}
}
