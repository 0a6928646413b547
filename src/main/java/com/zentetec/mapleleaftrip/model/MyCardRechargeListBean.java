/*
 * Holds a response with an int code, a message and a DataBean. That DataBean's records list
 * carries one RecordsBean per recharge entry, with amounts, creation and gift end times, order ids
 * and a status, all as Strings. Every accessor only reads or replaces a field.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class MyCardRechargeListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The accessor pair is named getDataBean/setDataBean while the field is data, so under
     * JavaBeans naming the property is dataBean, not data.
     */
    public DataBean getDataBean() {
        return data;
    }

    public void setDataBean(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * records is public, so it can be read or replaced directly as well as through
         * getRecordsBean and setRecordsBean, whose property name is recordsBean.
         */
        public List<RecordsBean> records;

        public List<RecordsBean> getRecordsBean() {
            return records;
        }

        public void setRecordsBean(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Amounts are Strings, so adding principalAmount and giftsAmount needs parsing first, and
         * the caller must handle a null or non-numeric value.
         */
        public static class RecordsBean {

            private String id;
            private String principalAmount;
            private String giftsAmount;
            private String createTime;
            private String mallOrderId;
            private String mallOrderNumber;
            private String giftsAmountEndTime;
            private String rechargeStatus;

            public String getMallOrderId() {
                return mallOrderId;
            }

            public void setMallOrderId(String mallOrderId) {
                this.mallOrderId = mallOrderId;
            }

            public String getMallOrderNumber() {
                return mallOrderNumber;
            }

            public void setMallOrderNumber(String mallOrderNumber) {
                this.mallOrderNumber = mallOrderNumber;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrincipalAmount() {
                return principalAmount;
            }

            public void setPrincipalAmount(String principalAmount) {
                this.principalAmount = principalAmount;
            }

            public String getGiftsAmount() {
                return giftsAmount;
            }

            public void setGiftsAmount(String giftsAmount) {
                this.giftsAmount = giftsAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getGiftsAmountEndTime() {
                return giftsAmountEndTime;
            }

            public void setGiftsAmountEndTime(String giftsAmountEndTime) {
                this.giftsAmountEndTime = giftsAmountEndTime;
            }

            public String getRechargeStatus() {
                return rechargeStatus;
            }

            public void setRechargeStatus(String rechargeStatus) {
                this.rechargeStatus = rechargeStatus;
            }
        }
    }
}
