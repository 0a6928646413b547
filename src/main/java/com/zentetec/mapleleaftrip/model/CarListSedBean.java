/*
 * Holds one reply of the product list as plain fields: a numeric code and a list of products, each
 * with display strings, a tag list and a per-date rent calendar. Nothing here parses or checks
 * values. Every getter hands back exactly the number or reference last stored by its setter, so
 * lists are shared with whoever set them rather than copied. Fields never set stay at Java
 * defaults: code 0, references null.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of getRidePassProductList (fy-wrap-api/wrap/api/fyRidePass/v1/getRidePassProductList).
 * code is 200 on success.
 */
public class CarListSedBean {
    /**
     * An unset code stays 0, which does not match the 200 that marks success, so a reply without a
     * code never passes a check against 200.
     */
    private int code;
    /**
     * Null until set, and returned as the same list instance, so changes made through getData are
     * seen by every holder of this bean; callers that iterate it must check for null as well as
     * for empty.
     */
    private List<DataBean> data;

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

    /**
     * One product: prices, counts and sizes are all kept as strings, so any arithmetic or
     * comparison needs parsing by the caller and must cope with null or non-numeric text.
     */
    public static class DataBean {
        private String discount;
        private String dailyPrice;
        private String productName;
        /**
         * Stored and returned as the given list reference; null when absent.
         */
        private List<String> tagList;
        private String carModelName;
        private String seatNum;
        private String displacement;
        private String transmission;
        private String productImg;
        /**
         * Entries keep the order they were given in; nothing here sorts them by date or removes
         * duplicate dates.
         */
        private List<PriceCalendarRentBean> priceCalendarRent;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDailyPrice() {
            return dailyPrice;
        }

        public void setDailyPrice(String dailyPrice) {
            this.dailyPrice = dailyPrice;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public List<String> getTagList() {
            return tagList;
        }

        public void setTagList(List<String> tagList) {
            this.tagList = tagList;
        }

        public String getCarModelName() {
            return carModelName;
        }

        public void setCarModelName(String carModelName) {
            this.carModelName = carModelName;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(String seatNum) {
            this.seatNum = seatNum;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public String getTransmission() {
            return transmission;
        }

        public void setTransmission(String transmission) {
            this.transmission = transmission;
        }

        public String getProductImg() {
            return productImg;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public List<PriceCalendarRentBean> getPriceCalendarRent() {
            return priceCalendarRent;
        }

        public void setPriceCalendarRent(List<PriceCalendarRentBean> priceCalendarRent) {
            this.priceCalendarRent = priceCalendarRent;
        }

        /**
         * One calendar entry pairing a date string with its rent and discount amount, all as text;
         * nothing relates the three values or checks the date format.
         */
        public static class PriceCalendarRentBean {
            private String date;
            private String discountAmount;
            private String rent;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(String discountAmount) {
                this.discountAmount = discountAmount;
            }

            public String getRent() {
                return rent;
            }

            public void setRent(String rent) {
                this.rent = rent;
            }
        }
    }
}
