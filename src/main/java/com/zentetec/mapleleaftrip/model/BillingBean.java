/*
 * Holds an invoice order lookup reply with its own code, data and message fields. Unlike the
 * BaseBean replies, it names the text field message and checks code against 200. DataBean holds
 * orderList and hjkkpje, and each OrderListBean carries fpnr, kpf and kkpzje.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of addOrderBilling (invoice-management-app/invoiceorders/getOrderDetails). code is 200
 * on success.
 */
public class BillingBean {
    private int code;
    private DataBean data;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * Stays null when the reply has no orderList, so iterating it needs a null check first.
         */
        private List<OrderListBean> orderList;
        private String hjkkpje;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public String getHjkkpje() {
            return hjkkpje;
        }

        public void setHjkkpje(String hjkkpje) {
            this.hjkkpje = hjkkpje;
        }

        public static class OrderListBean {
            private String fpnr;
            private String kpf;
            /**
             * The only double in this reply; every other value is a String or int. An unset value
             * reads as 0.0, and sums of these values carry double rounding, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double kkpzje;

            public String getFpnr() {
                return fpnr;
            }

            public void setFpnr(String fpnr) {
                this.fpnr = fpnr;
            }

            public String getKpf() {
                return kpf;
            }

            public void setKpf(String kpf) {
                this.kpf = kpf;
            }

            public double getKkpzje() {
                return kkpzje;
            }

            public void setKkpzje(double kkpzje) {
                this.kkpzje = kkpzje;
            }
        }
    }
}
