/*
 * Holds app-wide constants: string keys for accounts, invites, coupons, phone binding and the
 * like, five values under a HANBOK prefix, and two numbers. Several fields below lack final, so
 * they act as shared mutable state that any code can reassign and every reader then sees.
 */
package com.evtedor.gamelife.util;

public class Constant {
    public static final int NETWORK_TIMEOUT = 15000;
    public static final long FLASHTIME = 100;
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String SYSTEM_SETTING = "SYSTEM_SETTING";
    public static final String VIDEO_RECORD = "video_record";
    public static final String INVITE_FRIEND = "invite_friend";
    public static final String INVITE_FRIEND_HTML = "invite_friend_html";
    public static final String BIND_QQ = "bind_qq";

    /**
     * Unlike the five HANBOK_ values after it, this one ends in an underscore.
     */
    public static final String HANBOK = "HANBOK_";
    public static final String HANBOK_SUPPORT = "SUPPORT";
    public static final String HANBOK_ADC = "ADC";
    public static final String HANBOK_TOP = "TOP";
    public static final String HANBOK_MID = "MID";
    public static final String HANBOK_JUNGLE = "JUNGLE";

    public static final String MAX_WIN = "max_win";
    public static final String MAX_LOSE = "max_lose";
    public static final String POINT_COUPON = "point_coupon";
    public static final String COUPON_RULE = "coupon_rule";
    public final static String BANG_PHONE = "BANG_PHONE";
    public final static String COMPLETE_MOVIE = "COMPLETE_MOVIE";
    public final static String ACCOUNT_JUESE = "ACCOUNT_JUESE";

    /**
     * Zero until code assigns it at runtime, so any math that divides by it must wait until then.
     */
    public static int SCREEMWITH = 0;

    /**
     * Kept apart from SCREEMWITH; both start at zero and are set independently.
     */
    public static int SCREEMWITH_BANNER = 0;

    public static String xinGeToken = "xinGeToken";

    public static String Account = "account";

    public static String ShareInfo = "ShareInfo";

    public static String ISFIRST = "ISFIRST";

    public static String VIDEO_PALY_TIME = "";

    public static String picUploadTmpPath = "/cnez/cache";

    public static String LoLLoadTmpPath = "";

    public static String HOME_TITLE = "HOME_TITLE";

    public static String HOME_TYPE_CONTAIN = "HOME_TYPE_CONTAIN";

    public static String LOGIN_TO_MAIN = "LOGIN_TO_MAIN";

    public static String APP_VERSION = "";

    /**
     * 用户的数据状态类
     */
    public static String USERSUMMARY = "USERSUMMARY";
}
