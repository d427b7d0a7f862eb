/*
 * Plain holder of seven public fields, five strings and two ints, with no logic besides toString,
 * which prints every field as name=value and wraps the string ones in single quotes, so a null
 * string field prints as 'null'.
 */
package com.ralbenex.batterymanager.data;

public class Vipdata {
    public String CommodityID;
    public String tips;
    public int vipType;
    public String month;
    public int price;
    public String ontrial;
    public String pricedata;

    @Override
    public String toString() {
        return "HwVipdata{" +
                "CommodityID='" + CommodityID + '\'' +
                ", tips='" + tips + '\'' +
                ", vipType=" + vipType +
                ", month='" + month + '\'' +
                ", price=" + price +
                ", ontrial='" + ontrial + '\'' +
                ", pricedata='" + pricedata + '\'' +
                '}';
    }
}
