/*
 * Pages through the evaluation marks for one task, given in the "taskId" extra, in a
 * pull-to-refresh list, ten per page. onCreate only sets up the list; the first request comes from
 * onResume. Every onResume calls reload(false), which clears the details and asks again for page
 * 1, so returning to the screen refetches from the start. EvaluationDetailCallback is constructed
 * with this activity, and appendDetails accumulates the pages it receives.
 */
package com.dj.activity;

import android.os.Bundle;

import com.android.volley.Request;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.EvaluationDetail;
import com.dj.net.bean.request.TaskPageRequest2;
import com.dj.views.RefreshListView;
import com.dj.adapter.EvaluationAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EvaluationDetailActivity extends BaseActivity {

    RefreshListView refreshList;
    private EvaluationAdapter adapter;

    boolean pagingEnabled = true;
    int pageNo = 1;
    /**
     * Starts at -1.
     */
    int totalPages = -1;

    /**
     * While true, appendDetails keeps the current adapter instead of setting it again, so the list
     * does not jump back to its top.
     */
    boolean loadingMore = false;

    private String taskId;
    private List<EvaluationDetail> details = new ArrayList<EvaluationDetail>();

    private void getActivity() {
        refreshList.setHeadFootView(this, R.layout.refresh_list_head, R.layout.refresh_list_foot);
        refreshList.setOnRefreshListener(new EvaluationDetailPagingListener(this));
    }

    /**
     * The page number is sent as a string with a fixed page size of "10".
     */
    final void requestDetails() {
        postRequest("http://djzr.hzdj.gov.cn/party_building/getMarkList.app", new TaskPageRequest2(taskId, "" + pageNo, "10"));
    }

    void reload(Boolean showLoading) {
        details.clear();
        pageNo = 1;
        if (showLoading) {
            showLoading(getString(R.string.wait));
        }
        requestDetails();
    }

    /**
     * No retry policy is set, so Volley's default policy applies instead of the 5000 ms policy
     * used on the other screens.
     */
    private void postRequest(String url, JSONObject object) {
        Type type = new EvaluateDetailResponseType(this).getType();
        ApiRequest request = new ApiRequest<>(Request.Method.POST, url,
                object.toString(), null, null, type, new EvaluationDetailCallback(this), errorListener,
                requestTag);
        volleyQueue.add(request);
    }

    /**
     * Each page is appended to details, and the adapter receives the whole list. For example,
     * pages of 10 and 3 give 13 rows.
     */
    void appendDetails(List<EvaluationDetail> newList) {
        details.addAll(newList);
        adapter.setItems(details);
        if (!loadingMore) {
            refreshList.setAdapter(adapter);
        }
    }

    @Override
    protected String getTitleText() {
        return "评价详情";
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        taskId = getIntent().getStringExtra("taskId");

        setContentView(R.layout.activity_evaluation_detail);
        refreshList = (RefreshListView) findViewById(R.id.evaluation_detail_list);
        adapter = new EvaluationAdapter(this);
        getActivity();

    }

    @Override
    protected void onResume() {
        // Runs on first display and on each return, without a wait dialog; reload resets pageNo to
        // 1 and empties details first.
        reload(false);
        super.onResume();
    }
}
