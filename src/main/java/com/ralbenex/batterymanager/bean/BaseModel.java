/*
 * Holds a numeric code and a message, with a toString that prints both for logging.
 */
package com.ralbenex.batterymanager.bean;

public class BaseModel {

    public int code;
    public String msg;

    @Override
    public String toString() {
        return "BaseModel{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
