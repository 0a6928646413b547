/*
 * Holds one invoice's detail as plain mutable state. code and message sit beside a DataBean that
 * holds about two dozen text fields, a list of order ids and a list of OrdersDetailBean lines.
 * Each nested class implements Serializable on its own, because serializing the outer bean walks
 * into data and from there into every list element. Getters return the stored references
 * unchanged, so every holder of the same bean shares its lists.
 */
package com.zentetec.mapleleaftrip.model;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of checkInvoice (invoice-management-app/blue/invoiceDetail). code is 200 on success.
 * The invoice detail goes to the reapply and money screens in an Intent, so it is Serializable
 * throughout.
 */
public class InvoiceParticularsBean implements Serializable {
    /**
     * No serialVersionUID is declared, so the serialization identifier is computed from the class
     * shape. Adding, removing or retyping a field here or in a nested class changes that
     * identifier.
     */
    private int code;
    private String message;
    /**
     * data must itself be Serializable for the outer bean to serialize, which is why DataBean
     * implements the interface as well.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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

    /**
     * Every declared field is a String, a double or a List. The List fields serialize only if the
     * runtime list objects and their elements do, and the elements here are Strings or
     * OrdersDetailBean, both Serializable.
     */
    public static class DataBean implements Serializable {
        private String bodytype;
        private String gmfnsrsbh;
        private String gmfdz;
        private String gmfdh;
        private String gmfyhmc;
        private String gmfyhzh;
        private String bz;
        private String gmfmc;
        private String fplx;
        private String gmfdzyx;
        private String id;
        /**
         * orders_detail and order_id are separate lists, and nothing in this class ties their
         * sizes or their order together.
         */
        private List<OrdersDetailBean> orders_detail;
        /**
         * hjje is held as a String while each line's kkpzje is a double, so comparing or summing
         * the two needs a conversion on one side.
         */
        private String hjje;
        private List<String> order_id;
        private String type;
        private String company;
        private String tax_number;
        private String personal;
        private String address;
        private String mobile;
        private String bank;
        private String bank_number;
        private String remarks;

        public String getBodytype() {
            return bodytype;
        }

        public void setBodytype(String bodytype) {
            this.bodytype = bodytype;
        }

        public String getGmfnsrsbh() {
            return gmfnsrsbh;
        }

        public void setGmfnsrsbh(String gmfnsrsbh) {
            this.gmfnsrsbh = gmfnsrsbh;
        }

        public String getGmfdz() {
            return gmfdz;
        }

        public void setGmfdz(String gmfdz) {
            this.gmfdz = gmfdz;
        }

        public String getGmfdh() {
            return gmfdh;
        }

        public void setGmfdh(String gmfdh) {
            this.gmfdh = gmfdh;
        }

        public String getGmfyhmc() {
            return gmfyhmc;
        }

        public void setGmfyhmc(String gmfyhmc) {
            this.gmfyhmc = gmfyhmc;
        }

        public String getGmfyhzh() {
            return gmfyhzh;
        }

        public void setGmfyhzh(String gmfyhzh) {
            this.gmfyhzh = gmfyhzh;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getGmfmc() {
            return gmfmc;
        }

        public void setGmfmc(String gmfmc) {
            this.gmfmc = gmfmc;
        }

        public String getFplx() {
            return fplx;
        }

        public void setFplx(String fplx) {
            this.fplx = fplx;
        }

        public String getGmfdzyx() {
            return gmfdzyx;
        }

        public void setGmfdzyx(String gmfdzyx) {
            this.gmfdzyx = gmfdzyx;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<OrdersDetailBean> getOrders_detail() {
            return orders_detail;
        }

        public void setOrders_detail(List<OrdersDetailBean> orders_detail) {
            this.orders_detail = orders_detail;
        }

        public String getHjje() {
            return hjje;
        }

        public void setHjje(String hjje) {
            this.hjje = hjje;
        }

        public List<String> getOrder_id() {
            return order_id;
        }

        public void setOrder_id(List<String> order_id) {
            this.order_id = order_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getTax_number() {
            return tax_number;
        }

        public void setTax_number(String tax_number) {
            this.tax_number = tax_number;
        }

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBank_number() {
            return bank_number;
        }

        public void setBank_number(String bank_number) {
            this.bank_number = bank_number;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Each detail line must be Serializable too, because it sits inside the orders_detail list
         * that DataBean serializes.
         */
        public static class OrdersDetailBean implements Serializable {
            private String fpnr;
            private String kpf;
            /**
             * A double, so sums of these values carry binary rounding. For example, adding 0.1 and
             * 0.2 gives 0.30000000000000004, not 0.3. An unset value reads as 0.0.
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
