/*
 * Four text fields for one network log row: time, type, upload speed and download speed.
 */
package com.ralbenex.batterymanager.bean;

public class NetLogBean {
    public String time;
    public String type;
    public String uploadSpeed;
    public String downloadSpeed;
}
