/*
 * Carries one contact, a name string and a telephone string, on top of BaseBean's code and
 * message; data stays null until setData is called.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of getUserContact (api/User/UserEmergContact). code and message are those of BaseBean.
 */
public class UserContact extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both fields are plain strings with no format check, and either may be null.
     */
    public static class DataBean {
        private String worryName;
        private String worryTel;

        public String getWorryName() {
            return worryName;
        }

        public void setWorryName(String worryName) {
            this.worryName = worryName;
        }

        public String getWorryTel() {
            return worryTel;
        }

        public void setWorryTel(String worryTel) {
            this.worryTel = worryTel;
        }
    }
}
