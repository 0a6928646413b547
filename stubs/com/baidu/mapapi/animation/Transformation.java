// Stand-in for the Baidu Map SDK (not served by any registry): a marker moved through screen
// points in turn.
package com.baidu.mapapi.animation;

import android.graphics.Point;

public class Transformation extends Animation {

    private final Point[] points;

    public Transformation(Point... points) {
        this.points = points;
    }

    public Point[] getPoints() {
        return points;
    }
}
