/*
 * Holds the getSetMealList response: a message, a code and a list of DataBean entries. Both
 * classes implement Serializable, so the envelope and its entries can be written as one object
 * graph. The fields carry no annotations, so a converter that maps by field name needs response
 * keys spelled exactly like these fields, including the capitalised ones.
 */
package com.zentetec.mapleleaftrip.mvp.plans.model;

import java.io.Serializable;
import java.util.List;

public class PlansActivityBean implements Serializable {
    private String message;

    /**
     * The code is kept as a String, not a number, so callers must compare it with equals rather
     * than numerically.
     */
    private String code;

    /**
     * Stays null when the response has no data key, and getData returns it unchanged, so callers
     * must null-check before iterating.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list. The int fields default to 0 when the response leaves them out,
     * so an absent value can't be told apart from a real 0.
     */
    public static class DataBean implements Serializable {
        /**
         * The capitalised field is read and written through getId and setId; the setter assigns it
         * directly without this.
         */
        private int Id;

        private String CreateTime;

        private String BindName;

        private int BindType;

        /**
         * The Week values are ints, while each paired Time value is a separate String; the two are
         * never combined or validated here.
         */
        private int PickupCarStartWeek;

        private String PickupCarStartTime;

        private int PickupCarEndWeek;

        private String PickupCarEndTime;

        private int ReturnCarStartWeek;

        private String ReturnCarStartTime;

        private int ReturnCarEndWeek;

        private String ReturnCarEndTime;

        /**
         * Three independent int lengths. No relation between start, end and more is enforced by
         * this class.
         */
        private int StartDayLength;

        private int EndDayLength;

        private int MoreDayLength;

        /**
         * An int, so a fractional discount would not fit this field.
         */
        private int DayDiscount;

        /**
         * Declared as Object, so its runtime type depends on how the converter built it. Callers
         * must check with instanceof before casting.
         */
        private Object ReturnPrice;

        /**
         * An int flag rather than a boolean, so callers compare it against specific numbers.
         */
        private int isCanCoupon;

        private int isUpDown;

        /**
         * Lowercase startTime and endTime are separate fields from the Pickup and Return times
         * above.
         */
        private String startTime;

        private String endTime;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getBindName() {
            return BindName;
        }

        public void setBindName(String bindName) {
            BindName = bindName;
        }

        public int getBindType() {
            return BindType;
        }

        public void setBindType(int bindType) {
            BindType = bindType;
        }

        public int getPickupCarStartWeek() {
            return PickupCarStartWeek;
        }

        public void setPickupCarStartWeek(int pickupCarStartWeek) {
            PickupCarStartWeek = pickupCarStartWeek;
        }

        public String getPickupCarStartTime() {
            return PickupCarStartTime;
        }

        public void setPickupCarStartTime(String pickupCarStartTime) {
            PickupCarStartTime = pickupCarStartTime;
        }

        public int getPickupCarEndWeek() {
            return PickupCarEndWeek;
        }

        public void setPickupCarEndWeek(int pickupCarEndWeek) {
            PickupCarEndWeek = pickupCarEndWeek;
        }

        public String getPickupCarEndTime() {
            return PickupCarEndTime;
        }

        public void setPickupCarEndTime(String pickupCarEndTime) {
            PickupCarEndTime = pickupCarEndTime;
        }

        public int getReturnCarStartWeek() {
            return ReturnCarStartWeek;
        }

        public void setReturnCarStartWeek(int returnCarStartWeek) {
            ReturnCarStartWeek = returnCarStartWeek;
        }

        public String getReturnCarStartTime() {
            return ReturnCarStartTime;
        }

        public void setReturnCarStartTime(String returnCarStartTime) {
            ReturnCarStartTime = returnCarStartTime;
        }

        public int getReturnCarEndWeek() {
            return ReturnCarEndWeek;
        }

        public void setReturnCarEndWeek(int returnCarEndWeek) {
            ReturnCarEndWeek = returnCarEndWeek;
        }

        public String getReturnCarEndTime() {
            return ReturnCarEndTime;
        }

        public void setReturnCarEndTime(String returnCarEndTime) {
            ReturnCarEndTime = returnCarEndTime;
        }

        public int getStartDayLength() {
            return StartDayLength;
        }

        public void setStartDayLength(int startDayLength) {
            StartDayLength = startDayLength;
        }

        public int getEndDayLength() {
            return EndDayLength;
        }

        public void setEndDayLength(int endDayLength) {
            EndDayLength = endDayLength;
        }

        public int getMoreDayLength() {
            return MoreDayLength;
        }

        public void setMoreDayLength(int moreDayLength) {
            MoreDayLength = moreDayLength;
        }

        public int getDayDiscount() {
            return DayDiscount;
        }

        public void setDayDiscount(int dayDiscount) {
            DayDiscount = dayDiscount;
        }

        public Object getReturnPrice() {
            return ReturnPrice;
        }

        public void setReturnPrice(Object returnPrice) {
            ReturnPrice = returnPrice;
        }

        public int getIsCanCoupon() {
            return isCanCoupon;
        }

        public void setIsCanCoupon(int isCanCoupon) {
            this.isCanCoupon = isCanCoupon;
        }

        public int getIsUpDown() {
            return isUpDown;
        }

        public void setIsUpDown(int isUpDown) {
            this.isUpDown = isUpDown;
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
    }
}
