/*
 * Lists debriefing reports in a pull-to-refresh list with an upload-person tab and a region tab,
 * fetched ten per page. onCreate finds the views, attaches listener classes and the refresh
 * head/foot, then requests the regions of the current organization. Callbacks are constructed with
 * this activity. reload resets paging and the accumulated list before asking for page one.
 * appendList adds each fetched page to debriefings. pageNo, loadingMore and selectedRegion are
 * package-private, so other classes in the package can read and change them.
 */
package com.dj.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.DebriefingList;
import com.dj.net.bean.request.OrganizeQuery;
import com.dj.net.bean.request.PageYearQuery;
import com.dj.prefs.AppSettings;
import com.dj.adapter.DebriefingListAdapter;
import com.dj.views.DropdownPopup;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DebriefingActivity extends BaseActivity {

    List<String> regions = new ArrayList<String>();

    RadioButton uploadManRadio;
    RadioButton evaluationRadio;

    boolean firstLoad = true;
    /**
     * The page number sent to the server. It starts at 1 and reload sets it back to 1.
     */
    int pageNo = 1;
    /**
     * Starts at -1, which is not a valid index into regions.
     */
    int selectedRegion = -1;

    /**
     * While true, appendList skips setAdapter, because setting an adapter again would reset the
     * list to its top.
     */
    boolean loadingMore = false;

    String uploadMan = "uploadMan";

    DropdownPopup regionPopup;
    RefreshListView refreshList;

    private RadioGroup typeGroup;
    private DebriefingListAdapter listAdapter;
    private List<DebriefingList> debriefings = new ArrayList<DebriefingList>();

    /**
     * Must run before bindListeners and setupRefresh, which dereference the views and list set
     * here.
     */
    private void getActivity() {
        typeGroup = (RadioGroup)findViewById(R.id.debriefing_type_group);
        uploadManRadio = (RadioButton) findViewById(R.id.debriefing_upload_man_radio);
        evaluationRadio = (RadioButton) findViewById(R.id.debriefing_region_radio);

        refreshList = (RefreshListView) findViewById(R.id.debriefing_list);
        refreshList.setDivider(null);
        listAdapter = new DebriefingListAdapter(this);
    }

    private void bindListeners() {
        refreshList.setOnTouchListener(new DebriefingDismissTouchListener(this));
        uploadManRadio.setOnCheckedChangeListener(new DebriefingUploadManCheckListener(this));
        uploadManRadio.setOnClickListener(new DebriefingUploadManTabClickListener(this));
        evaluationRadio.setOnCheckedChangeListener(new DebriefingRegionCheckListener(this));
        evaluationRadio.setOnClickListener(new DebriefingRegionClickListener(this));
    }

    private void setupRefresh() {
        refreshList.setHeadFootView(this, R.layout.refresh_list_head, R.layout.refresh_list_foot);
        refreshList.setOnRefreshListener(new DebriefingPagingListener(this));
    }

    private void requestRegions() {
        postRequest("http://djzr.hzdj.gov.cn/party_building/getReportRegion.app",
                new OrganizeQuery(AppSettings.getOrganizeId()));
        showLoading(getString(R.string.wait));
    }

    void setTabChecked(RadioButton button, boolean checked) {
        if (checked) {
            Drawable now = getResources().getDrawable(R.drawable.tab_arrow_up);
            now.setBounds(0, 0, now.getMinimumWidth(), now.getMinimumHeight());
            button.setCompoundDrawables(null, null, now, null);
        } else {
            Drawable now = getResources().getDrawable(R.drawable.tab_arrow_down);
            now.setBounds(0, 0, now.getMinimumWidth(), now.getMinimumHeight());
            button.setCompoundDrawables(null, null, now, null);
        }
    }

    /**
     * Clears debriefings and returns to page 1 so rows from an earlier filter are not mixed with
     * the new ones. The wait dialog is optional.
     */
    final void reload(Boolean showLoading, String organizeId, String userId,
                      String permission, String year) {
        pageNo = 1;
        debriefings.clear();
        if (showLoading) {
            showLoading(getString(R.string.wait));
        }
        requestList(userId, organizeId, permission, year);
    }

    /**
     * The page size is fixed at "10", and pageNo is sent as a string.
     */
    void requestList(String userId, String organizeId, String permission, String year) {
        postListRequest("http://djzr.hzdj.gov.cn/party_building/getReportList.app",
                new PageYearQuery("" + pageNo, "10", userId, organizeId, permission, year));
    }

    private void postRequest(String url, JSONObject object) {
        Type type = new DebriefingRegionResponseType(this).getType();
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, object.toString(), null, null, type,
                new DebriefingRegionCallback(this), errorListener, requestTag);
        // 5000 ms first attempt, then one retry at 10000 ms, since the multiplier 1.0 adds the
        // current timeout again.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    /**
     * The popup and its pick listener are created once. Each call replaces the items and shows the
     * popup under the tab group only if it is closed.
     */
    void showRegionPopup(List<String> items) {
        if (regionPopup == null) {
            regionPopup = new DropdownPopup(this);
            regionPopup.setItemSelectListener(new DebriefingRegionPickListener(this));
        }
        regionPopup.setItems(items);
        if (!regionPopup.isShowing()) {
            regionPopup.showAnchoredTo(typeGroup);
        }
    }

    /**
     * The adapter always receives the whole accumulated list. For example, a first page of 10
     * followed by a page of 4 gives 14 rows.
     */
    void appendList(List<DebriefingList> newList) {
        debriefings.addAll(newList);
        listAdapter.setItems(debriefings);
        if (!loadingMore) {
            refreshList.setAdapter(listAdapter);
        }
    }

    private void postListRequest(String url, JSONObject object) {
        Type type = new DebriefingListResponseType(this).getType();
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, object.toString(), null, null, type,
                new DebriefingListCallback(this), errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(request);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.debriefing);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debriefing);

        getActivity();
        bindListeners();
        setupRefresh();

        requestRegions();
    }
}
