// Stand-in for the channel SDK's signed-in user (the SDK is not rebuilt): made by the sign-in
// stand-in, read by the app through getUID and getToken.
package com.quicksdk.entity;

public class UserInfo {

    private final String uid;
    private final String token;

    public UserInfo(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
