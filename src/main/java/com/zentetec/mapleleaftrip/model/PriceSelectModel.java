/*
 * Models one price choice with a name, minimum and maximum prices as strings, an IsBrandhot string
 * and a selected flag, and can nest further entries of the same type in data.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格视图
 **/

public class PriceSelectModel extends BaseBean {
    /**
     * 标题
     */
    private String Pricename;
    /**
     * 起步价格
     */
    private String MinPickPrice;
    /**
     * 结束价格
     */
    private String MaxPickPrice;

    private String IsBrandhot;

    /**
     * true 选中
     */
    private boolean select;

    /**
     * data starts as an empty ArrayList, so getData returns null only after setData(null); setData
     * replaces the reference rather than copying.
     */
    private List<PriceSelectModel> data = new ArrayList<>();

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getPricename() {
        return Pricename;
    }

    public void setPricename(String pricename) {
        Pricename = pricename;
    }

    /**
     * Prices are strings, so comparing them as text puts "100" before "20"; parse them before any
     * numeric comparison.
     */
    public String getMinPickPrice() {
        return MinPickPrice;
    }

    public void setMinPickPrice(String minPickPrice) {
        MinPickPrice = minPickPrice;
    }

    public String getMaxPickPrice() {
        return MaxPickPrice;
    }

    public void setMaxPickPrice(String maxPickPrice) {
        MaxPickPrice = maxPickPrice;
    }

    public String getIsBrandhot() {
        return IsBrandhot;
    }

    public void setIsBrandhot(String isBrandhot) {
        IsBrandhot = isBrandhot;
    }

    public List<PriceSelectModel> getData() {
        return data;
    }

    public void setData(List<PriceSelectModel> data) {
        this.data = data;
    }
}
