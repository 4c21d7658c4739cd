// Stand-in for the location SDK's LocationService: the context the location client was made with
// (the application context, set by LocationClient's constructor), and the one Android Geocoder the
// stand-ins ask (a fix's city, GeoCoder), made once per application context so a test can feed it.
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;

public class LocationService {
    private static Context serviceContext;
    private static Context geocoderContext;
    private static Geocoder geocoder;

    public static Context getServiceContext() {
        return serviceContext;
    }

    static void setServiceContext(Context context) {
        serviceContext = context;
    }

    public static synchronized Geocoder getGeocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || geocoderContext != app) {
            geocoder = new Geocoder(app);
            geocoderContext = app;
        }
        return geocoder;
    }
}
