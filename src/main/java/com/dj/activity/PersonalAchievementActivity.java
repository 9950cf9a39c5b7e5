/*
 * Shows the current user's grade details as an expandable list with every group opened. onCreate
 * finds the list and the rank text, fills the rank from the intent's "rank" extra, then posts user
 * id and organization and shows a loading dialog. The reply is parsed through
 * PersonalAchievementTypeToken and handled by PersonalAchievementResponseListener. initList builds
 * the adapter from the achievements field, so achievements must be set before initList runs.
 */
package com.dj.activity;

import com.dj.R;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.dj.adapter.AchievementListAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.PersonalAchievement;
import com.dj.net.bean.request.UserBranchRequest;
import com.dj.prefs.AppSettings;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class PersonalAchievementActivity extends BaseActivity {

	private ExpandableListView listView;
	private TextView rankText;
	private AchievementListAdapter achievementAdapter;
	/**
	 * Not assigned in this class; initList passes whatever it holds to the adapter.
	 */
	List<PersonalAchievement> achievements;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_achievement);
		getActivity();
		loadAchievements();
	}

	private void getActivity() {
		listView = (ExpandableListView) findViewById(R.id.achieves_list);
		rankText = (TextView) findViewById(R.id.score_title_text);
		rankText.setText(getIntent().getStringExtra("rank"));
	}

	private void loadAchievements() {
		JSONObject body = new UserBranchRequest(AppSettings.getUserId(),
				AppSettings.getOrganization());
		postRequest("http://portal.example/party_building/getGradeDetails.app", body);

		showLoading(getString(R.string.loading));
	}


	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	protected String getTitleText() {
		return getResources().getString(R.string.title_my_grade_detail);
	}

	final void initList(){
		achievementAdapter = new AchievementListAdapter(achievements, this);
		listView.setGroupIndicator(null);
		listView.setDivider(null);
		listView.setAdapter(achievementAdapter);
		// Groups 0 through getGroupCount() - 1 are expanded so the list opens fully; with 3
		// groups, groups 0, 1 and 2 are expanded.
		for (int i = 0; i < achievementAdapter.getGroupCount(); i++) {
			listView.expandGroup(i);
		}
		listView.setOnGroupClickListener(new PersonalAchievementGroupClickListener(this));
	}

	private void postRequest(String url, JSONObject body) {
		Type type = new PersonalAchievementTypeToken(this).getType();

		ApiRequest postRequest = new ApiRequest<>(
				Method.POST, url, body.toString(), null, null, type,
				new PersonalAchievementResponseListener(this), errorListener, requestTag);
		postRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
		volleyQueue.add(postRequest);
	}
	
	
}
