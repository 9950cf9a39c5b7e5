/*
 * Shows the about screen. The base class builds a title bar with a back button and a fixed title,
 * and the layout's version label gets a fixed prefix followed by the installed version name from
 * VersionUtil.
 */
package com.dj.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dj.R;
import com.dj.utils.VersionUtil;

public class AboutActivity extends BaseActivity {
	private TextView versionView;

	@Override
	public boolean isBackEnabled()
	{
		return true;
	}

	@Override
	protected String getTitleText()
	{
		return "关于示例应用";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		versionView = (TextView) findViewById(R.id.tv_app_version);
		versionView.setText("示例应用责任V" + VersionUtil.getAppVersionName(this));

	}

}
