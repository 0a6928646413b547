/*
 * Base for RxJava filter predicates whose shared fail() logs a rejected response's code and
 * message.
 */
package com.zentetec.mapleleaftrip.fypredicate;

import com.zentetec.mapleleaftrip.utils.GLog;

import io.reactivex.functions.Predicate;

public abstract class BaseHttpPredicate<T> implements Predicate<T> {

    public void fail(String code, String message) {
        GLog.GLogV(" 过滤失败 code： " + code);
        GLog.GLogV(" 过滤失败 msg： " + message);
    }
}
