package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of getHistorical (invoice-management-app/blue/invoicedList). code is 200 on success.
 */
public class InvoiceHistoryListBean {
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
            private int topBotType;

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
        }
    }
}
