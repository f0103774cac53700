/*
 * Immutable holder for one game event's sixteen text values, all filled by position through a
 * single constructor, with getters for the server, player, level and role-creation values.
 */
package com.sdk.ad;

/**
 * 游戏事件数据，字段顺序与UnityToSDK_004_005传入的一致
 */
public class SDKADGameData {

    /**
     * Every field is final and set once in the constructor, so an instance never changes after it
     * is built; null arguments are stored as given.
     */
    private final String _m_sAccountId;
    private final String _m_sServerId;
    private final String _m_sServerName;
    private final String _m_sPlayerId;
    private final String _m_sPlayerName;
    /**
     * Level, currency and time values stay as text here, and any parsing is left to whoever reads
     * them.
     */
    private final String _m_sPlayerLevel;
    private final String _m_sPartName;
    private final String _m_sVipLevel;
    private final String _m_sGem;
    private final String _m_sSilver;
    private final String _m_sCreateRoleTime;
    private final String _m_sAchievedLevel;
    private final String _m_sSdkProductId;
    private final String _m_sRmbMoney;
    private final String _m_sUsMoney;
    private final String _m_sExtInfo;

    /**
     * All sixteen parameters are String, so two arguments in the wrong order still compile;
     * callers must keep exactly this order, with account id first and ext info last.
     */
    public SDKADGameData(String _accountId
            , String _serverId
            , String _serverName
            , String _playerId
            , String _playerName
            , String _playerLevel
            , String _partName
            , String _vipLevel
            , String _gem
            , String _silver
            , String _createRoleTime
            , String _achievedLevel
            , String _sdkProductId
            , String _rmbMoney
            , String _usMoney
            , String _extInfo) {
        _m_sAccountId = _accountId;
        _m_sServerId = _serverId;
        _m_sServerName = _serverName;
        _m_sPlayerId = _playerId;
        _m_sPlayerName = _playerName;
        _m_sPlayerLevel = _playerLevel;
        _m_sPartName = _partName;
        _m_sVipLevel = _vipLevel;
        _m_sGem = _gem;
        _m_sSilver = _silver;
        _m_sCreateRoleTime = _createRoleTime;
        _m_sAchievedLevel = _achievedLevel;
        _m_sSdkProductId = _sdkProductId;
        _m_sRmbMoney = _rmbMoney;
        _m_sUsMoney = _usMoney;
        _m_sExtInfo = _extInfo;
    }

    public String getServerId() {
        return _m_sServerId;
    }

    public String getServerName() {
        return _m_sServerName;
    }

    public String getPlayerId() {
        return _m_sPlayerId;
    }

    public String getPlayerName() {
        return _m_sPlayerName;
    }

    public String getPlayerLevel() {
        return _m_sPlayerLevel;
    }

    public String getCreateRoleTime() {
        return _m_sCreateRoleTime;
    }
}
