/*
 * Sends Unity the reset-login request (main id 6, sub id 3) through one eagerly created instance,
 * turning the int into its decimal text and committing it as a success.
 */
package com.ixdetra.protocol.sdktounity.mainid_006;

import com.ck.lib.unity.access.manager.CKUnityCommitter;

/**
 * SDK->Unity 重置登录 mainid=6 subid=3
 */
public class SDKToUnity_006_003_ReqResetLogin {

    private static SDKToUnity_006_003_ReqResetLogin _m_instance = new SDKToUnity_006_003_ReqResetLogin();

    public static SDKToUnity_006_003_ReqResetLogin getInstance() {
        return _m_instance;
    }

    public void send(int _value) {
        new CKUnityCommitter(6, 3).commitSuc(String.valueOf(_value));
    }
}
