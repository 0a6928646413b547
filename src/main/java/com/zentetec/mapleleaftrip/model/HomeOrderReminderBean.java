package com.zentetec.mapleleaftrip.model;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;

/**
 * The answer of homeOrderReminder (api/Banner/HomeOrderReminder). code and message are those of
 * BaseBean.
 */
public class HomeOrderReminderBean extends BaseBean {
}
