/*
 * Holds a set of filter choices: two Integer lists, a String list and a sort string. The fields
 * are package-private, so classes in this package can read them without the getters. All of them
 * start as null, and the setters keep the caller's list reference rather than a copy.
 */
package com.zentetec.mapleleaftrip.model;

import java.util.List;

public class CarCpBean {
    List<Integer> carTypeArr;
    List<Integer>    carBrandArr;
    List<String>  tabArr;
    String rentSortType;

    public String getRentSortType() {
        return rentSortType;
    }

    public void setRentSortType(String rentSortType) {
        this.rentSortType = rentSortType;
    }

    public List<Integer> getCarTypeArr() {
        return carTypeArr;
    }

    public void setCarTypeArr(List<Integer> carTypeArr) {
        this.carTypeArr = carTypeArr;
    }

    public List<Integer> getCarBrandArr() {
        return carBrandArr;
    }

    public void setCarBrandArr(List<Integer> carBrandArr) {
        this.carBrandArr = carBrandArr;
    }

    public List<String> getTabArr() {
        return tabArr;
    }

    public void setTabArr(List<String> tabArr) {
        this.tabArr = tabArr;
    }
}
