// Stand-in for the location SDK's BDLocation: one fix taken from an android.location.Location.
// The city is looked up once, when first asked, with Android's Geocoder (LocationService's; reverse
// lookup; null when there is no geocoder, no context or no answer).
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private String city;
    private boolean cityLooked;

    public BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        Context context = LocationService.getServiceContext();
        if (!cityLooked && context != null && Geocoder.isPresent()) {
            cityLooked = true;
            try {
                List<Address> list = LocationService.getGeocoder(context)
                        .getFromLocation(latitude, longitude, 1);
                if (list != null && !list.isEmpty()) {
                    city = list.get(0).getLocality();
                }
            } catch (IOException e) {
                city = null;
            }
        }
        return city;
    }
}
