package com.ralbenex.accountservices.moudle;

import android.content.Context;

/**
 * A product on the membership page. Each store's product (GoogleProductBean) overrides the
 * getters; a plain ProductData() is the empty placeholder card.
 */
public class ProductData {
    private DiscountData discount;

    public ProductData() {
    }

    public String getProductId() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public String getOrderProductId() {
        return getProductId();
    }

    public boolean isSub() {
        return false;
    }

    public String getSubject() {
        return getTitle();
    }

    public double getPrice() {
        return 0.0;
    }

    /**
     * 0 one-time product, 1 subscription.
     */
    public int getPriceType() {
        return isSub() ? 1 : 0;
    }

    public boolean isAliSub() {
        return false;
    }

    public boolean isEmpty() {
        return getProductId() == null;
    }

    public String getLeftSuperscriptText(Context context) {
        return null;
    }

    public DiscountData getDiscount() {
        return discount;
    }

    public void setDiscount(DiscountData discount) {
        this.discount = discount;
    }
}
