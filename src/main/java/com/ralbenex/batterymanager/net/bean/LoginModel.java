package com.ralbenex.batterymanager.net.bean;

import com.ralbenex.batterymanager.bean.BaseModel;

/**
 * Login answer: the session token and the user's name, avatar and number.
 */
public class LoginModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String token;
        public String userName;
        public String userAvatar;
        public String userNo;

        @Override
        public String toString() {
            return "DataBean{token='" + token + "', userName='" + userName + "', userNo='" + userNo + "'}";
        }
    }
}
