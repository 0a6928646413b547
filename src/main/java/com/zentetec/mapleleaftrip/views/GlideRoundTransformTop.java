/*
 * Produces a centre-cropped bitmap with only the two top corners rounded, for Glide image loads.
 * It draws the picture as a full rounded rectangle and then repaints the lower half as a plain
 * rectangle with the same shader. The pixel radius set at construction also feeds the cache key,
 * equals and hashCode, so transforms with equal radii share cache entries.
 */
package com.zentetec.mapleleaftrip.views;

import android.content.res.Resources;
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
 * Glide transformation for pictures on top of a card: centre crop, the two top corners rounded
 * with a radius in dp, the bottom corners square.
 */
public class GlideRoundTransformTop extends BitmapTransformation {

    /**
     * Cache key and hash prefix; it differs from GlideRoundTransform's, so a top-only result is
     * never served for an all-round request.
     */
    private static final String ID = "com.zentetec.mapleleaftrip.views.GlideRoundTransformTop";

    private float radius;

    public GlideRoundTransformTop(int dp) {
        // System display density times dp; for example, 6 dp at density 2 gives 12 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // Glide's pool hands out a cleared bitmap, so the rounded corners left undrawn stay
        // transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // All four corners are rounded first. The rectangle drawn next covers rows from half the
        // height down, for example 100 to 200 on a 200 px tall picture, with the same source
        // pixels.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // The bottom half is painted again square, so only the top corners stay round.
        canvas.drawRect(0, height / 2f, width, height, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Includes the radius, so pictures cut with different radii are cached apart.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransformTop && ((GlideRoundTransformTop) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}
