/*
 * Holds an insurance display reply: a code and a DataBean that holds the insurance list and the
 * insuranceOpenShow flag. Unlike most replies here, it keeps no msg or message text, so a failed
 * call gives only its code. Each InsuranceListBean carries a type, two ids, a name, an explanation
 * and a price.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of bXShow (vendor-platform-app/v1/insurance/show). code is 200 on success.
 */
public class BxBean {
    private int code;
    /**
     * Null when absent; both insuranceList and insuranceOpenShow are reached only through it.
     */
    private DataBean data;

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

    public static class DataBean {
        private List<InsuranceListBean> insuranceList;
        /**
         * A missing key leaves false, so a reply without this key reads the same as one that sends
         * false.
         */
        private boolean insuranceOpenShow;

        public List<InsuranceListBean> getInsuranceList() {
            return insuranceList;
        }

        public void setInsuranceList(List<InsuranceListBean> insuranceList) {
            this.insuranceList = insuranceList;
        }

        public boolean isInsuranceOpenShow() {
            return insuranceOpenShow;
        }

        public void setInsuranceOpenShow(boolean insuranceOpenShow) {
            this.insuranceOpenShow = insuranceOpenShow;
        }

        public static class InsuranceListBean {
            /**
             * An int code kept as received; no value of it is checked in this class, and an absent
             * one reads as 0.
             */
            private int type;
            private String insuranceConfigId;
            private String productCode;
            private String insuranceName;
            private String insuranceExplain;
            /**
             * The price is a String, so showing it needs no conversion, but any arithmetic needs a
             * parse, and parsing a null price throws.
             */
            private String insurancePrice;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getInsuranceConfigId() {
                return insuranceConfigId;
            }

            public void setInsuranceConfigId(String insuranceConfigId) {
                this.insuranceConfigId = insuranceConfigId;
            }

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public String getInsuranceName() {
                return insuranceName;
            }

            public void setInsuranceName(String insuranceName) {
                this.insuranceName = insuranceName;
            }

            public String getInsuranceExplain() {
                return insuranceExplain;
            }

            public void setInsuranceExplain(String insuranceExplain) {
                this.insuranceExplain = insuranceExplain;
            }

            public String getInsurancePrice() {
                return insurancePrice;
            }

            public void setInsurancePrice(String insurancePrice) {
                this.insurancePrice = insurancePrice;
            }
        }
    }
}
