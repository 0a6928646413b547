/*
 * Unlike the other response beans, it does not extend BaseBean: it has its own int code, a msg
 * field instead of message, and a list of DataBean rows.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The addresses a user picked up or returned a car at before, newest first. shopType "1" marks a
 * store or delivery point, shown by its name; any other row is shown by its address.
 */
public class previouslyAddressBean {
    /**
     * An int rather than BaseBean's string code, so a check written for the string form does not
     * apply here; it reads 0 when never set.
     */
    private int code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * shopType is a string, so test it with equals("1") and not as a number.
         */
        private String shopType;
        private String deliveryOrStoreName;
        private String address;

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getDeliveryOrStoreName() {
            return deliveryOrStoreName;
        }

        public void setDeliveryOrStoreName(String deliveryOrStoreName) {
            this.deliveryOrStoreName = deliveryOrStoreName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
