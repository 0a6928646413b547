/*
 * Plain holder for the logout-instructions answer: a string code, the list of paragraphs and a
 * cancellation text, each read and written through a bare getter and setter with no checks or
 * defaults.
 */
package com.zentetec.mapleleaftrip.fybean;

import java.util.List;

/**
 * The answer of logoutInstructions (api/Login/LogoutInstructions). code and message are those of
 * BaseBean.
 */
public class LogoutInstructionsBean {
    /**
     * A String here, so it is compared as text and not with 200 as an int.
     */
    private String code;
    /**
     * Here message is not one text but the list of paragraphs the logout screen shows, so this bean
     * does not extend BaseBean.
     */
    private List<String> message;
    private String cancellation;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public String getCancellation() {
        return cancellation;
    }

    public void setCancellation(String cancellation) {
        this.cancellation = cancellation;
    }
}
