/*
 * Frame layout that clips its drawing to a rounded-rectangle path whose four corner radii come
 * from setRadius. Both draw, which paints background and foreground, and dispatchDraw, which
 * paints the children, rebuild the path from the current size and clip to it. All radii start at
 * zero, so the layout draws square until setRadius is called.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that clips itself and its children to rounded corners, each corner with its own
 * radius (the product sheet rounds only its two top corners).
 */
public class CornerFrameLayout extends FrameLayout {

    /**
     * Reused on every draw so that drawing allocates nothing.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();
    // left-top, right-top, right-bottom, left-bottom; x and y radius each
    private final float[] radii = new float[8];

    public CornerFrameLayout(Context context) {
        super(context);
    }

    public CornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Radii in pixels, clockwise from the top left corner.
     */
    public void setRadius(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        // Each corner gets equal x and y radii, so every corner is a circular arc. For example,
        // setRadius(24, 24, 0, 0) rounds only the top.
        radii[0] = radii[1] = leftTop;
        radii[2] = radii[3] = rightTop;
        radii[4] = radii[5] = rightBottom;
        radii[6] = radii[7] = leftBottom;
        // Redraws so the new clip takes effect.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Rebuilt on every draw because width and height may change after layout.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // Saving and restoring to this count keeps the clip to this view's own drawing.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void draw(Canvas canvas) {
        // The background is clipped too, not only the children.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
