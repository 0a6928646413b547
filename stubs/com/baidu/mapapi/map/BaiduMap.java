// Stand-in for the Baidu Map SDK (not served by any registry): the map of a MapView. It keeps the
// shown centre and zoom, the overlays added, and the listeners; status changes are applied at once
// and reported to the status listener on the main thread (reason 1 for a drag, 2 for code).
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status;
    private float minZoom = 4f;
    private float maxZoom = 21f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean heatMapEnabled;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
        status = new MapStatus(new LatLng(39.915119, 116.403963), 12f, new WinRound());
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlay.map = this;
        overlays.add(overlay);
        invalidate();
        return overlay;
    }

    public final void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        invalidate();
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        invalidate();
    }

    public final MapStatus getMapStatus() {
        WinRound round = new WinRound();
        round.left = 0;
        round.top = 0;
        round.right = view.getWidth();
        round.bottom = view.getHeight();
        return new MapStatus(status.target, status.zoom, round);
    }

    public final Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    public final void setMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status, minZoom, maxZoom), OnMapStatusChangeListener.REASON_API_ANIMATION);
    }

    public final void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update.applyTo(status, minZoom, maxZoom), OnMapStatusChangeListener.REASON_API_ANIMATION);
    }

    public final void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = Math.max(min, max);
        minZoom = Math.min(min, max);
        status = new MapStatus(status.target, Math.max(minZoom, Math.min(maxZoom, status.zoom)), status.winRound);
    }

    public final void setMapType(int type) {
        // The type is only stored before the redraw: this stub draws no tiles, so satellite looks
        // like normal, unlike the SDK, which switches to imagery.
        mapType = type;
        invalidate();
    }

    public final void setTrafficEnabled(boolean enabled) {
        // Only stored here, and no traffic layer is drawn, unlike the SDK, which shows live
        // traffic on the map.
        trafficEnabled = enabled;
    }

    public final void setBaiduHeatMapEnabled(boolean enabled) {
        // Only stored here, and nothing is drawn for it, unlike the SDK, which shows its heat map
        // layer.
        heatMapEnabled = enabled;
    }

    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) {
            postLoaded();
        }
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    // ---- used by MapView ----

    void onViewLaidOut() {
        if (!loaded && view.getWidth() > 0 && view.getHeight() > 0) {
            loaded = true;
            if (loadedCallback != null) {
                postLoaded();
            }
        }
    }

    private void postLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadedCallback != null) {
                    loadedCallback.onMapLoaded();
                }
            }
        });
    }

    void invalidate() {
        view.invalidate();
    }

    void draw(Canvas canvas) {
        Projection projection = getProjection();
        List<Overlay> sorted = new ArrayList<>(overlays);
        Collections.sort(sorted, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return Integer.compare(a.zIndex, b.zIndex);
            }
        });
        for (Overlay overlay : sorted) {
            overlay.draw(canvas, projection, view);
        }
    }

    /** Gives a tap at x, y to the top-most marker under it; true when a listener took it. */
    boolean tap(int x, int y) {
        if (markerClickListener == null) {
            return false;
        }
        Projection projection = getProjection();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker) {
                Rect bounds = ((Marker) overlay).screenBounds(projection, view);
                if (bounds != null && bounds.contains(x, y)) {
                    return markerClickListener.onMarkerClick((Marker) overlay);
                }
            }
        }
        return false;
    }

    void dragStart() {
        final MapStatus current = getMapStatus();
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(current);
            statusListener.onMapStatusChangeStart(current, OnMapStatusChangeListener.REASON_GESTURE);
        }
    }

    void dragBy(int dx, int dy) {
        Projection projection = getProjection();
        LatLng target = projection.fromScreenLocation(new Point(view.getWidth() / 2 - dx, view.getHeight() / 2 - dy));
        status = new MapStatus(target, status.zoom, status.winRound);
        invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(getMapStatus());
        }
    }

    void dragEnd() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    private void changeStatus(MapStatus newStatus, final int reason) {
        status = newStatus;
        invalidate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener == null) {
                    return;
                }
                MapStatus current = getMapStatus();
                statusListener.onMapStatusChangeStart(current);
                statusListener.onMapStatusChangeStart(current, reason);
                statusListener.onMapStatusChange(current);
                statusListener.onMapStatusChangeFinish(current);
            }
        });
    }
}
