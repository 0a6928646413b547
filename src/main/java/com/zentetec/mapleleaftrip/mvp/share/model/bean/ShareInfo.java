/*
 * Models a share response as a flat set of string fields plus a nested data of the same type. The
 * payload may therefore sit one level down in data, while status fields come from BaseBean. All
 * fields are public and are also exposed through plain getters and setters.
 */
package com.zentetec.mapleleaftrip.mvp.share.model.bean;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class ShareInfo extends BaseBean {
    /**
     * This field has the same type as the outer object, and no method here unwraps it, so a reader
     * must check which level the server filled.
     */
    public ShareInfo data;

    public ShareInfo getData() {
        return data;
    }

    public void setData(ShareInfo data) {
        this.data = data;
    }

    /**
     * The eight string fields below stay null until something assigns them.
     */
    public String activityshareimg;
    public String commonshareimg;
    public String OrUser;
    public String imgpath;
    public String Invitationlink;
    public String title;
    public String content;
    public String imgUrl;

    public String getActivityshareimg() {
        return activityshareimg;
    }

    public void setActivityshareimg(String activityshareimg) {
        this.activityshareimg = activityshareimg;
    }

    public String getCommonshareimg() {
        return commonshareimg;
    }

    public void setCommonshareimg(String commonshareimg) {
        this.commonshareimg = commonshareimg;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getInvitationlink() {
        return Invitationlink;
    }

    public void setInvitationlink(String invitationlink) {
        Invitationlink = invitationlink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOrUser() {
        return OrUser;
    }

    public void setOrUser(String orUser) {
        OrUser = orUser;
    }
}
