/*
 * Extends BaseBean with the fields of one activity entry plus a data list of the same class. One
 * object can therefore act both as the outer reply holding the list and as each entry in it. Only
 * the list nesting links the two roles. An entry's own data list is simply null when unset, and
 * the list is not sorted here by ActivitySort.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

public class FYActivityBean extends BaseBean {

    private String traveldriveback;
    private String ossurl;
    /**
     * Id, ActivitySort and isUpDown are ints and read 0 when unset, so 0 cannot be told apart from
     * a missing value.
     */
    private int Id;
    private String name;
    private int ActivitySort;
    private String imageUrl;
    private int isUpDown;
    private String CreateTime;
    /**
     * A string stored as given; nothing here checks it or combines it with ossurl.
     */
    private String APPUrl;
    /**
     * Holds entries of this same class. getData returns the stored list itself, not a copy, and it
     * is null until setData runs.
     */
    private List<FYActivityBean> data;

    public String getTraveldriveback() {
        return traveldriveback;
    }

    public void setTraveldriveback(String traveldriveback) {
        this.traveldriveback = traveldriveback;
    }

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getActivitySort() {
        return ActivitySort;
    }

    public void setActivitySort(int ActivitySort) {
        this.ActivitySort = ActivitySort;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsUpDown() {
        return isUpDown;
    }

    public void setIsUpDown(int isUpDown) {
        this.isUpDown = isUpDown;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getAPPUrl() {
        return APPUrl;
    }

    public void setAPPUrl(String APPUrl) {
        this.APPUrl = APPUrl;
    }

    public List<FYActivityBean> getData() {
        return data;
    }

    public void setData(List<FYActivityBean> data) {
        this.data = data;
    }

}
