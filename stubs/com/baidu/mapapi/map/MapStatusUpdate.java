// Stand-in for the map SDK's MapStatusUpdate: a change of the map status, a new centre or a new
// status (whose null target keeps the current centre).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
    private final LatLng target;
    private final MapStatus status;

    MapStatusUpdate(LatLng target, MapStatus status) {
        this.target = target;
        this.status = status;
    }

    MapStatus applyTo(MapStatus current) {
        if (status == null) {
            return new MapStatus(target, current.zoom);
        }
        return new MapStatus(status.target != null ? status.target : current.target, status.zoom);
    }
}
