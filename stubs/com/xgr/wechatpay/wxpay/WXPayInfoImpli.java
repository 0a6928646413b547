// Stand-in for EasyPay's WeChat Pay plugin (not served by any registry): the fields of a WeChat
// payment request as the server signs them.
package com.xgr.wechatpay.wxpay;

import com.xgr.easypay.base.IPayInfo;

/**
 * Has setters only, unlike EasyPay's bean, which also has the matching getters; firstMissingField
 * exists only for this stub's WXPay.
 */
public class WXPayInfoImpli implements IPayInfo {

    private String timestamp;
    private String sign;
    private String prepayId;
    private String partnerid;
    private String appid;
    private String nonceStr;
    private String packageValue;

    public WXPayInfoImpli() {
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    /** The name of the first field that is empty, or null when all are set. */
    String firstMissingField() {
        String[][] fields = {{"appid", appid}, {"partnerid", partnerid}, {"prepayid", prepayId},
                {"noncestr", nonceStr}, {"timestamp", timestamp}, {"package", packageValue}, {"sign", sign}};
        for (String[] field : fields) {
            if (field[1] == null || field[1].trim().isEmpty()) {
                return field[0];
            }
        }
        return null;
    }
}
