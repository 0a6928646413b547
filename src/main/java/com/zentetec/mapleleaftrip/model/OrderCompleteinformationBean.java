/*
 * Holds one order's completion details: the inherited status pair, deposit amounts, pick-up and
 * return cities and places, a remark and ids, all as text. It also carries a nested block of
 * copywriting. That block borrows its list element type from Enjoyment, so this class and
 * Enjoyment share that type. Nothing is checked or computed here.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

import java.util.List;

/**
 * The answer of OrderCompleteinformation (api/OrderList/OrderCompleteinformation). code and message
 * are those of BaseBean.
 */
public class OrderCompleteinformationBean extends BaseBean {
    /**
     * Deposit totals and deductions are kept as strings, so compute with them only after parsing.
     */
    private String totalDeposit;
    private InevitablyCopywritingBean inevitablyCopywriting;
    /**
     * Starts with a capital letter. getYPickupCarTime still maps to this name under JavaBeans
     * rules, because a property whose first two letters are capitals keeps its case.
     */
    private String YPickupCarTime;
    private String pickupPlace;
    private String orRemark;
    private String deductionOfDeposit;
    private String sesameSeed;
    private String pid;
    /**
     * cityName sits beside separate pickupCity and returnCity fields, and the class does not
     * relate the three.
     */
    private String cityName;
    private String pickupCity;
    private String returnCity;
    private String returnPlace;
    private String oId;

    public String getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(String totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public InevitablyCopywritingBean getInevitablyCopywriting() {
        return inevitablyCopywriting;
    }

    public void setInevitablyCopywriting(InevitablyCopywritingBean inevitablyCopywriting) {
        this.inevitablyCopywriting = inevitablyCopywriting;
    }

    public String getYPickupCarTime() {
        return YPickupCarTime;
    }

    public void setYPickupCarTime(String YPickupCarTime) {
        this.YPickupCarTime = YPickupCarTime;
    }

    public String getPickupPlace() {
        return pickupPlace;
    }

    public void setPickupPlace(String pickupPlace) {
        this.pickupPlace = pickupPlace;
    }

    public String getOrRemark() {
        return orRemark;
    }

    public void setOrRemark(String orRemark) {
        this.orRemark = orRemark;
    }

    public String getDeductionOfDeposit() {
        return deductionOfDeposit;
    }

    public void setDeductionOfDeposit(String deductionOfDeposit) {
        this.deductionOfDeposit = deductionOfDeposit;
    }

    public String getSesameSeed() {
        return sesameSeed;
    }

    public void setSesameSeed(String sesameSeed) {
        this.sesameSeed = sesameSeed;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPickupCity() {
        return pickupCity;
    }

    public void setPickupCity(String pickupCity) {
        this.pickupCity = pickupCity;
    }

    public String getReturnCity() {
        return returnCity;
    }

    public void setReturnCity(String returnCity) {
        this.returnCity = returnCity;
    }

    public String getReturnPlace() {
        return returnPlace;
    }

    public void setReturnPlace(String returnPlace) {
        this.returnPlace = returnPlace;
    }

    /**
     * Named getoId with a lower-case o so that the derived bean property stays oId; renaming it
     * getOId would change that property to OId.
     */
    public String getoId() {
        return oId;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }

    public static class InevitablyCopywritingBean {
        /**
         * The element type is Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean, not a
         * type of this class, so a change to that nested class also changes what this list holds.
         */
        private List<Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean> reliefSuccessCopy;
        private String copywritingDetails;

        public List<Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean> getReliefSuccessCopy() {
            return reliefSuccessCopy;
        }

        public void setReliefSuccessCopy(List<Enjoyment.InevitablyCopywritingBean.ReliefSuccessCopyBean> reliefSuccessCopy) {
            this.reliefSuccessCopy = reliefSuccessCopy;
        }

        public String getCopywritingDetails() {
            return copywritingDetails;
        }

        public void setCopywritingDetails(String copywritingDetails) {
            this.copywritingDetails = copywritingDetails;
        }
    }
}
