/*
 * Plain holder for a response body whose data object wraps a list of material URL strings; the
 * accessors pass values straight through, with no checks or defaults.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.model.bean;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of getConfigList (manage/fy-client-api/v1/product/config/list). code and message are
 * those of BaseBean.
 */
public class CarImageBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Stays null until set, so a caller must check it before iterating.
         */
        private List<String> materialUrlList;

        public List<String> getMaterialUrlList() {
            return materialUrlList;
        }

        public void setMaterialUrlList(List<String> materialUrlList) {
            this.materialUrlList = materialUrlList;
        }
    }
}
