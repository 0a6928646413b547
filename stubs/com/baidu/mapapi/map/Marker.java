// Stand-in for the Baidu Map SDK (not served by any registry): an image at a position, or pinned to
// a screen point; its bottom centre marks the spot.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;
    String title;
    boolean perspective;
    Point fixedScreenPosition;

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        if (map != null) {
            map.invalidate();
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** Where the image is drawn on screen, or null when there is nothing to draw. */
    Rect screenBounds(Projection projection, MapView view) {
        Bitmap bitmap = icon == null ? null : icon.getBitmap(view.getContext());
        Point anchor = fixedScreenPosition != null ? fixedScreenPosition
                : position != null ? projection.toScreenLocation(position) : null;
        if (bitmap == null || anchor == null) {
            return null;
        }
        int left = anchor.x - bitmap.getWidth() / 2;
        int top = anchor.y - bitmap.getHeight();
        return new Rect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    @Override
    void draw(Canvas canvas, Projection projection, MapView view) {
        Rect bounds = screenBounds(projection, view);
        if (bounds != null) {
            canvas.drawBitmap(icon.getBitmap(view.getContext()), bounds.left, bounds.top, null);
        }
    }
}
