// Stand-in for the location SDK's LocationClient: takes fixes from Android's LocationManager (the
// network provider, and GPS when the option opens it): on start() the newest last known location,
// then every update (requested each scan span, on the main looper), handing each as a BDLocation to
// the registered listeners until stop(). requestLocation() hands on the newest fix now: 0 when one
// was delivered, 1 when not started or there is none yet.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private Location last;
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started) {
                deliver(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        LocationService.setServiceContext(context.getApplicationContext());
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        for (String provider : providers()) {
            try {
                manager.requestLocationUpdates(provider, option.scanSpan, 0, updates, Looper.getMainLooper());
            } catch (RuntimeException e) {
                // no location permission, or no such provider on this device
            }
        }
        requestLocation();
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    public int requestLocation() {
        Location fix = started ? newest() : null;
        if (fix == null) {
            return 1;
        }
        deliver(fix);
        return 0;
    }

    private List<String> providers() {
        List<String> list = new ArrayList<>();
        if (option.openGps) {
            list.add(LocationManager.GPS_PROVIDER);
        }
        list.add(LocationManager.NETWORK_PROVIDER);
        return list;
    }

    private Location newest() {
        Location best = last;
        for (String provider : providers()) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (RuntimeException e) {
                // no location permission, or no such provider on this device
            }
        }
        return best;
    }

    private void deliver(Location location) {
        last = location;
        BDLocation bdLocation = new BDLocation(location);
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
