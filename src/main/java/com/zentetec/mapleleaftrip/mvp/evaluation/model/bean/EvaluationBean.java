/*
 * Holds a comment list response: an average score and a count at the top level, plus a list of
 * entries that each carry a phone string, remark text and a car score. Every accessor passes its
 * value straight through. Nothing is computed or validated here, so average and number are not
 * derived from the list and can disagree with it.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.model.bean;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of getOrderCommentList (api/OrderComment/OrderCommentList). code and message are those
 * of BaseBean.
 */
public class EvaluationBean extends BaseBean {
    private float average;
    private int number;
    /**
     * Null until set; the primitive fields beside it start at 0 instead.
     */
    private List<DataBean> data;

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String telphones;
        private String remarks;
        /**
         * A float score like average, 0 until set.
         */
        private float carPoint;

        public String getTelphones() {
            return telphones;
        }

        public void setTelphones(String telphones) {
            this.telphones = telphones;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public float getCarPoint() {
            return carPoint;
        }

        public void setCarPoint(float carPoint) {
            this.carPoint = carPoint;
        }
    }
}
