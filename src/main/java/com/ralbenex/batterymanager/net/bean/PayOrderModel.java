package com.ralbenex.batterymanager.net.bean;

import com.ralbenex.batterymanager.bean.BaseModel;

/**
 * A created Alipay order: the pay info handed to the SDK and the order numbers.
 */
public class PayOrderModel extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String payInfo;
        public String orderNo;
        public String outTradeNo;
    }
}
