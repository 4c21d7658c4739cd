// Stand-in for the map SDK's BaiduMap: keeps the map status (centre and zoom; animating is setting),
// the markers added, the info window shown and the my-location data (shown while the location layer
// is enabled). The getters let a test read that state and reach the marker click listener, since
// nothing is drawn that a tap could hit.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(null, 12f);
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addOverlay(OverlayOptions options) {
        MarkerOptions o = (MarkerOptions) options;
        Marker marker = new Marker(o.position, o.icon);
        overlays.add(marker);
        return marker;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public List<Marker> getOverlays() {
        return overlays;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public MyLocationData getLocationData() {
        return myLocationEnabled ? locationData : null;
    }

    public OnMarkerClickListener getOnMarkerClickListener() {
        return markerClickListener;
    }
}
