/*
 * Home screen with an auto-scrolling banner, three tabs and a 4-column menu grid built in
 * onCreateView from a local icon table and title array. Each time it is resumed or shown, a
 * logged-in online user triggers an evaluation-count request, while anyone else gets a rebuilt
 * zero-count menu; the slide show is requested again in both cases. Both requests reply to
 * listener classes that hold this fragment. Tabs open their screen only when a user id is stored,
 * otherwise the login screen.
 */
package com.dj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.dj.R;
import com.dj.activity.LoginActivity;
import com.dj.activity.MyTaskActivity;
import com.dj.activity.PartyPerformanceActivity;
import com.dj.activity.ResponsibilityListActivity;
import com.dj.adapter.BannerAdapter;
import com.dj.adapter.StatusListAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.CarouselFigure;
import com.dj.net.bean.IndexedLabel;
import com.dj.net.bean.request.BaseRequest;
import com.dj.net.bean.request.BranchMemberRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.simpleautoscrollview.AutoScrollBanner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PartyResponsibleFragment extends BaseFragment implements
		View.OnClickListener {

	StatusListAdapter adapter;
	/**
	 * Holds the last value passed to onHiddenChanged; onResume reads it to skip the count request.
	 */
	private Boolean hidden = false;
	private AutoScrollBanner banner;
	private GridView gridView;
	private RadioButton responsibilityTab;
	private RadioButton performanceTab;
	private RadioButton taskTab;
	TextView emptyText;

	List<CarouselFigure> carouselFigures = new ArrayList<CarouselFigure>();
	private List<View> bannerViews = new ArrayList<View>();
	String pendingText = "";

	/**
	 * Twelve icons paired by index with home_menu_titles, which must have at least 12 entries. The
	 * last three are blanks, so the grid has three full rows of four.
	 */
	private int[] iconResIds = { R.drawable.home_menu_create_task, R.drawable.home_menu_assign_by_me, R.drawable.home_menu_task_evaluation,
			R.drawable.home_menu_my_schedule, R.drawable.home_menu_party_day, R.drawable.home_menu_two_learn, R.drawable.home_menu_three_lessons, R.drawable.home_menu_data_analysis,
			R.drawable.home_menu_more, R.drawable.home_menu_blank, R.drawable.home_menu_blank, R.drawable.home_menu_blank };

	List<IndexedLabel> menuItems = new ArrayList<IndexedLabel>();

	/**
	 * DefaultRetryPolicy(5000, 1, 1.0F) gives a 5000 ms timeout and one retry, whose timeout grows
	 * by 5000 × 1.0 to 10000 ms.
	 */
	private void postSlideRequest(String url, JSONObject json) {
		Type type = new CarouselFigureTypeToken(this).getType();
		ApiRequest request = new ApiRequest<>(
				1, url, json.toString(), null, null, type,
				new CarouselFigureListener(this), errorListener, requestTag);
		
		// 设置5S的超时时间
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
		
		requestQueue.add(request);
	}

	/**
	 * Uses the same timing as postSlideRequest; the reply goes to ModulesCountListener.
	 */
	private void postEvaluateRequest(String url, JSONObject json) {
		Type type = new ModulesCountTypeToken(this).getType();
		ApiRequest request = new ApiRequest<>(
				1, url, json.toString(), null, null, type,
				new ModulesCountListener(this), errorListener, requestTag);

		// 设置5S的超时时间
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
		requestQueue.add(request);
	}

	private void loadSlideShow() {
		String url = "http://api.example/party_building/getSlideShow.app";
		postSlideRequest(url, new BaseRequest());
	}

	private void loadEvaluate() {
		String url = "http://api.example/party_building/getDisevaluate.app";
		postEvaluateRequest(url,
				new BranchMemberRequest(AppSettings.getUserId(), AppSettings
						.getBranchId()));
	}

	private void bindGridClick() {
		gridView.setOnItemClickListener(new PartyMenuItemClickListener(this));
	}

	/**
	 * Builds one banner page per carousel figure, or a single placeholder page when there are
	 * none, so the banner never gets an empty page list; for example, 3 figures give 3 pages.
	 * bannerViews is cleared first because it is reused on every call.
	 */
	final void refreshBanner() {
		bannerViews.clear();
		if (carouselFigures.size() == 0) {
			bannerViews.add((View) View.inflate(getActivity(),
					R.layout.item_banner_page, null));
		} else {
			for (int i = 0; i < carouselFigures.size(); i++) {
				bannerViews.add((View) View.inflate(getActivity(),
						R.layout.item_banner_page, null));
			}
		}

		BannerAdapter bannerAdapter = new BannerAdapter(carouselFigures,
				bannerViews, getActivity());

		banner.setAutoScroll(true);
		banner.setPointIsVisible(true);

		banner.setAdapter(bannerAdapter);
		banner.setViewList(bannerViews);
	}

	/**
	 * Fixes the grid's height to the sum of its rows so it is laid out at full height. Only items
	 * 0, 4, 8, … are measured (one per 4-column row) with unspecified size, so 12 items give 3
	 * rows. The adapter must be set first, or the height is left as it is.
	 */
	private void fitGridHeight() {
		ListAdapter listAdapter = gridView.getAdapter();
		int totalHeight = 0;
		if (listAdapter != null) {
			for (int i = 0; i < listAdapter.getCount(); i += 4) {
				View listItem = listAdapter.getView(i, null, gridView);
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = gridView.getLayoutParams();
			params.height = totalHeight;
			gridView.setLayoutParams(params);
		}
	}

	/**
	 * Rebuilds menuItems in place: index holds the icon resource id, label holds the title at the
	 * same position, and extra holds a zero count. Clearing first keeps repeat calls from doubling
	 * the list.
	 */
	public List<IndexedLabel> loadMenuItems() {
		String[] menuTitles = getResources().getStringArray(
				R.array.home_menu_titles);
		menuItems.clear();
		for (int i = 0; i < iconResIds.length; ++i) {
			IndexedLabel item = new IndexedLabel();
			item.setIndex(iconResIds[i]);
			item.setLabel(menuTitles[i]);
			item.setExtra("0");
			menuItems.add(item);
		}
		return menuItems;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		// Without a stored user id, every tab leads to login.
		if (AppSettings.getUserId().isEmpty()) {
			intent.setClass(getActivity(), LoginActivity.class);
			startActivity(intent);
		} else {
			switch (arg0.getId()) {
			case R.id.rB_diyekDS:
				intent.setClass(getActivity(), ResponsibilityListActivity.class);
				startActivity(intent);
				break;
			case R.id.rB_svTL:
				intent.setClass(getActivity(), PartyPerformanceActivity.class);
				startActivity(intent);
				break;
			case R.id.rB_renwu:
				intent.setClass(getActivity(), MyTaskActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_party_responsible, null);

		banner = (AutoScrollBanner) view.findViewById(R.id.banner);
		emptyText = (TextView) view.findViewById(R.id.empty);
		gridView = (GridView) view.findViewById(R.id.grid_view);
		responsibilityTab = (RadioButton) view.findViewById(R.id.rB_diyekDS);
		performanceTab = (RadioButton) view.findViewById(R.id.rB_svTL);
		taskTab = (RadioButton) view.findViewById(R.id.rB_renwu);
		responsibilityTab.setOnClickListener(this);
		performanceTab.setOnClickListener(this);
		taskTab.setOnClickListener(this);

		// Menu items must exist before the adapter gets them, and the adapter must be set before
		// fitGridHeight measures.
		loadMenuItems();
		adapter = new StatusListAdapter(getActivity());
		adapter.setItems(menuItems);
		gridView.setNumColumns(4);
		gridView.setAdapter(adapter);
		fitGridHeight();
		bindGridClick();
		
		return view;
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		// Makes the same choice as onResume; the empty text is hidden whenever the zero-count menu
		// is rebuilt.
		if (!hidden) {
			if (!AppSettings.getUserId().isEmpty() && !AppSettings.getOffline()) {
				loadEvaluate();
			} else {
				emptyText.setVisibility(View.GONE);
				loadMenuItems();
				adapter.setItems(menuItems);
			}
			loadSlideShow();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// hidden stops a fragment that sits behind another from asking for counts; the slide show
		// is still requested.
		if (AppSettings.getUserId().isEmpty() || AppSettings.getOffline()
				|| hidden) {
			emptyText.setVisibility(View.GONE);
			loadMenuItems();
			adapter.setItems(menuItems);
		} else {
			loadEvaluate();
		}
		loadSlideShow();
	}
}
