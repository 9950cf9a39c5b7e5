/*
 * Loads a data-analysis web page into an embedded web view and picks the personal, organization or
 * administration tab from the permission string in app settings. onCreate binds the views and
 * reads the branch, organize, user and session ids from settings. It then attaches per-tab
 * listener classes and posts a request for the available years. Response callbacks are constructed
 * with this activity. getActivity builds the page query from the last entry of years or
 * yearMonths, so the list it reads must be non-empty before it runs. Pause, resume and destroy are
 * forwarded to the web view.
 */
package com.dj.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.dj.R;
import com.dj.x5webview.X5WebView;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.BranchIdRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.DropdownPopup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DataAnalysisActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout webContainer;
	RadioButton personalRadio;
	RadioButton organizationRadio;
	RadioButton administrationRadio;

    private LinearLayout personalLayout;
    private LinearLayout organizationLayout;
    private LinearLayout administrationLayout;

	String branchId;
	String organizeId;
	String userId;
	String sessionId;

    private View personalIndicator;
    private View administrationIndicator;
	private RadioGroup typeGroup;
    private View organizationIndicator;

	X5WebView webView;

	DropdownPopup yearPopup;
	ProgressBar progressBar;

	/**
	 * Years from the year request. The last entry is the year sent to the personal and
	 * organization pages.
	 */
	List<String> years = new ArrayList<String>();
	/**
	 * Entries in "year-month" form. The last one is split on "-", giving index 0 as the year and
	 * index 1 as the month for the administration page.
	 */
	List<String> yearMonths = new ArrayList<String>();

	Boolean personalFlag = false;
	Boolean organizationFlag = false;
	Boolean administrationFlag = false;
	/**
	 * Names the tab whose page getActivity loaded: "personal", "organization" or "administration".
	 * It stays empty if no page was chosen.
	 */
	String currentType = "";

	/**
	 * Does nothing; tab clicks are handled by the listener objects attached in onCreate.
	 */
	@Override
	public void onClick(View v) {

	}

	// Shows the tabs allowed by the permission string and loads the matching page
	final void getActivity() {
		// A value of exactly "0", "1" or "2" shows one tab. Any other non-empty value is tested by
		// containment, so "01" shows both the personal and organization tabs.
		String mPermission = AppSettings.getPermission();
        // With an empty permission, no tab is changed and no page is loaded, but the web view is
        // still added to the container at the end.
        if (!mPermission.isEmpty()) {
            typeGroup.setVisibility(View.VISIBLE);
            if ("0".equals(mPermission)) {
                personalRadio.setVisibility(View.VISIBLE);
                personalLayout.setVisibility(View.VISIBLE);
                personalRadio.setChecked(true);
                setTabChecked(personalRadio,true);
                currentType = "personal";
                // The query carries the ids captured in onCreate plus the last year in years.
                webView.loadPage("http://djzr.hzdj.gov.cn/party_building/data/0.html?branchId=" + branchId
                        + "&organizeId=" + organizeId + "&userId=" + userId
                        + "&sessionId=" + sessionId + "&year=" + years.get(years.size() - 1));
            } else if ("1".equals(mPermission)){
                organizationRadio.setVisibility(View.VISIBLE);
                organizationLayout.setVisibility(View.VISIBLE);
                organizationRadio.setChecked(true);
                setTabChecked(organizationRadio,true);
                currentType = "organization";
                webView.loadPage("http://djzr.hzdj.gov.cn/party_building/data/1.html?branchId=" + branchId
                        + "&organizeId=" + organizeId + "&userId=" + userId
                        + "&sessionId=" + sessionId + "&year=" + years.get(years.size() - 1));
            }else if ("2".equals(mPermission)){
                administrationRadio.setVisibility(View.VISIBLE);
                administrationLayout.setVisibility(View.VISIBLE);
                administrationRadio.setChecked(true);
                setTabChecked(administrationRadio,true);
                currentType = "administration";
                // This page takes both year and month, each taken from the last yearMonths entry
                // split on "-". An entry with no "-" makes index 1 throw.
                webView.loadPage("http://djzr.hzdj.gov.cn/party_building/data/2.html?branchId=" + branchId
                        + "&organizeId=" + organizeId + "&userId=" + userId
                        + "&sessionId=" + sessionId + "&year=" + yearMonths.get(yearMonths.size() - 1).split("-")[0]
                        + "&month=" + yearMonths.get(yearMonths.size() - 1).split("-")[1]);
            }else{
				// Several permissions: the personal page is loaded first
				if (mPermission.contains("0")) {
					currentType = "personal";
					personalRadio.setVisibility(View.VISIBLE);
					personalLayout.setVisibility(View.VISIBLE);
					personalRadio.setChecked(true);
					setTabChecked(personalRadio,true);
					// In the several-permissions case, the personal and administration tabs get
					// their indicators but the organization tab does not.
					personalIndicator.setVisibility(View.VISIBLE);
					webView.loadPage("http://djzr.hzdj.gov.cn/party_building/data/0.html?branchId=" + branchId
							+ "&organizeId=" + organizeId + "&userId=" + userId
							+ "&sessionId=" + sessionId + "&year=" + years.get(years.size() - 1));
				}

				// The organization page is loaded only when "0" is absent. For example, "12" loads
				// the organization page and "01" loads the personal page, so only one page starts.
				if (mPermission.contains("1")) {
					organizationRadio.setVisibility(View.VISIBLE);
					organizationLayout.setVisibility(View.VISIBLE);
					if (!mPermission.contains("0")) {
						currentType = "organization";
						organizationRadio.setChecked(true);
						setTabChecked(organizationRadio,true);
						webView.loadPage("http://djzr.hzdj.gov.cn/party_building/data/1.html?branchId=" + branchId
								+ "&organizeId=" + organizeId + "&userId=" + userId
								+ "&sessionId=" + sessionId + "&year=" + years.get(years.size() - 1));
					}
				}

                // The administration tab becomes visible here, but no administration page is
                // loaded in this branch.
                if (mPermission.contains("2")) {
                    administrationRadio.setVisibility(View.VISIBLE);
                    administrationLayout.setVisibility(View.VISIBLE);
                    administrationIndicator.setVisibility(View.VISIBLE);
                }
			}
        }
		// Runs after every branch, attaching the view whose page load was started above.
		webContainer.addView(webView);
	}

	/**
	 * Posts the branch id from settings and shows a wait dialog; DataAnalysisYearCallback handles
	 * the reply.
	 */
	private void requestYears() {
		postRequest("http://djzr.hzdj.gov.cn/party_building/getDataYear.app", new BranchIdRequest(AppSettings.getBranchId()));
		showLoading(getString(R.string.wait));
	}

	/**
	 * Same branch-id body as requestYears, but no wait dialog is shown here.
	 */
	final void requestYearMonths() {
		postYearMonthRequest("http://djzr.hzdj.gov.cn/party_building/getDataYearMonth.app", new BranchIdRequest(AppSettings.getBranchId()));
	}

	/**
	 * Sets the right-hand arrow to up when checked and down otherwise. setBounds is required
	 * because setCompoundDrawables draws nothing for a drawable without bounds.
	 */
	void setTabChecked(RadioButton button,boolean checked) {
		if (checked) {
			Drawable now = getResources().getDrawable(R.drawable.tab_arrow_up);
			now.setBounds(0, 0, now.getMinimumWidth(), now.getMinimumHeight());
			button.setCompoundDrawables(null, null, now, null);
		}else {
			Drawable now = getResources().getDrawable(R.drawable.tab_arrow_down);
			now.setBounds(0, 0, now.getMinimumWidth(), now.getMinimumHeight());
			button.setCompoundDrawables(null, null, now, null);
		}
	}

	private void postRequest(String url, JSONObject object) {
		Type type = new DataAnalysisYearResponseType(this).getType();
		ApiRequest request = new ApiRequest<>(Request.Method.POST, url,
				object.toString(), null, null, type, new DataAnalysisYearCallback(this), errorListener,
				requestTag);
		// Starts with a 5000 ms timeout and allows one retry. With backoff multiplier 1.0, Volley
		// grows the timeout by itself, so the retry waits 10000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		volleyQueue.add(request);
	}

	/**
	 * The popup and its pick listener are created on the first call only. Later calls just swap
	 * the items, and the popup is shown under the tab group only if it is not already open.
	 */
	void showYearPopup(List<String> items) {
		if (yearPopup == null) {
			yearPopup = new DropdownPopup(this);
			yearPopup.setItemSelectListener(new DataAnalysisPeriodPickListener(this));
		}
		yearPopup.setItems(items);
		if (!yearPopup.isShowing()) {
			yearPopup.showAnchoredTo(typeGroup);
		}
	}

	/**
	 * Same as postRequest, but it parses the year-month response type and hands it to
	 * DataAnalysisYearMonthCallback.
	 */
	private void postYearMonthRequest(String url, JSONObject object) {
		Type type = new DataAnalysisMonthResponseType(this).getType();
		ApiRequest request = new ApiRequest<>(Request.Method.POST, url,
				object.toString(), null, null, type, new DataAnalysisYearMonthCallback(this), errorListener,
				requestTag);
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		volleyQueue.add(request);
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.data_analysis);
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data_analysis);

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webContainer = (LinearLayout) findViewById(R.id.content_layout);
		personalRadio = (RadioButton) findViewById(R.id.data_analysis_personal_radio);
		organizationRadio = (RadioButton) findViewById(R.id.data_analysis_organization_radio);
		administrationRadio = (RadioButton) findViewById(R.id.data_analysis_administration_radio);
        personalLayout = (LinearLayout) findViewById(R.id.data_analysis_personal_layout);
        organizationLayout = (LinearLayout) findViewById(R.id.data_analysis_organization_layout);
        administrationLayout = (LinearLayout) findViewById(R.id.data_analysis_administration_layout);
		personalIndicator = findViewById(R.id.data_analysis_personal_indicator);
        administrationIndicator = findViewById(R.id.data_analysis_administration_indicator);
        organizationIndicator = findViewById(R.id.data_analysis_organization_indicator);
		typeGroup = (RadioGroup) findViewById(R.id.data_analysis_type_group);

		webView = new X5WebView(DataAnalysisActivity.this, null, false, progressBar);

		webView.setOnLongClickListener(new DataAnalysisLongClickListener(this));

		// The ids are captured once here; every URL built in getActivity uses these copies.
		branchId = AppSettings.getBranchId();
		organizeId = AppSettings.getOrganizeId();
		userId = AppSettings.getUserId();
		sessionId = AppSettings.getSessionId();

		personalRadio.setOnCheckedChangeListener(new DataAnalysisPersonalCheckListener(this));
		personalRadio.setOnClickListener(new DataAnalysisPersonalClickListener(this));
		organizationRadio.setOnCheckedChangeListener(new DataAnalysisOrganizationCheckListener(this));
		organizationRadio.setOnClickListener(new DataAnalysisOrganizationClickListener(this));
		administrationRadio.setOnCheckedChangeListener(new DataAnalysisAdministrationCheckListener(this));
		administrationRadio.setOnClickListener(new DataAnalysisAdministrationClickListener(this));

		// Started last, after all listeners are attached.
		requestYears();
	}

	@Override
	protected void onDestroy() {
		// webView is set to null after destroy, so this block runs at most once. The view is
		// detached from its container before it is destroyed.
		if (webView != null) {
			webContainer.removeView(webView);
			webView.destroy();
			webView = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}
}
