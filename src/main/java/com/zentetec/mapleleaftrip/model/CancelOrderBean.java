/*
 * Extends BaseBean to hold one cancel-reason item with an id, reason text, display content and a
 * selected flag. It also holds a data list of further items of the same type.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderBean extends BaseBean {

    private int Id;
    private String CancelReason;
    private String content;
    private boolean select = false;
    /**
     * data starts as an empty ArrayList, so getData returns a list rather than null unless
     * setData(null) is called.
     */
    private List<CancelOrderBean> data = new ArrayList<>();

    /**
     * This is the only constructor and it takes content and select, so Java adds no no-arg
     * constructor; Id and CancelReason must be set through their setters.
     */
    public CancelOrderBean(String content, boolean select) {
        this.content = content;
        this.select = select;
    }

    public List<CancelOrderBean> getData() {
        return data;
    }

    public void setData(List<CancelOrderBean> data) {
        this.data = data;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String CancelReason) {
        this.CancelReason = CancelReason;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
