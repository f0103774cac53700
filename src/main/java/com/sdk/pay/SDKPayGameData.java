/*
 * Immutable pay request holding twenty-eight values set by position through one constructor:
 * twenty-six strings plus the two ints pay count and game id. SDKPayMgr.pay reads the order,
 * product, player, server, gem and money values through the getters and passes them on to the
 * Quick channel.
 */
package com.sdk.pay;

/**
 * 支付数据，28个参数的顺序与UnityToSDK_003_002传入的一致
 */
public class SDKPayGameData {

    /**
     * SDKPayMgr logs this order id and passes it to the channel as the order id; the pay callbacks
     * then carry the channel's cpOrderId back.
     */
    private final String _m_sGameOrderId;
    private final String _m_sGameAccountId;
    private final String _m_sGamePlayerId;
    private final String _m_sGamePlayerName;
    private final String _m_sGamePlayerLevel;
    private final String _m_sGameServerId;
    private final String _m_sGameServerName;
    private final String _m_sGamePartName;
    private final String _m_sGameVipLevel;
    /**
     * Gem count and money are stored as text; SDKPayMgr truncates both to int, so "6.5" becomes 6
     * and a non-numeric value becomes 0.
     */
    private final String _m_sGameGemNum;
    private final String _m_sGameSilverNum;
    private final String _m_sRMBMoney;
    private final String _m_sUSMoney;
    private final String _m_sMoneyCurrency;
    private final String _m_sSdkProductId;
    private final String _m_sGameProductId;
    private final String _m_sGameProductName;
    private final String _m_sSdkValue;
    private final String _m_sRechargeCallBackUrl;
    /**
     * The only two int values; they sit at positions 20 and 21 of the constructor.
     */
    private final int _m_iPayCount;
    private final int _m_iGameId;
    /**
     * Carrier, channel, ad-source and recharge-sign values are stored as given; nothing here
     * checks them.
     */
    private final String _m_sCarrier;
    private final String _m_sChannal;
    private final String _m_sAdfrom1;
    private final String _m_sAdfrom2;
    private final String _m_sUserID;
    private final String _m_sRechargeSignUrl;
    private final String _m_sRechargeSignKey;

    /**
     * Each argument is tied to its field by position, not by name, and twenty-six of them share
     * the String type, so a swapped pair still compiles; callers must keep this exact order, with
     * game order id first and recharge sign key last.
     */
    public SDKPayGameData(String _gameOrderId
            , String _gameAccountId
            , String _gamePlayerId
            , String _gamePlayerName
            , String _gamePlayerLevel
            , String _gameServerId
            , String _gameServerName
            , String _gamePartName
            , String _gameVipLevel
            , String _gameGemNum
            , String _gameSilverNum
            , String _RMBMoney
            , String _USMoney
            , String _moneyCurrency
            , String _sdkProductId
            , String _gameProductId
            , String _gameProductName
            , String _sdkValue
            , String _rechargeCallBackUrl
            , int _payCount
            , int _gameId
            , String _carrier
            , String _channal
            , String _adfrom1
            , String _adfrom2
            , String _userID
            , String _rechargeSignUrl
            , String _rechargeSignKey) {
        _m_sGameOrderId = _gameOrderId;
        _m_sGameAccountId = _gameAccountId;
        _m_sGamePlayerId = _gamePlayerId;
        _m_sGamePlayerName = _gamePlayerName;
        _m_sGamePlayerLevel = _gamePlayerLevel;
        _m_sGameServerId = _gameServerId;
        _m_sGameServerName = _gameServerName;
        _m_sGamePartName = _gamePartName;
        _m_sGameVipLevel = _gameVipLevel;
        _m_sGameGemNum = _gameGemNum;
        _m_sGameSilverNum = _gameSilverNum;
        _m_sRMBMoney = _RMBMoney;
        _m_sUSMoney = _USMoney;
        _m_sMoneyCurrency = _moneyCurrency;
        _m_sSdkProductId = _sdkProductId;
        _m_sGameProductId = _gameProductId;
        _m_sGameProductName = _gameProductName;
        _m_sSdkValue = _sdkValue;
        _m_sRechargeCallBackUrl = _rechargeCallBackUrl;
        _m_iPayCount = _payCount;
        _m_iGameId = _gameId;
        _m_sCarrier = _carrier;
        _m_sChannal = _channal;
        _m_sAdfrom1 = _adfrom1;
        _m_sAdfrom2 = _adfrom2;
        _m_sUserID = _userID;
        _m_sRechargeSignUrl = _rechargeSignUrl;
        _m_sRechargeSignKey = _rechargeSignKey;
    }

    public String getGameOrderId() {
        return _m_sGameOrderId;
    }

    public String getGamePlayerId() {
        return _m_sGamePlayerId;
    }

    public String getGamePlayerName() {
        return _m_sGamePlayerName;
    }

    public String getGamePlayerLevel() {
        return _m_sGamePlayerLevel;
    }

    public String getGameServerId() {
        return _m_sGameServerId;
    }

    public String getGameServerName() {
        return _m_sGameServerName;
    }

    public String getGameGemNum() {
        return _m_sGameGemNum;
    }

    /**
     * Returned as raw text; SDKPayMgr truncates it to whole yuan for the channel's total amount.
     */
    public String getRMBMoney() {
        return _m_sRMBMoney;
    }

    public String getSdkProductId() {
        return _m_sSdkProductId;
    }

    public String getGameProductName() {
        return _m_sGameProductName;
    }
}
