package com.ralbenex.accountservices.moudle;

/**
 * Membership status from the server: data.vip 1 is a member, anything else is not.
 */
public class MemStatusModel extends BaseModel {
    public MemStatus data;

    public MemStatus getData() {
        return data;
    }

    public static class MemStatus {
        public int vip;
        public String expireTime;

        public int getVip() {
            return vip;
        }

        public String getExpireTime() {
            return expireTime;
        }
    }
}
