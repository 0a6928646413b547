/*
 * Draws an image view clipped to a rounded rectangle with a fixed 12-pixel corner radius. onLayout
 * caches the view size, and onDraw uses it to build the clip path before the image is drawn.
 * Before API 18 the view switches to a software layer, because Canvas.clipPath is not supported
 * with hardware acceleration on those versions.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomRoundAngleImageView extends AppCompatImageView {
    float width , height ;
    public CustomRoundAngleImageView(Context context) {
        this(context,null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        init(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    private void init(Context context, AttributeSet attrs) {
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping applies only once the view is larger than the radius; for a 100 by 50 view the
        // path runs from (12,0) to (88,0), curves to (100,12), and continues the same way around
        // each corner.
        if(width >= 12 && height > 12) {
            Path path = new Path();
            path.moveTo(12,0);
            path.lineTo(width -12,0);
            path.quadTo(width,0,width,12);
            path.lineTo(width,height-12);
            path.quadTo(width,height,width -12,height);
            path.lineTo(12,height);
            path.quadTo(0,height,0,height-12);
            path.lineTo(0,12);
            path.quadTo(0,0,12,0);
            //定义path区域可以被显示
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
