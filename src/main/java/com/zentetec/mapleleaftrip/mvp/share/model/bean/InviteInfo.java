/*
 * Holds one invite response. The outer object carries a page of records in data, and each record
 * in that list reuses this class for its phone and creation-time strings, while code and message
 * come from BaseBean.
 */
package com.zentetec.mapleleaftrip.mvp.share.model.bean;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

public class InviteInfo extends BaseBean {

    public String Telphones;
    public String CreateTime;
    public List<InviteInfo> data;

    public List<InviteInfo> getData() {
        return data;
    }

    public void setData(List<InviteInfo> data) {
        this.data = data;
    }

    public String getTelphones() {
        return Telphones;
    }

    public void setTelphones(String telphones) {
        Telphones = telphones;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }
}
