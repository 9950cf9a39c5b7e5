/*
 * Shows a paged list of users for the task whose id arrives as the "taskId" intent extra. Every
 * onResume restarts from page 1 through refresh, and loadStaff posts a request for a page of size
 * 10. showStaffList appends each page to the accumulated list. The refresh listener installed in
 * getActivity drives further loads.
 */
package com.dj.activity;

import android.os.Bundle;

import com.android.volley.Request;
import com.dj.R;
import com.dj.adapter.StaffListAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.StaffList;
import com.dj.net.bean.request.TaskPageRequest;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StaffListActivity extends BaseActivity {

    RefreshListView staffListView;

    /**
     * Paging state is package-visible for the listener and callback helpers. pageIndex is 1-based,
     * and loadStaff sends it as a string, so page 2 goes out as "2".
     */
    boolean hasMore = true;
    int pageIndex = 1;
    int totalPages = -1;

    boolean loadingMore = false;

    private List<StaffList> staffList = new ArrayList<StaffList>();
    private StaffListAdapter staffAdapter;


    private void getActivity() {
        staffListView.setHeadFootView(StaffListActivity.this, R.layout.load_refresh_head, R.layout.load_refresh_foot);
        staffListView.setOnRefreshListener(new StaffListScrollListener(StaffListActivity.this));
    }

    @Override
    protected String getTitleText() {
        return "人员列表";
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_list);
        staffListView=findViewById(R.id.staff_list_view);
        staffAdapter = new StaffListAdapter(this);
        // Writes a static field of another activity, so the value stays in effect after this
        // screen is gone.
        AppealApplicationActivity.source = "assignByMe";
        getActivity();
    }

    @Override
    protected void onResume() {
        refresh(false);
        super.onResume();
    }

    /**
     * Clearing and resetting to page 1 first keeps a resume from appending duplicates. The Boolean
     * parameter is unboxed, so passing null throws NullPointerException.
     */
    void refresh(Boolean showLoading) {
        staffList.clear();
        pageIndex = 1;
        if (showLoading) {
            showLoading(getString(R.string.loading));
        }
        loadStaff();
    }

    final void loadStaff() {
        String url = "http://server.example/party_building/getTaskUserList.app";
        TaskPageRequest request = new TaskPageRequest(getIntent().getStringExtra("taskId"), pageIndex + "", "10");
        sendRequest(url, request);
    }

    private void sendRequest(String url, JSONObject request) {
        Type type = new StaffListTypeToken(this).getType();
        ApiRequest req = new ApiRequest(Request.Method.POST, url, request.toString(), null, null, type, new StaffListResponseCallback(this), errorListener, requestTag);
        volleyQueue.add(req);
    }

    /**
     * The adapter is attached only on a fresh load. While loadingMore is true, the existing
     * adapter just receives the longer list, so the list is not reset to the top.
     */
    void showStaffList(List<StaffList> staff) {
        staffList.addAll(staff);
        staffAdapter.setItems(staffList);
        if (!loadingMore) {
            staffListView.setAdapter(staffAdapter);
        }
    }
}
