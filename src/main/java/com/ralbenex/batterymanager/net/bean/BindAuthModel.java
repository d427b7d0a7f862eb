package com.ralbenex.batterymanager.net.bean;

import com.ralbenex.batterymanager.bean.BaseModel;

/**
 * Server answer; its data is not read by the app.
 */
public class BindAuthModel extends BaseModel {
    public Object data;
}
