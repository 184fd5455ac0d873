/** Stand-in for the umeng social SDK (4.x API): result codes given to the listeners. */
package com.umeng.socialize.bean;

public class StatusCode {

    public static final int ST_CODE_SUCCESSED = 200;

    private StatusCode() {
    }
}
