/*
 * Builds every server and page address once, when the class is first initialized: server() reads
 * the base, and each constant below appends its path to SERVER or WEB_HTTP. Java initializes these
 * static fields in declaration order, so SERVER must stay above the bases and WEB_HTTP above the
 * H5 page constants that use it. The values are fixed at that moment, so the system properties
 * must be set before any code touches this class. The two int fields are the only mutable state
 * here, and every caller shares them.
 */
package com.zentetec.mapleleaftrip.contants;

/**
 * 常量
 * Every server address of the app is read from one setting, the system property
 * "mapleleaftrip.server" (default http://127.0.0.1:8090/). Each back end is a path under it, so a
 * single server on this machine can tell the bases apart.
 */
public class Contants {
    /** 服务器根地址（本机） */
    public static final String SERVER = server();

    /** 旧接口 api/... 及 H5 页面 */
    public static final String WEB_HTTP = SERVER + "ds/";
    /** manage/fy-client-api, fy-wrap-api ... */
    public static final String WEB_HTTP_CORE = SERVER + "core/";
    /** invoice-management-app ... */
    public static final String WEB_HTTP_JAVA = SERVER + "java/";
    /** api/v1/invoice ... */
    public static final String WEB_HTTP_PHP = SERVER + "php/";
    /** api/setActivityBuried */
    public static final String WEB_HTTP_PHPM = SERVER + "phpm/";
    /** plat/openApi/getCarLocation */
    public static final String WEB_HTTP_ZC = SERVER + "zc/";
    /** 阿里云证件识别 */
    public static final String WEB_HTTP_ALI = SERVER + "ali/";
    /** 华为 OCR（令牌与识别） */
    public static final String HW_OCR_HTTP = SERVER + "hwocr/";

    /** 首页当前所在的 tab：0 首页 1 行程 2 订阅 3 我的 */
    public static int position = 0;
    /** 首页当前所在的产品线 tab */
    public static int positionBsj = 0;

    // 华为 OCR 账号：只从设置读取，没有默认值
    public static final String HW_DOMAIN_NAME = System.getProperty("mapleleaftrip.hw.domain", "");
    public static final String HW_USER_NAME = System.getProperty("mapleleaftrip.hw.user", "");
    public static final String HW_PASSWORD = System.getProperty("mapleleaftrip.hw.password", "");
    public static final String HW_REGION = System.getProperty("mapleleaftrip.hw.region", "");
    /** 身份证识别 */
    public static final String HW_ID_CARD_URI = "v2/ocr/id-card";
    /** 驾驶证识别 */
    public static final String HW_DRIVER_LICENSE_URI = "v2/ocr/driver-license";

    /** 签到 */
    public static final String QD_URL = WEB_HTTP + "activity/signin/index.html";
    /** 套餐规则 */
    public static final String WEB_PLANS_RULES = WEB_HTTP + "activity/plans/rules.html";
    /** 隐私政策 */
    public static final String YSZC_URL_H5 = WEB_HTTP + "xieyi/yszc.html";
    /** 个人信息收集清单 */
    public static final String YSZC_ZY_URL_H5 = WEB_HTTP + "xieyi/yszc_zy.html";
    /** 第三方共享清单 */
    public static final String YSZC_DSF_URL_H5 = WEB_HTTP + "xieyi/yszc_dsf.html";

    /**
     * Returns the base with exactly one trailing slash, so each join such as SERVER + "ds/" yields
     * a single separator.
     */
    private static String server() {
        String s = System.getProperty("mapleleaftrip.server", "http://127.0.0.1:8090/");
        // A value that already ends in "/" is kept; otherwise one is appended. For example, "abc"
        // becomes "abc/", which gives WEB_HTTP the value "abc/ds/".
        return s.endsWith("/") ? s : s + "/";
    }
}
