/*
 * Holds one row of a list with four independent fields. Nothing ties them to type: all can be set
 * at once, those never set stay null, and type defaults to 0.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

/**
 * A row of the city picker: type 0 is a group of cities under the letter zm, type 1 the letter
 * index (listZm) at the foot.
 */
public class CityListBean {
    private List<String> listZm;
    /**
     * An unset type reads as 0, the group case, so a row built without setType is treated as a
     * group.
     */
    private int type;
    private List<SortModel> list;
    private String zm;

    public List<String> getListZm() {
        return listZm;
    }

    public void setListZm(List<String> listZm) {
        this.listZm = listZm;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SortModel> getList() {
        return list;
    }

    public void setList(List<SortModel> list) {
        this.list = list;
    }

    public String getZm() {
        return zm;
    }

    public void setZm(String zm) {
        this.zm = zm;
    }
}
