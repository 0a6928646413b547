/*
 * Holds six values for one item: four identifying strings, a money string and an int type. The
 * constructor sets all six, and each can be read and replaced through its own getter and setter.
 * The strings Commodityid, Trade_name, cKInsuranceName and Secondarycards_number also appear under
 * the same names in EventDiscountCenterOk, but nothing here copies values between the two.
 */
package com.zentetec.mapleleaftrip.event;

public class EventCk {
    private String Commodityid;
    private String Trade_name;
    private String cKInsuranceName;
    private String Secondarycards_number;
    /**
     * Kept as text; this class neither parses nor checks it, so a value like "12.50" or an empty
     * string is stored as given.
     */
    private String cKMoney;
    private int cKType;

    public int getcKType() {
        return cKType;
    }

    public void setcKType(int cKType) {
        this.cKType = cKType;
    }

    public String getcKMoney() {
        return cKMoney;
    }

    public void setcKMoney(String cKMoney) {
        this.cKMoney = cKMoney;
    }

    public EventCk(String commodityid, String trade_name, String cKInsuranceName, String secondarycards_number, String cKMoney, int cKType) {
        Commodityid = commodityid;
        Trade_name = trade_name;
        this.cKInsuranceName = cKInsuranceName;
        Secondarycards_number = secondarycards_number;
        this.cKMoney = cKMoney;
        this.cKType = cKType;
    }

    public String getCommodityid() {
        return Commodityid;
    }

    public void setCommodityid(String commodityid) {
        Commodityid = commodityid;
    }

    public String getTrade_name() {
        return Trade_name;
    }

    public void setTrade_name(String trade_name) {
        Trade_name = trade_name;
    }

    public String getcKInsuranceName() {
        return cKInsuranceName;
    }

    public void setcKInsuranceName(String cKInsuranceName) {
        this.cKInsuranceName = cKInsuranceName;
    }

    public String getSecondarycards_number() {
        return Secondarycards_number;
    }

    public void setSecondarycards_number(String secondarycards_number) {
        Secondarycards_number = secondarycards_number;
    }
}
