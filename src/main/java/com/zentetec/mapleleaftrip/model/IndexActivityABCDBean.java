/*
 * Holds a response with code, message and ossurl Strings and four separate lists, data_a through
 * data_d, all with the element type DataBBean. Each DataBBean is a flat record: an int Id, String
 * time fields, int flags, and two parallel field groups prefixed blogin and alogin. Each group has
 * a show flag, card name, image source and jump settings. Every member is reached through a plain
 * getter/setter pair, and the class computes nothing, so it never checks that the lists differ or
 * that the time strings parse.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class IndexActivityABCDBean {

    private String code;
    private String message;
    private String ossurl;
    /**
     * The four lists are independent fields: setting one leaves the others null, and each getter
     * returns the stored list itself rather than a copy.
     */
    private List<DataBBean> data_a;
    private List<DataBBean> data_b;
    private List<DataBBean> data_c;
    private List<DataBBean> data_d;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    /**
     * The accessor names keep the underscore of the field names, as in getData_a and setData_b.
     */
    public List<DataBBean> getData_a() {
        return data_a;
    }

    public void setData_a(List<DataBBean> data_a) {
        this.data_a = data_a;
    }

    public List<DataBBean> getData_b() {
        return data_b;
    }

    public void setData_b(List<DataBBean> data_b) {
        this.data_b = data_b;
    }

    public List<DataBBean> getData_c() {
        return data_c;
    }

    public void setData_c(List<DataBBean> data_c) {
        this.data_c = data_c;
    }

    public List<DataBBean> getData_d() {
        return data_d;
    }

    public void setData_d(List<DataBBean> data_d) {
        this.data_d = data_d;
    }

    /**
     * Static nested class shared by all four lists, so an element of data_a and one of data_d have
     * identical fields and can be moved between lists.
     */
    public static class DataBBean {

        /**
         * Capitalized field with accessors getId and setId. The setter parameter is also named Id,
         * so the this prefix is what makes the assignment reach the field.
         */
        private int Id;
        /**
         * createtime, starttime and endtime are kept as raw Strings; no parsing, format check or
         * comparison of start against end is done here.
         */
        private String createtime;
        private int platformtype;
        private int entrytype;
        /**
         * Int flag with a capitalized name; its accessors are getIsUpdown and setIsUpdown, and an
         * unset value reads as 0.
         */
        private int IsUpdown;
        private String starttime;
        private String endtime;
        /**
         * The blogin group is an int show flag, a card name, an image source, an int jump option
         * and two jump strings; the alogin group below repeats the same six with one extra field.
         */
        private int bloginisshow;
        private String blogincardname;
        private String bloginimgsrc;
        private int bloginpagejumpoptions;
        private String bloginpagejumpsrc;
        private String bloginpagejumppage;
        /**
         * aloginsameblogin is a String, not an int like the show flags, and whatever it holds,
         * nothing in this class copies blogin values into the alogin fields.
         */
        private String aloginsameblogin;
        private int aloginisshow;
        private String alogincardname;
        private String aloginimgsrc;
        private int aloginpagejumpoptions;
        private String aloginpagejumpsrc;
        private String aloginpagejumppage;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getPlatformtype() {
            return platformtype;
        }

        public void setPlatformtype(int platformtype) {
            this.platformtype = platformtype;
        }

        public int getEntrytype() {
            return entrytype;
        }

        public void setEntrytype(int entrytype) {
            this.entrytype = entrytype;
        }

        public int getIsUpdown() {
            return IsUpdown;
        }

        public void setIsUpdown(int IsUpdown) {
            this.IsUpdown = IsUpdown;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getBloginisshow() {
            return bloginisshow;
        }

        public void setBloginisshow(int bloginisshow) {
            this.bloginisshow = bloginisshow;
        }

        public String getBlogincardname() {
            return blogincardname;
        }

        public void setBlogincardname(String blogincardname) {
            this.blogincardname = blogincardname;
        }

        public String getBloginimgsrc() {
            return bloginimgsrc;
        }

        public void setBloginimgsrc(String bloginimgsrc) {
            this.bloginimgsrc = bloginimgsrc;
        }

        /**
         * The jump option is an int while the jump source and page are Strings; the bean stores
         * all three independently and does not check that they agree.
         */
        public int getBloginpagejumpoptions() {
            return bloginpagejumpoptions;
        }

        public void setBloginpagejumpoptions(int bloginpagejumpoptions) {
            this.bloginpagejumpoptions = bloginpagejumpoptions;
        }

        public String getBloginpagejumpsrc() {
            return bloginpagejumpsrc;
        }

        public void setBloginpagejumpsrc(String bloginpagejumpsrc) {
            this.bloginpagejumpsrc = bloginpagejumpsrc;
        }

        public String getBloginpagejumppage() {
            return bloginpagejumppage;
        }

        public void setBloginpagejumppage(String bloginpagejumppage) {
            this.bloginpagejumppage = bloginpagejumppage;
        }

        public String getAloginsameblogin() {
            return aloginsameblogin;
        }

        public void setAloginsameblogin(String aloginsameblogin) {
            this.aloginsameblogin = aloginsameblogin;
        }

        public int getAloginisshow() {
            return aloginisshow;
        }

        public void setAloginisshow(int aloginisshow) {
            this.aloginisshow = aloginisshow;
        }

        public String getAlogincardname() {
            return alogincardname;
        }

        public void setAlogincardname(String alogincardname) {
            this.alogincardname = alogincardname;
        }

        public String getAloginimgsrc() {
            return aloginimgsrc;
        }

        public void setAloginimgsrc(String aloginimgsrc) {
            this.aloginimgsrc = aloginimgsrc;
        }

        public int getAloginpagejumpoptions() {
            return aloginpagejumpoptions;
        }

        public void setAloginpagejumpoptions(int aloginpagejumpoptions) {
            this.aloginpagejumpoptions = aloginpagejumpoptions;
        }

        public String getAloginpagejumpsrc() {
            return aloginpagejumpsrc;
        }

        public void setAloginpagejumpsrc(String aloginpagejumpsrc) {
            this.aloginpagejumpsrc = aloginpagejumpsrc;
        }

        public String getAloginpagejumppage() {
            return aloginpagejumppage;
        }

        /**
         * Last setter of DataBBean; like every other setter, it stores the argument as given, null
         * included.
         */
        public void setAloginpagejumppage(String aloginpagejumppage) {
            this.aloginpagejumppage = aloginpagejumppage;
        }
    }
}
