/*
 * Plain holder for a reply of code, message and date list; nothing is checked or defaulted, so a
 * missing data list stays null for every reader.
 */
package com.daltavel.datepickerlibrary;

import java.util.List;

/**
 * The public holidays the server names, as yyyy-MM-dd dates. The app keeps data as JSON under
 * json_list_holiday for the date pickers.
 */
public class HoliDayBean {
    private int code;
    private String msg;
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
