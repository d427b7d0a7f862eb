package com.ralbenex.batterymanager.net.exception;

import java.io.IOException;

/**
 * A server answer whose code is not a success code: carries the server's code and message.
 */
public class ResultException extends IOException {
    private final String errMsg;
    private final int errCode;

    public ResultException(String errMsg, int errCode) {
        super(errMsg);
        this.errMsg = errMsg;
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getErrCode() {
        return errCode;
    }
}
