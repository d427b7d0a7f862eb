package com.ralbenex.accountservices.moudle;

/**
 * Result of an account operation handed to the screens: code (String, "1035" means a phone must
 * be bound), message, ifSuccess.
 */
public class ResultModel {
    private final String code;
    private final String message;
    private final boolean ifSuccess;

    public ResultModel(String code, String message, boolean ifSuccess) {
        this.code = code;
        this.message = message;
        this.ifSuccess = ifSuccess;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean getIfSuccess() {
        return ifSuccess;
    }

    public static ResultModel success() {
        return new ResultModel("0", "", true);
    }

    public static ResultModel ok() {
        return success();
    }

    public static ResultModel failed() {
        return new ResultModel("-1", "", false);
    }

    /** Nothing to report: a step the provider does not support, which is no failure (failed() is). */
    public static ResultModel empty() {
        return new ResultModel("", "", true);
    }

    public static ResultModel fromBase(BaseModel model) {
        if (model == null) {
            return failed();
        }
        boolean ok = model.code == 0 || model.code == 1035;
        return new ResultModel(String.valueOf(model.code), model.msg == null ? "" : model.msg, ok);
    }

    public static ResultModel of(LoginModel model) {
        return fromBase(model);
    }

    public static ResultModel fromBindPhone(BindPhoneModel model) {
        return fromBase(model);
    }
}
