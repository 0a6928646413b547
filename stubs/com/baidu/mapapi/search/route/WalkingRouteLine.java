// Stand-in for the Baidu Map search SDK (not served by any registry): one walking route, its
// length in metres, its time in seconds and its steps.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteLine {

    public static class WalkingStep {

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
    List<WalkingStep> steps = new ArrayList<>();

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public List<WalkingStep> getAllStep() {
        return steps;
    }
}
