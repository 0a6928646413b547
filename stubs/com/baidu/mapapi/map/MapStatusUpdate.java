// Stand-in for the Baidu Map SDK (not served by any registry): a change of the map's centre and/or
// zoom, applied by BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    static final int NEW_LATLNG = 1;
    static final int ZOOM_BY = 2;
    static final int ZOOM_TO = 3;
    static final int NEW_BOUNDS = 4;

    final int kind;
    LatLng target;
    float zoom;
    LatLngBounds bounds;
    int width;
    int height;

    MapStatusUpdate(int kind) {
        this.kind = kind;
    }

    /** The status after this change, kept within the zoom range. */
    MapStatus applyTo(MapStatus status, float minZoom, float maxZoom) {
        LatLng newTarget = status.target;
        float newZoom = status.zoom;
        switch (kind) {
            case NEW_LATLNG:
                newTarget = target;
                break;
            case ZOOM_BY:
                newZoom = status.zoom + zoom;
                break;
            case ZOOM_TO:
                newZoom = zoom;
                break;
            case NEW_BOUNDS:
                if (bounds != null) {
                    newTarget = bounds.getCenter();
                    newZoom = Projection.zoomToFit(bounds, width, height, maxZoom);
                }
                break;
            default:
                break;
        }
        newZoom = Math.max(minZoom, Math.min(maxZoom, newZoom));
        return new MapStatus(newTarget, newZoom, status.winRound);
    }
}
