/*
 * Extends BaseBean with six agreement and description text fields, each read and written through a
 * getter and setter with no processing.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class AgreementModel extends BaseBean {

    private String equityDescription;

    private String privacy_agreement;

    private String register_agreement;

    private String leasing_contract;

    /**
     * The fields shoufei_agreementNew and yuding_agreementNew are reached through accessors
     * without the New suffix. Code using accessors sees shoufei_agreement and yuding_agreement,
     * while anything reading fields by name sees the suffixed names.
     */
    private String shoufei_agreementNew;

    private String yuding_agreementNew;

    public String getEquityDescription() {
        return equityDescription;
    }

    public void setEquityDescription(String equityDescription) {
        this.equityDescription = equityDescription;
    }

    public String getPrivacy_agreement() {
        return privacy_agreement;
    }

    public void setPrivacy_agreement(String privacy_agreement) {
        this.privacy_agreement = privacy_agreement;
    }

    public String getRegister_agreement() {
        return register_agreement;
    }

    public void setRegister_agreement(String register_agreement) {
        this.register_agreement = register_agreement;
    }

    public String getLeasing_contract() {
        return leasing_contract;
    }

    public void setLeasing_contract(String leasing_contract) {
        this.leasing_contract = leasing_contract;
    }

    /**
     * The getter name and the field name differ only by New, so a rename of either must be matched
     * by hand to keep the two paired.
     */
    public String getShoufei_agreement() {
        return shoufei_agreementNew;
    }

    public void setShoufei_agreement(String shoufei_agreement) {
        this.shoufei_agreementNew = shoufei_agreement;
    }

    public String getYuding_agreement() {
        return yuding_agreementNew;
    }

    public void setYuding_agreement(String yuding_agreement) {
        this.yuding_agreementNew = yuding_agreement;
    }
}
