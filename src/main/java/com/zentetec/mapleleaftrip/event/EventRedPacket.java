package com.zentetec.mapleleaftrip.event;

import java.util.List;

/**
 * 选择红包的结果：选中的红包 id 和抵扣的总金额
 */
public class EventRedPacket {
    private List<String> list;
    private double redMoney;

    public EventRedPacket(List<String> list, double redMoney) {
        this.list = list;
        this.redMoney = redMoney;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public double getRedMoney() {
        return redMoney;
    }

    public void setRedMoney(double redMoney) {
        this.redMoney = redMoney;
    }
}
