/*
 * Lists work-calendar tasks for one cycle type, fetched ten per page from the case-list endpoint
 * into a refreshable list. onCreate reads the cycleType extra, binds the list view, creates the
 * adapter and installs the refresh header, footer and WorkCalendarRefreshListener. Each onResume
 * clears the tasks and reloads from page 1 with a loading prompt. WorkCalendarListCallback
 * receives each parsed page, and showTasks appends it, binding the adapter to the view only on the
 * first call.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.adapter.WorkCalendarTaskAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.WorkCalendarTask;
import com.dj.net.bean.request.BranchCyclePageRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WorkCalendarListActivity extends BaseActivity implements View.OnClickListener {

    RefreshListView refreshListView;

    private WorkCalendarTaskAdapter adapter;
    /**
     * Holds every page received since the last reload; the adapter is given this same list object.
     */
    private List<WorkCalendarTask> tasks = new ArrayList<>();

    /**
     * adapterBound limits setAdapter to one call; later pages only update the adapter's data.
     */
    boolean firstLoad = true, adapterBound = false;
    /**
     * page is the page to request next, starting at 1, and totalPages starts at -1.
     */
    int page = 1, totalPages = -1;

    private String cycleType = "";

    @Override
    protected String getTitleText() {
        String titleText = "";
        // Codes W, M, Q, H and Y give week, month, quarter, half-year and year titles, and any
        // other code gives an empty title. A null cycleType makes the String switch throw
        // NullPointerException.
        switch(cycleType){
            case "W":
                titleText = "周任务列表";
                break;
            case "M":
                titleText = "月任务列表";
                break;
            case "Q":
                titleText = "季任务列表";
                break;
            case "H":
                titleText = "半年任务列表";
                break;
            case "Y":
                titleText = "年任务列表";
                break;
        }
        return titleText;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_calendar_list);
        // Read before any request, because loadTaskPage sends cycleType in every page request.
        cycleType = getIntent().getStringExtra("cycleType");
        getActivity();
        setupRefresh();
    }

    private void getActivity(){
        refreshListView = (RefreshListView) findViewById(R.id.work_calendar_list);
        refreshListView.setDivider(null);

        adapter = new WorkCalendarTaskAdapter(this);
    }

    private void setupRefresh(){
        refreshListView.setHeadFootView(this, R.layout.refresh_header, R.layout.refresh_footer);
        refreshListView.setOnRefreshListener(new WorkCalendarRefreshListener(this));

    }

    final void loadTaskPage(){
        // The branch id comes from AppSettings, and the page number and fixed page size "10" are
        // sent as strings.
        requestTaskList("http://api.example/party_building/getCaseListPage.app", new BranchCyclePageRequest(AppSettings.getBranchId(), cycleType, "" + page, "10"));
    }

    void reloadList(Boolean loading){
        // Clearing tasks and resetting page to 1 before the request makes the next page received
        // start a fresh list instead of adding to old items.
        tasks.clear();
        page = 1;
        if(loading)
            showLoading(getString(R.string.loading_data));
        loadTaskPage();
    }

    private void requestTaskList(String url, JSONObject jsonRequest){
        final Type responseType = new WorkCalendarListTypeToken(this).getType();

        ApiRequest caseListRequest = new ApiRequest<>(Request.Method.POST, url, jsonRequest.toString(), null, null, responseType, new WorkCalendarListCallback(this), errorListener, requestTag);

        // Same policy as the detail screen: 5000 ms, one retry at 10000 ms under Volley's backoff
        // rule.
        caseListRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));

        volleyQueue.add(caseListRequest);
    }

    void showTasks(List<WorkCalendarTask> newTasks){
        // Appends rather than replaces so pages accumulate; only reloadList empties the list when
        // starting over.
        tasks.addAll(newTasks);
        adapter.setTasks(tasks);

        if(!adapterBound){
            refreshListView.setAdapter(adapter);
            adapterBound = true;
        }
    }

    @Override
    protected void onResume() {
        // The reload runs before super.onResume on every return to the screen, including the first
        // after onCreate.
        reloadList(true);

        super.onResume();
    }
}
