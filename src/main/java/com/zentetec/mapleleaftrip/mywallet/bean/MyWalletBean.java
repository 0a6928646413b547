/*
 * Holds a wallet summary as plain mutable objects. The top-level holder has a code, a message,
 * several Strings, an IsWallet int, one DataBean of balance figures and a list of RechargeDataBean
 * entries. Every accessor just reads or overwrites one field. All amounts and counts in the nested
 * beans are kept as Strings, so turning them into numbers is left to whoever reads these objects.
 */
package com.zentetec.mapleleaftrip.mywallet.bean;

import java.util.List;

public class MyWalletBean {

    private String AppPayImgUrl;
    /**
     * IsWallet is the only primitive in the top-level holder, so it reads 0 when never set while
     * every other field reads null.
     */
    private int IsWallet;
    private String WalletHtml;
    private String recharge_clause;
    private String code;
    private String message;
    private DataBean data;
    /**
     * getRechargeData returns the same list object that setRechargeData stored, not a copy, and
     * its elements are shared the same way. A change made through any holder of that list is seen
     * by all of them.
     */
    private List<RechargeDataBean> RechargeData;

    public String getAppPayImgUrl() {
        return AppPayImgUrl;
    }

    public void setAppPayImgUrl(String appPayImgUrl) {
        AppPayImgUrl = appPayImgUrl;
    }

    public int getIsWallet() {
        return IsWallet;
    }

    public void setIsWallet(int isWallet) {
        IsWallet = isWallet;
    }

    public String getWalletHtml() {
        return WalletHtml;
    }

    public void setWalletHtml(String walletHtml) {
        WalletHtml = walletHtml;
    }

    public String getRecharge_clause() {
        return recharge_clause;
    }

    public void setRecharge_clause(String recharge_clause) {
        this.recharge_clause = recharge_clause;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<RechargeDataBean> getRechargeData() {
        return RechargeData;
    }

    public void setRechargeData(List<RechargeDataBean> rechargeDataList) {
        RechargeData = rechargeDataList;
    }

    public static class RechargeDataBean {

        private String id;
        private String TypeMold;
        private String TypeMoldName;
        private String TypeCode;
        private String TypeName;
        private String CreateTime;
        private String TypeNameDetailed;
        private String RechargeMoney;
        private String GiveMoney;
        private String GiveCopyWriting;
        private String RechargeToAccount;
        /**
         * type is the one non-String field and is explicitly set to false, the same as the
         * default. Its getter uses the boolean isType form, so the derived bean property is named
         * type.
         */
        private boolean type = false;


        public String getTypeNameDetailed() {
            return TypeNameDetailed;
        }

        public void setTypeNameDetailed(String typeNameDetailed) {
            TypeNameDetailed = typeNameDetailed;
        }

        public String getGiveCopyWriting() {
            return GiveCopyWriting;
        }

        public void setGiveCopyWriting(String giveCopyWriting) {
            GiveCopyWriting = giveCopyWriting;
        }

        public String getRechargeToAccount() {
            return RechargeToAccount;
        }

        public void setRechargeToAccount(String rechargeToAccount) {
            RechargeToAccount = rechargeToAccount;
        }

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypeMold() {
            return TypeMold;
        }

        /**
         * The parameter has the field's exact name and shadows it, so this. is required. Without
         * it the line would assign the parameter to itself and the field would stay null.
         */
        public void setTypeMold(String TypeMold) {
            this.TypeMold = TypeMold;
        }

        public String getTypeMoldName() {
            return TypeMoldName;
        }

        public void setTypeMoldName(String TypeMoldName) {
            this.TypeMoldName = TypeMoldName;
        }

        public String getTypeCode() {
            return TypeCode;
        }

        public void setTypeCode(String TypeCode) {
            this.TypeCode = TypeCode;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getRechargeMoney() {
            return RechargeMoney;
        }

        public void setRechargeMoney(String rechargeMoney) {
            RechargeMoney = rechargeMoney;
        }

        public String getGiveMoney() {
            return GiveMoney;
        }

        public void setGiveMoney(String giveMoney) {
            GiveMoney = giveMoney;
        }
    }

    /**
     * Balance figures, all nine fields Strings. An amount such as "12.50" must be parsed, for
     * example with new BigDecimal, before any arithmetic, and an unset one is null rather than
     * zero.
     */
    public static class DataBean {

        private String AccountMoney;
        private String FrozenMoney;
        /**
         * GiveMoney also appears in RechargeDataBean; the two fields are independent, and setting
         * one never updates the other.
         */
        private String GiveMoney;
        private String CouponCount;
        private String TotalAccountMoney;
        private String RedEnvelopeNum;
        private String showtext;
        private String VipTotalAccountMoney;
        private String ExpireMsg;

        public String getExpireMsg() {
            return ExpireMsg;
        }

        public void setExpireMsg(String expireMsg) {
            ExpireMsg = expireMsg;
        }

        public String getVipTotalAccountMoney() {
            return VipTotalAccountMoney;
        }

        public void setVipTotalAccountMoney(String vipTotalAccountMoney) {
            VipTotalAccountMoney = vipTotalAccountMoney;
        }

        public String getRedEnvelopeNum() {
            return RedEnvelopeNum;
        }

        public void setRedEnvelopeNum(String redEnvelopeNum) {
            RedEnvelopeNum = redEnvelopeNum;
        }

        public String getShowtext() {
            return showtext;
        }

        public void setShowtext(String showtext) {
            this.showtext = showtext;
        }

        public String getTotalAccountMoney() {
            return TotalAccountMoney;
        }

        public void setTotalAccountMoney(String TotalAccountMoney) {
            this.TotalAccountMoney = TotalAccountMoney;
        }

        public String getAccountMoney() {
            return AccountMoney;
        }

        public void setAccountMoney(String AccountMoney) {
            this.AccountMoney = AccountMoney;
        }

        public String getFrozenMoney() {
            return FrozenMoney;
        }

        public void setFrozenMoney(String FrozenMoney) {
            this.FrozenMoney = FrozenMoney;
        }

        public String getGiveMoney() {
            return GiveMoney;
        }

        public void setGiveMoney(String GiveMoney) {
            this.GiveMoney = GiveMoney;
        }

        public String getCouponCount() {
            return CouponCount;
        }

        public void setCouponCount(String CouponCount) {
            this.CouponCount = CouponCount;
        }

    }

}
