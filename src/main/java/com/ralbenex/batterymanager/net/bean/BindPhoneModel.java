package com.ralbenex.batterymanager.net.bean;

import com.ralbenex.batterymanager.bean.BaseModel;

/**
 * Server answer; its data is not read by the app.
 */
public class BindPhoneModel extends BaseModel {
    public Object data;
}
