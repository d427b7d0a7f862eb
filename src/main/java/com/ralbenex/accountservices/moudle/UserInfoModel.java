package com.ralbenex.accountservices.moudle;

/**
 * The user's profile from the server.
 */
public class UserInfoModel extends BaseModel {
    public LoginModel.LoginData data;

    public LoginModel.LoginData getData() {
        return data;
    }
}
