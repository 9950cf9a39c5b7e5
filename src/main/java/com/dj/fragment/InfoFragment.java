/*
 * Drives the nearby tab: a Baidu map with the user's position and organization markers, above a
 * collapsible list of organizations. onCreateView wires the views and picks one of two modes from
 * the location permission. Without the permission, loadNearbyOrganizations at once asks for a page
 * of all organizations. With it, a LocationClient starts and the location and map status listeners
 * are registered. Requests go through sendRequest to the shared Volley queue with the base
 * fragment's tag, and results go to OrganizationResponseListener. The listener objects built with
 * this fragment can reach its package-private fields and helpers.
 */
package com.dj.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.dj.R;
import com.dj.activity.SurroundingTissueSearchActivity;
import com.dj.adapter.OrganizationDistanceAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.OrganizationPosition;
import com.dj.net.bean.request.NearbySearchRequest;
import com.dj.utils.StringUtils;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 首页“附近”页签：百度地图和附近组织列表
 */
public class InfoFragment extends BaseFragment implements View.OnClickListener {

	MapView mapView;
	BaiduMap baiduMap;
	Marker myLocationMarker; // 定位点标记
	Marker selectedMarker; // 跟随地图中心移动的标记
	Circle radiusCircle; // 定位点周围的范围
	/**
	 * Collects every organization marker this class adds, both from list results and from a search
	 * pick.
	 */
	List<Marker> searchMarkers = new ArrayList<Marker>();
	/**
	 * The current result set. addOrganizationMarkers and refreshList both read it, and while it is
	 * empty a tap on the toggle cannot open the list.
	 */
	List<OrganizationPosition> organizations = new ArrayList<OrganizationPosition>();

	RefreshListView listView;
	ImageView toggleArrow;
	TextView countText;
	LinearLayout searchPanel;
	LinearLayout detailPanel;
	TextView detailName;
	TextView detailAddress;
	TextView detailPhone;
	/**
	 * The number dialed by the phone row. It starts empty, so a tap before any selection does
	 * nothing.
	 */
	String detailPhoneNumber = "";
	private ImageView locateIcon;

	private LocationClient locationClient;
	private View infoWindowView = null;
	private InfoFragmentHolder infoHolder;
	private OrganizationDistanceAdapter adapter;

	/**
	 * The latest position in bd09ll degrees (see initLocation). It is sent as text in the
	 * location-mode request and marked by showMyLocation.
	 */
	double latitude;
	double longitude;
	/**
	 * A copy of the coordinates taken each time showMyLocation runs, kept apart from latitude and
	 * longitude.
	 */
	double initialLatitude;
	double initialLongitude;

	/**
	 * Page number for the request sent without location, starting at 1; the page size is fixed at
	 * 10.
	 */
	int pageIndex = 1;
	int totalPages = -1; // 总页数
	int touchStartY; // 按下时的Y坐标
	int zoomLevel; // 拖动方向：1向下，0向上

	/**
	 * Starts true and is set true again by the relocate button just before requestLocation is
	 * called.
	 */
	boolean locateNeeded = true;
	/**
	 * Starts true; in this class it is cleared only at the end of showMyLocation, after the map
	 * has been moved to the located point.
	 */
	boolean ignoreMapStatus = true;
	/**
	 * Selects the request in loadNearbyOrganizations; onCreateView sets it from the fine location
	 * permission.
	 */
	boolean useLocation = false;
	boolean needReload = true;
	boolean loadMore = true;
	boolean adapterDisabled = false;
	/**
	 * Whether the organization list is shown; in this class only toggle taps flip it.
	 */
	boolean listExpanded = false;
	/**
	 * While true, a tap on the toggle row leaves the list as it is.
	 */
	boolean clickLocked = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_info, null);

		mapView = (MapView) view.findViewById(R.id.map_view);
		baiduMap = mapView.getMap();
		mapView.showScaleControl(false);
		mapView.showZoomControls(false);

		listView = (RefreshListView) view.findViewById(R.id.org_list_view);
		countText = (TextView) view.findViewById(R.id.organization_count);
		LinearLayout toggleLayout = (LinearLayout) view.findViewById(R.id.toggle_layout);
		toggleLayout.setOnClickListener(this);
		// The toggle row takes both taps (onClick) and touches (InfoTouchListener); clickLocked
		// decides whether a tap still toggles the list.
		toggleLayout.setOnTouchListener(new InfoTouchListener(this));
		toggleArrow = (ImageView) view.findViewById(R.id.show_list_icon);
		view.findViewById(R.id.search_layout).setOnClickListener(this);

		searchPanel = (LinearLayout) view.findViewById(R.id.locate_content);
		detailPanel = (LinearLayout) view.findViewById(R.id.detail_content);
		view.findViewById(R.id.close_button).setOnClickListener(this);
		detailName = (TextView) view.findViewById(R.id.detail_name);
		detailAddress = (TextView) view.findViewById(R.id.location_address);
		detailPhone = (TextView) view.findViewById(R.id.phone);
		detailPhone.setOnClickListener(this);
		locateIcon = (ImageView) view.findViewById(R.id.locate_img);
		locateIcon.setOnClickListener(this);

		adapter = new OrganizationDistanceAdapter(getActivity());
		listView.setHeadFootView(getActivity(), R.layout.load_refresh_head, R.layout.load_refresh_foot);
		listView.setOnRefreshListener(new PullRefreshListener(this));
		listView.setOnItemClickListener(new OrganizationItemClickListener(this));
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));

		// Permission is checked only here, once per view creation; the chosen mode holds until the
		// view is rebuilt.
		if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			// 没有定位权限时分页显示全部组织
			useLocation = false;
			// A gone view takes no clicks, so the relocate handler, which calls locationClient,
			// cannot run while the client is null.
			locateIcon.setVisibility(View.GONE);
			loadNearbyOrganizations();
		} else {
			useLocation = true;
			locateIcon.setVisibility(View.VISIBLE);
			locationClient = new LocationClient(getActivity().getApplicationContext());
			// Options are applied before the listener is registered and the client is started.
			initLocation();
			locationClient.registerLocationListener(new LocationListener(this));
			locationClient.start();
			// Map status changes are listened to only in location mode.
			baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// MapView needs the fragment lifecycle forwarded to it; onResume, onPause and
		// onDestroyView each pass on their step.
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onDestroyView() {
		// locationClient stays null when the permission was missing.
		if (locationClient != null) {
			locationClient.stop();
		}
		mapView.onDestroy();
		mapView = null;
		super.onDestroyView();
	}

	// 搜索选中的组织：地图移至该组织，标出并显示详情
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked; onClick starts the search with request code 1, the only
		// request this fragment makes.
		if (resultCode == Activity.RESULT_OK) {
			Bundle extras = data.getExtras();
			OrganizationPosition position = new OrganizationPosition();
			position.setOrgName(extras.getString("orgName"));
			position.setLongitude(extras.getString("longitude"));
			position.setLatitude(extras.getString("latitude"));
			// showInfoWindow parses the coordinate strings first, so a non-numeric value throws
			// there before the map moves or a marker is added.
			showInfoWindow(position);
			double lng = Double.parseDouble(position.getLongitude());
			double lat = Double.parseDouble(position.getLatitude());
			// moveMapTo takes longitude first, then latitude; the LatLng below takes latitude
			// first.
			moveMapTo(lng, lat);
			MarkerOptions option = new MarkerOptions().position(new LatLng(lat, lng))
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.org_location));
			searchMarkers.add((Marker) baiduMap.addOverlay(option));
			// Swaps the search panel for the detail panel, filled from the extras; the close
			// button swaps them back.
			searchPanel.setVisibility(View.GONE);
			detailPanel.setVisibility(View.VISIBLE);
			detailName.setText(position.getOrgName());
			detailAddress.setText("地址：" + extras.getString("organizeAdrees"));
			// Saved for the phone row's dial action.
			detailPhoneNumber = extras.getString("telephone");
			detailPhone.setText("电话：" + detailPhoneNumber);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_layout:
			// Request code 1; the picked organization comes back in onActivityResult.
			startActivityForResult(new Intent(getActivity(), SurroundingTissueSearchActivity.class), 1);
			break;
		case R.id.toggle_layout:
			// 拖动已由InfoTouchListener处理
			if (!clickLocked) {
				// Closing always works. Opening needs at least one organization, so with an empty
				// list a tap does nothing.
				if (listExpanded) {
					listView.setVisibility(View.GONE);
					toggleArrow.setImageResource(R.drawable.map_icon_open);
					listExpanded = false;
				} else if (organizations.size() != 0) {
					listView.setVisibility(View.VISIBLE);
					toggleArrow.setImageResource(R.drawable.map_icon_close);
					listExpanded = true;
				}
			}
			break;
		case R.id.close_button:
			baiduMap.hideInfoWindow();
			detailPanel.setVisibility(View.GONE);
			searchPanel.setVisibility(View.VISIBLE);
			break;
		case R.id.locate_img:
			// 重新定位
			detailPanel.setVisibility(View.GONE);
			searchPanel.setVisibility(View.VISIBLE);
			// Raised before requestLocation so that the next location result sees it.
			locateNeeded = true;
			locationClient.requestLocation();
			break;
		case R.id.phone:
			if (StringUtils.isNotEmpty(detailPhoneNumber)) {
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call, so no call permission is needed.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detailPhoneNumber));
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	final void loadNearbyOrganizations() {
		// Location mode sends the current coordinates with no paging; otherwise pageIndex and a
		// page size of "10" are sent without coordinates. For example, longitude 116.4 and
		// latitude 39.9 go out as "116.4" and "39.9".
		if (useLocation) {
			String url = "http://server.example/party_building/nearorg/getNearorgListByUser.app";
			sendRequest(url, new NearbySearchRequest(null, null, longitude + "", latitude + "", null));
		} else {
			String url = "http://server.example/party_building/nearorg/getNearOrganizeList.app";
			sendRequest(url, new NearbySearchRequest(pageIndex + "", "10", null, null, null));
		}
	}

	private void sendRequest(String url, JSONObject json) {
		// The response type comes from OrganizationResponseType, and results go to
		// OrganizationResponseListener; errors go to the base fragment's errorListener.
		Type type = new OrganizationResponseType(this).getType();
		// The request carries requestTag, so BaseFragment.onStop cancels it when the fragment
		// stops.
		ApiRequest request = new ApiRequest<>(
				1, url, json.toString(), null, null, type,
				new OrganizationResponseListener(this), errorListener, requestTag);
		// Volley waits 5000 ms on the first attempt. The single retry waits 10000 ms, because
		// DefaultRetryPolicy adds timeout × multiplier (5000 × 1.0) before retrying.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0F));
		requestQueue.add(request);
	}

	// 跟随地图中心移动的标记
	final void addSelectedMarker(LatLng point) {
		// Only one such marker exists at a time: the old one is removed before the new one is
		// added.
		if (selectedMarker != null) {
			selectedMarker.remove();
		}
		BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.center_location);
		MarkerOptions option = new MarkerOptions().position(point).icon(icon).draggable(false);
		selectedMarker = (Marker) baiduMap.addOverlay(option);
	}

	// 标出定位点及其周围200米，并将地图移至定位点
	final void showMyLocation() {
		initialLatitude = latitude;
		initialLongitude = longitude;
		LatLng point = new LatLng(latitude, longitude);
		BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.center_icon);
		MarkerOptions option = new MarkerOptions().position(point).icon(icon).draggable(false);
		// Each call adds a fresh marker and circle and stores them in myLocationMarker and
		// radiusCircle.
		myLocationMarker = (Marker) baiduMap.addOverlay(option);
		// Drawn at zIndex 9, with the same colour value for the width-1 outline and the fill.
		CircleOptions circle = new CircleOptions().center(point).radius(200).zIndex(9)
				.stroke(new Stroke(1, 0xAAB3CDEF)).fillColor(0xAAB3CDEF);
		radiusCircle = (Circle) baiduMap.addOverlay(circle);
		moveMapTo(longitude, latitude);
		ignoreMapStatus = false;
	}

	final void addOrganizationMarkers() {
		// Adds one marker per entry in organizations and keeps earlier markers. Coordinates are
		// parsed from strings, so a bad value throws partway through and leaves the markers
		// already added.
		for (int i = 0; i < organizations.size(); i++) {
			double lng = Double.parseDouble(organizations.get(i).getLongitude());
			double lat = Double.parseDouble(organizations.get(i).getLatitude());
			BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.org_location);
			MarkerOptions option = new MarkerOptions().position(new LatLng(lat, lng)).icon(icon);
			Marker marker = (Marker) baiduMap.addOverlay(option);
			// The OrganizationPosition travels with the marker as a Serializable under "position",
			// so a marker click can recover its organization.
			Bundle bundle = new Bundle();
			bundle.putSerializable("position", organizations.get(i));
			marker.setExtraInfo(bundle);
			// 记录下来，方便之后删除
			searchMarkers.add(marker);
		}
	}

	final void showInfoWindow(OrganizationPosition position) {
		// A null position does nothing.
		if (position != null) {
			double lat = Double.parseDouble(position.getLatitude());
			double lng = Double.parseDouble(position.getLongitude());
			// The window view and its holder are inflated once and reused; later calls only change
			// the text.
			if (infoWindowView == null) {
				infoWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.info_window, null);
				infoHolder = new InfoFragmentHolder(this);
				infoHolder.textView = (TextView) infoWindowView.findViewById(R.id.info_organization);
			}
			infoHolder.textView.setText(position.getOrgName());
			// Anchored at the organization's point, with -80 passed as the InfoWindow y offset.
			baiduMap.showInfoWindow(new InfoWindow(infoWindowView, new LatLng(lat, lng), -80));
		}
	}

	final void moveMapTo(double lng, double lat) {
		MapStatus.Builder builder = new MapStatus.Builder();
		// The zoom is set to 18 on every move, whatever zoom the map had before.
		builder.target(new LatLng(lat, lng)).zoom(18.0f);
		baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
	}

	final void refreshList() {
		// The adapter always gets the current list; setting it again on the list view is skipped
		// while adapterDisabled is true.
		adapter.setPositions(organizations);
		if (!adapterDisabled) {
			listView.setAdapter(adapter);
		}
	}

	/**
	 * Applies the Baidu location options. onCreateView calls it once, between creating the client
	 * and starting it.
	 */
	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
		option.setCoorType("bd09ll");//设置返回经纬度坐标类型
		// Reports keep coming at this interval from start until stop() in onDestroyView.
		option.setScanSpan(5000);//设置发起定位请求的间隔，单位ms
		option.setIsNeedAddress(true);//设置需要地址信息
		option.setOpenGps(true);//设置使用gps
		option.setLocationNotify(true);//设置gps有效时输出GPS结果
		option.setIsNeedLocationDescribe(true);//设置需要位置语义化结果
		option.setIsNeedLocationPoiList(true);//设置需要POI结果
		option.setIgnoreKillProcess(false);//设置stop时是否忽略杀死定位进程
		option.SetIgnoreCacheException(false);//设置是否忽略缓存异常
		option.setEnableSimulateGps(false);//设置是否接受gps仿真结果
		locationClient.setLocOption(option);
	}
}
