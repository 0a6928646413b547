package com.zentetec.mapleleaftrip.event;

/**
 * 退出登录事件
 */
public class EventLogout {
}
