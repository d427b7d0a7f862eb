/*
 * Holds the details of one purchase: product id, name, price, pay method, price type, display
 * flags and optional product and order data. The factory createConsumablesReq picks a pay method
 * from the agreement flags paired with purchase features, then fills the remaining fields through
 * chained setters. getPurchaseClass turns the pay method into a class flag. For parceling,
 * writeToParcel writes a single int, and Creator reads that int into a fresh instance with default
 * values.
 */
package com.ralbenex.accountservices.proxy.req

import android.os.Parcel
import android.os.Parcelable
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.moudle.PayOrderData
import com.ralbenex.accountservices.moudle.ProductData

class PurchaseReq() : Parcelable {
    private var productId: String = ""
    private var productName: String = ""
    private var payMethod: Int = 0
    private var priceType: Int = 2
    private var showToast: Boolean = false
    private var showLoadDialog: Boolean = false
    private var developerPayload: String = ""
    private var _productPrice: Double = 0.toDouble()

    // The price is taken from _productPrice once, on first read
    private val productPriceLazy by lazy { _productPrice }


    private val isManagedGoods: Boolean = true
    private var productData: ProductData? = null
    private var orderData: PayOrderData? = null

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseReq> = Creator()

        @JvmStatic
        fun createConsumablesReq(productId: String, productName: String, productPrice: Double): PurchaseReq {
            val req = PurchaseReq()
            val config = AccountConfig.instance
            val isPackY = config.agreementConfig.isPackEnabled()
            val isLifeY = config.agreementConfig.isLifeEnabled()
            val isSubY = config.agreementConfig.isSubEnabled()
            val isSubForeverY = config.agreementConfig.isSubForeverEnabled()
            val isSubSharingY = config.agreementConfig.isSubSharingEnabled()

            // Each branch needs both the agreement flag and its purchase feature, and the first
            // matching pair wins: pack plus feature 80 gives 7 even when life plus feature 8 would
            // also match; with no pair, the method is 1.
            val payMethod: Int =
                if (isPackY && config.purchaseConfig.hasFeature80()) {
                    7
                } else if (isLifeY && config.purchaseConfig.hasFeature8()) {
                    3
                } else if (isSubY && config.purchaseConfig.hasFeature20()) {
                    5
                } else if (isSubForeverY && config.purchaseConfig.hasFeature10()) {
                    4
                } else if (isSubSharingY && config.purchaseConfig.hasFeature200()) {
                    9
                } else {
                    1
                }
            req.setPayMethod(payMethod)

            // The return value is not used, but all these setters act on the same req, so the
            // chain on the next line still fills that object.
            req.setShowToast(true)
            req.setShowLoadDialog(true)
                .setProductId(productId)
                .setProductName(productName)
                .setProductPrice(productPrice)
                .setPriceType(0)
            return req
        }
    }


    fun getProductId() = productId
    fun getProductName() = productName
    fun getProductPrice() = productPriceLazy
    fun getPayMethod() = payMethod
    fun getPriceType() = priceType
    fun getShowToast() = showToast
    fun getShowLoadDialog() = showLoadDialog
    fun getDeveloperPayload() = developerPayload
    fun getOrderData(): PayOrderData? = orderData

    fun getProductData(): ProductData? = productData


    fun setProductId(productId: String): PurchaseReq {
        this.productId = productId
        return this
    }

    fun setProductName(productName: String): PurchaseReq {
        this.productName = productName
        return this
    }

    /**
     * getProductPrice reads through the lazy value, so only a price set before the first read is
     * returned: set 9.99, read 9.99, then set 4.99 and the read still gives 9.99.
     */
    fun setProductPrice(productPrice: Double): PurchaseReq {
        this._productPrice = productPrice
        return this
    }

    fun setPayMethod(payMethod: Int): PurchaseReq {
        this.payMethod = payMethod
        return this
    }

    fun setPriceType(priceType: Int): PurchaseReq {
        this.priceType = priceType
        return this
    }

    fun setShowToast(showToast: Boolean): PurchaseReq {
        this.showToast = showToast
        return this
    }

    fun setShowLoadDialog(showLoadDialog: Boolean): PurchaseReq {
        this.showLoadDialog = showLoadDialog
        return this
    }

    fun setDeveloperPayload(developerPayload: String): PurchaseReq {
        this.developerPayload = developerPayload
        return this
    }

    fun setOrderData(orderData: PayOrderData): PurchaseReq {
        this.orderData = orderData
        return this
    }

    fun setProductData(productData: ProductData): PurchaseReq {
        this.productData = productData
        return this
    }


    /**
     * Zero means the parceled form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Maps the pay method to its purchase class flag
    fun getPurchaseClass(): Int {
        // Any method not listed falls to 2, so the factory's methods 1, 4 and 5 all give 2, while
        // 7 gives 16 and a new request with method 0 gives 1.
        return when (payMethod) {
            0 -> 1
            3 -> 4
            7 -> 16
            8 -> 32
            9 -> 64
            else -> 2
        }
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<PurchaseReq> {
        /**
         * The int read here matches the single int written by writeToParcel; no other field is
         * restored.
         */
        override fun createFromParcel(parcel: Parcel): PurchaseReq {
            return PurchaseReq().apply {
                parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<PurchaseReq?> {
            return arrayOfNulls(size)
        }
    }

}
