package com.ralbenex.accountservices.moudle;

/**
 * Common part of every account-server answer: code (0 or 1035 is success) and message.
 */
public class BaseModel {
    public int code;
    public String msg;

    public BaseModel() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
