/*
 * Holds the ids of one Unity request so its handler can answer later, with success or failure,
 * through CKUnityAccessMgr.sendToUnity.
 */
package com.ck.lib.unity.access.manager;

/**
 * 向Unity回复一个请求的结果，带着请求的mainId和subId
 */
public class CKUnityCommitter {

    private final int _m_iMainId;
    private final int _m_iSubId;

    public CKUnityCommitter(int _mainId, int _subId) {
        _m_iMainId = _mainId;
        _m_iSubId = _subId;
    }

    /**
     * Each call sends one message, so calling twice replies twice.
     */
    public void commitSuc(String _data) {
        CKUnityAccessMgr.getInstance().sendToUnity(_m_iMainId, _m_iSubId, true, _data);
    }

    public void commitFail(String _data) {
        CKUnityAccessMgr.getInstance().sendToUnity(_m_iMainId, _m_iSubId, false, _data);
    }
}
