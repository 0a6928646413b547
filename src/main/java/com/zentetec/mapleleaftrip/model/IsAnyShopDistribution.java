/*
 * Holds a two-flag answer: BaseBean supplies code and message, and a DataBean carries shopisAny
 * and distributionisAny.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of isAnyShop_Distribution (api/Citys/IsAnyShop_Distribution). code and message are
 * those of BaseBean.
 */
public class IsAnyShopDistribution extends BaseBean {
    /**
     * Null when never set, so both flags can be reached only through a non-null data.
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
         * Both flags default to false, so a missing value reads the same as an explicit false.
         */
        private boolean shopisAny;
        private boolean distributionisAny;

        public boolean isShopisAny() {
            return shopisAny;
        }

        public void setShopisAny(boolean shopisAny) {
            this.shopisAny = shopisAny;
        }

        public boolean isDistributionisAny() {
            return distributionisAny;
        }

        public void setDistributionisAny(boolean distributionisAny) {
            this.distributionisAny = distributionisAny;
        }
    }
}
