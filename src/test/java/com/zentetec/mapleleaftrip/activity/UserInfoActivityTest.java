/*
 * Checks UserInfoActivity.isEmail against addresses it must accept and addresses it must refuse.
 */
package com.zentetec.mapleleaftrip.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The address the personal-info screen accepts before it sends "添加邮箱"/"修改邮箱". */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    @Test
    public void acceptsOnlyWellFormedMailAddresses() {
        // Accepted addresses include dots, an underscore and digits before the @, several dotted
        // labels after it, and a local part of only two letters.
        assertTrue(UserInfoActivity.isEmail("li.ming_88@mail.example.com.cn"));
        assertTrue(UserInfoActivity.isEmail("zz@qq.com"));

        // Refused, in order: no @, two @ signs, a leading dot, no dot after the @, a digit in the
        // last label, and a space.
        assertFalse(UserInfoActivity.isEmail("li.ming.example.com"));
        assertFalse(UserInfoActivity.isEmail("li@ming@example.com"));
        assertFalse(UserInfoActivity.isEmail(".li@example.com"));
        assertFalse(UserInfoActivity.isEmail("li@example"));
        assertFalse(UserInfoActivity.isEmail("li@example.c0m"));
        assertFalse(UserInfoActivity.isEmail("li @example.com"));
    }
}
