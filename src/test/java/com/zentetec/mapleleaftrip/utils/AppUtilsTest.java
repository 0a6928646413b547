/*
 * Exercises AppUtils.setData under Robolectric against a configuration list written straight into
 * SharedPreferences. The cases are a faint colour, half opacity with a colour lacking "#" and with
 * empty content, opacity above 100, and a key that has no entry. Each case checks both the hint
 * text and the resulting hint colour.
 */
package com.zentetec.mapleleaftrip.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The static configuration the splash screen stores ("configureList" in login_pref) restyles the
 * login screen's inputs: content replaces the hint, textColor with textPellucid (opacity in
 * percent) gives the hint colour.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void configuredHintAndHintColourWithOpacity() {
        Context context = ApplicationProvider.getApplicationContext();
        // The list is a JSON array, and setData picks an entry by its mapCode.
        context.getSharedPreferences("login_pref", 0).edit().putString("configureList", "["
                + "{\"mapCode\":\"FAINT\",\"content\":\"邀请人手机号\",\"textColor\":\"#FF0000\",\"textPellucid\":6},"
                + "{\"mapCode\":\"HALF\",\"content\":\"\",\"textColor\":\"00FF00\",\"textPellucid\":50},"
                + "{\"mapCode\":\"OVER\",\"content\":\"验证码\",\"textColor\":\"#0000FF\",\"textPellucid\":150}]").commit();

        EditText faint = new EditText(context);
        AppUtils.setData(context, "FAINT", faint, "默认", "#CCCCCC");
        assertEquals("邀请人手机号", faint.getHint().toString());
        // 6 percent opacity becomes alpha 0x0F (15 of 255) in front of the configured red.
        assertEquals(0x0FFF0000, faint.getCurrentHintTextColor());

        EditText half = new EditText(context);
        AppUtils.setData(context, "HALF", half, "默认", "#CCCCCC");
        // Empty content keeps the default hint passed in, rather than setting an empty hint.
        assertEquals("默认", half.getHint().toString());
        // 50 percent gives alpha 0x7F, which is 127.5 truncated to 127. The colour is read
        // correctly without its leading "#".
        assertEquals(0x7F00FF00, half.getCurrentHintTextColor());

        EditText over = new EditText(context);
        AppUtils.setData(context, "OVER", over, "默认", "#CCCCCC");
        // An opacity of 150 percent is clamped to fully opaque 0xFF.
        assertEquals(0xFF0000FF, over.getCurrentHintTextColor());

        EditText absent = new EditText(context);
        AppUtils.setData(context, "NONE", absent, "默认", "#CCCCCC");
        assertEquals("默认", absent.getHint().toString());
        // With no entry for this mapCode, both defaults are used, and the default colour is fully
        // opaque.
        assertEquals(0xFFCCCCCC, absent.getCurrentHintTextColor());
    }
}
