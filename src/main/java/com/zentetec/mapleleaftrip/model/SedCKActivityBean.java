/*
 * Lists ride passes on sale: a code, a message and one DataBean per pass. Each pass keeps its id,
 * name, background image, sales count, rental window, insurance name, total and single prices,
 * pass count, take-back type and refund tip. All of these are strings passed on unchanged. Nothing
 * here derives one value from another, so the single price is never checked against the total
 * price and count.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of getRidePassList (fy-wrap-api/wrap/api/fyRidePass/v1/getRidePassList). code is 200
 * on success.
 */
public class SedCKActivityBean {
    private int code;
    /**
     * Null when never set, so check it before iterating. The getter returns this same list.
     */
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        private String passName;
        /**
         * saleNum and passCount are text even though they hold counts, so parse them before
         * arithmetic or comparison.
         */
        private String saleNum;
        /**
         * rentStartTime and rentEndTime are text, and no order between them is enforced here.
         */
        private String rentStartTime;
        private String rentEndTime;
        private String insuranceName;
        /**
         * passPrice and singlePassPrice are independent strings. To derive one, parse both and
         * guard against a passCount of 0: a passPrice of 300 over a passCount of 3 gives 100.
         */
        private String passPrice;
        private String passCount;
        private String singlePassPrice;
        /**
         * A String code that this class never interprets.
         */
        private String takeBackType;
        private String refundTip;
        private String passBgImg;
        /**
         * Kept as text, so compare ids with equals.
         */
        private String passId;

        public String getPassName() {
            return passName;
        }

        public void setPassName(String passName) {
            this.passName = passName;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public String getRentStartTime() {
            return rentStartTime;
        }

        public void setRentStartTime(String rentStartTime) {
            this.rentStartTime = rentStartTime;
        }

        public String getRentEndTime() {
            return rentEndTime;
        }

        public void setRentEndTime(String rentEndTime) {
            this.rentEndTime = rentEndTime;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public String getPassPrice() {
            return passPrice;
        }

        public void setPassPrice(String passPrice) {
            this.passPrice = passPrice;
        }

        public String getPassCount() {
            return passCount;
        }

        public void setPassCount(String passCount) {
            this.passCount = passCount;
        }

        public String getSinglePassPrice() {
            return singlePassPrice;
        }

        public void setSinglePassPrice(String singlePassPrice) {
            this.singlePassPrice = singlePassPrice;
        }

        public String getTakeBackType() {
            return takeBackType;
        }

        public void setTakeBackType(String takeBackType) {
            this.takeBackType = takeBackType;
        }

        public String getRefundTip() {
            return refundTip;
        }

        public void setRefundTip(String refundTip) {
            this.refundTip = refundTip;
        }

        public String getPassBgImg() {
            return passBgImg;
        }

        public void setPassBgImg(String passBgImg) {
            this.passBgImg = passBgImg;
        }

        public String getPassId() {
            return passId;
        }

        public void setPassId(String passId) {
            this.passId = passId;
        }
    }
}
