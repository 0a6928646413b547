// Stand-in for the Baidu Map SDK (not served by any registry): what the map shows, its centre and
// zoom level, and the view's bounds.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

    /**
     * Only centre, zoom and bounds here; the SDK's status also has rotate and overlook.
     */
    public final LatLng target;
    public final float zoom;
    public final WinRound winRound;

    MapStatus(LatLng target, float zoom, WinRound winRound) {
        this.target = target;
        this.zoom = zoom;
        this.winRound = winRound;
    }
}
