/*
 * Describes one violation record for the list screen and, through data, holds the list of records.
 * The adapter reads jh_date, OrderNumber, ProductName, CarNumber and usCarViolatstate from each
 * element of data. Fields have plain accessors with no checks.
 */
package com.zentetec.mapleleaftrip.mvp.violation.model.bean;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/***
 * 违章列表
 */

public class ViolationRecordBean extends BaseBean {
    /**
     * Starts as an empty list, so getData returns a non-null value unless setData is passed null.
     */
    private List<ViolationRecordBean> data = new ArrayList<>();
    private String CarNumber;       //车牌
    private String OrderNumber;       //单号
    private String ProductName;       //产品名称
    private String jh_date;       //离还日期
    /**
     * An unset value stays 0, which the adapter shows as 待处理 with ivCir hidden.
     */
    private int usCarViolatstate;       //记录违章状态 0、2为待处理，1为已处理
    private String cvID;
    private int wz_process_mode;

    public String getCvID() {
        return cvID;
    }

    public void setCvID(String cvID) {
        this.cvID = cvID;
    }

    public String getJh_date() {
        return jh_date;
    }

    public void setJh_date(String jh_date) {
        this.jh_date = jh_date;
    }

    public String getCarNumber() {
        return CarNumber;
    }

    public void setCarNumber(String carNumber) {
        CarNumber = carNumber;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }


    public int getUsCarViolatstate() {
        return usCarViolatstate;
    }

    public void setUsCarViolatstate(int usCarViolatstate) {
        this.usCarViolatstate = usCarViolatstate;
    }

    public List<ViolationRecordBean> getData() {
        return data;
    }

    public int getWz_process_mode() {
        return wz_process_mode;
    }

    public void setWz_process_mode(int wz_process_mode) {
        this.wz_process_mode = wz_process_mode;
    }


    /**
     * Replaces the list reference; after a null is passed, getData returns null, and the adapter
     * then counts zero rows.
     */
    public void setData(List<ViolationRecordBean> data) {
        this.data = data;
    }


}
