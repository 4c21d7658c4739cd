/*
 * Runs location updates for as long as the service lives. onCreate configures a location client
 * and starts it; the client has GPS enabled, uses bd09ll coordinates and reports a fix every 5000
 * ms. Each fix replaces the one held in GpsModel, and onDestroy stops the client. onBind returns
 * null, so the service offers no binding interface.
 */
package com.obvovex.nursing.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.obvovex.nursing.models.GpsModel;

/**
 * 定位服务：运行期间每 5 秒定位一次（打开 GPS），把每次结果写入 GpsModel，停止服务即停止定位
 */
public class MyLocationService extends Service {

    LocationClient mLocClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                GpsModel.getInstance().setLocation(location);
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    public void onDestroy() {
        // The client is stopped before super.onDestroy, so no further fixes reach GpsModel once
        // the service is gone.
        mLocClient.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
