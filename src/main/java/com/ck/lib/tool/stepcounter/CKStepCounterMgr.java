/*
 * Counts calls to addDoneStepCount and calls onDone once when the count reaches the number given
 * at construction.
 */
package com.ck.lib.tool.stepcounter;

/**
 * 计步器：完成的步数达到需要的步数时回调一次
 */
public class CKStepCounterMgr {

    private final int _m_iNeedStepCount;
    private int _m_iDoneStepCount = 0;
    private final _ICKStepDoneCallBack _m_callBack;

    public CKStepCounterMgr(int _needStepCount, _ICKStepDoneCallBack _callBack) {
        _m_iNeedStepCount = _needStepCount;
        _m_callBack = _callBack;
    }

    public void addDoneStepCount() {
        ++_m_iDoneStepCount;
        // The equality test fires once: needing 3, the third call fires and later calls go past 3;
        // a need of 0 or less never fires.
        if (_m_iDoneStepCount == _m_iNeedStepCount && null != _m_callBack) {
            _m_callBack.onDone();
        }
    }
}
