/*
 * Holds a history answer as plain mutable state nested three deep. The outer bean has code,
 * message and a DataBean, and the DataBean wraps a records list of RecordsBean entries. Reaching
 * one record takes getData().getRecords().get(i), and both getData and getRecords return null when
 * those values were never set.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of getHistorical (invoice-management-app/blue/invoicedList). code is 200 on success.
 */
public class InvoiceHistoryListBean {
    /**
     * Defaults to 0 when never set, which is not the 200 of success.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            private String id;
            /**
             * topBotType is the only int in a record and reads as 0 when unset. hjje and
             * createTime stay Strings, so this class does no number or date parsing.
             */
            private int topBotType;
            private String gmfmc;
            private String createTime;
            private String hjje;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getTopBotType() {
                return topBotType;
            }

            public void setTopBotType(int topBotType) {
                this.topBotType = topBotType;
            }

            public String getGmfmc() {
                return gmfmc;
            }

            public void setGmfmc(String gmfmc) {
                this.gmfmc = gmfmc;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getHjje() {
                return hjje;
            }

            public void setHjje(String hjje) {
                this.hjje = hjje;
            }
        }
    }
}
