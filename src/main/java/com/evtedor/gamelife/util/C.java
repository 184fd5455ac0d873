package com.evtedor.gamelife.util;

/**
 * Static page addresses, host addresses and payment channel keys.
 */
public class C {
    public static final String mode = "00";
    public static final String WX_ID = "WX_APP_ID_PLACEHOLDER";
    public static final String CHANNEL_UNIONPAY = "unionpay";
    public static final String CHANNEL_WECHAT = "wx";
    public static final String CHANNEL_ALIPAY = "alipay";
    /**
     * 优惠码规则
     */
    public static final String COUPON_CODE_RULE = "http://static.sample-site.example/yhmguize/index.html";
    /**
     * 红包规则
     */
    public static final String COUPON_RULE = "http://static.sample-site.example/hbguize/index.html";

    /**
     * 调试模式
     */
    public static final String DEBUG_URL = "http://192.168.0.213/";


    public static final String LAST_URL = "http://api.sample-host.example/";

    /**
     * Returns LAST_URL unless the setting gamelife.host (a system property) points the app at another
     * server, such as the API server replacement on this machine; DEBUG_URL is never used.
     */
    public static final String getHost() {
        return System.getProperty("gamelife.host", LAST_URL);
    }

    /**
     * 用户注册协议、隐私条款
     */
    public static final String REGIST = "http://static.sample-site.example/xieyi/index.html";
    public static final String FOUND = "http://h5.sample-site.example/cnez-discover/index.html";
    public final static String ABOUTUP = "http://static.sample-site.example/aboutus/index.html";


}
