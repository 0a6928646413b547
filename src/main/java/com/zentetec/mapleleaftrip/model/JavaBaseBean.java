/*
 * Holds a status code, a message and a single text data value. It shares no type with BaseBean, so
 * code 200 marks success, and an unset code reads as 0.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of addOrderSave (invoice-management-app/blue/submitApply). code is 200 on success.
 */
public class JavaBaseBean {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
