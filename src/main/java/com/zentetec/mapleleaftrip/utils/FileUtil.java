/*
 * Turns a resource id into an android.resource Uri under this app's package, and writes a Bitmap
 * to a PNG file, creating its directory first.
 */
package com.zentetec.mapleleaftrip.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 资源 id 转 android.resource:// 形式的 Uri
     */
    public static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resourceId);
    }

    /**
     * 把图片保存到 filePath/fileName（目录不存在时创建），png 格式；成功返回 true
     */
    public static boolean saveImg(Bitmap bitmap, String filePath, String fileName) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(filePath);
        // mkdirs also creates missing parents; if creation fails, nothing is written and false is
        // returned.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            // An existing file with the same name is overwritten.
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // out stays null when the file can't be opened, and close is skipped then.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
