/*
 * Each membership product carries its product id, display name and price, all as text.
 */
package com.ralbenex.batterymanager.net.bean;

import com.ralbenex.batterymanager.bean.BaseModel;

import java.util.List;

/**
 * Membership products offered by the server.
 */
public class VipListModel extends BaseModel {
    public List<DataBean> data;

    public static class DataBean {
        public String pid;
        public String name;
        public String price;
    }
}
