package com.zentetec.mapleleaftrip.event;

/**
 * 证件页面之间的粘性事件，收到即表示有新的证件信息需要处理；没有字段。
 */
public class IdDriveInfo {
}
