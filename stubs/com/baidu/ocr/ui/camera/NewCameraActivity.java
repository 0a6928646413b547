// Stand-in for the app's customised camera screen of the Baidu OCR UI module (not served by any
// registry): takes the picture the same way as CameraActivity.
package com.baidu.ocr.ui.camera;

public class NewCameraActivity extends CameraActivity {
}
