// Stand-in for the map SDK's GeoCoder: hands the address (prefixed with the city when set) to
// Android's Geocoder (LocationService's, for the context the location client was made with) and
// posts the answer to the listener on the main thread: the first match's location, else
// RESULT_NOT_FOUND. From API 33 it asks with a callback (the blocking form is deprecated there).
// destroy() drops the listener, so no answer reaches it afterwards.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationService;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    public boolean geocode(GeoCodeOption option) {
        Context context = LocationService.getServiceContext();
        if (context == null || !Geocoder.isPresent()) {
            answer(null);
            return true;
        }
        Geocoder geocoder = LocationService.getGeocoder(context);
        String name = (option.city == null ? "" : option.city) + option.address;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(name, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    answer(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    answer(null);
                }
            });
        } else {
            try {
                answer(geocoder.getFromLocationName(name, 1));
            } catch (IOException e) {
                answer(null);
            }
        }
        return true;
    }

    private void answer(List<Address> addresses) {
        final GeoCodeResult result = new GeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        if (addresses != null && !addresses.isEmpty()
                && addresses.get(0).hasLatitude() && addresses.get(0).hasLongitude()) {
            result.location = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
    }
}
