/*
 * Holds app-wide constants; for now, one result-code string.
 */
package com.zentetec.mapleleaftrip.mvp.common;

public class Common {
    public static final String RESULT_SUCCESS = "0000";

}
