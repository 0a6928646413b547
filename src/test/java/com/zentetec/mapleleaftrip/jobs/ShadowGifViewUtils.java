/*
 * Robolectric shadow for the gif library's view helper: both replaced static methods always return
 * false, so GifImageView falls back to ordinary ImageView handling in tests.
 */
package com.zentetec.mapleleaftrip.jobs;

import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * GifImageView decodes a GIF with the gif library's native code, which the test JVM cannot load
 * (ExceptionInInitializerError from GifDrawable). Answering "not a GIF" makes GifImageView take
 * the plain ImageView path, as the library itself does for resources it can't read.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }

    @Implementation
    protected static boolean setGifImageUri(ImageView imageView, Uri uri) {
        // A false answer means the Uri is not treated as a GIF, just as a false from setResource
        // does for a resource id.
        return false;
    }
}
