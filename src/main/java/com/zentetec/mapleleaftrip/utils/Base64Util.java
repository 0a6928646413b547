/*
 * Encodes a Bitmap as a quality-100 JPEG in memory and returns it as single-line Base64; null
 * input or an I/O failure gives null.
 */
package com.zentetec.mapleleaftrip.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片转 Base64（证件识别上传用）
 */
public class Base64Util {

    /**
     * JPEG（质量 100）后 Base64，不换行；bitmap 为空时返回 null
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            baos.flush();
            // NO_WRAP keeps the string on one line; the default flags would insert a newline every
            // 76 characters.
            return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
