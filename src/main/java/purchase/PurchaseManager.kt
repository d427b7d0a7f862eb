/*
 * Process-wide registry that routes product queries and purchases to an IPurchase implementation
 * keyed by an integer product class. Implementations are stored under their getChannel() value,
 * and each request's getPurchaseClass() picks the one to use, so a channel and a product class
 * must share the same number. The validation helpers throw IllegalArgumentException for class 1 or
 * for a class with nothing registered, so obtainProductInfo and startPurchase throw in those cases
 * instead of returning a failure.
 */
package purchase

import android.util.SparseArray
import androidx.activity.ComponentActivity
import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.accountservices.proxy.IPurchase
import com.ralbenex.accountservices.proxy.PurchaseCallback
import com.ralbenex.accountservices.proxy.req.ProductRequest
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import logging.Logger

object PurchaseManager {

    /**
     * Keyed by channel number; putting an implementation under a key that already exists replaces
     * the earlier one.
     */
    private val purchases = SparseArray<IPurchase>()

    /**
     * Throws for class 1 or for an unregistered class; otherwise it returns false.
     */
    private fun validateProductClass(request: ProductRequest): Boolean {
        // product class 1 stands for NONE
        val isProductClassNone = request.getPurchaseClass() == 1
        if (isProductClassNone)
            throw IllegalArgumentException("ProductClass can not be NONE, please set ProductsClass, example: req.setProductClass()")

        val realPayAdapter = purchases.get(request.getPurchaseClass())
        if (realPayAdapter == null)
            throw IllegalArgumentException("Not found IPurchase by ProductClass is ${request.getPurchaseClass()}, please check Is the corresponding SDK integrated")
        return isProductClassNone
    }

    /**
     * Applies the same two checks as validateProductClass to a PurchaseReq.
     */
    private fun checkPurchaseReq(purchaseReq: PurchaseReq): Boolean {
        // product class 1 stands for NONE
        val isProductClassNone = purchaseReq.getPurchaseClass() == 1
        if (isProductClassNone)
            throw IllegalArgumentException("ProductClass can not be NONE, please set P, example: req.setProductClass()")
        val realPayAdapter = purchases.get(purchaseReq.getPurchaseClass())
        if (realPayAdapter == null)
            throw IllegalArgumentException("Not found IPurchase by ProductClass is ${purchaseReq.getPurchaseClass()}, please check Is the corresponding SDK integrated")
        return isProductClassNone
    }

    /**
     * Being internal, only this module can add implementations; a second one with the same channel
     * replaces the first.
     */
    internal fun register(purchase: IPurchase) {
        purchases.put(purchase.getChannel(), purchase)
    }

    /**
     * Unlike obtainProductInfo, no validation runs here: an unregistered class yields null instead
     * of throwing.
     */
    fun queryProductInfo(productClass: Int): List<ProductData>? {

        val realPayAdapter = purchases.get(productClass)
        return realPayAdapter?.getProducts(productClass)
    }

    suspend fun obtainProductInfo(request: ProductRequest): Result<List<ProductData>> {
        // Example: a request of class 2 with no class-2 registration throws here before any Result
        // is built.
        validateProductClass(request)
        Logger.log("obtainProductInfo = ${request.getPurchaseClass()}")
        val realPayAdapter = purchases.get(request.getPurchaseClass())
        if (realPayAdapter != null) {
            return realPayAdapter.queryProducts(request)
        } else {
            return Result.failure(IllegalArgumentException("Not found IPurchase by ProductClass is ${request.getPurchaseClass()}, please check Is the corresponding SDK integrated"))
        }
    }


     fun startPurchase(activity: ComponentActivity, purchaseReq: PurchaseReq, callback: PurchaseCallback) {
        // Validation throws before logging, so a bad class never reaches an adapter and the
        // callback is not invoked.
        checkPurchaseReq(purchaseReq)
        Logger.log("purchaseReq = ${purchaseReq.getPurchaseClass()}")
        val realPayAdapter = purchases.get(purchaseReq.getPurchaseClass())
        realPayAdapter?.purchase(activity, purchaseReq, callback)
    }


}
