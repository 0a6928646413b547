/*
 * Holds a list of open-screen entries plus an ossurl String on top of BaseBean's fields. Each
 * entry is Parcelable: writeToParcel writes its three Strings, the Parcel constructor reads them
 * back in the same order, and CREATOR lets Android rebuild single entries and arrays of them.
 */
package com.zentetec.mapleleaftrip.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of getOpenScreenUrl (api/Banner/GetOpenScreenUrl). code and message are those of
 * BaseBean.
 */
public class GetOpenScreenUrlBean extends BaseBean {
    private List<DataBean> data;
    private String ossurl;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getOssurl() {
        return ossurl;
    }

    public void setOssurl(String ossurl) {
        this.ossurl = ossurl;
    }

    /**
     * One open-screen picture. Parcelable, because the splash hands the list to the start page in
     * an Intent.
     */
    public static class DataBean implements Parcelable {
        private String imageUrl2;
        private String APPUrl;
        private String name;

        public DataBean() {
        }

        /**
         * Reads the Strings in the order writeToParcel wrote them; swapping or adding a field on
         * one side only would shift every later value into the wrong field.
         */
        protected DataBean(Parcel in) {
            imageUrl2 = in.readString();
            APPUrl = in.readString();
            name = in.readString();
        }

        public String getImageUrl2() {
            return imageUrl2;
        }

        public void setImageUrl2(String imageUrl2) {
            this.imageUrl2 = imageUrl2;
        }

        public String getAPPUrl() {
            return APPUrl;
        }

        public void setAPPUrl(String APPUrl) {
            this.APPUrl = APPUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            // Returning 0 marks that the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imageUrl2);
            dest.writeString(APPUrl);
            dest.writeString(name);
        }

        /**
         * Android finds this field by the name CREATOR, so it must stay public, static and so
         * named; newArray only allocates, leaving every element null.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
