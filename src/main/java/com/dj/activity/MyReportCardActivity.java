/*
 * Shows a paged grade ranking for the user, filtered by three radio buttons for position, year and
 * month whose choices come from a shared dropdown popup. onResume reads the radio labels to decide
 * between reloading the branch ranking and reloading the grade list with the current filter
 * values. Each request is a POST built on ApiRequest and added to the inherited volleyQueue, with
 * its own type token, its own response listener class and the same retry policy. appendReports
 * accumulates list pages into reportCards and attaches the adapter once. Separate endpoints read
 * and change the user's attention state for people in the list.
 */
package com.dj.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.adapter.RankingAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.ReportCard;
import com.dj.net.bean.request.AttentionStateRequest;
import com.dj.net.bean.request.MonthlyPositionPageRequest;
import com.dj.net.bean.request.UserBranchSaveRequest;
import com.dj.net.bean.request.UserKeyRequest;
import com.dj.net.bean.request.YearPositionRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.DropdownPopup;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyReportCardActivity extends BaseActivity {
    String selectedKey;
    /**
     * Set to 1 when onResume takes the ranking path.
     */
    int currentMode;
    RadioButton radioPosition;
    RadioButton radioYear;
    RadioButton radioMonth;
    View indicator;
    RadioGroup radioGroup;
    LinearLayout filterBar;
    DropdownPopup filterPopup;
    RefreshListView reportList;
    /**
     * Option lists for the three filters; all three are cleared before the ranking is reloaded.
     */
    List<String> termNames = new ArrayList<String>();
    List<String> yearNames = new ArrayList<String>();
    List<String> monthNames = new ArrayList<String>();
    /**
     * Created during field initialization with this activity as context, before onCreate runs.
     */
    RankingAdapter reportAdapter = new RankingAdapter(this, new ReportCardCallback(this));
    private List<ReportCard> reportCards = new ArrayList<ReportCard>();
    Boolean flagAll = false;
    Boolean flagYear = false;
    Boolean flagMonth = false;
    TextView dateText;
    String blankText = "                                                          ";
    private boolean firstLoad = true;
    /**
     * Page number sent with the grade-list request; reloadList puts it back to 1.
     */
    private int page = 1;
    private int selectedIndex = -1;
    /**
     * Keeps appendReports from calling setAdapter more than once.
     */
    private boolean adapterAttached = false;

    private void initViews() {
        radioGroup = (RadioGroup) findViewById(R.id.report_card_radiogroup);
        radioPosition = (RadioButton) findViewById(R.id.radio_all);
        radioYear = (RadioButton) findViewById(R.id.radio_year);
        radioMonth = (RadioButton) findViewById(R.id.radio_month);
        reportList = (RefreshListView) findViewById(R.id.listview_ranking);

        filterBar = (LinearLayout) findViewById(R.id.card_filter_bar);
        indicator = findViewById(R.id.card_filter_indicator);
        dateText = (TextView) findViewById(R.id.card_report_date);

        radioPosition.setOnCheckedChangeListener(new PositionCheckListener(this));
        radioPosition.setOnClickListener(new PositionDialogClickListener(this));
        radioYear.setOnCheckedChangeListener(new YearCheckListener(this));
        radioYear.setOnClickListener(new ReportCardYearClickListener(this));
        radioMonth.setOnCheckedChangeListener(new ReportCardCheckedListener(this));
        radioMonth.setOnClickListener(new ReportCardMonthClickListener(this));
    }

    /**
     * Requests the ranking for the saved user and branch ids, and shows the loading indicator
     * after the request is queued.
     */
    private void loadRanking() {
        JSONObject jsonRequest = new UserBranchSaveRequest(AppSettings.getUserId(),
                AppSettings.getBranchId());
        sendGradeRequest("http://djzr.hzdj.gov.cn/party_building/getGradeRanking.app", jsonRequest);
        showLoading(getString(R.string.loading_common));
    }

    /**
     * true puts the up-arrow selector at the button's right edge; false puts the down-arrow one
     * there.
     */
    void setRadioIcon(RadioButton button, boolean hasImage) {
        if (hasImage) {
            Drawable drawable = getResources().getDrawable(R.drawable.morea_up_selector);
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // to its minimum size first; without this the icon would keep empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            button.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.morea_down_selector);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            button.setCompoundDrawables(null, null, drawable, null);
        }
    }

    void reloadList(Boolean hasLoading, final String selectedPosition,
            final String selectedYear, final String selectedMonth) {
        // The list is emptied and page reset to 1 before the request, so the reply begins a fresh
        // list; a null hasLoading throws NullPointerException when unboxed.
        reportCards.clear();
        page = 1;
        loadGradeList(selectedPosition, selectedYear, selectedMonth);
        if (hasLoading) {
            showLoading(getString(R.string.loading_common));
        }
    }

    void requestFilteredList(String url, final String selectedYear,
            Boolean hasLoading, final String position) {
        // Sends the user id, year, position and branch id to the caller's url; the reply goes to
        // PositionResponseListener.
        JSONObject jsonRequest = new YearPositionRequest(AppSettings.getUserId(), selectedYear,
                position, AppSettings.getBranchId());
        sendFilteredRequest(url, jsonRequest);
        if (hasLoading) {
            showLoading(getString(R.string.loading_common));
        }
    }

    private void loadGradeList(String selectedPosition, final String selectedYear,
            final String selectedMonth) {
        // The page size is fixed at "10", and page is sent as text, for example "1" after
        // reloadList.
        JSONObject jsonRequest = new MonthlyPositionPageRequest(AppSettings.getUserId(), page + "",
                "10", selectedYear, selectedMonth, selectedPosition);
        sendRequest("http://djzr.hzdj.gov.cn/party_building/getGradeList.app", jsonRequest);
    }

    private void sendRequest(String url, JSONObject jsonRequest) {
        Type type = new ReportCardTypeToken(this).getType();
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, jsonRequest.toString(), null, null, type,
                new ReportCardResponseListener(this), errorListener, requestTag);
        // Volley waits 5000 ms and then retries once; with multiplier 1.0 the timeout grows by its
        // own size, so the retry waits 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        volleyQueue.add(request);
    }

    private void requestAttentions(String url, JSONObject jsonRequest, List<ReportCard> data) {
        Type type = new AttentionsTypeToken(this).getType();
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, jsonRequest.toString(), null, null, type,
                new AttentionsResponseListener(this, data), errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        volleyQueue.add(request);
    }

    void showFilter(List<String> filterNames) {
        // The popup is built once, tied to the three radio buttons and a select listener, and
        // reused; later calls only replace its items.
        if (filterPopup == null) {
            filterPopup = new DropdownPopup(this, radioPosition, radioYear, radioMonth);
            filterPopup.setItemSelectListener(new ReportCardItemSelectListener(this));
        }
        filterPopup.setItems(filterNames);

        // If the popup is already open, the new items show in place instead of it being anchored
        // again.
        if (!filterPopup.isShowing()) {
            filterPopup.showAnchoredTo(radioGroup);
        }
    }

    private void sendGradeRequest(String url, JSONObject jsonRequest) {
        Type type = new RankTypeToken(this).getType();
        ApiRequest request = new ApiRequest<>(Request.Method.POST,
                url, jsonRequest.toString(), null, null, type, new RankResponseListener(this),
                errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        volleyQueue.add(request);
    }

    void appendReports(List<ReportCard> items) {
        // New items are appended, and the whole list goes to the adapter together with the current
        // date label text.
        reportCards.addAll(items);
        reportAdapter.setReportCards(reportCards, dateText.getText().toString());
        // Only the first call attaches the adapter; later calls update it through setReportCards
        // alone.
        if (!adapterAttached) {
            reportList.setAdapter(reportAdapter);
            adapterAttached = true;
        }
    }

    private void sendFilteredRequest(String url, JSONObject jsonRequest) {
        Type type = new PositionTypeToken(this).getType();
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, jsonRequest.toString(), null, null, type,
                new PositionResponseListener(this), errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        volleyQueue.add(request);
    }

    void loadAttentions(List<ReportCard> data) {
        // Only the user id is sent; the reply goes to AttentionsResponseListener together with
        // data.
        JSONObject jsonRequest = new UserKeyRequest(AppSettings.getUserId());
        requestAttentions("http://djzr.hzdj.gov.cn/party_building/getAttentions.app", jsonRequest,
                data);
    }

    void setAttention(String peopleId, String attention) {
        // peopleId and the attention value are forwarded unchanged to the setAttentions endpoint.
        JSONObject jsonRequest = new AttentionStateRequest(AppSettings.getUserId(), peopleId,
                attention);
        sendAttentionRequest("http://djzr.hzdj.gov.cn/party_building/setAttentions.app", jsonRequest);
    }

    private void sendAttentionRequest(String url, JSONObject jsonRequest) {
        Type type = new ModifyAttentionsTypeToken(this).getType();
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST, url, jsonRequest.toString(), null, null, type,
                new ModifyAttentionsResponseListener(this), errorListener, requestTag);
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
        volleyQueue.add(request);
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.title_report_card);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean isRightImageVisible() {
        // Registers the right-image click listener as a side effect each time this is called.
        setRightImageClickListener(new RankDetailListener(this));
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_report_card);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        // Back first closes an open filter popup and consumes the key; any other key, or back with
        // no popup showing, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (filterPopup != null && filterPopup.isShowing()) {
                filterPopup.dismiss();
                consumed = true;
            }
        }
        if (!consumed) {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    protected void onResume() {
        // The branches are tested in order, so a position label equal to rank_year wins over any
        // month label; that path clears the option lists and reloads the ranking instead of the
        // list.
        if (getString(R.string.rank_year).equals(radioPosition.getText().toString())) {
            currentMode = 1;
            termNames.clear();
            yearNames.clear();
            monthNames.clear();
            loadRanking();
        }
        else if (getString(R.string.rank_month).equals(radioMonth.getText().toString())) {
            // The year label loses "年" and the month label loses "月份" before they are sent.
            reloadList(true, radioPosition.getText().toString(), radioYear.getText().toString()
                    .replace("年", ""), radioMonth.getText().toString().replace("月份", ""));
        }
        else if ("全年".equals(radioMonth.getText().toString())) {
            // "全年" means the whole year, so an empty month is sent.
            reloadList(true, radioPosition.getText().toString(), radioYear.getText().toString()
                    .replace("年", ""), "");
        }
        else {
            // Other month labels only lose "月"; for example "3月" is sent as "3".
            reloadList(true, radioPosition.getText().toString(), radioYear.getText().toString()
                    .replace("年", ""), radioMonth.getText().toString().replace("月", ""));
        }

        // The reload requests are queued before the base onResume runs.
        super.onResume();
    }

}
