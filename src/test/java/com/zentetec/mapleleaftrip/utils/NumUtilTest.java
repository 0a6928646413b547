/*
 * Checks NumUtil masking. A phone number keeps its first 3 and last 4 digits, and an 18- or
 * 15-digit ID keeps its first 6 and last 2. An 8-character number comes back unmasked, and null
 * becomes empty.
 */
package com.zentetec.mapleleaftrip.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** How the account, order and review screens show a phone or ID number. */
public class NumUtilTest {

    @Test
    public void masksPhoneAndIdNumbers() {
        assertEquals("138****5678", NumUtil.maskTelNum("13812345678"));

        assertEquals("110101**********34", NumUtil.maskIdCard("110101199003071234"));
        assertEquals("110101*******23", NumUtil.maskIdCard("110101900307123"));
        assertEquals("E1234567", NumUtil.maskIdCard("E1234567"));
        assertEquals("", NumUtil.maskIdCard(null));
    }
}
