package com.zentetec.mapleleaftrip.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentetec.mapleleaftrip.application.MyApplication;

/**
 * 全局 Toast：用 Application 的上下文，任何线程都可以调用。
 */
public class ToastUtil {
    private static Toast toast;

    public static void showToast(final String text) {
        // 空消息不提示
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Context context = MyApplication.getContext();
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(context, text);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, text);
                }
            });
        }
    }

    // A new message replaces the one still on screen instead of queueing behind it.
    private static void show(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
