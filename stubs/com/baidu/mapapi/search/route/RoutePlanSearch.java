// Stand-in for the Baidu Map search SDK (not served by any registry). There is no road data here:
// a route is the straight line between its two ends, its length the great-circle distance in
// metres and its time that length at 30 km/h driving or 4.5 km/h walking. The answer reaches the
// listener on the main thread; a query without both ends answers RESULT_NOT_FOUND with no lines.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

public class RoutePlanSearch {

    private static final double EARTH_RADIUS_M = 6371000;
    private static final double DRIVING_M_PER_S = 30 / 3.6;
    private static final double WALKING_M_PER_S = 4.5 / 3.6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the route locally with no network request, unlike Baidu's SDK, which asks Baidu's
     * route service and returns routes along real roads; here the line's only waypoints are the
     * two ends.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final DrivingRouteResult result = new DrivingRouteResult();
        LatLng from = option.from == null ? null : option.from.location;
        LatLng to = option.to == null ? null : option.to.location;
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            DrivingRouteLine line = new DrivingRouteLine();
            line.distance = (int) Math.round(distance(from, to));
            line.duration = (int) Math.round(line.distance / DRIVING_M_PER_S);
            DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep();
            step.entrance = new RouteNode(from);
            step.exit = new RouteNode(to);
            step.wayPoints.add(from);
            step.wayPoints.add(to);
            line.steps.add(step);
            result.routeLines = Collections.singletonList(line);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final WalkingRouteResult result = new WalkingRouteResult();
        LatLng from = option.from == null ? null : option.from.location;
        LatLng to = option.to == null ? null : option.to.location;
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            WalkingRouteLine line = new WalkingRouteLine();
            line.distance = (int) Math.round(distance(from, to));
            line.duration = (int) Math.round(line.distance / WALKING_M_PER_S);
            WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep();
            step.entrance = new RouteNode(from);
            step.exit = new RouteNode(to);
            step.wayPoints.add(from);
            step.wayPoints.add(to);
            line.steps.add(step);
            result.routeLines = Collections.singletonList(line);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** Great-circle distance in metres. */
    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
