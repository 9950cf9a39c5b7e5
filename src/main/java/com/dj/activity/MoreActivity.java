/*
 * Builds a fixed, in-code list of four titled groups of link items and shows them through
 * GridGroupAdapter in a ListView; nothing is loaded from the network or preferences. getActivity
 * must fill groups before onCreate creates the adapter from that list.
 */
package com.dj.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.dj.R;
import com.dj.adapter.GridGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseActivity
{
	private ListView listView;

	private GridGroupAdapter adapter;

	/**
	 * Shared with the adapter, which is built from this same list after it is filled.
	 */
	private List<MoreGroup> groups = new ArrayList<MoreGroup>();

	/**
	 * Each item gets a title, a drawable resource passed through setCount, and a URL. The groups
	 * hold 1, 1, 2 and 3 items.
	 */
	private void getActivity()
	{
		MoreGroup group0 = new MoreGroup(this);
		group0.setTitle("上城区");

		List<MoreItem> items0 = new ArrayList<MoreItem>();
		MoreItem item0 = new MoreItem(this);
		item0.setTitle("最美先锋");
		item0.setCount(R.drawable.shangcheng);
		item0.setUrl("http://site.example");

		items0.add(item0);
		group0.setItems(items0);

		MoreGroup group1 = new MoreGroup(this);

		group1.setTitle("下城区");

		List<MoreItem> items1 = new ArrayList<MoreItem>();
		MoreItem item1 = new MoreItem(this);
		item1.setTitle("党员教育");
		item1.setCount(R.drawable.xiacheng);
		item1.setUrl("http://edu.example/app/index.php?i=5&c=entry&do=Register&m=study");

		items1.add(item1);
		group1.setItems(items1);

		MoreGroup group2 = new MoreGroup(this);

		group2.setTitle("富阳区");

		List<MoreItem> items2 = new ArrayList<MoreItem>();
		MoreItem item2 = new MoreItem(this);
		item2.setTitle("红芯智联");
		item2.setCount(R.drawable.fuyang);
		item2.setUrl("http://203.0.113.10:8080/public/app/getDfPayMentRecord.action?fydjcpIdnumber=000000000000000000");

		MoreItem item3 = new MoreItem(this);
		item3.setTitle("党费计算");
		item3.setCount(R.drawable.dangfeijisuan);
		item3.setUrl("http://203.0.113.10:8080/public/app/dangFeiCalculator.html");

		items2.add(item2);
		items2.add(item3);
		group2.setItems(items2);

		MoreGroup group3 = new MoreGroup(this);

		group3.setTitle("其它");

		List<MoreItem> items3 = new ArrayList<MoreItem>();
		MoreItem item4 = new MoreItem(this);
		item4.setTitle("微心愿");
		item4.setCount(R.drawable.xinyuan);
		item4.setUrl("http://portal.example/index.php/taskinfo/index");

		MoreItem item5 = new MoreItem(this);
		item5.setTitle("线下活动");
		item5.setCount(R.drawable.hdmb);
		item5.setUrl("http://portal.example/index.php/act/index");

		MoreItem item6 = new MoreItem(this);
		item6.setTitle("场地预约");
		item6.setCount(R.drawable.xhxf);
		item6.setUrl("http://portal.example/index.php/sitebooking/index");

		items3.add(item4);
		items3.add(item5);
		items3.add(item6);
		group3.setItems(items3);

		// The order of these adds sets the on-screen order of the groups.
		groups.add(group0);
		groups.add(group1);
		groups.add(group2);
		groups.add(group3);
	}

	@Override
	protected String getTitleText()
	{
		return "更多";
	}

	@Override
	public boolean isBackEnabled()
	{
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_more);

		listView = (ListView) findViewById(R.id.more_listview);

		// Runs before the adapter is created, so the adapter sees all four groups at once.
		getActivity();

		adapter = new GridGroupAdapter(this, groups);
		listView.setAdapter(adapter);
	}
}
