package onetime

import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.accountservices.proxy.PurchaseResult
import logging.Logger

/**
 * A one-time product was paid for on the membership page (the page stays open). The app sells no
 * one-time product that needs more than this record.
 */
fun onOneTimePurchased(product: ProductData, result: PurchaseResult) {
    Logger.log("one-time purchase ${product.getProductId()} -> ${result.code}")
}
