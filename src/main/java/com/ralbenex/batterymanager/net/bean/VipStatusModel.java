/*
 * data holds both flags; toString prints them for logging, for example DataBean{isFVip=false,
 * isVip=true}.
 */
package com.ralbenex.batterymanager.net.bean;

import com.ralbenex.batterymanager.bean.BaseModel;

/**
 * Membership status: lifetime (isFVip) and subscription (isVip).
 */
public class VipStatusModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public boolean isFVip;
        public boolean isVip;

        @Override
        public String toString() {
            return "DataBean{isFVip=" + isFVip + ", isVip=" + isVip + "}";
        }
    }
}
