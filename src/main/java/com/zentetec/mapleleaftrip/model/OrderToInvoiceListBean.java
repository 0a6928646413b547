/*
 * Models one page of orders not yet invoiced, with a code and a message at the top. An OtherBean
 * carries a single int top, and a DataBean holds a records list with one RecordsBean per order.
 * Each record carries an id, an order number, a creation time as text, merchant and topBot type
 * codes, a boolean type flag and the amount kkpzje as a double. Nothing here validates, sorts or
 * sums the records.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of getOrderList (invoice-management-app/invoiceorders/uninvoiceList). code is 200 on
 * success.
 */
public class OrderToInvoiceListBean {
    private int code;
    private OtherBean other;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public OtherBean getOther() {
        return other;
    }

    public void setOther(OtherBean other) {
        this.other = other;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class OtherBean {
        /**
         * An int whose meaning this class does not give; it is 0 when never set.
         */
        private int top;

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }
    }

    public static class DataBean {
        /**
         * Null, not empty, when never set, so check it before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private int merchantType;
            private boolean type;
            /**
             * A double, so summing several amounts can pick up binary rounding: 0.1 + 0.2 gives
             * 0.30000000000000004. Round before showing a total.
             */
            private double kkpzje;
            private int topBotType;
            private String id;
            private String orderNumber;
            /**
             * Held as text in whatever form the answer gives; no date parsing happens here.
             */
            private String createTime;

            public int getMerchantType() {
                return merchantType;
            }

            public void setMerchantType(int merchantType) {
                this.merchantType = merchantType;
            }

            public boolean isType() {
                return type;
            }

            public void setType(boolean type) {
                this.type = type;
            }

            public double getKkpzje() {
                return kkpzje;
            }

            public void setKkpzje(double kkpzje) {
                this.kkpzje = kkpzje;
            }

            public int getTopBotType() {
                return topBotType;
            }

            public void setTopBotType(int topBotType) {
                this.topBotType = topBotType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
