/*
 * Holds a response whose data is a single DataBean wrapping a list of RecordsBean entries. Each
 * record describes one booking with its times, places, types, money and a nested
 * ProductDetailBean. A caller reaches a product through getData, getRecords, an index into the
 * list and getProductDetail. Any of these may be null when the value was never set, so each step
 * needs a check. All values are stored and returned unchanged, with no parsing or validation.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of travelPlanList (manage/fy-client-api/v1/bookingOrder/travelPlanList). code is 200
 * on success.
 */
public class TravelPlanListBean {
    private int code;
    /**
     * data is one object, not a list as in most of these responses; the list sits one level down
     * inside it.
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
        /**
         * The records list is held by reference, so changes made through getRecords show up in
         * this object; it is null until setRecords runs.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            /**
             * topBotType is an int defaulting to 0, so an unset value reads as 0; no allowed range
             * is checked.
             */
            private int topBotType;
            /**
             * Pickup and return times are text; nothing here parses them or checks that the return
             * comes after the pickup.
             */
            private String pickupCarTime;
            private String returnCarTime;
            private ProductDetailBean productDetail;
            /**
             * Places are plain strings, paired with the int pickupType and returnType below. These
             * are set independently and not checked against each other.
             */
            private String pickupPlace;
            private String returnPlace;
            private int pickupType;
            private int returnType;
            private int merchantType;
            /**
             * orderMoney is text, like productPrice in ProductDetailBean. Neither is parsed here,
             * so totals must be computed by parsing and handling null.
             */
            private String orderMoney;
            private String bookingOrderId;

            public int getTopBotType() {
                return topBotType;
            }

            public void setTopBotType(int topBotType) {
                this.topBotType = topBotType;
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

            public ProductDetailBean getProductDetail() {
                return productDetail;
            }

            public void setProductDetail(ProductDetailBean productDetail) {
                this.productDetail = productDetail;
            }

            public String getPickupPlace() {
                return pickupPlace;
            }

            public void setPickupPlace(String pickupPlace) {
                this.pickupPlace = pickupPlace;
            }

            public String getReturnPlace() {
                return returnPlace;
            }

            public void setReturnPlace(String returnPlace) {
                this.returnPlace = returnPlace;
            }

            public int getPickupType() {
                return pickupType;
            }

            public void setPickupType(int pickupType) {
                this.pickupType = pickupType;
            }

            public int getReturnType() {
                return returnType;
            }

            public void setReturnType(int returnType) {
                this.returnType = returnType;
            }

            public int getMerchantType() {
                return merchantType;
            }

            public void setMerchantType(int merchantType) {
                this.merchantType = merchantType;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(String orderMoney) {
                this.orderMoney = orderMoney;
            }

            public String getBookingOrderId() {
                return bookingOrderId;
            }

            public void setBookingOrderId(String bookingOrderId) {
                this.bookingOrderId = bookingOrderId;
            }

            /**
             * Product data for one record. It is held as an object reference, so if a caller sets
             * the same instance on two records, a change through one shows in the other.
             */
            public static class ProductDetailBean {
                private String productPrice;
                private String imgUrl;
                private String productName;
                private String carModel;
                private String seatNumber;
                private String energyType;
                private String powerType;
                private String variableBox;
                /**
                 * tabList is a list of strings held by reference and null until set. An empty list
                 * and a null one are different states, and a caller must allow for both.
                 */
                private List<String> tabList;
                /**
                 * isUpDown is an int defaulting to 0, so an unset value reads as 0.
                 */
                private int isUpDown;

                public String getProductPrice() {
                    return productPrice;
                }

                public void setProductPrice(String productPrice) {
                    this.productPrice = productPrice;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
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

                public List<String> getTabList() {
                    return tabList;
                }

                public void setTabList(List<String> tabList) {
                    this.tabList = tabList;
                }

                public int getIsUpDown() {
                    return isUpDown;
                }

                public void setIsUpDown(int isUpDown) {
                    this.isUpDown = isUpDown;
                }
            }
        }
    }
}
