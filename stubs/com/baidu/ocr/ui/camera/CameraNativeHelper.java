// Stand-in for the Baidu OCR UI module (not served by any registry): the native quality check of
// the camera. There is no native part here, so there is nothing held to release.
package com.baidu.ocr.ui.camera;

public class CameraNativeHelper {

    private static boolean initialised;

    public static void release() {
        initialised = false;
    }
}
