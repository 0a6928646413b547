// Stand-in for the Baidu Map SDK (not served by any registry): a line through positions.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {

    List<LatLng> points = new ArrayList<>();
    int width = 5;
    boolean dottedLine;
    /**
     * Stored but not drawn: every line uses one fixed blue, unlike the SDK, which paints the
     * segments with these textures, chosen by textureIndex.
     */
    List<BitmapDescriptor> textures;
    List<Integer> textureIndex;

    public List<LatLng> getPoints() {
        return points;
    }

    @Override
    void draw(Canvas canvas, Projection projection, MapView view) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(0xFF3A8BFF);
        if (dottedLine) {
            paint.setPathEffect(new DashPathEffect(new float[]{width * 2f, width * 2f}, 0));
        }
        Point previous = null;
        for (LatLng latLng : points) {
            Point point = projection.toScreenLocation(latLng);
            if (previous != null) {
                canvas.drawLine(previous.x, previous.y, point.x, point.y, paint);
            }
            previous = point;
        }
    }
}
