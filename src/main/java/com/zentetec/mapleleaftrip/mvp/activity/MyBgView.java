/*
 * Paints one filled, anti-aliased rounded rectangle across the view's width, and the view always
 * measures itself as the screen width by 60dp tall. start() drives the shape. It scales the
 * rectangle's top inset and its two top corner radii by the ratio of the given value to the first
 * reference value it saw, then invalidates so onDraw repaints with the new geometry. The bottom
 * corners stay square.
 */
package com.zentetec.mapleleaftrip.mvp.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.zentetec.mapleleaftrip.utils.CommonUtils;

public class MyBgView extends View {
    private int width;
    private int height;
    private Paint paint;
    /**
     * Base size in dp, from which initPaint derives the two top-corner radii: 25dp and 12dp, the
     * second after integer division of 50 by 4.
     */
    private int y = 50;
    /**
     * -1 marks that start() has not yet fixed its reference value.
     */
    private float ally = -1;
    private RectF rectf = new RectF();
    private int x = 0;
    private int px;
    private int py;
    private int py2;
    private float bl;
    private int dm_width;
    private Context context;

    public MyBgView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public MyBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public MyBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    public MyBgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        // A plain View can skip onDraw unless this flag is cleared.
        this.setWillNotDraw(false);
        paint = new Paint();
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FFB3A79A"));
        py = CommonUtils.dip2px(context, y / 2);
        py2 = CommonUtils.dip2px(context, y / 4);
        // The radii come as x,y pairs per corner starting top-left, so indices 0–3 are the
        // top-left and top-right corners and 4–7 are the bottom ones.
        for (int i = 0; i < 4; i++) {
            rids[i] = py2;
        }
        for (int i = 4; i < rids.length; i++) {
            rids[i] = 0;
        }
        px = CommonUtils.dip2px(context, x);
        DisplayMetrics metric = getResources().getDisplayMetrics();
        dm_width = metric.widthPixels;
    }

    /**
     * Field initialisers run before constructor bodies, so this array already exists when
     * initPaint overwrites it, even though it is declared below.
     */
    private float[] rids = new float[]{100, 100, 100, 100, 100, 100, 100, 100};

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs from the parent are ignored here.
        setMeasuredDimension(dm_width, CommonUtils.dip2px(context, 60));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        draw_oval_to_circle(canvas);
    }

    //椭圆到圆角矩形
    private void draw_oval_to_circle(Canvas canvas) {
        rectf.left = 0;
        // The top edge moves down by px, which shrinks the visible shape from above.
        rectf.top = px;
        rectf.right = width;
        rectf.bottom = height;
        Path path = new Path();
        path.addRoundRect(rectf, rids, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    public void start(float bl, float alY) {
        if (ally == -1) {
            ally = alY;
        }

        this.bl = bl;
        // Example: with reference 200 and bl 100, bl2 is 0.5, so the inset is half of 20dp and
        // each top radius sits midway between py2 and py. With bl 0 there is no inset and the
        // radii fall back to py2.
        float bl2 = bl / this.ally;
        px = (int) (bl2 * CommonUtils.dip2px(context, 20));
        for (int i = 0; i < 4; i++) {
            rids[i] = py2 + (py - py2) * bl2;
        }
        invalidate();
    }


}
