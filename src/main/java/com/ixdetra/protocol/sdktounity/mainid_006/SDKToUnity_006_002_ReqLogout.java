/*
 * Sends Unity the logout request (main id 6, sub id 2) through one eagerly created instance,
 * turning the int into its decimal text and committing it as a success.
 */
package com.ixdetra.protocol.sdktounity.mainid_006;

import com.ck.lib.unity.access.manager.CKUnityCommitter;

/**
 * SDK->Unity 注销 mainid=6 subid=2
 */
public class SDKToUnity_006_002_ReqLogout {

    private static SDKToUnity_006_002_ReqLogout _m_instance = new SDKToUnity_006_002_ReqLogout();

    public static SDKToUnity_006_002_ReqLogout getInstance() {
        return _m_instance;
    }

    public void send(int _value) {
        new CKUnityCommitter(6, 2).commitSuc(String.valueOf(_value));
    }
}
