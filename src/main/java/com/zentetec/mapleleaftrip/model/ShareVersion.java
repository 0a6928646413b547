/*
 * Nests a ShareVersion inside its own data field, so a JumpTo value placed in the nested object is
 * read through getData().getJumpTo(), which throws NullPointerException when data is null.
 */
package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class ShareVersion extends BaseBean {
    private ShareVersion data;

    public ShareVersion getData() {
        return data;
    }

    public void setData(ShareVersion data) {
        this.data = data;
    }

    public String getJumpTo() {
        return JumpTo;
    }

    public void setJumpTo(String jumpTo) {
        JumpTo = jumpTo;
    }

    private String JumpTo;
}
