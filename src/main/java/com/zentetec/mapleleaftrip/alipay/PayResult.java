/*
 * Copies resultStatus, result and memo out of the Map the Alipay SDK returns after a payment.
 * Fields stay null for a null map or a missing key, and other keys are ignored.
 */
package com.zentetec.mapleleaftrip.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果：SDK 返回的 Map 里有 resultStatus（9000 成功、8000 处理中、4000 失败、
 * 6001 用户取消、6002 网络错误）、result 和 memo。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * All values are set here once; with no setters, the object does not change afterwards.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        // Fields that were never set print as "null" inside the braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }
}
