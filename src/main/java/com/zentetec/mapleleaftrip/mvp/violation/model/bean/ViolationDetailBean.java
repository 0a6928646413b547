/*
 * Holds the fields of one violation's detail: strings, plus a list of photo entries. The class
 * also serves as its own wrapper, because data holds another ViolationDetailBean, so the detail
 * fields may be filled either on this object or on the nested one. Every field has a plain getter
 * and setter with no checks or conversion.
 */
package com.zentetec.mapleleaftrip.mvp.violation.model.bean;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/***
 * 违章详情
 */

public class ViolationDetailBean extends BaseBean {
    /**
     * Nested instance of the same type; it stays null until set, and getData returns it as it is,
     * so callers must check for null before reading detail fields through it.
     */
    private ViolationDetailBean data;
    private String xq_date;
    private String xq_OrderNumber;
    private String xq_Orderdate;
    private String xq_ProductName;
    private String xq_CarNumber;
    private String xq_city;
    private String xq_area;
    private String xq_action;     //违章行为
    private String xq_code;     //违章代码
    /**
     * Points are kept as a string, so any arithmetic on them needs parsing by the caller.
     */
    private String xq_fen;     //扣分
    /**
     * The fine is also a string; it is not rounded or formatted here.
     */
    private String xq_money;     //罚款
    /**
     * A string here, while the record list bean carries its state as an int, and this class does
     * not convert one into the other.
     */
    private String xq_wzstate;     //处理状态
    private String xq_wzmode;     //处理方式
    /**
     * Null unless set; the setter stores the caller's list object itself.
     */
    private List<String> xq_CarVioPhoto;     //违章照片

    public ViolationDetailBean getData() {
        return data;
    }

    public void setData(ViolationDetailBean data) {
        this.data = data;
    }

    public String getXq_date() {
        return xq_date;
    }

    public void setXq_date(String xq_date) {
        this.xq_date = xq_date;
    }

    public String getXq_OrderNumber() {
        return xq_OrderNumber;
    }

    public void setXq_OrderNumber(String xq_OrderNumber) {
        this.xq_OrderNumber = xq_OrderNumber;
    }

    public String getXq_Orderdate() {
        return xq_Orderdate;
    }

    public void setXq_Orderdate(String xq_Orderdate) {
        this.xq_Orderdate = xq_Orderdate;
    }

    public String getXq_ProductName() {
        return xq_ProductName;
    }

    public void setXq_ProductName(String xq_ProductName) {
        this.xq_ProductName = xq_ProductName;
    }

    public String getXq_CarNumber() {
        return xq_CarNumber;
    }

    public void setXq_CarNumber(String xq_CarNumber) {
        this.xq_CarNumber = xq_CarNumber;
    }

    public String getXq_city() {
        return xq_city;
    }

    public void setXq_city(String xq_city) {
        this.xq_city = xq_city;
    }

    public String getXq_area() {
        return xq_area;
    }

    public void setXq_area(String xq_area) {
        this.xq_area = xq_area;
    }

    public String getXq_action() {
        return xq_action;
    }

    public void setXq_action(String xq_action) {
        this.xq_action = xq_action;
    }

    public String getXq_code() {
        return xq_code;
    }

    public void setXq_code(String xq_code) {
        this.xq_code = xq_code;
    }

    public String getXq_fen() {
        return xq_fen;
    }

    public void setXq_fen(String xq_fen) {
        this.xq_fen = xq_fen;
    }

    public String getXq_money() {
        return xq_money;
    }

    public void setXq_money(String xq_money) {
        this.xq_money = xq_money;
    }

    public String getXq_wzstate() {
        return xq_wzstate;
    }

    public void setXq_wzstate(String xq_wzstate) {
        this.xq_wzstate = xq_wzstate;
    }

    public String getXq_wzmode() {
        return xq_wzmode;
    }

    public void setXq_wzmode(String xq_wzmode) {
        this.xq_wzmode = xq_wzmode;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show in this bean.
     */
    public List<String> getXq_CarVioPhoto() {
        return xq_CarVioPhoto;
    }

    public void setXq_CarVioPhoto(List<String> xq_CarVioPhoto) {
        this.xq_CarVioPhoto = xq_CarVioPhoto;
    }
}
