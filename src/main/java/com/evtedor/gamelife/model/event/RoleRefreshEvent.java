package com.evtedor.gamelife.model.event;

/**
 * Has no fields; receiving this type is the whole notice.
 */
public class RoleRefreshEvent {
    /**
     *  游戏 角色 刷新通知
     */
}
