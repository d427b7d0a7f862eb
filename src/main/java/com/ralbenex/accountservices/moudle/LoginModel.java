/*
 * Carries the signed-in user along with the base code and message. data holds a LoginData, which
 * setData can replace, and each string field of LoginData has a getter.
 */
package com.ralbenex.accountservices.moudle;

/**
 * Answer of the login, register and bind calls; data is the signed-in user.
 */
public class LoginModel extends BaseModel {
    public LoginData data;

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

    public static class LoginData {
        /**
         * The token and the other strings stay null when they are not filled.
         */
        public String token;
        public String userNo;
        public String nickname;
        public String avatar;
        public String mobile;
        public String openId;
        public String unionId;
        /**
         * The only field with no getter, so callers read it directly. It stays 0 when not set.
         */
        public int thirdLogin;

        public String getToken() {
            return token;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOpenId() {
            return openId;
        }

        public String getUnionId() {
            return unionId;
        }
    }
}
