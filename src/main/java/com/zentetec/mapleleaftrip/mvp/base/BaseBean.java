/*
 * Serves as the shared base for response beans: two public string fields, code and message, that
 * can be read directly or through plain getters and setters.
 */
package com.zentetec.mapleleaftrip.mvp.base;

import java.io.Serializable;

/**
 * The envelope every plain response shares: a code the caller tests ("0000" on success) and a
 * message to show when it fails. Beans with a payload extend it and add their own fields. The
 * fields are public, as some callers read code directly.
 */
public class BaseBean implements Serializable {
    /**
     * Either may be null, so compare with the constant first, as "0000".equals(code).
     */
    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
