// Stand-in for the Baidu OCR SDK (not served by any registry): the result of reading an ID card
// (only held in a field by the app, never filled here).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
}
