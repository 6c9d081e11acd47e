// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: a marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    final LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }
}
