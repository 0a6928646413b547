/*
 * Models a product price calendar grouped by month. Each DataBean gives a year and a month and a
 * p_calendar list of DayPriceInfosBean entries. Each entry has a day of the month, an int
 * highlight flag and the daily rent as text. To look up a date, match its year and month to a
 * DataBean, then its day to dayofmonth within that list. Nothing here indexes, sorts or fills in
 * missing days.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of productPriceCalendar
 * (manage/fy-client-api/v1/netOpenApi/productPriceCalendar/listed). code is 200 on success.
 */
public class PriceCalendarNewModel {
    private List<DataBean> data;
    private int code;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        private int year;
        /**
         * This class does not fix whether months count from 0 or 1, so check that against the
         * answer before building a date from it.
         */
        private int month;
        /**
         * The underscore name carries into getP_calendar and setP_calendar. The element type is
         * DayPriceInfosBean even though the field is named p_calendar.
         */
        private List<DayPriceInfosBean> p_calendar;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public List<DayPriceInfosBean> getP_calendar() {
            return p_calendar;
        }

        public void setP_calendar(List<DayPriceInfosBean> p_calendar) {
            this.p_calendar = p_calendar;
        }

        public static class DayPriceInfosBean {
            private int dayofmonth;
            /**
             * An int rather than a boolean, so callers compare it against a number; it is 0 when
             * never set.
             */
            private int ishighlight;
            /**
             * Kept as text, so parse it before comparing or summing rents and handle an empty
             * value.
             */
            private String dailyRent;

            public int getDayofmonth() {
                return dayofmonth;
            }

            public void setDayofmonth(int dayofmonth) {
                this.dayofmonth = dayofmonth;
            }

            public int getIshighlight() {
                return ishighlight;
            }

            public void setIshighlight(int ishighlight) {
                this.ishighlight = ishighlight;
            }

            public String getDailyRent() {
                return dailyRent;
            }

            public void setDailyRent(String dailyRent) {
                this.dailyRent = dailyRent;
            }
        }
    }
}
