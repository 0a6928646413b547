/*
 * Holds a product-list answer as plain mutable state nested three deep. The outer bean has code,
 * msg and a DataBean, the DataBean wraps a list of ListBean products, and each product carries its
 * own list of LongTermLeaseRentListBean terms. A product stores longTermLeaseRent,
 * shortTermLeaseRent and priceDifference at its own level, and each term stores fields of the same
 * three names again. Nothing here copies values between the two levels, and priceDifference is
 * stored as given, never computed from the two rents.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of appLongTermLeaseWaterfallFlow
 * (manage/fy-client-api/v1/carSubscribe/product/appLongTermLeaseWaterfallFlow). code is 200 on
 * success.
 */
public class LongProductListBean {
    /**
     * An int that defaults to 0 when unset, which is not the 200 of success.
     */
    private int code;
    /**
     * The text field is named msg, not message as in the other answers in this package, so it is
     * read through getMsg.
     */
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

    public static class DataBean {
        /**
         * Null when never set. Reaching one product takes getData().getList().get(i), with a null
         * check at each level.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * status is a boolean that defaults to false, so a product without it reads as false.
             */
            private boolean status;
            private String videoUrl;
            private String videoImageUrl;
            private String productName;
            private String carModel;
            private String seatNumber;
            private String energyType;
            private String powerType;
            private String variableBox;
            /**
             * An int that reads as 0 when unset, the same as a real rate of 0.
             */
            private int positiveReviewRate;
            /**
             * Each product owns its own term list, and the getter returns that same list. Setting
             * selected on an entry therefore changes it for every holder of the product.
             */
            private List<LongTermLeaseRentListBean> longTermLeaseRentList;
            /**
             * These three values are Strings, so no arithmetic happens here; comparing or
             * subtracting them needs a parse first.
             */
            private String longTermLeaseRent;
            private String shortTermLeaseRent;
            private String priceDifference;

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getVideoImageUrl() {
                return videoImageUrl;
            }

            public void setVideoImageUrl(String videoImageUrl) {
                this.videoImageUrl = videoImageUrl;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getCarModel() {
                return carModel;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }

            public String getSeatNumber() {
                return seatNumber;
            }

            public void setSeatNumber(String seatNumber) {
                this.seatNumber = seatNumber;
            }

            public String getEnergyType() {
                return energyType;
            }

            public void setEnergyType(String energyType) {
                this.energyType = energyType;
            }

            public String getPowerType() {
                return powerType;
            }

            public void setPowerType(String powerType) {
                this.powerType = powerType;
            }

            public String getVariableBox() {
                return variableBox;
            }

            public void setVariableBox(String variableBox) {
                this.variableBox = variableBox;
            }

            public int getPositiveReviewRate() {
                return positiveReviewRate;
            }

            public void setPositiveReviewRate(int positiveReviewRate) {
                this.positiveReviewRate = positiveReviewRate;
            }

            public List<LongTermLeaseRentListBean> getLongTermLeaseRentList() {
                return longTermLeaseRentList;
            }

            public void setLongTermLeaseRentList(List<LongTermLeaseRentListBean> longTermLeaseRentList) {
                this.longTermLeaseRentList = longTermLeaseRentList;
            }

            public String getLongTermLeaseRent() {
                return longTermLeaseRent;
            }

            public void setLongTermLeaseRent(String longTermLeaseRent) {
                this.longTermLeaseRent = longTermLeaseRent;
            }

            public String getShortTermLeaseRent() {
                return shortTermLeaseRent;
            }

            public void setShortTermLeaseRent(String shortTermLeaseRent) {
                this.shortTermLeaseRent = shortTermLeaseRent;
            }

            public String getPriceDifference() {
                return priceDifference;
            }

            public void setPriceDifference(String priceDifference) {
                this.priceDifference = priceDifference;
            }

            /**
             * One entry in a product's longTermLeaseRentList. Its three rent fields are
             * independent of the product's fields of the same names.
             */
            public static class LongTermLeaseRentListBean {
                /**
                 * Defaults to false, so every term starts unselected. Nothing in this class limits
                 * how many terms of one list are selected at once.
                 */
                private boolean selected;
                private String leaseTermName;
                private String longTermLeaseRent;
                private String shortTermLeaseRent;
                private String priceDifference;

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public String getLongTermLeaseRent() {
                    return longTermLeaseRent;
                }

                public void setLongTermLeaseRent(String longTermLeaseRent) {
                    this.longTermLeaseRent = longTermLeaseRent;
                }

                public String getShortTermLeaseRent() {
                    return shortTermLeaseRent;
                }

                public void setShortTermLeaseRent(String shortTermLeaseRent) {
                    this.shortTermLeaseRent = shortTermLeaseRent;
                }

                public String getPriceDifference() {
                    return priceDifference;
                }

                public void setPriceDifference(String priceDifference) {
                    this.priceDifference = priceDifference;
                }

                public String getLeaseTermName() {
                    return leaseTermName;
                }

                public void setLeaseTermName(String leaseTermName) {
                    this.leaseTermName = leaseTermName;
                }
            }
        }
    }
}
