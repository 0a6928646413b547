// Stand-in for the Baidu Map search SDK (not served by any registry): one driving route, its
// length in metres, its time in seconds and its steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteLine {

    public static class DrivingStep {

        RouteNode entrance;
        RouteNode exit;
        List<LatLng> wayPoints = new ArrayList<>();

        public RouteNode getEntrance() {
            return entrance;
        }

        public RouteNode getExit() {
            return exit;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }

    int distance;
    int duration;
    List<DrivingStep> steps = new ArrayList<>();

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }
}
