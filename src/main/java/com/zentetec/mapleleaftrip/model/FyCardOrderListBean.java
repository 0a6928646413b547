/*
 * Nests the order list two levels down: the top object holds code, msg and a DataBean, whose
 * records list holds one RecordsBean per order. A caller reaches an order through
 * getData().getRecords().get(i), and each step may return null when that part was never set, so
 * every level needs a check. All order values, including the times and the amount, stay as Strings
 * and are never parsed here.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of getRidePassOrderList
 * (fy-wrap-api/wrap/api/fyRidePassOrder/v1/getRidePassOrderList). code is 200 on success.
 */
public class FyCardOrderListBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Holds nothing but the records list, so an empty result and a missing list differ only as an
     * empty list versus null.
     */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One order row; orderId and orderNumber are separate Strings, and nothing here ties them
         * together or checks either.
         */
        public static class RecordsBean {
            private String orderId;
            private String tradeName;
            private String orderStatusName;
            private String orderNumber;
            /**
             * startTime, endTime and createTime are text, so ordering them as Strings is correct
             * only when they share one fixed-width format; otherwise "9:00" sorts after "10:00"
             * because '9' follows '1'.
             */
            private String startTime;
            private String endTime;
            /**
             * orderAmount is text; summing amounts needs a parse, which throws
             * NumberFormatException on a non-numeric value.
             */
            private String orderAmount;
            private String createTime;
            private String passBgImg;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getTradeName() {
                return tradeName;
            }

            public void setTradeName(String tradeName) {
                this.tradeName = tradeName;
            }

            public String getOrderStatusName() {
                return orderStatusName;
            }

            public void setOrderStatusName(String orderStatusName) {
                this.orderStatusName = orderStatusName;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPassBgImg() {
                return passBgImg;
            }

            public void setPassBgImg(String passBgImg) {
                this.passBgImg = passBgImg;
            }
        }
    }
}
