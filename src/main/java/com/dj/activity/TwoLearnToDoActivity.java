/*
 * Menu screen that maps each of five entries to a target activity; only the special-study entry
 * adds extras, opening ThemePartyDayActivity with taskType "studies" and an empty subType.
 */
package com.dj.activity;

import com.dj.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class TwoLearnToDoActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected String getTitleText() {
		return getResources().getString(R.string.learn_to_do);
	}

	@Override
	public boolean isBackEnabled() {
		return true;
	}

	@Override
	public void onClick(View v) {
		// The intent starts empty and gets its target class from the matching case; four of the
		// entries pass no extras.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.tv_party_article:
			intent.setClass(TwoLearnToDoActivity.this, MyReadActivity.class);
			break;
		case R.id.tv_learn_special:
			intent.setClass(TwoLearnToDoActivity.this,
					ThemePartyDayActivity.class);
			intent.putExtra("taskType", "studies");
			intent.putExtra("subType", "");
			break;
		case R.id.tv_article_recommendation:
			intent.setClass(TwoLearnToDoActivity.this,
					ArticleRecommendationActivity.class);
			break;
		case R.id.tv_learning_experience:
			intent.setClass(TwoLearnToDoActivity.this, MyShareActivity.class);
			break;
		case R.id.tv_comment_desk:
			intent.setClass(TwoLearnToDoActivity.this, CommentDeskActivity.class);
			break;
		}
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_two_learn_to_do);
	}
	

}
