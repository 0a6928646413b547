/*
 * Plain holder for the productActivity detail answer: an int code, a msg text and one nested
 * DataBean, each with a bare getter and setter. DataBean carries every field as a String,
 * including day counts and amounts, so callers parse them before any arithmetic. Fields missing
 * from the answer stay null, and getData returns null when the answer has no data, so callers
 * check it before reading the nested values.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of productActivity (manage/fy-client-api/v1/netOpenApi/productActivity/detail). code
 * is 200 on success.
 */
public class ActivityDetailesBean {
    /**
     * An absent code stays 0, which never equals the success value.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pickup and return each come as four texts: week, time, date and a combined date-time; none
     * is derived from another here, so each is shown exactly as the server sent it.
     */
    public static class DataBean {
        private String pickupWeek;
        private String pickupTime;
        private String pickupDate;
        private String returnWeek;
        private String returnTime;
        private String returnDate;
        /**
         * rentDay, discountAmount and totalPrice are text; nothing here checks that they are
         * numbers, so parsing them can fail on unexpected input.
         */
        private String rentDay;
        private String discountAmount;
        /**
         * Besides pickup and return, the bean holds two more start and end sets: startDate,
         * startTime and endDate, and the sch-prefixed fields, of which schEndTime is declared
         * ahead of the other three.
         */
        private String startDate;
        private String startTime;
        private String endDate;
        private String schEndTime;
        /**
         * reductionName and limitingCondition are free texts passed through unchanged; either may
         * be null.
         */
        private String reductionName;
        private String schStartDate;
        private String schStartTime;
        private String schEndDate;
        private String limitingCondition;
        private String totalPrice;
        /**
         * The combined pickup and return values sit at the end, next to totalPrice, and like the
         * rest are stored without any format check.
         */
        private String pickupDateTime;
        private String returnDateTime;

        public String getPickupWeek() {
            return pickupWeek;
        }

        public void setPickupWeek(String pickupWeek) {
            this.pickupWeek = pickupWeek;
        }

        public String getPickupTime() {
            return pickupTime;
        }

        public void setPickupTime(String pickupTime) {
            this.pickupTime = pickupTime;
        }

        public String getPickupDate() {
            return pickupDate;
        }

        public void setPickupDate(String pickupDate) {
            this.pickupDate = pickupDate;
        }

        public String getReturnWeek() {
            return returnWeek;
        }

        public void setReturnWeek(String returnWeek) {
            this.returnWeek = returnWeek;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(String returnTime) {
            this.returnTime = returnTime;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public String getRentDay() {
            return rentDay;
        }

        public void setRentDay(String rentDay) {
            this.rentDay = rentDay;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getSchEndTime() {
            return schEndTime;
        }

        public void setSchEndTime(String schEndTime) {
            this.schEndTime = schEndTime;
        }

        public String getReductionName() {
            return reductionName;
        }

        public void setReductionName(String reductionName) {
            this.reductionName = reductionName;
        }

        public String getSchStartDate() {
            return schStartDate;
        }

        public void setSchStartDate(String schStartDate) {
            this.schStartDate = schStartDate;
        }

        public String getSchStartTime() {
            return schStartTime;
        }

        public void setSchStartTime(String schStartTime) {
            this.schStartTime = schStartTime;
        }

        public String getSchEndDate() {
            return schEndDate;
        }

        public void setSchEndDate(String schEndDate) {
            this.schEndDate = schEndDate;
        }

        public String getLimitingCondition() {
            return limitingCondition;
        }

        public void setLimitingCondition(String limitingCondition) {
            this.limitingCondition = limitingCondition;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getPickupDateTime() {
            return pickupDateTime;
        }

        public void setPickupDateTime(String pickupDateTime) {
            this.pickupDateTime = pickupDateTime;
        }

        public String getReturnDateTime() {
            return returnDateTime;
        }

        public void setReturnDateTime(String returnDateTime) {
            this.returnDateTime = returnDateTime;
        }
    }
}
