package com.zentetec.mapleleaftrip.fybean;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

public class LogoutInstructionsBean extends BaseBean {
    private String cancellation;

    public String getCancellation() {
        return cancellation;
    }

    public void setCancellation(String cancellation) {
        this.cancellation = cancellation;
    }
}
