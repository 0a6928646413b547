/*
 * Extends BaseBean with two int values, is_quche and is_huanche, which are each 0 until set; the
 * class only stores and returns them and gives no meaning to any value.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class ChangeOState extends BaseBean {
    private int is_quche;
    private int is_huanche;

    public int getIs_quche() {
        return is_quche;
    }

    public void setIs_quche(int is_quche) {
        this.is_quche = is_quche;
    }

    public int getIs_huanche() {
        return is_huanche;
    }

    public void setIs_huanche(int is_huanche) {
        this.is_huanche = is_huanche;
    }
}
