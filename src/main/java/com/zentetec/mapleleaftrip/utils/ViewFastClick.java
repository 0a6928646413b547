package com.zentetec.mapleleaftrip.utils;

/**
 * 防止连续点击
 */
public class ViewFastClick {
    // 两次点击的最小间隔（毫秒）
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 距上一次放行超过 1 秒返回 true（可以处理这次点击），否则返回 false
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = true;
            lastClickTime = currentClickTime;
        }
        return flag;
    }
}
