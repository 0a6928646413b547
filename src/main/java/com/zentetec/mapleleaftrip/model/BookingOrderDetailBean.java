/*
 * Holds one booking order's detail reply: a status code and msg, then a DataBean that splits the
 * order into three parts. BookingOrderBean gives the product id and the pick-up and return times.
 * PickUpCarInfoBean and ReturnCarInfoBean describe the two ends of the rental with nearly the same
 * location, hours and preparation fields. Each nested object stays null when its key is missing,
 * so a reader goes data, then the part, then the field, checking each step.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of bookingOrderDetail (manage/fy-client-api/v1/bookingOrder/bookingOrderDetail). code
 * is 200 on success.
 */
public class BookingOrderDetailBean {
    /**
     * An int, so an absent code stays 0 and never matches the success value 200.
     */
    private int code;
    /**
     * Null when the reply carries no data; check it before reaching any of the three parts.
     */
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

    public static class DataBean {
        private BookingOrderBean bookingOrder;
        /**
         * Pick-up and return info are separate types, not one shared class, so a change to the
         * location fields has to be made in both, and code handling both must go through each
         * one's own getters.
         */
        private PickUpCarInfoBean pickUpCarInfo;
        private ReturnCarInfoBean returnCarInfo;

        public BookingOrderBean getBookingOrder() {
            return bookingOrder;
        }

        public void setBookingOrder(BookingOrderBean bookingOrder) {
            this.bookingOrder = bookingOrder;
        }

        public PickUpCarInfoBean getPickUpCarInfo() {
            return pickUpCarInfo;
        }

        public void setPickUpCarInfo(PickUpCarInfoBean pickUpCarInfo) {
            this.pickUpCarInfo = pickUpCarInfo;
        }

        public ReturnCarInfoBean getReturnCarInfo() {
            return returnCarInfo;
        }

        public void setReturnCarInfo(ReturnCarInfoBean returnCarInfo) {
            this.returnCarInfo = returnCarInfo;
        }

        public static class BookingOrderBean {
            private String productId;
            /**
             * Both times are kept as strings exactly as received; nothing here parses them, so any
             * ordering or duration check needs a parse first.
             */
            private String pickupCarTime;
            private String returnCarTime;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getPickupCarTime() {
                return pickupCarTime;
            }

            public void setPickupCarTime(String pickupCarTime) {
                this.pickupCarTime = pickupCarTime;
            }

            public String getReturnCarTime() {
                return returnCarTime;
            }

            public void setReturnCarTime(String returnCarTime) {
                this.returnCarTime = returnCarTime;
            }
        }

        public static class PickUpCarInfoBean {
            private String cityName;
            private String address;
            /**
             * Kept as received; no value of type is checked or mapped in this class, and an absent
             * one reads as 0.
             */
            private int type;
            private String circleOrStoreId;
            /**
             * Coordinates arrive as strings, so map code must parse them, and Double.parseDouble
             * on a null latitude throws NullPointerException.
             */
            private String latitude;
            private String longitude;
            /**
             * Business hours are strings too, and no format is enforced here.
             */
            private String businessStartTime;
            private String businessEndTime;
            /**
             * The two prepare-time fields differ in type: the Out one is an int defaulting to 0,
             * the other a String defaulting to null. They cannot be compared without converting
             * one.
             */
            private int storeOrCircleOutPrepareTime;
            /**
             * Exists only on the pick-up side; ReturnCarInfoBean has no such field, so code
             * copying fields across the two must skip it.
             */
            private String storeOrCirclePrepareTime;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCircleOrStoreId() {
                return circleOrStoreId;
            }

            public void setCircleOrStoreId(String circleOrStoreId) {
                this.circleOrStoreId = circleOrStoreId;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getBusinessStartTime() {
                return businessStartTime;
            }

            public void setBusinessStartTime(String businessStartTime) {
                this.businessStartTime = businessStartTime;
            }

            public String getBusinessEndTime() {
                return businessEndTime;
            }

            public void setBusinessEndTime(String businessEndTime) {
                this.businessEndTime = businessEndTime;
            }

            public int getStoreOrCircleOutPrepareTime() {
                return storeOrCircleOutPrepareTime;
            }

            public void setStoreOrCircleOutPrepareTime(int storeOrCircleOutPrepareTime) {
                this.storeOrCircleOutPrepareTime = storeOrCircleOutPrepareTime;
            }

            public String getStoreOrCirclePrepareTime() {
                return storeOrCirclePrepareTime;
            }

            public void setStoreOrCirclePrepareTime(String storeOrCirclePrepareTime) {
                this.storeOrCirclePrepareTime = storeOrCirclePrepareTime;
            }
        }

        /**
         * Mirrors PickUpCarInfoBean field for field, except that storeOrCirclePrepareTime is
         * absent here.
         */
        public static class ReturnCarInfoBean {
            private String cityName;
            private String address;
            private int type;
            private String circleOrStoreId;
            /**
             * Same string coordinates as the pick-up side, with the same parse and null check
             * needed before use.
             */
            private String latitude;
            private String longitude;
            private String businessStartTime;
            private String businessEndTime;
            /**
             * An int like its pick-up twin, so a missing value reads as 0 rather than null.
             */
            private int storeOrCircleOutPrepareTime;

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCircleOrStoreId() {
                return circleOrStoreId;
            }

            public void setCircleOrStoreId(String circleOrStoreId) {
                this.circleOrStoreId = circleOrStoreId;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getBusinessStartTime() {
                return businessStartTime;
            }

            public void setBusinessStartTime(String businessStartTime) {
                this.businessStartTime = businessStartTime;
            }

            public String getBusinessEndTime() {
                return businessEndTime;
            }

            public void setBusinessEndTime(String businessEndTime) {
                this.businessEndTime = businessEndTime;
            }

            public int getStoreOrCircleOutPrepareTime() {
                return storeOrCircleOutPrepareTime;
            }

            public void setStoreOrCircleOutPrepareTime(int storeOrCircleOutPrepareTime) {
                this.storeOrCircleOutPrepareTime = storeOrCircleOutPrepareTime;
            }
        }
    }
}
