/*
 * Holds the recharge list answer: a recharge_clause text and a list of DataBean entries, each an
 * id and an amount. The amount stays a string, so any arithmetic on it needs parsing first.
 */
package com.zentetec.mapleleaftrip.mywallet.bean;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of getWalletRechargeList (api/Wallet/WalletRechargeList). code and message are those
 * of BaseBean.
 */
public class RechargeBean extends BaseBean {
    private String recharge_clause;
    /**
     * Nothing here sets a default, so data is null until something sets it; RechargeAdapter needs
     * a non-null list.
     */
    private List<DataBean> data;

    public String getRecharge_clause() {
        return recharge_clause;
    }

    public void setRecharge_clause(String recharge_clause) {
        this.recharge_clause = recharge_clause;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        /**
         * Kept as text; RechargeAdapter shows it as it is, with 元 appended.
         */
        private String rechargeMoney;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRechargeMoney() {
            return rechargeMoney;
        }

        public void setRechargeMoney(String rechargeMoney) {
            this.rechargeMoney = rechargeMoney;
        }
    }
}
