// Stand-in for EasyPay's WeChat Pay plugin (not served by any registry). No WeChat app can take a
// payment here: a request missing a field fails, any other answers "cancelled" through the
// caller's callback, on the main thread. Only a test may make the next payment answer paid or
// failed, through setNextAnswerForTest.
package com.xgr.wechatpay.wxpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

/**
 * Never opens the WeChat app, unlike EasyPay's plugin, which hands the request to WeChat and lets
 * WeChat answer. A request missing a field fails without using up the test answer; any other takes
 * the answer here, at the call.
 */
public class WXPay implements IPayStrategy<WXPayInfoImpli> {

    public static final int ANSWER_CANCEL = 0;
    public static final int ANSWER_PAID = 1;
    public static final int ANSWER_FAILED = 2;

    /** WeChat's code for a payment that did not go through. */
    public static final int ERROR_PAY = -1;

    private static WXPay instance;
    private static int nextAnswer = ANSWER_CANCEL;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private WXPay() {
    }

    public static synchronized WXPay getInstance() {
        if (instance == null) {
            instance = new WXPay();
        }
        return instance;
    }

    /** For tests only: how the next payment answers (one payment, then back to cancel). */
    public static synchronized void setNextAnswerForTest(int answer) {
        nextAnswer = answer;
    }

    private static synchronized int takeAnswer() {
        int answer = nextAnswer;
        nextAnswer = ANSWER_CANCEL;
        return answer;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, final IPayCallback payCallback) {
        final String missing = payInfo == null ? "payInfo" : payInfo.firstMissingField();
        final int answer = missing != null ? ANSWER_FAILED : takeAnswer();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (payCallback == null) {
                    return;
                }
                if (missing != null) {
                    payCallback.failed(ERROR_PAY, "pay info is missing " + missing);
                } else if (answer == ANSWER_PAID) {
                    payCallback.success();
                } else if (answer == ANSWER_FAILED) {
                    payCallback.failed(ERROR_PAY, "payment failed");
                } else {
                    payCallback.cancel();
                }
            }
        });
    }
}
