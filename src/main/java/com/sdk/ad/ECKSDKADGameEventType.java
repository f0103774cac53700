package com.sdk.ad;

/**
 * 游戏事件类型，Unity传来的eventIndex是它的序号
 */
public enum ECKSDKADGameEventType {
    GE_LOGINGAMESERVERSUC, // 登录游戏服务器成功
    GE_CREATEROLE,         // 创建角色
    GE_UPLEVEL,            // 角色升级
    GE_LOGOUT,             // 注销
    GE_PURCHASED           // 购买
}
