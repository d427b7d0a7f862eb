/*
 * Immutable EventBus message carrying one string; SubscribeActivity posts it after refreshing VIP
 * status.
 */
package com.ralbenex.batterymanager.bean;

public class EventbusData_toGrade {
    private String mMsg;

    public EventbusData_toGrade(String msg) {
        mMsg = msg;
    }

    public String getMsg(){
        return mMsg;
    }
}
