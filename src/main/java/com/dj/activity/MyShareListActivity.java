/*
 * Pages through the current user's shares, 10 per page. Every onResume calls reload, which empties
 * the list, resets page to 1 and queues a request. The reply goes to ShareListResponseListener,
 * while ShareListLoadMoreListener handles the list's load-more. appendShares adds a page to the
 * accumulated list and attaches the adapter while adapterAttached is false. totalPages and
 * refreshEnabled are package-visible and not read in this class.
 */
package com.dj.activity;

import android.os.Bundle;

import com.android.volley.Request;
import com.dj.R;
import com.dj.adapter.MyShareAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.MyShare;
import com.dj.net.bean.request.BranchUserPageRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyShareListActivity extends BaseActivity {
    private MyShareAdapter listAdapter;
    RefreshListView refreshList;
    boolean refreshEnabled = true;

    private List<MyShare> shares = new ArrayList<>();

    int page = 1;
    int totalPages = -1;
    boolean adapterAttached = false;

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    private void setupRefresh() {
        // Uses a loading footer and a "more" footer for paging.
        refreshList.setHeadFootView(this, R.layout.footer_loading, R.layout.footer_more);
        refreshList.setOnRefreshListener(new ShareListLoadMoreListener(this));
    }

    final void requestList() {
        // Sends branch id, user id, the current page as a string and the page size "10".
        postRequest("http://portal.example/party_building/getMyShare.app",
                new BranchUserPageRequest(AppSettings.getBranchId(), AppSettings.getUserId(), page + "", "10"));

    }

    /**
     * 重新加载
     * @param showLoading
     */
    void reload(Boolean showLoading) {
        // Clearing before the request makes page 1 replace the old rows instead of being appended
        // to them.
        shares.clear();
        page = 1;
        if (showLoading)
            showLoading(getString(R.string.is_loading)); //显示正在加载的对话框
        requestList(); //获取数据
    }

    private void postRequest(String url, JSONObject requestBody) {
        Type type = new ShareListResponseType(this).getType();

        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, requestBody.toString(), null, null, type,
                new ShareListResponseListener(this), errorListener, requestTag);
        // 5000 ms timeout and one retry, which Volley extends to 10000 ms.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    /**
     * The full accumulated list is handed to the adapter each time, not just the new page.
     */
    void appendShares(List<MyShare> shares) {
        this.shares.addAll(shares);
        listAdapter.setShares(this.shares);

        if (!adapterAttached) {
            refreshList.setAdapter(listAdapter);
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.pp_my_share);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share_list);
        refreshList = (RefreshListView) findViewById(R.id.list_share);
        listAdapter = new MyShareAdapter(this);

        setupRefresh();
    }

    @Override
    protected void onResume() {
        // Reloads without a dialog on every resume, including the first one after onCreate, so
        // returning from another screen refreshes the list.
        reload(false);
        super.onResume();
    }
}
