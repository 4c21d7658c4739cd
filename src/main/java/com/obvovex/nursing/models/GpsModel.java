/*
 * Holds the latest location fix in a process-wide singleton. MyLocationService overwrites it on
 * each fix, and readers get null until the first fix arrives.
 */
package com.obvovex.nursing.models;

import com.baidu.location.BDLocation;

/**
 * 最近一次定位结果（由 MyLocationService 写入）
 */
public class GpsModel {

    private static GpsModel instance;

    private BDLocation location;

    private GpsModel() {
    }

    public static synchronized GpsModel getInstance() {
        if (instance == null) {
            instance = new GpsModel();
        }
        return instance;
    }

    public BDLocation getLocation() {
        return location;
    }

    public void setLocation(BDLocation location) {
        this.location = location;
    }
}
