/*
 * Opens a web page in CarouselFigureUrlActivity when one of the first five rows of a MoreaActivity
 * list is tapped. Each row index maps to a fixed URL and page title, which are passed as the "url"
 * and "title" extras.
 */
package com.dj.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MoreItemClickListener implements AdapterView.OnItemClickListener {

	final MoreaActivity activity;

	MoreItemClickListener(MoreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent();
		// The mapping follows row order, so reordering the list rows means reordering these cases.
		// Rows 0 to 2 pass an empty title, while rows 3 and 4 pass a set title. Any position past
		// 4 starts nothing.
		switch (position) {
		case 0:// 任务分配
			intent.setClass(activity, CarouselFigureUrlActivity.class);
			intent.putExtra("title", "");
			intent.putExtra("url", "http://community.example/index.php/taskinfo/index");
			activity.startActivity(intent);
			break;

		case 1:// 活动认领
			intent.setClass(activity, CarouselFigureUrlActivity.class);
			intent.putExtra("title", "");
			intent.putExtra("url", "http://community.example/index.php/act/index");
			activity.startActivity(intent);
			break;
		case 2:// 场所预定
			intent.setClass(activity, CarouselFigureUrlActivity.class);
			intent.putExtra("title", "");
			intent.putExtra("url", "http://community.example/index.php/sitebooking/index");
			activity.startActivity(intent);
			break;

		case 3:// 党费计算
			intent.setClass(activity, CarouselFigureUrlActivity.class);
			intent.putExtra("title", "党费计算");
			intent.putExtra("url", "http://203.0.113.10:8080/public/app/dangFeiCalculator.html");
			activity.startActivity(intent);
			break;
		case 4:// 党员活动
			intent.setClass(activity, CarouselFigureUrlActivity.class);
			intent.putExtra("title", "党员活动");
			intent.putExtra("url",  "http://203.0.113.10:8080/public/app/getVicinityEmForIndex.action?userX=10&userY=10&fydjcpIdnumber=000000000000000000");
			activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
