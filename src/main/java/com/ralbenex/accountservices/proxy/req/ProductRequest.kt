/*
 * Builds a request for product information, holding the product ids, a purchase class and display
 * flags. Factory.create picks the purchase class from the AccountConfig feature and mode checks,
 * then stores the given ids. Every setter returns the same instance, so calls can be chained. The
 * getters return the stored values as they are. Once a non-empty id list has been set,
 * emptyAllowed is false for good.
 */
package com.ralbenex.accountservices.proxy.req

import com.ralbenex.accountservices.AccountConfig

class ProductRequest {

    private var productIds: List<String>? = null
    /**
     * Starts true and is set false by setProductIds only when it gets a non-empty list; nothing
     * here sets it back to true.
     */
    private var emptyAllowed: Boolean = true
    private var purchaseClass = 0
    private var priceType: Int = 2
    private var callback: (() -> Unit)? = null
    private var showLoading: Boolean = false
    private var showErrorToast: Boolean = false
    /**
     * Readable from outside, but written only through setHwSubProductIds.
     */
    var hwSubProductIds: List<String>? = null
        private set
    var hwPreProductIds: List<String>? = null
        private set

    companion object Factory {
        fun create(vararg reqProductID: String): ProductRequest {
            val request = ProductRequest()
            // The checks run in order and the first match wins: with member enabled plus mode 10
            // and mode 20 both present, the class is 16, not 32, because the member branch comes
            // first; with no match it falls back to 2.
            if (AccountConfig.instance.purchaseConfig.hasFeature200() && AccountConfig.instance.purchaseConfig.hasMode40()) {
                request.setPurchaseClass(64)
            } else if (AccountConfig.instance.productConfig.isMemberEnabled && AccountConfig.instance.purchaseConfig.hasMode10()) {
                request.setPurchaseClass(16)
            } else if (AccountConfig.instance.purchaseConfig.hasMode20()) {
                request.setPurchaseClass(32)
            } else if (AccountConfig.instance.purchaseConfig.hasMode10()) {
                request.setPurchaseClass(16)
            } else if (AccountConfig.instance.purchaseConfig.hasMode4()) {
                request.setPurchaseClass(4)
            } else if (AccountConfig.instance.purchaseConfig.hasMode20()) {
                request.setPurchaseClass(32)
            } else {
                request.setPurchaseClass(2)
            }
            // The vararg is copied into a list; with no ids given the list is empty, so
            // emptyAllowed stays true.
            request.setProductIds(reqProductID.toList())
            return request
        }
    }


    fun getPurchaseClass() = purchaseClass

    fun getPriceType() = priceType

    fun getProductIds() = productIds

    fun getShowLoading() = showLoading

    fun getShowErrorToast() = showErrorToast


    fun setHwPreProductIds(hwPreProductIDs: List<String>): ProductRequest {
        this.hwPreProductIds = hwPreProductIDs
        return this
    }

    fun setHwSubProductIds(hwSubProductIDs: List<String>): ProductRequest {
        this.hwSubProductIds = hwSubProductIDs
        return this
    }


    fun setCallback(callback: (() -> Unit)?): ProductRequest {
        this.callback = callback
        return this
    }

    fun setShowLoading(showLoading: Boolean): ProductRequest {
        this.showLoading = showLoading
        return this
    }

    fun setPurchaseClass(purchaseClass: Int): ProductRequest {
        this.purchaseClass = purchaseClass
        return this
    }

    /**
     * The list is stored as passed; an empty list replaces the ids but leaves emptyAllowed as it
     * was.
     */
    fun setProductIds(reqProductIDs: List<String>): ProductRequest {
        this.productIds = reqProductIDs
        if (reqProductIDs.isNotEmpty()) {
            this.emptyAllowed = false
        }
        return this
    }


    fun setShowErrorToast(showErrorToast: Boolean): ProductRequest {
        this.showErrorToast = showErrorToast
        return this
    }
}
