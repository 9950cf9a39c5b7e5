/*
 * Shows nearby organisations on a Baidu map with an optional list, in one of two modes fixed in
 * onCreate by the fine-location permission. Without the permission, nearbyByUser is false, the
 * locate icon is hidden and loadOrgs fetches pages of organisations with no coordinates. With it,
 * a LocationClient polls every 5 seconds and loadOrgs sends the current coordinates instead. A
 * search screen started for a result returns one organisation, which onActivityResult draws with
 * its own marker, info window and detail panel until close_button undoes it. Markers carry their
 * OrganizationPosition under "position" for SurroundingTissueMarkerClickListener, and every
 * request answers to SurroundingTissueResponseCallback.
 */
package com.dj.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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
import com.dj.adapter.OrganizationDistanceAdapter;
import com.dj.net.ApiRequest;
import com.dj.net.bean.OrganizationPosition;
import com.dj.net.bean.request.NearbySearchRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.RefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SurroundingTissueActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLayout;
    private TextView locateView;

    private ImageView locateIcon;

    private LinearLayout searchLayout;

    RefreshListView orgListView;

    MapView mapView;
    BaiduMap baiduMap;
    /**
     * Marker that addCenterMarker draws at the centre point. It is null until the first call,
     * which is why the locate case checks it.
     */
    Marker centerMarker;
    Marker myMarker;
    Circle radiusCircle;
    /**
     * Marker for the organisation picked in search. onActivityResult sets it, and close_button
     * removes it while hasSelected is true.
     */
    private Marker selectedMarker;


    private LocationClient locationClient;
    private SurroundingTissueLocationListener locationListener;
    /**
     * Organisation markers kept for later removal. addOrgMarkers fills this list only in
     * nearbyByUser mode, so in the other mode onActivityResult finds nothing here to remove.
     */
    List<Marker> orgMarkers = new ArrayList<>();

    LinearLayout locateLayout;
    LinearLayout detailLayout;

    private ImageView closeButton;
    TextView nameView;
    TextView addressView;
    TextView phoneView;
    /**
     * Starts empty so the phone click check has a value before any selection. It is replaced by
     * the "telephone" extra of a search result.
     */
    String phone = "";

    /**
     * Inflated once by showInfoWindow and reused, together with infoHolder, for every later info
     * window.
     */
    private View infoWindowView = null;
    private SurroundingTissueViewHolder infoHolder;

    private TextView orgNameView;

    private LinearLayout toggleLayout;
    ImageView toggleIcon;
    TextView countView;

    double latitude;
    double longitude;
    double tempLongitude;
    double tempLatitude;

    private String keyword;

    private OrganizationDistanceAdapter orgAdapter;

    /**
     * pageIndex is 1-based and only matters in the mode without location, where loadOrgs sends it
     * with a page size of 10.
     */
    int pageIndex = 1;
    int totalPages = -1;
    boolean loadFirst = true;
    boolean loadingMore = false;

    List<OrganizationPosition> orgList = new ArrayList<OrganizationPosition>();

    /**
     * Fixed in onCreate by the permission check; it selects the endpoint and the request shape in
     * loadOrgs.
     */
    Boolean nearbyByUser = false;
    private boolean firstLocate = true;
    private boolean locateOnce = true;

    Boolean refreshFlag = true;
    Boolean listVisible = false;
    /**
     * True while a search result is shown on the map; close_button uses it to tell whether there
     * is a selection to undo.
     */
    Boolean hasSelected = false;
    int touchStartY = 0;
    Boolean searching = false;
    int pendingCount;

    /**
     * Set to true before each explicit location request made from onClick.
     */
    Boolean locateOnlyFlag = true;

    /**
     * Gives the list its pull-to-refresh header and load-more footer, and passes refresh events to
     * SurroundingTissueScrollListener.
     */
    private void getActivity() {
        orgListView.setHeadFootView(SurroundingTissueActivity.this, R.layout.load_refresh_head, R.layout.load_refresh_foot);
        orgListView.setOnRefreshListener(new SurroundingTissueScrollListener(SurroundingTissueActivity.this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surrounding_tissue);
        backLayout = findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);

        locateView = findViewById(R.id.search_locate);
        locateView.setOnClickListener(this);

        orgListView = findViewById(R.id.org_list_view);

        countView = findViewById(R.id.organization_count);

        toggleLayout = findViewById(R.id.toggle_layout);
        toggleLayout.setOnClickListener(this);
        toggleLayout.setOnTouchListener(new SurroundingTissueTouchListener(this));

        toggleIcon = findViewById(R.id.show_list_icon);

        locateLayout = findViewById(R.id.locate_content);
        detailLayout = findViewById(R.id.detail_content);

        searchLayout = findViewById(R.id.search_layout);
        searchLayout.setOnClickListener(this);

        closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);

        nameView = findViewById(R.id.detail_name);
        addressView = findViewById(R.id.location_address);
        phoneView = findViewById(R.id.phone);
        phoneView.setOnClickListener(this);

        orgNameView = findViewById(R.id.search_place);

        locateIcon = findViewById(R.id.locate_img);
        locateIcon.setOnClickListener(this);

        orgAdapter = new OrganizationDistanceAdapter(this);

        mapView = findViewById(R.id.map_view);
        baiduMap = mapView.getMap();
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        getActivity();

        // The mode chosen here lasts for the whole screen. A later grant in
        // onRequestPermissionsResult opens the sharing screen but does not switch the mode.
        if (ContextCompat.checkSelfPermission(SurroundingTissueActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            nearbyByUser = false;
            locateIcon.setVisibility(View.GONE);
            // Without location there are no coordinates, so the paged list is requested straight
            // away.
            loadOrgs();
        }
        else{
            nearbyByUser = true;
            locateIcon.setVisibility(View.VISIBLE);
            // The client, its options and its listener exist only in this branch, which is why
            // onDestroy checks locationClient for null.
            locationClient = new LocationClient(getApplicationContext());
            initLocation();

            locationListener = new SurroundingTissueLocationListener(this);
            locationClient.registerLocationListener(locationListener);
            locationClient.start();
            // The map status listener is installed only in location mode.
            setMapStatusListener();
        }

        setMarkerListener();
        orgListView.setOnItemClickListener(new SurroundingTissueItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode alone. The only screen this class starts for a result is the
        // search screen, with code 1.
        switch (resultCode) {
            case RESULT_OK:
                hasSelected = true;

                Bundle extras = data.getExtras();

                // The coordinate extras are parsed before anything else changes, so a missing or
                // non-numeric value throws here.
                Double searchLon = Double.parseDouble(extras.getString("longitude"));
                Double searchLat = Double.parseDouble(extras.getString("latitude"));
                String searchName = extras.getString("orgName");
                String searchAddr = extras.getString("organizeAdrees");
                String searchPhone = extras.getString("telephone");

                // Only the name and coordinates are copied, which is all that showInfoWindow
                // reads.
                OrganizationPosition searchPosition = new OrganizationPosition();
                searchPosition.setOrgName(searchName);
                searchPosition.setLongitude(extras.getString("longitude"));
                searchPosition.setLatitude(extras.getString("latitude"));

                showInfoWindow(searchPosition);

                // Removes the tracked nearby markers so the selection stands out. The centre
                // marker and the circle stay in place.
                for (Marker marker : orgMarkers) {
                    marker.remove();
                }
                orgNameView.setText(searchName);
                locateLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);

                moveMapTo(searchLon, searchLat);
                LatLng searchPoint = new LatLng(searchLat, searchLon);

                BitmapDescriptor searchIcon = BitmapDescriptorFactory.fromResource(R.drawable.org_location);
                MarkerOptions searchOption = new MarkerOptions().position(searchPoint).icon(searchIcon);
                selectedMarker = (Marker) baiduMap.addOverlay(searchOption);

                nameView.setText(searchName);
                // The address and phone are displayed with labels, while phone keeps the bare
                // number for dialling.
                addressView.setText("地址：" + searchAddr);
                phone = searchPhone;
                phoneView.setText("电话：" + searchPhone);

                break;
            default:
                break;
        }
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 100 is the request code used by the search_locate case in onClick.
            case 100:
                // Recorded whether or not the user granted the permission.
                AppSettings.setShareRequested(true);
                // On denial nothing more happens, and the user stays on this screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // When the notice is due, opening the sharing screen is left to
                    // SurroundingTissueOpenSharingClickListener; otherwise the screen opens
                    // directly.
                    if (AppSettings.shouldShowShareNotice()) {
                        loadingView.showTwoButtons("系统提示", "系统不会以任何形式泄漏您的个人信息", "取消", "继续共享", null, new SurroundingTissueOpenSharingClickListener(this));
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, SharedLocationActivity.class);
                        startActivity(intent);
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;

            case R.id.search_layout:
                Intent intent = new Intent(this, SurroundingTissueSearchActivity.class);
                startActivityForResult(intent, 1);
                break;

            case R.id.search_locate:
                // The permission is checked on every tap rather than taken from the mode, which
                // was fixed at creation.
                if (ContextCompat.checkSelfPermission(SurroundingTissueActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SurroundingTissueActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                } else {
                    AppSettings.setShareRequested(true);
                    if (AppSettings.shouldShowShareNotice()) {
                        loadingView.showTwoButtons("系统提示", "系统不会以任何形式泄漏您的个人信息", "取消", "继续共享", null, new SurroundingTissueStartSharingClickListener(this));
                    } else {
                        Intent locateIntent = new Intent();
                        locateIntent.setClass(SurroundingTissueActivity.this, SharedLocationActivity.class);
                        startActivity(locateIntent);
                    }
                }
                break;

            // The locate icon is visible only in location mode, so locationClient exists whenever
            // this case runs.
            case R.id.locate_img:
                detailLayout.setVisibility(View.GONE);
                locateLayout.setVisibility(View.VISIBLE);
                // centerMarker is null before the first centre marker has been drawn, hence the
                // check.
                if (centerMarker != null) {
                    centerMarker.remove();
                }
                locateOnlyFlag =true;
                locationClient.requestLocation();
                break;

            case R.id.close_button:
                baiduMap.hideInfoWindow();
                // With no selection, closing only hides the info window and swaps the panels back.
                if (hasSelected) {
                    hasSelected = false;
                    selectedMarker.remove();
                    orgNameView.setText("");
                    // In location mode a new fix redraws the surroundings. Otherwise the
                    // organisation list is reloaded with refreshFlag set.
                    if(nearbyByUser){
                        locateOnlyFlag=true;
                        centerMarker.remove();
                        locationClient.requestLocation();
                    }
                    else{
                        refreshFlag=true;
                        loadOrgs();
                    }
                }
                detailLayout.setVisibility(View.GONE);
                locateLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.toggle_layout:
                // Ignored while searching is true. The list opens only when orgList has entries,
                // but it can always be closed.
                if(!searching) {
                    if (listVisible) {
                        orgListView.setVisibility(View.GONE);
                        toggleIcon.setImageResource(R.drawable.map_icon_open);
                        listVisible = false;
                    } else {
                        if (orgList.size() != 0) {
                            orgListView.setVisibility(View.VISIBLE);
                            toggleIcon.setImageResource(R.drawable.map_icon_close);
                            listVisible = true;
                        }
                    }
                }
                break;

            case R.id.phone:
                if(!phone.isEmpty()) {
                    Intent dialIntent = new Intent();
                    // With CALL_PHONE granted the number is called directly. Otherwise ACTION_DIAL
                    // only opens the dialer with the number filled in.
                    dialIntent.setAction(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                            == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + phone));
                    startActivity(dialIntent);
                }
                break;


        }
    }

    /**
     * Draws the centre as a camera move, a centre marker, a 200 m circle and a second marker at
     * the same point held in myMarker. Each call adds new overlays.
     */
    final void showCenter() {
        moveMapTo(longitude, latitude);
        LatLng point = new LatLng(latitude, longitude);
        addCenterMarker(point);
        drawRadius(point);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.center_location);
        MarkerOptions option = new MarkerOptions().position(point).icon(icon).draggable(false);
        myMarker = (Marker) baiduMap.addOverlay(option);
    }

    /**
     * Coordinates are parsed per entry, so a bad coordinate string throws and stops the loop.
     * Every marker carries its organisation in the "position" extra for the marker click listener.
     */
    final void addOrgMarkers() {
        for (int i = 0; i < orgList.size(); i++) {
            double longitude = Double.parseDouble(orgList.get(i).getLongitude());
            double latitude = Double.parseDouble(orgList.get(i).getLatitude());
            LatLng point = new LatLng(latitude, longitude);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.org_location);
            MarkerOptions option = new MarkerOptions().position(point).icon(icon);

            Marker marker;

            //记录下来，方便之后删除
            if(nearbyByUser) {
                marker = (Marker) baiduMap.addOverlay(option);
                orgMarkers.add(marker);
            }
            else{
                marker = (Marker) baiduMap.addOverlay(option);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("position", orgList.get(i));
            marker.setExtraInfo(bundle);
        }
    }

    /**
     * Location mode sends the coordinates and no paging. The other mode sends pageIndex with size
     * "10" and no coordinates. Both modes pass keyword.
     */
    final void loadOrgs() {
        if (nearbyByUser) {
            String url = "http://server.example/party_building/nearorg/getNearorgListByUser.app";
            NearbySearchRequest request = new NearbySearchRequest(null, null, longitude + "", latitude + "", keyword);
            sendRequest(url, request);
        } else {
            String url = "http://server.example/party_building/nearorg/getNearOrganizeList.app";
            NearbySearchRequest request = new NearbySearchRequest(pageIndex + "", "10", null, null, keyword);
            sendRequest(url, request);
        }
    }

    /**
     * Attaches the adapter only when not loadingMore, so a load-more just updates the existing
     * adapter and the list keeps its scroll position.
     */
    final void refreshAdapter() {
        orgAdapter.setPositions(orgList);
        if (!loadingMore) {
            orgListView.setAdapter(orgAdapter);
        }
    }
    /**
     * Uses the same options as the shared-location screen: high accuracy, bd09ll coordinates and a
     * fix every 5000 ms. It must run after the client is built and before start().
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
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

    private void setMapStatusListener() {
        baiduMap.setOnMapStatusChangeListener(new SurroundingTissueMapStatusListener(this));
    }

    private void setMarkerListener() {
        //设置marker点击监听事件
        baiduMap.setOnMarkerClickListener(new SurroundingTissueMarkerClickListener(this));
    }

    /**
     * Takes longitude then latitude and swaps them into LatLng's latitude-first order. Zoom 18 is
     * set together with the new centre.
     */
    void moveMapTo(double lon, double lat) {
        BaiduMap baiduMap = mapView.getMap();

        LatLng ll = new LatLng(lat, lon);

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    void addCenterMarker(LatLng point) {

        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.center_icon);
        MarkerOptions option = new MarkerOptions().position(point).icon(icon).draggable(false);
        centerMarker = (Marker) baiduMap.addOverlay(option);
    }

    /**
     * A null position is ignored. Otherwise the window shows the organisation name at its
     * coordinates, with a y offset of -80 so it sits above the marker.
     */
    void showInfoWindow(OrganizationPosition position) {
        if (position != null) {
            double latitude = Double.parseDouble(position.getLatitude());
            double longitude = Double.parseDouble(position.getLongitude());

            if (infoWindowView == null) {
                infoWindowView = LayoutInflater.from(SurroundingTissueActivity.this).inflate(R.layout.info_window, null);
                infoHolder = new SurroundingTissueViewHolder(this);
                infoHolder.textView = infoWindowView.findViewById(R.id.info_organization);
            }

            infoHolder.textView.setText(position.getOrgName());

            LatLng ll = new LatLng(latitude, longitude);
            InfoWindow infoWindow = new InfoWindow(infoWindowView, ll, -80);
            baiduMap.showInfoWindow(infoWindow);
        }
    }

    /**
     * Uses a 5000 ms timeout and one retry at 5000 + 5000 × 1.0 = 10000 ms before the failure
     * reaches errorListener.
     */
    private void sendRequest(String url, JSONObject request) {
        Type type = new SurroundingTissueTypeToken(this).getType();
        ApiRequest req = new ApiRequest(Request.Method.POST, url, request.toString(), null, null, type, new SurroundingTissueResponseCallback(this), errorListener, requestTag);
        req.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        volleyQueue.add(req);
    }

    private void drawRadius(LatLng ll){
        // The radius of 200 is in metres. The stroke and fill share one ARGB colour, and zIndex 9
        // sets the circle's stacking order among overlays.
        CircleOptions options = new CircleOptions().center(ll).radius(200).zIndex(9).stroke(new Stroke(1, 0xAAB3CDEF)).fillColor(0xAAB3CDEF);
        radiusCircle = (Circle) baiduMap.addOverlay(options);
    }
}
