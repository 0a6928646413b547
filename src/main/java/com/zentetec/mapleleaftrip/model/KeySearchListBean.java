/*
 * Holds a keyword list: a code and a list of DataBean entries, each pairing a showWord with a
 * searchWord. There is no message field, so this bean keeps only the code of an answer.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * The answer of keywordList (manage/fy-client-api/v1/netOpenApi/keyword/listed). code is 200 on
 * success.
 */
public class KeySearchListBean {
    private int code;
    /**
     * Null when never set, and distinct from an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String showWord;
        private String searchWord;

        public String getShowWord() {
            return showWord;
        }

        public void setShowWord(String showWord) {
            this.showWord = showWord;
        }

        public String getSearchWord() {
            return searchWord;
        }

        public void setSearchWord(String searchWord) {
            this.searchWord = searchWord;
        }
    }
}
