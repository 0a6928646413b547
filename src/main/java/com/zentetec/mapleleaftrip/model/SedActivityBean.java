/*
 * Lists active sale activities: a code, a message and one DataBean per activity. Each activity
 * keeps its name, start and end times, a rental type with a rental date and a min-max range, a
 * full amount, a reduction type, and a discount amount and value. All of these are strings.
 * Nothing here parses, compares or applies them, so a caller converts the text to numbers or dates
 * itself.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of effectiveActivity (mktapi/sell/act/effectiveActivity). code is 200 on success.
 */
public class SedActivityBean {
    private int code;
    /**
     * Null when never set, and the getter returns this same list rather than a copy.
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
        private String reductionName;
        /**
         * startTime and endTime are text, so deciding whether an activity is current means parsing
         * them in whatever format the answer uses.
         */
        private String startTime;
        private String endTime;
        private String retalType;
        private String retalDate;
        /**
         * retalDateMin and retalDateMax bound a range as text, so parse them before comparing. As
         * strings, "10".compareTo("9") is negative, so 10 would sort before 9.
         */
        private String retalDateMin;
        private String retalDateMax;
        /**
         * Also text, so a threshold test such as total >= fullAmount needs parsing first, and an
         * empty value fails to parse.
         */
        private String fullAmount;
        /**
         * A String, so its cases are matched with equals. Which of discountAmount or discountValue
         * applies is not decided here.
         */
        private String reductionType;
        private String discountAmount;
        private String discountValue;

        public String getReductionName() {
            return reductionName;
        }

        public void setReductionName(String reductionName) {
            this.reductionName = reductionName;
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

        public String getRetalType() {
            return retalType;
        }

        public void setRetalType(String retalType) {
            this.retalType = retalType;
        }

        public String getRetalDate() {
            return retalDate;
        }

        public void setRetalDate(String retalDate) {
            this.retalDate = retalDate;
        }

        public String getRetalDateMin() {
            return retalDateMin;
        }

        public void setRetalDateMin(String retalDateMin) {
            this.retalDateMin = retalDateMin;
        }

        public String getRetalDateMax() {
            return retalDateMax;
        }

        public void setRetalDateMax(String retalDateMax) {
            this.retalDateMax = retalDateMax;
        }

        public String getFullAmount() {
            return fullAmount;
        }

        public void setFullAmount(String fullAmount) {
            this.fullAmount = fullAmount;
        }

        public String getReductionType() {
            return reductionType;
        }

        public void setReductionType(String reductionType) {
            this.reductionType = reductionType;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getDiscountValue() {
            return discountValue;
        }

        public void setDiscountValue(String discountValue) {
            this.discountValue = discountValue;
        }
    }
}
