/*
 * Holds the bind flags and the phone number as public fields with read-only getters. A field that
 * is never filled stays false, or null for mobile.
 */
package com.ralbenex.accountservices.moudle;

/**
 * Which third-party accounts and which phone are bound to the user.
 */
public class BindStatusData {
    public boolean bindHuawei;
    public boolean bindQQ;
    public boolean bindWechat;
    public boolean bindXiaomi;
    public String mobile;

    public boolean isBindHuawei() {
        return bindHuawei;
    }

    public boolean isBindQQ() {
        return bindQQ;
    }

    public boolean isBindWechat() {
        return bindWechat;
    }

    public boolean isBindXiaomi() {
        return bindXiaomi;
    }

    public String getMobile() {
        return mobile;
    }
}
