/*
 * Searches nearby organizations by keyword and shows the results in a paged list, with up to four
 * stored keywords shown from settings. doSearch resets paging and the accumulated list, then calls
 * loadNearOrganizations. That method builds a request for the current pageIndex with page size 10
 * and passes it to postRequest, which queues a POST on the shared Volley queue. showOrganizations
 * appends each page to organizations and attaches the adapter only the first time. Stored history
 * is one comma-joined string that onCreate reads and splits.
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
import com.android.volley.Request;
import com.dj.R;
import com.dj.adapter.OrganizationPositionAdapter;
import com.dj.adapter.TextListAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.OrganizationPosition;
import com.dj.net.bean.request.NearbySearchRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SurroundingTissueSearchActivity extends BaseActivity implements View.OnClickListener{

    EditText searchEditText;
    LinearLayout historyLayout;
    LinearLayout loadingLayout;
    LinearLayout resultLayout;
    private LinearLayout clearHistoryLayout;
    private TextListAdapter historyAdapter;
    private ListView historyListView;
    private LinearLayout backLayout;
    RefreshListView resultListView;

    private OrganizationPositionAdapter resultAdapter;

    private TextView searchButton;

    List<String> historyKeywords = new ArrayList<>();

    /**
     * 1-based page number sent with each request; doSearch sets it back to 1 before a new keyword
     * is searched.
     */
    int pageIndex = 1;
    int lastIndex = -1;
    /**
     * Stays true once the adapter is attached, so later pages refresh the adapter's data instead
     * of calling setAdapter again.
     */
    boolean adapterAttached = false;
    /**
     * Holds every page loaded for the current keyword, in arrival order.
     */
    List<OrganizationPosition> organizations = new ArrayList<>();
    boolean hasMore = true;

    @Override
    protected String getTitleText() {
        return null;
    }


    /**
     * Adds the loading and no-more footer layouts and the load-more listener to the result list.
     * It reads resultListView, so onCreate calls it last, after the view has been found.
     */
    private void getActivity() {
        resultListView.setHeadFootView(SurroundingTissueSearchActivity.this, R.layout.item_loading, R.layout
                .item_load_no_more);
        resultListView.setOnRefreshListener(new SearchLoadMoreListener(this));
    }


    /**
     * Empties the accumulated list before the first page is requested, so results from an earlier
     * keyword are not mixed in. showDialog only decides whether the loading dialog appears.
     */
    void doSearch(Boolean showDialog, String keyword) {
        pageIndex = 1;
        organizations.clear();

        if (showDialog) {
            showLoading(this.getString(R.string.server_loading));
        }
        loadNearOrganizations(keyword);
    }

    /**
     * 请求 附近组织
     *
     * @param url 接口
     * @param obj 序列化对象
     */
    private void postRequest(String url, JSONObject obj) {
        // The type token tells ApiRequest which response type to parse the JSON body into.
        Type t = new SurroundingTissueSearchTypeToken(SurroundingTissueSearchActivity.this).getType();
        ApiRequest lr = new ApiRequest<>(Request.Method.POST, url, obj.toString(),
                null, null, t, new NearbyOrganizationListener(SurroundingTissueSearchActivity.this),
                errorListener, requestTag);
        // 5000 ms timeout, one retry, multiplier 1.0. Volley grows the timeout by timeout ×
        // multiplier, so the retry waits 10000 ms.
        lr.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        volleyQueue.add(lr);
    }

    /**
     * 展示 附近组织
     */
    void showOrganizations(List<OrganizationPosition> organizationPositions) {
        // Appends rather than replaces, so each page adds to the earlier ones; only doSearch
        // clears the list.
        organizations.addAll(organizationPositions);

        resultAdapter.setPositions(organizations);

        if (adapterAttached == false) {
            resultListView.setAdapter(resultAdapter);
            adapterAttached = true;
        }
    }

    /**
     * 搜索 附近组织
     * @param keyword 组织关键字
     */
    final void loadNearOrganizations(String keyword) {
        // pageIndex is sent as text, so page 2 goes out as "2"; the page size is fixed at "10".
        postRequest("http://app-server.example/party_building/nearorg/getNearOrganizeList.app",
                new NearbySearchRequest(pageIndex + "", "10", null, null, keyword));
    }

    /**
     * Gives a list a fixed height so that it fits its content. It measures at most the first four
     * rows with unspecified specs (0, 0) and sums their heights, then adds divider heights. For
     * example, three 40 px rows with 1 px dividers give 120 + 1 × 2 = 122 px.
     */
    public void fixListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int h = 0;
        //历史记录只显示4条
        int size = 4;
        if (listAdapter.getCount() <= 4) {
            size = listAdapter.getCount();
        }
        for (int index = 0, len = size; index < len; index++) {
            View listViewItem = listAdapter.getView(index, null, listView);
            listViewItem.measure(0, 0);
            h += listViewItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = h + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * The ids are checked one after another, and one click matches at most one branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backLayout) {
            finish();
        }
        if (v.getId() == R.id.clear_search_history) {
            //清空历史记录
            AppSettings.setSurroundingTissueSearchHistory("");
            historyLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.search) {
            //点击搜索按钮
            if (searchEditText.getText().toString().isEmpty()) {
                // An empty keyword only shows a toast; no request is sent.
                showToast("\u641c\u7d22\u5173\u952e\u5b57\u4e0d\u80fd\u4e3a\u7a7a");
            } else {
                // Only the loading panel stays visible while the first page is requested.
                loadingLayout.setVisibility(View.VISIBLE);
                historyLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                doSearch(true, searchEditText.getText().toString());
            }
        }
    }

    /**
     * All views are found and listeners set before history is read, because the history branch
     * needs historyListView and fixListViewHeight.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_surrounding_tissue_search);
        searchEditText = (EditText) findViewById(R.id.search_input);
        searchEditText.setOnEditorActionListener(new SurroundingTissueSearchEditorActionListener(this));
        searchEditText.addTextChangedListener(new SurroundingTissueSearchTextWatcher(this));
        searchButton = (TextView) findViewById(R.id.search);
        searchButton.setOnClickListener(this);
        resultListView = (RefreshListView) findViewById(R.id.result_list_view);
        resultListView.setDivider(null);
        resultListView.setOnItemClickListener(new SurroundingTissueSearchItemClickListener(this));
        resultAdapter = new OrganizationPositionAdapter(this);
        historyLayout = (LinearLayout) findViewById(R.id.history_layout);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        loadingLayout.setVisibility(View.GONE);
        resultLayout = (LinearLayout) findViewById(R.id.result_layout);
        clearHistoryLayout = (LinearLayout) findViewById(R.id.clear_search_history);
        historyListView = (ListView) findViewById(R.id.search_history_listview);
        clearHistoryLayout.setOnClickListener(this);
        backLayout = (LinearLayout) findViewById(R.id.backLayout);
        backLayout.setOnClickListener(this);
        //从sharedPreferences中获取历史记录，并显示
        if (AppSettings.getSurroundingTissueSearchHistory().isEmpty()) {
            historyLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
            String[] temp = AppSettings.getSurroundingTissueSearchHistory().split(",");
            if (temp.length > 4) {
                for (int i = 0; i < 4; i++) {
                    historyKeywords.add(temp[i]);
                }
            } else {
                for (int i = 0; i < temp.length; i++) {
                    historyKeywords.add(temp[i]);
                }
            }
            historyAdapter = new TextListAdapter(historyKeywords, this);
            historyListView.setAdapter(historyAdapter);
            // Runs after setAdapter, because it measures rows through the list's adapter and
            // returns early when there is none.
            fixListViewHeight(historyListView);
            historyListView.setOnItemClickListener(new SurroundingTissueSearchSuggestionClickListener(this));
        }

        getActivity();
    }
}
