/*
 * Lets the user pick a responsible post from branch groups fetched from the server for a given
 * organization and task type. onCreate reads the organization, the task type label and the earlier
 * chosen post ids from the intent, sets up the expandable list, and sends the group request. The
 * reply is handled by a separate listener that holds this activity. The title bar's right button
 * gets its listener as a side effect of isSimpleTitleBar.
 */
package com.dj.activity;

import com.dj.R;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.adapter.BranchExpandableAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.ChildPosition;
import com.dj.net.bean.GroupPosition;
import com.dj.net.bean.request.OrganizeTaskTypeRequest;
import com.dj.prefs.AppSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CreateTaskExpandableListViewActivity extends BaseActivity {

    private String organization;
    ExpandableListView expandableListView;
    List<GroupPosition> groups;
    List<ChildPosition> children;
    BranchExpandableAdapter positionAdapter;
    private String taskType;
    /**
     * Ids of posts chosen earlier, split from the comma-joined intent extra.
     */
    String[] positionIds;
    String selectedPositionId = "";
    String selectedPositionName = "";

    List<Integer> expandedGroups = new ArrayList<>();

    private void initViews() {
        expandableListView = (ExpandableListView) findViewById(R.id.branch_list_view);

        expandableListView.setDivider(null);
        expandableListView.setGroupIndicator(null);

    }

    private void postRequest(String url, JSONObject body) {
        Type type = new PersonLiableListType(this).getType();
        ApiRequest gsonRequest = new ApiRequest<>(
                Request.Method.POST, url, body.toString(), null, null,
                type, new PersonLiableListResponseListener(this),
                errorListener, requestTag);
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(gsonRequest);
    }

    public void loadBranchGroups() {
        // Replaces the label with its code in place. A value matching none of the four labels is
        // sent unchanged, so a second call, which sees a code, leaves it unchanged.
        if ("交办任务".equals(taskType)) {
            taskType = "1";
        } else if ("党员固定日".equals(taskType)) {
            taskType = "2";
        } else if ("两学一做".equals(taskType)) {
            taskType = "3";
        } else if ("三会一课".equals(taskType)) {
            taskType = "4";
        }
        OrganizeTaskTypeRequest request = new OrganizeTaskTypeRequest(AppSettings.getUserId(),
                AppSettings.getBranchId(), organization, taskType);
        postRequest("http://djzr.hzdj.gov.cn/party_building/getBranchGroup.app",
                request);
        showLoading(getString(R.string.loading));
    }

    @Override
    protected String getTitleText() {
        return "选择责任岗位";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expand_list_view);

        organization = getIntent().getStringExtra("organization");
        taskType = getIntent().getStringExtra("taskType");
        String childPositionId = getIntent().getStringExtra("child_position_id");
        // Splitting an empty extra on commas gives one empty string, so positionIds is never an
        // empty array.
        positionIds = childPositionId.split(",");
        initViews();

        loadBranchGroups();
    }

    @Override
    public boolean isSimpleTitleBar() {
        // The listener is registered each time the base class asks for the bar style, not once in
        // onCreate.
        setRightClickListener(new CreateTaskResultListener(this));
        return true;
    }
}
