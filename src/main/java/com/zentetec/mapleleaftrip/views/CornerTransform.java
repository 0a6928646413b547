/*
 * Glide bitmap transformation that centre-crops the image to the target size and draws it through
 * a shader as a rounded rectangle. It then paints square patches back over the corners turned off
 * with setNeedCorner. The same key string, built from the radius and the four corner flags, feeds
 * Glide's disk cache key, equals and hashCode, so two transforms with equal settings share cached
 * results.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the picture to the view (centre crop) and rounds the chosen
 * corners with one radius in pixels; the other corners stay square.
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * Leading part of the cache key, which keeps these keys apart from those of other
     * transformations.
     */
    private static final String ID = "com.zentetec.mapleleaftrip.views.CornerTransform";

    private float radius;
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    /**
     * The context is not stored.
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * Which corners are rounded.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the output exactly outWidth by outHeight, so the radius applies at
        // the size shown.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // Taken from Glide's bitmap pool. It is ARGB so that the cut corners can stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader maps source pixels to the same coordinates, so the rectangles drawn
        // later with this paint fill in the picture's own pixels rather than a flat colour.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Corners that stay square are painted over with plain rectangles.
        if (!leftTop) {
            // For example, with radius 20 on a 300 by 200 bitmap this fills 0..20 by 0..20,
            // covering the rounded top-left arc.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private String key() {
        // For example, radius 20 with only the top corners rounded gives the ID followed by
        // 20.0truetruefalsefalse.
        return ID + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // Transforms with equal keys have equal settings, so Glide can treat them as the same
        // transformation when it looks up its memory cache.
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
