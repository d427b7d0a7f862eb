/*
 * Holds the three ids of one order and can travel in a Bundle or Intent as a Parcelable.
 * writeToParcel writes outTradeNo, orderNo and productId, and the Parcel constructor reads them
 * back in that same order.
 */
package com.ralbenex.accountservices.moudle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order placed for a product (kept until the payment is settled).
 */
public class PayOrderData implements Parcelable {
    public String outTradeNo;
    public String orderNo;
    public String productId;

    public PayOrderData() {
    }

    /**
     * Reads in the order writeToParcel writes. Changing one without the other would shift values
     * between fields.
     */
    protected PayOrderData(Parcel in) {
        outTradeNo = in.readString();
        orderNo = in.readString();
        productId = in.readString();
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outTradeNo);
        dest.writeString(orderNo);
        dest.writeString(productId);
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so there are no content flags to report.
        return 0;
    }

    public static final Creator<PayOrderData> CREATOR = new Creator<PayOrderData>() {
        @Override
        public PayOrderData createFromParcel(Parcel in) {
            return new PayOrderData(in);
        }

        @Override
        public PayOrderData[] newArray(int size) {
            return new PayOrderData[size];
        }
    };
}
