/*
 * Compresses the image file at the given path with the Compressor library and returns the
 * compressed file; if compression throws an IOException, it falls back to a File for the original,
 * uncompressed path.
 */
package com.zentetec.mapleleaftrip.utils;

import android.content.Context;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class CompressorIOFileUtil {

    public static File initCompressorIOFile(Context context, String path) {
        try {
            return new Compressor(context).compressToFile(new File(path));
        } catch (IOException e) {
            e.printStackTrace();
            try {
                File file = new File(path);
                return file;
            } catch (Exception e2) {
                e2.printStackTrace();
                return new File(path);
            }
        }
    }
}
