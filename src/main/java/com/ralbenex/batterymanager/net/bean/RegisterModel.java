/*
 * Extends BaseModel with data kept as an untyped Object.
 */
package com.ralbenex.batterymanager.net.bean;

import com.ralbenex.batterymanager.bean.BaseModel;

/**
 * Register / reset answer.
 */
public class RegisterModel extends BaseModel {
    public Object data;
}
