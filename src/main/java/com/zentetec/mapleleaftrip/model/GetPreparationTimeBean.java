/*
 * Holds a status code and a bare int payload; an unset data reads 0, the same as a sent 0, so code
 * must be checked first.
 */
package com.zentetec.mapleleaftrip.model;

/**
 * The answer of getPreparationTime (api/Product/GetPreparationTime). code is 200 on success.
 */
public class GetPreparationTimeBean {
    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
