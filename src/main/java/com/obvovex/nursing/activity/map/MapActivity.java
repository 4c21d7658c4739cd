/*
 * Shows a map that marks a destination passed in the launching intent, either from given
 * coordinates (type 60000) or by geocoding an address within a city (type 60001), while a location
 * client reports the device position about once a second. onCreate binds the views, then initView
 * creates the map and starts location, then init_listener and getIntentParams run. This order
 * matters because getIntentParams draws on the map that initView obtains. lat/lon hold the
 * destination and curLocation holds the latest device fix; both feed the recenter button and the
 * hand-off of driving directions to the external map app. isMarkLoc and isResultOk stop the first
 * location fix from panning the camera away from a destination already shown.
 */
package com.obvovex.nursing.activity.map;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.OpenClientUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.dalmeto.base.BaseActivty;
import com.dalmeto.base.util.LogUtils;
import com.dalmeto.base.util.MaterialDialogsHelper;
import com.obvovex.nursing.R;
import com.obvovex.nursing.models.GpsModel;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Subscriber;

public class MapActivity extends BaseActivty {
    @BindView(R.id.tv_tite_right)
    TextView tvTiteRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_tite_back)
    Button btnTiteBack;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.getlocation_mysite_btn)
    Button getlocationMysiteBtn;

    /**
     * Assigned in initView and null before it, so every map call must come after initView.
     */
    BaiduMap mBaiduMap;
    private Marker desMaker;

    /**
     * Replaced on each call to mark; only the most recent descriptor is kept here.
     */
    private BitmapDescriptor bitmap;

    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private PoiSearch mPoiSearch = null;
    private InfoWindow mInfoWindow;

    /**
     * isRequest is set by requestLocClick and isFirstLoc is cleared after the first fix. Together
     * they decide whether a fix may recenter the camera.
     */
    boolean isRequest = false;
    boolean isFirstLoc = true;
    /**
     * Destination coordinates, where 0 means none known yet. startRoutePlanDriving checks these
     * before routing.
     */
    double lat = 0f;
    double lon = 0f;

    String address;
    String city;
    String county;
    MaterialDialog baiduMapDialog;
    /**
     * Stays -1 when the intent has no "type" extra, which matches neither case in getIntentParams,
     * so no destination is marked.
     */
    int type;
    /**
     * The last usable fix from MyLocationListenner. It is null until the first one arrives, and
     * goMySite and startRoutePlanDriving do nothing useful until then.
     */
    BDLocation curLocation = null;
    /**
     * Set when intent coordinates were marked, so location fixes leave the camera on the
     * destination.
     */
    boolean isMarkLoc = false;
    boolean isGetLocation = false;

    /**
     * Shows the info window only for markers whose extra bundle has KEY_ISSHOP set to true.
     * Returning true consumes the click; returning false leaves it to the map's default handling.
     */
    private void init_listener() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getExtraInfo() != null &&
                        marker.getExtraInfo().getBoolean(KEY_ISSHOP)) {
                    showPopText(marker.getPosition(), marker.getTitle(), -90);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Must be the same key that mark writes and the marker click listener reads.
     */
    final String KEY_ISSHOP = "isshop";

    /**
     * Adds a marker at the given point and stores the title on it. The extra bundle's isShop flag
     * decides later whether clicking the marker opens an info window.
     */
    private void mark(double latitude, double longitude, String title,
                      boolean isShop) {
        LatLng ll = new LatLng(latitude, longitude);

        bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.map_marka);

        // 覆盖物选项
        OverlayOptions option = new MarkerOptions().position(ll).icon(bitmap);
        Marker ma = (Marker) mBaiduMap.addOverlay(option);
        ma.setTitle(title);
        Bundle b = new Bundle();
        b.putSerializable("recore", "ddd");
        b.putBoolean(KEY_ISSHOP, isShop);
        ma.setExtraInfo(b);
    }

    /**
     * Builds a bubble from map_item with the title text and shows it at point. yOff shifts it
     * vertically (callers pass -90 to lift it above the marker), and clicking the bubble hides it.
     */
    private void showPopText(LatLng point, String title, int yOff) {
        View view = LayoutInflater.from(MapActivity.this).
                inflate(R.layout.map_item, null);
        TextView tv = (TextView) view.findViewById(R.id.my_postion);
        if (!TextUtils.isEmpty(title) && title.length() > 20) {
            StringBuilder sb = new StringBuilder();
            sb.append(title);
            // Number of newlines to insert. For a 45-character title this is 44/20 = 2, so
            // newlines go in at indexes 21 and 42, giving lines of 21, 20 and 4 characters.
            int length = (title.length() - 1) / 20;
            for (int i = 0; i < length; i++) {
                sb.insert((i + 1) * 21, "\n");
            }
            title = sb.toString();
            sb.delete(0, sb.length());
        }
        tv.setText(title);
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                mBaiduMap.hideInfoWindow();
            }
        };
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view),
                point, yOff, listener);
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Reads the destination extras. When no city is passed, it falls back to the city of the
     * location cached in GpsModel, which searchGeoCode needs.
     */
    void getIntentParams() {
        Intent intent = this.getIntent();
        if (intent != null) {
            address = intent.getStringExtra("address");
            city = intent.getStringExtra("city");
            county = intent.getStringExtra("county");

            type = intent.getIntExtra("type", -1);
            if (TextUtils.isEmpty(city) && GpsModel.getInstance().getLocation() != null) {
                city = GpsModel.getInstance().getLocation().getCity();
            }
            switch (type) {
                case 60000:
                    //通过经纬度获取   //标记
                    lat = intent.getDoubleExtra("lat", 0);
                    lon = intent.getDoubleExtra("lon", 0);
                    // Needs positive coordinates and a non-empty address. Otherwise nothing is
                    // marked, isMarkLoc stays false, and the first fix centers the map on the
                    // device.
                    if (lat > 0 && lon > 0 && !TextUtils.isEmpty(address)) {
                        isMarkLoc = true;
                        mark(lat, lon, address, true);
                        LatLng ll = new LatLng(lat, lon);
                        showPopText(ll, address, -90);
                        MapStatusUpdate u = MapStatusUpdateFactory
                                .newLatLng(ll);
                        mBaiduMap.animateMapStatus(u);
                    }
                    break;
                // The geocode runs asynchronously, and its result arrives in
                // getGeoCoderResultListener.
                case 60001:
                    searchGeoCode(address);
                    break;
            }
        }
    }


    GeoCoder mSearch = null;

    /**
     * Returns without searching when city or the address is empty, leaving the map on the device
     * position. The geocoder is created once, reused, and destroyed in onDestroy. county is
     * preferred over city as the search area when present.
     */
    void searchGeoCode(String s) {
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(s)) {
            return;
        }
        if (mSearch == null) {
            mSearch = com.baidu.mapapi.search.geocode.GeoCoder
                    .newInstance();
            mSearch.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
        }
        mSearch.geocode(new GeoCodeOption()
                .city(TextUtils.isEmpty(county) ? city : county)
                .address(s));
    }

    /**
     * Set once a geocode yields usable coordinates, so later fixes in MyLocationListenner do not
     * pull the camera away.
     */
    boolean isResultOk = false;

    OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener() {

        // A null result or any error code shows a toast and falls back to the device position via
        // goMySite.
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                showToast("抱歉，未能找到结果");
                goMySite();
                return;
            }

            lat = result.getLocation().latitude;
            lon = result.getLocation().longitude;

            // Non-positive coordinates are treated as no result, and the map falls back to the
            // device position.
            if (lat > 0 && lon > 0) {
                isResultOk = true;
                mark(lat, lon, address == null ? "" : address, true);
                LatLng ll = new LatLng(lat, lon);
                showPopText(ll, address, -90);
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
            } else {
                goMySite();
            }
        }

        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        }
    };


    /**
     * Pans to the last fix. It is a no-op before the first fix arrives or before the map exists.
     */
    void goMySite() {
        if (mBaiduMap == null || curLocation == null) {
            return;
        }
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(new LatLng(curLocation.getLatitude(), curLocation.getLongitude()));
        mBaiduMap.animateMapStatus(u);

    }

    @Override
    public void initView() {
        super.initView();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setTitle("");
        // 地图点击事件处理
        bmapView.setClickable(true);
        // 隐藏缩放控件
        bmapView.showZoomControls(false);
        mBaiduMap = bmapView.getMap();
        MapStatus mSstatus = new MapStatus.Builder().zoom(14f).build();
        MapStatusUpdate checking = MapStatusUpdateFactory
                .newMapStatus(mSstatus);
        mBaiduMap.setMapStatus(checking);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // With GPS off, fixes come from the network. Coordinates are requested as bd09ll, and the
        // marker and route code use them directly without conversion.
        option.setOpenGps(false);// 不打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms, so onReceiveLocation keeps running while the client is
        // started.
        option.setScanSpan(1000);
        option.setAddrType("all");
        mLocClient.setLocOption(option);
        mLocClient.start();
        tvTiteRight.setText(R.string.navigation);
        tvTiteRight.setVisibility(View.VISIBLE);

    }

    /**
     * Handles the three clickable views wired up by MapActivity_ViewBinding: recenter, back, and
     * driving directions.
     */
    @OnClick({R.id.tv_tite_right, R.id.getlocation_mysite_btn, R.id.btn_tite_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getlocation_mysite_btn:
                goMySite();
                break;
            case R.id.btn_tite_back:
                exit();
                break;
            case R.id.tv_tite_right:
                startRoutePlanDriving();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Binding must happen before initView, which uses bmapView, and initView must run before
        // getIntentParams, which uses mBaiduMap.
        ButterKnife.bind(this);
        initView();
        init_listener();
        getIntentParams();
        // The location client is already started by this point. RxPermissions emits true only when
        // all three permissions are granted; a denial just shows a toast asking the user to enable
        // them.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions
                .request(Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted) {
                            showToast("打开定位相关权限！");
                        }
                    }
                });

    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || bmapView == null) {
                return;
            }
            // Fixes with both coordinates equal to Double.MIN_VALUE are dropped, so curLocation
            // keeps the previous fix.
            if (location.getLatitude() == Double.MIN_VALUE
                    && location.getLongitude() == Double.MIN_VALUE) {
                return;
            }
            curLocation = location;

            // The fix's radius is used as accuracy, and the heading is a constant 100 degrees.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Recenters only on the first fix or after requestLocClick, and even then only when no
            // destination is on screen.
            if (isRequest || isFirstLoc) { // 用户点击按钮定位
                Log.d("LocationOverlay", "receive location, animate to it");
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                if (!isMarkLoc && !isResultOk) {
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                    mBaiduMap.animateMapStatus(u);
                }
            }
            isFirstLoc = false;
        }

        public void onReceivePoi(BDLocation poiLocation) {
            if (poiLocation == null) {
                return;
            }

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    @Override
    protected void onDestroy() {
        if (mLocClient != null) {
            mLocClient.stop();
        }

        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }

        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (bmapView != null) {
            bmapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {

        // Forwards the activity pause and resume to the map view.
        bmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {

        bmapView.onResume();
        super.onResume();
    }


    /**
     * 手动点击View触发定位请求
     */
    public void requestLocClick() {
        isRequest = true;
        mLocClient.requestLocation();
        showToast("正在定位……");
    }

    /**
     * Offers to install the map app. Only the positive button opens the latest-app download, and
     * either button dismisses the dialog.
     */
    public void showDialog() {
        baiduMapDialog = MaterialDialogsHelper.showDialog(this,
                "提示",
                "您尚未安装百度地图app或app版本过低，点击确认安装？",
                "确认",
                "取消",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        if (DialogAction.POSITIVE == which) {
                            OpenClientUtil.getLatestBaiduMapApp(MapActivity.this);
                        }
                    }
                });
    }

    /**
     * Routes from the device fix to the destination in the external map app. It needs positive
     * destination coordinates and a fix; otherwise a toast says which one is missing.
     */
    public void startRoutePlanDriving() {
        if (lat > 0 && lon > 0 && curLocation != null) {
            LatLng pt1 = new LatLng(lat, lon);
            LatLng pt2 = new LatLng(curLocation.getLatitude(), curLocation.getLongitude());
            RouteParaOption param = new RouteParaOption()
                .startPoint(pt2)
                .endPoint(pt1)
                .endName(this.address)
                .startName("我的位置");

            // Any exception from the hand-off is logged and answered with the install dialog.
            try {
                BaiduMapRoutePlan.openBaiduMapDrivingRoute(param, this);
            } catch (Exception e) {
                LogUtils.e(e.getMessage(), e);
                showDialog();
            }


        } else if (lat == 0.0 || lon == 0.0) {
            this.showToast("未获取到" + address + "此地址经纬度");
        } else if (curLocation == null) {
            showToast("未获取到当前位置");
        }
    }
}
