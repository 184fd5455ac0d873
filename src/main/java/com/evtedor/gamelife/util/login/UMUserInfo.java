package com.evtedor.gamelife.util.login;

import java.io.Serializable;

/**
 * 包含在友盟上授权获取到的个人信息
 */
public class UMUserInfo implements Serializable {
    public String uid;//唯一编号
    public String nickName;//昵称
    public String headUrl;//头像
    public String gender;//性别
    public int typeId;//登录方式
}
