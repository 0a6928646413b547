/*
 * Static helpers for EditText: one gives a field focus and shows the soft keyboard, one makes it
 * unfocusable and hides the keyboard, and one converts ASCII text to full-width characters. The
 * two focus helpers each fetch InputMethodManager from the given context.
 */
package com.zentetec.mapleleaftrip.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtil {

    /**
     * @param context
     * @param editText 这是获得焦点的方法
     */
    public static void searchPoint(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.setFocusable(true);
        // Both flags are set so a field made unfocusable by losePoint can take focus again.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();/*获取焦点*/
        inputMethodManager.showSoftInput(editText, 2);
    }

    /**
     * @param context
     * @param editText 这是失去焦点的方法
     */
    public static void losePoint(Context context, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.setFocusable(false);
        // The keyboard is hidden only while the input method is active, using the field's window
        // token.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),0);
        }
    }


    /**
     * @param str
     * @return 转换为全角字符
     */
    public static String ToSBC(String str) {
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                /**
                 * IDEOGRAPHIC SPACE（U+3000）是用于CJK的不可分割的空格，字符类别为Zs（分隔符，空格）
                 */
                c[i] = (char) 12288;
            } else if (c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }
}
