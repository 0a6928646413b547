/*
 * Holds a reply that lists selectable gift entries on top of the inherited status pair; each entry
 * is reduced to an id and a display name.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of MapleLeafGift (api/OrderList/MapleLeafGift). code and message are those of
 * BaseBean.
 */
public class MapleLeafGiftBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as text, so comparing ids means string equality, where "07" and "7" differ.
         */
        private String id;
        private String cnName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }
    }
}
