/*
 * Wraps BaseBean with one data object holding remaining time in seconds and in days plus start and
 * end times, every value a string.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of CardtimeRemaining (api/UserCardbag/CardtimeRemaining). code and message are those
 * of BaseBean.
 */
public class CardtimeRemainingBean extends BaseBean {
    /**
     * Null when absent, so getData must be checked before reading any of the times.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Seconds and days are separate strings; nothing here derives one from the other or from
         * startTime and endTime, so they can disagree, and each needs parsing before use.
         */
        private String remainingSecond;
        private String startTime;
        private String endTime;
        private String remainingDay;

        public String getRemainingSecond() {
            return remainingSecond;
        }

        public void setRemainingSecond(String remainingSecond) {
            this.remainingSecond = remainingSecond;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getRemainingDay() {
            return remainingDay;
        }

        public void setRemainingDay(String remainingDay) {
            this.remainingDay = remainingDay;
        }
    }
}
