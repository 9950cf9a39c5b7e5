/*
 * Shows the user's own position and other sharing users as markers on a Baidu map while a location
 * client keeps polling for fixes. onCreate builds the views, configures the client through
 * getActivity and registers a SharedLocationReceiveListener. showMyLocation and addUserMarkers add
 * overlays whose extra Bundle carries a user object under the key "position", and the click
 * listener installed in setMarkerListener receives the tapped marker. reportLocation posts the
 * current coordinates with a flag, and SharedLocationResponseCallback handles the answer. Leaving
 * through the back layout reports flag "0", stops the client and finishes, while the back key and
 * the stop button first ask for confirmation.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dj.R;
import com.dj.net.ApiRequest;
import com.dj.net.bean.SharedLocationUser;
import com.dj.net.bean.request.UserLocationStateRequest;
import com.dj.prefs.AppSettings;
import com.dj.views.RoundImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SharedLocationActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout backLayout;

    /**
     * Current position in bd09ll coordinates, read by reportLocation, showMyLocation and the
     * locate case in onClick; it stays 0.0 until something assigns it.
     */
    double latitude;
    double longitude;

    LinearLayout userInfoLayout;
    RoundImageView avatarView;
    TextView userNameView;
    TextView organizeView;


    private TextView stopShareView;

    LocationClient locationClient;
    MapView mapView;
    BaiduMap baiduMap;

    /**
     * Marker for this user. attachUserInfo dereferences it, so showMyLocation must set it first.
     */
    Marker myMarker;

    private SharedLocationReceiveListener locationListener;
    /**
     * Markers created by addUserMarkers, one per entry of sharedUsers and in the same order.
     */
    List<Marker> markers = new ArrayList<>();
    List<SharedLocationUser> sharedUsers = new ArrayList<>();

    /**
     * A single reused object that attachUserInfo refills from AppSettings each time and attaches
     * to myMarker.
     */
    private SharedLocationUser sharedUser;

    /**
     * Applies options to locationClient, so the client must be built first and this should run
     * before start(). With a 5000 ms scan span the client delivers a fix about every five seconds
     * rather than only once.
     */
    private void getActivity() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_location);
        sharedUser = new SharedLocationUser();
        userInfoLayout = findViewById(R.id.user_info_layout);

        avatarView = findViewById(R.id.user_avatar);
        userNameView = findViewById(R.id.name);
        organizeView = findViewById(R.id.organization);

        backLayout = findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);

        stopShareView = findViewById(R.id.stop_share);
        stopShareView.setOnClickListener(this);

        mapView = findViewById(R.id.map_view);
        baiduMap = mapView.getMap();
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        locationClient = new LocationClient(getApplicationContext());
        getActivity();

        // Kept in a field so that onDestroy can unregister this same instance.
        locationListener = new SharedLocationReceiveListener(this);
        locationClient.registerLocationListener(locationListener);
        locationClient.requestLocation();
        locationClient.start();

        setMarkerListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                // Stopping the client before reporting keeps new fixes from arriving while the "0"
                // report is queued and the screen finishes.
                locationClient.stop();
                reportLocation("0");
                finish();
                break;
            case R.id.stop_share:
                loadingView.showTwoButtons("终止位置共享", "确定终止共享位置吗？", "取消", "终止", null, new SharedLocationStopClickListener(SharedLocationActivity.this));
                break;
            case R.id.locate_img:
                moveMapTo(longitude, latitude);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed and the client stopped before teardown. The map view gets its
        // matching lifecycle call here, in onResume and in onPause.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.stop();
        super.onDestroy();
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

    /**
     * The coordinates become strings by concatenation, so a longitude of 116.4 is sent as "116.4".
     */
    final void reportLocation(String flag) {
        String url = "http://server.example/party_building/getNearOrgShare.app";
        UserLocationStateRequest request = new UserLocationStateRequest(AppSettings.getUserId(), flag, longitude + "", latitude + "");
        // the "0" report is sent as the screen closes: its onStop must not cancel it
        sendRequest(url, request, "0".equals(flag) ? null : requestTag);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    /**
     * Each call moves the camera and adds a new overlay, and myMarker then refers only to the
     * newest one. attachUserInfo must follow, since it needs myMarker set.
     */
    final void showMyLocation() {
        moveMapTo(longitude, latitude);
        LatLng point = new LatLng(latitude, longitude);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.location);
        MarkerOptions option = new MarkerOptions().position(point).icon(icon).draggable(false);
        myMarker = (Marker) baiduMap.addOverlay(option);
        attachUserInfo();
    }

    final void attachUserInfo() {
        sharedUser.setName(AppSettings.getUserName());
        sharedUser.setBranchId(AppSettings.getBranchId());
        sharedUser.setOrganizes(AppSettings.getOrganizes());
        sharedUser.setHeadPic(AppSettings.getHeadPic());

        Bundle bundle = new Bundle();
        bundle.putSerializable("position", sharedUser);
        myMarker.setExtraInfo(bundle);
    }

    /**
     * Each user's stored coordinate strings are parsed. A non-numeric value throws
     * NumberFormatException and a null one throws NullPointerException, which stops the loop part
     * way through.
     */
    final void addUserMarkers() {
        for (int i = 0; i < sharedUsers.size(); i++) {
            double longitude = Double.parseDouble(sharedUsers.get(i).getLongitude());
            double latitude = Double.parseDouble(sharedUsers.get(i).getLatitude());
            LatLng point = new LatLng(latitude, longitude);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.user_location);
            MarkerOptions option = new MarkerOptions().position(point).icon(icon);
            Marker marker = (Marker) baiduMap.addOverlay(option);

            Bundle bundle = new Bundle();
            bundle.putSerializable("position", sharedUsers.get(i));
            marker.setExtraInfo(bundle);
            markers.add(marker);
        }
    }

    private void setMarkerListener() {
        //设置marker点击监听事件
        baiduMap.setOnMarkerClickListener(new SharedLocationMarkerClickListener(SharedLocationActivity.this));
    }

    /**
     * Takes longitude then latitude and swaps them into LatLng's latitude-first order. Zoom 18 is
     * applied together with the new centre.
     */
    private void moveMapTo(double lon, double lat) {
        BaiduMap baiduMap = mapView.getMap();

        LatLng ll = new LatLng(lat, lon);

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18.0f);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * With a 5000 ms timeout, one retry and a backoff multiplier of 1.0, the retry waits 5000 +
     * 5000 × 1.0 = 10000 ms before errorListener gets the failure.
     */
    private void sendRequest(String url, JSONObject request, Object tag) {
        Type type = new SharedLocationTypeToken(this).getType();
        ApiRequest req = new ApiRequest(Request.Method.POST, url, request.toString(), null, null, type, new SharedLocationResponseCallback(this), errorListener, tag);
        req.setRetryPolicy(new DefaultRetryPolicy(5000,1,1.0f));
        volleyQueue.add(req);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The dialog replaces the normal back behaviour. The base onKeyDown is not called for this
        // key, so the press is not handled as an ordinary back press, and closing is left to
        // SharedLocationExitClickListener.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            loadingView.showTwoButtons("终止位置共享", "确定终止共享位置吗？", "取消", "终止", null, new SharedLocationExitClickListener(SharedLocationActivity.this));
            return false;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

}
