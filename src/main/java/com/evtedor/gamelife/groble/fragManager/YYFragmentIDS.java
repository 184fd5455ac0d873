/*
 * Integer IDs for screens, kept as plain static constants. The values are distinct and run from 1
 * to 24, with 12 left unassigned, so a switch or map keyed on them sees each ID at most once. A
 * new ID must not reuse an existing value.
 */
package com.evtedor.gamelife.groble.fragManager;

public class YYFragmentIDS {
    public static final int YY_MAIN_HOME=1;
    public static final int YY_MIAN_HANBOK=2;
    public static final int YY_MIAN_QUAN_ZI=3;
    public static final int YY_MAIN_USER=4;
    public static final int YY_HANBOK=5;
    public static final int YY_DOWNMOVIE=6;
    public static final int YY_ADD_ROLE=7;
    public static final int YY_FEEDBACK=8;

    public static final int YY_PLAYRECORD=9;
    public static final int YY_BANGPHONE=10;

    /**
     * After YY_ALL_HERO the numbering jumps from 11 to 13, and no constant here takes 12.
     */
    public static final int YY_ALL_HERO=11;

    public static final int YY_PLAY_MANAGER=13;//角色管理

    public static final int YY_PLAY_MODIFY=14;//角色修改(官方活游戏角色修改)

    public static final int YY_PLAY_ADD=15;//添加角色

    public static final int YY_PLAY_EDIT=16;//绑定编辑角色

    public static final int YY_PLAY_DETAIL=17;//绑定角色详情

    public static final int YY_PLAY_MATH_DETAIL=18;//匹配模式房间信息详情

    public static final int YY_COUPON_TASK=19;//普通用户领取优惠券

    public static final int YY_NORMAL_HERO_LIST=20;//普通用户英雄列表查询

    public static final int YY_MATH_LIST=21;//匹配信息

    public static final int YY_PLAY_ICON_RULE=22;//游戏图标规则界面

    public static final int YY_SYSTEM_TOOL=23;//系统道具列表

    public static final int YY_COUPON_EXCHANGE=24;//优惠券兑换

}
