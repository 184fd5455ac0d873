/** Stand-in for the umeng social SDK (4.x API): the platforms the app signs in with and shares to. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA
}
