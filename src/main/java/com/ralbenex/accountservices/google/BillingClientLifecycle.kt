/*
 * Wraps one Google Play Billing client for the app. It connects, loads product details for the
 * product IDs in AccountConfig, launches purchase flows, then acknowledges, consumes or records
 * the purchases that come back. The query functions suspend; they use the ProductDetails API when
 * the device supports it and fall back to SkuDetails otherwise, posting results to the LiveData
 * fields along the way. launchBillingFlow stores a PurchaseCallback and the chosen product; the
 * purchase-update, one-time and subscription paths later read both to decide whom to notify, and
 * resetState clears them. Subscription purchases are saved through JniLib, and several
 * no-subscription or failure paths call DeviceInfo.reset.
 */
package com.ralbenex.accountservices.google

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.querySkuDetails
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.proxy.PurchaseCallback
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.google.gson.Gson
import device.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import utils.Logger
import utils.ToastUtils2

/**
 * This Lifecycle object handles queries purchases and connecting to the
 [BillingClient] so that your app can make in-app purchases.
 */
class BillingClientLifecycle (
    val context: Context,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
) :
    PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * Instantiate a new BillingClient instance.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases().build()

    /**
     * Set to true once the billing client has finished its setup.
     */
    val connected = MutableLiveData<Boolean>()

    /** Product details */
    val inAppProductDetails = MutableLiveData<ProductDetails?>()
    /**
     * Receives the whole ProductDetails list from processProductDetails as soon as that list
     * contains a subscription entry, including any in-app entries in the same list.
     */
    val subsProductDetails = MutableLiveData<List<ProductDetails?>?>()

    /** Sku details */
    val skuDetailsList = MutableLiveData<List<SkuDetails?>?>()
    /**
     * Posted by processProductDetails once per in-app entry; because postValue only delivers the
     * latest pending value to observers, a burst of posts may surface only the last product.
     */
    val inAppProductDetail = MutableLiveData<ProductDetails?>()
    /**
     * Process-wide single instance, created lazily from an application context.
     */
    companion object {
        // Volatile makes a write from one thread visible to readers on other threads, which the
        // unlocked first read in getOrCreate relies on.
        @Volatile
        private var instance: BillingClientLifecycle? = null

        // Returns null until getOrCreate has run at least once.
        fun getInstance(): BillingClientLifecycle? {
            return instance
        }

        // Double-checked locking: the fast path returns the existing instance without locking, and
        // the second null check inside synchronized stops two racing threads from each building a
        // client.
        fun getOrCreate(applicationContext: Context): BillingClientLifecycle = instance
            ?: synchronized(this) {
                instance ?: BillingClientLifecycle(applicationContext).also {
                    instance = it
                }
            }
    }

    /**
     * Builds the legacy SkuDetails query for the subscription IDs configured in AccountConfig; it
     * is used when the device lacks ProductDetails support.
     */
    fun buildSubsQueryParams(): SkuDetailsParams {
        val productListBuilder = SkuDetailsParams.newBuilder()
        // With no subscription config the builder is left without a SKU list or type.
        AccountConfig.getInstance().productConfig.googleProductConfig?.subs?.let {
            productListBuilder
                .setSkusList(it.map { it -> it.productId })
                .setType("subs")
        }
        val params = productListBuilder.build()
        return params
    }

    /**
     * True only when at least one subscription product is configured; a null config counts as
     * none.
     */
    fun hasSubProducts(): Boolean {
        return AccountConfig.getInstance().productConfig.googleProductConfig?.subs?.isNotEmpty() == true
    }

    /**
     * Set by launchBillingFlow and read by the purchase-processing paths to report outcomes; only
     * resetState sets it back to null.
     */
    var callback: PurchaseCallback? = null
        private set
    /**
     * The product the user started buying. One-time purchases are consumed, and subscription
     * success is reported, only for purchases whose products contain its productId.
     */
    var selectedProduct: GoogleProductBean? = null
        private set

    /**
     * Starts the Play purchase screen and returns the raw response code. On any non-OK code the
     * stored callback gets onError and resetState drops the callback and product, so a later
     * purchase update for this attempt notifies nobody.
     */
    fun launchBillingFlowRequest(activity: Activity, params: BillingFlowParams): Int {
        if (!billingClient.isReady) {
            Log.e("BillingLifecycle", "launchBillingFlow: BillingClient is not ready")
        }
        // On OK the final outcome arrives later through onPurchasesUpdated, not through this
        // return value.
        val billingResult = billingClient.launchBillingFlow(activity, params)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        if (responseCode != BillingClient.BillingResponseCode.OK){
            callback?.onError(responseCode, debugMessage)
            resetState()
        }
        Log.d("BillingLifecycle", "launchBillingFlow: BillingResponse $responseCode $debugMessage")
        return responseCode
    }

    /**
     * Entry point for a purchase. For a one-time product it first clears any earlier purchase of
     * the same product still held on the account, so the product can be bought again, then builds
     * the flow parameters from ProductDetails or SkuDetails and hands them to
     * launchBillingFlowRequest.
     */
    suspend fun launchBillingFlow(activity: Activity, productBean: GoogleProductBean, callback: PurchaseCallback): Int {
        // Stored before any query runs so that purchase updates from Play can reach this caller.
        this.callback = callback
        this.selectedProduct = productBean
        var purchaseToken: String? = null
        // Subscriptions skip the lookup and go straight to the billing flow.
        if (!productBean.isSub) {
            val productId = productBean.productId
            if (!productId.isNullOrEmpty()){
                // Non-null only if an INAPP purchase for this productId is already on the account.
                purchaseToken = queryPurchaseToken(productId)
            }
        }
        // A blank token is treated as no existing purchase.
        purchaseToken?.takeUnless { it.isBlank() }?.let {
            this.callback?.onResult(PurchaseResult.NetworkErrorResult())
            // 短暂延迟
            delay(1000)
            // 1. 先尝试确认 (如果上一笔没确认，这里会处理掉)
            // 2. 再立即消耗 (让用户可以继续购买下一笔)
            val consumedSuccess = acknowledgePurchase(it) &&
                    consumePurchase(it).responseCode == BillingClient.BillingResponseCode.OK

            // Returns 0, the value of BillingResponseCode.OK, without opening the purchase screen
            // when the earlier purchase was consumed; otherwise the caller is told PayFailed and
            // the flow below still launches.
            if (consumedSuccess) {
                Log.e("xj_test", "launchBillingFlow: 消耗成功")
                this.callback?.onResult(PurchaseResult.SuccessResult())
                return 0
            }else{
                Log.e("xj_test", "launchBillingFlow: 消耗失败")
                this.callback?.onResult(PurchaseResult.PayFailedResult())
            }
        }
        // ProductDetails wins when present; SkuDetails is used only when productDetails is null.
        val flowParamsBuilder = BillingFlowParams.newBuilder()
        productBean.productDetails?.let { productDetails ->
            val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)

            // Precondition: selectedOfferIndex must be a valid index into
            // subscriptionOfferDetails. In-app ProductDetails have no offer list, so they produce
            // no offer token.
            val offerToken = productDetails.subscriptionOfferDetails?.let { offerDetails ->
                offerDetails[productBean.selectedOfferIndex]?.offerToken
            }
            offerToken?.let {
                productParamsBuilder.setOfferToken(it)
            }

            // Exactly one product is sent per flow.
            flowParamsBuilder.setProductDetailsParamsList(listOf(productParamsBuilder.build()))
        } ?: productBean.skuDetails?.let { skuDetails ->
            flowParamsBuilder.setSkuDetails(skuDetails)
        }

        // The result code of the launch, or 0 from the early return above.
        return launchBillingFlowRequest(activity, flowParamsBuilder.build())
    }

    /**
     * Log the number of acknowledged and not acknowledged purchases.
     */
    fun logAcknowledgementStatus(list: List<Purchase>) {
        // Debug counts only; the list is not changed.
        var ack_yes = 0
        var ack_no = 0
        // Example: three purchases, one acknowledged, log "acknowledged=1 unacknowledged=2".
        for (purchase in list) {
            if (purchase!!.isAcknowledged) {
                ack_yes++
            } else {
                ack_no++
            }
        }
        Log.d(
            "BillingLifecycle", "logAcknowledgementStatus: acknowledged=" + ack_yes +
                    " unacknowledged=" + ack_no
        )
    }

    /**
     * Handles the INAPP query result: OK passes the list to processOneTimePurchases, and any other
     * code is logged and shown to the user as a toast.
     */
    fun onQueryPurchasesResponse(
        result: BillingResult,
        purchases: List<Purchase>?,
    ) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            processOneTimePurchases(purchases)
        } else {
            Log.e(
                "BillingLifecycle", "onQueryPurchasesResponse: " + result.responseCode + " " + result.debugMessage
            )
            showError(result.responseCode)
        }
    }

    /**
     * Handles the SUBS query result; unlike the one-time handler, a failure resets DeviceInfo and
     * shows no toast.
     */
    fun onSubPurchasesResponse(
        result: BillingResult,
        purchases: List<Purchase>?,
    ) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            processSubPurchases(purchases)
        } else {
            DeviceInfo.reset()
            Logger.logWithTag("BillingLifecycle", "onQueryPurchasesResponse: " + result.responseCode + " " + result.debugMessage)
        }
    }

    /**
     * Finishes one-time purchases that belong to the product currently being bought: acknowledge
     * if needed, then consume, then report to the callback. A null list does nothing.
     */
    fun processOneTimePurchases(purchases: List<Purchase>?) {
        Log.d(
            "BillingLifecycle",
            "processOneTimePurchases: " + purchases?.size + " purchase(s)"
        )

        // The coroutine is only launched here; logAcknowledgementStatus below runs at once on the
        // unfiltered list, before any acknowledgement in the coroutine completes.
        purchases?.let {
            // Runs on the class scope so the suspend acknowledge and consume calls can be awaited
            // one after another.
            scope.launch {
                // inApps
                val oneTime =
                    it.filter { purchase ->
                        purchase.products.any { getInAppProductIds().contains(it) }
                    }
                // Example: in-app IDs ["coin"], purchases with products ["coin"] and ["sub1"];
                // only the first is processed.
                oneTime.forEach {
                    when {
                        else -> {
                            it.apply {
                                Logger.logLines(
                                    "purchaseToken: ${purchaseToken}",
                                    "orderId: ${orderId}",
                                    "purchaseState: ${purchaseState}",
                                    "purchaseTime: ${purchaseTime}",
                                    "signature: ${signature}",
                                    "products: ${products}",
                                    "isAcknowledged: ${isAcknowledged}",
                                    "isAutoRenewing: ${isAutoRenewing}",
                                    "accountIdentifiers: ${accountIdentifiers}",
                                    "developerPayload: ${developerPayload}",
                                )
                                // Purchases for other products are logged but neither consumed nor
                                // reported.
                                if (selectedProduct != null && products.contains(selectedProduct!!.productId)) {
                                    // A pending or otherwise unpurchased state is reported as
                                    // UnknownError and left unconsumed.
                                    if (purchaseState == Purchase.PurchaseState.PURCHASED) {

                                        // 未确认的订单先确认（Acknowledge）
                                        if (!isAcknowledged) {
                                            // acknowledgePurchase throws once it gives up; the
                                            // exception is caught so consumption is still
                                            // attempted.
                                            try {
                                                acknowledgePurchase(purchaseToken)
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                Logger.log("acknowledgePurchase fail: ${e.message}")
                                            }
                                        }
                                        // 先确认再消耗
                                        val result: BillingResult = consumePurchase(purchaseToken)
                                        // Success is reported only when consumption returns OK, so
                                        // the product can be bought again.
                                        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                            callback?.onResult(PurchaseResult.SuccessResult())
                                        } else {
                                            callback?.onResult(PurchaseResult.PayFailedResult())
                                        }
                                    }else{
                                        callback?.onResult(PurchaseResult.UnknownErrorResult("purchaseState is not PURCHASED"))
                                    }
                                }
                            }
                        }
                    }
                }
            }
            logAcknowledgementStatus(it)
        }
    }

    /**
     * Routes product details by type. Example: [inapp A, subs B, inapp C] posts A to
     * inAppProductDetail, then posts [A, B, C] to subsProductDetails and stops, so C is never
     * posted on its own.
     */
    fun processProductDetails(list: List<ProductDetails>) {
        // The expected count comes from the subscription IDs even when in-app details were
        // queried; it is used only in the log line.
        val expectedProductDetailsCount = getSubProductIds().size

        if (list.isEmpty()) {
            Log.e(
                "BillingLifecycle",
                "processProductDetails: " +
                        "Expected $expectedProductDetailsCount, Found null ProductDetails. " +
                        "Check to see if the products you requested are correctly published " +
                        "in the Google Play Console."
            )
        } else {
            for(product in list){
               when(product.productType){
                   BillingClient.ProductType.INAPP -> {
                       inAppProductDetail.postValue(product)
                   }
                   // The whole list is posted, not just this subscription entry.
                   BillingClient.ProductType.SUBS -> {
                       // The return ends the loop after the first subscription entry.
                       subsProductDetails.postValue(list.toList())
                       return
                   }
               }
            }
        }
    }

    /**
     * Posts the full SkuDetails list to skuDetailsList once for every subscription entry it holds;
     * lists with only in-app entries post nothing.
     */
    fun processSkuDetails(list: List<SkuDetails>) {
        val expectedSkuDetailsCount = getSubProductIds().size

        if (list.isEmpty()) {
            Log.e(
                "BillingLifecycle",
                "processSkuDetails: " +
                        "Expected $expectedSkuDetailsCount, Found null SkuDetails. " +
                        "Check to see if the products you requested are correctly published " +
                        "in the Google Play Console."
            )
        } else {
            for(product in list){
                when(product.type){
                    BillingClient.ProductType.SUBS -> {
                        skuDetailsList.postValue(list.toList())
                    }
                }
            }
        }
    }

    /**
     * Processes subscription purchases: acknowledges each one, and for each purchased one notifies
     * callers and saves the purchase through JniLib. Null, empty or no-matching-subscription input
     * resets DeviceInfo instead. The optional lambda parameter shadows the class property of the
     * same name, which is why the class callback is reached through this@BillingClientLifecycle.
     */
    fun processSubPurchases(
        purchases: List<Purchase>?,
        callback: ((List<Purchase>) -> Unit)? = null,
    ) {
        Log.d(
            "BillingLifecycle",
            "processSubPurchases: " + purchases?.size + " purchase(s)"
        )

        purchases?.let {
            if (it.isEmpty()) {
                // An empty list is reset here and again in the coroutine, where the filtered list
                // is also empty.
                DeviceInfo.reset()
            }
            // Runs on the class scope so acknowledgement can suspend and retry.
            scope.launch {
                // subs
                val subscriptionPurchaseList =
                    it.filter { purchase ->
                        purchase.products.any { getSubProductIds().contains(it) }
                    }
                // Reached when purchases exist but none match a configured subscription ID.
                if (subscriptionPurchaseList.isEmpty()){
                    DeviceInfo.reset()
                }
                // Each matching purchase is handled in turn, so with two purchases the lambda
                // callback and the saves run twice.
                subscriptionPurchaseList.forEach {
                    when {
                        else -> {
                            // 2. By default, check sub product
                            it.apply {
                                Logger.logLines(
                                    "purchaseToken: ${purchaseToken}",
                                    "orderId: ${orderId}",
                                    "purchaseState: ${purchaseState}",
                                    "purchaseTime: ${purchaseTime}",
                                    "signature: ${signature}",
                                    "products: ${products}",
                                    "isAcknowledged: ${isAcknowledged}",
                                    "isAutoRenewing: ${isAutoRenewing}",
                                    "accountIdentifiers: ${accountIdentifiers}",
                                    "developerPayload: ${developerPayload}",
                                )
                                // 未确认的订单先确认（Acknowledge）
                                if (!isAcknowledged) {
                                    try {
                                        acknowledgePurchase(purchaseToken)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        Logger.log("acknowledgePurchase fail: ${e.message}")
                                    }
                                }
                                // Pending purchases are acknowledged above if possible but trigger
                                // no callback and no save.
                                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    // The class callback hears of success only for the product
                                    // that launchBillingFlow stored.
                                    if (selectedProduct != null && products.contains(selectedProduct!!.productId)) {
                                        this@BillingClientLifecycle.callback?.onResult(PurchaseResult.SuccessResult())
                                    }
                                    // Inside this loop the filtered list is non-empty.
                                    if (subscriptionPurchaseList.isNotEmpty()) {
                                        // Purchase successful
                                        callback?.invoke(subscriptionPurchaseList.toList())
                                        val finalJson: String = "{\"token\":\"${subscriptionPurchaseList[0].purchaseToken}\",\"userNO\":\"${accountIdentifiers?.obfuscatedAccountId}\"}"
                                        JniLib.saveUser(finalJson)
                                        // Passes the profile ID as the developerPayload argument.
                                        saveUserData(
                                            orderId = orderId,
                                            purchaseState = purchaseState,
                                            purchaseTime = purchaseTime,
                                            purchaseToken = purchaseToken,
                                            signature = signature,
                                            products = products,
                                            isAcknowledged = isAcknowledged,
                                            isAutoRenewing = isAutoRenewing,
                                            accountIdentifiers = accountIdentifiers?.obfuscatedAccountId,
                                            developerPayload = accountIdentifiers?.obfuscatedProfileId
                                        )
                                    }else{
                                        DeviceInfo.reset()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs right after launching the coroutine, so the counts show acknowledgement state
            // before it runs.
            logAcknowledgementStatus(it)
        } ?: let {
            // A null purchase list also resets DeviceInfo.
            DeviceInfo.reset()
        }
    }

    /**
     * Loads one-time product details for the given IDs, or for the configured in-app IDs when the
     * list is null or empty, and wraps each entry in a GoogleProductBean. Success requires a
     * non-empty list; otherwise the underlying exception, or a generic one, is returned as the
     * failure.
     */
    suspend fun queryOneTimeProductDatas(productList: List<String>?): Result<List<GoogleProductBean>> {
        // Devices whose Play Store lacks PRODUCT_DETAILS take the SkuDetails path below and return
        // from it.
        val isFeatureResult = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        if (isFeatureResult.responseCode != BillingClient.BillingResponseCode.OK){
            Logger.log("isFeatureResult is no, 不支持PRODUCT_DETAILS")
            val queryDetailsParams  = buildInAppQueryParams(productList)
            val skuDetailsResult = querySkuDetailsSuspend(queryDetailsParams)
            val skuList = skuDetailsResult.getOrNull()
            return if (skuDetailsResult.isSuccess && !skuList.isNullOrEmpty()) {
                Result.success(skuList.map { GoogleProductBean(skuDetails = it) })
            } else {
                Result.failure(skuDetailsResult.exceptionOrNull() ?: Exception("querySkuDetails fail"))
            }
        }
        Logger.log("isFeatureResult is ok, 支持PRODUCT_DETAILS")
        // May return null when nothing is configured; queryProductDetailsSuspend then fails with
        // "products is empty".
        val productDetailParams  = buildInAppProductList(productList)
        val productDetailsResult = queryProductDetailsSuspend(productDetailParams)
        val productDetails = productDetailsResult.getOrNull()
        return if (productDetailsResult.isSuccess && !productDetails.isNullOrEmpty()) {
            Result.success(productDetails.map { GoogleProductBean(productDetails = it) })
        } else {
            Result.failure(productDetailsResult.exceptionOrNull() ?: Exception("queryProductDetails fail"))
        }
    }

    /** 一次性商品购买查询 */
    fun queryOneTimeProductPurchases() {
        // Asks Play for the account's INAPP purchases and handles them in
        // onQueryPurchasesResponse.
        if (!billingClient.isReady) {
            Log.e(
                "BillingLifecycle",
                "queryOneTimeProductPurchases: BillingClient is not ready"
            )
            // The query below is still issued in this call; onBillingSetupFinished also runs this
            // query once setup succeeds.
            billingClient.startConnection(this)
        }

        val queryParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP).build()

        billingClient.queryPurchasesAsync(queryParams, PurchasesResponseListener { responseCode, purchases ->
            onQueryPurchasesResponse(responseCode, purchases)
        })
    }

    /**
     * 商品详情查询
     */
    suspend fun queryProductDetailsSuspend(products: List<QueryProductDetailsParams.Product>?): Result<List<ProductDetails>>
    {
        // Fetches ProductDetails on the IO dispatcher. On success it also feeds the list to
        // processProductDetails, so the LiveData fields update before the Result is returned.
        if (!billingClient.isReady) {
            Log.e("BillingLifecycle", "queryProductDetails: BillingClient is not ready")
            billingClient.startConnection(this)
        }
        val params = QueryProductDetailsParams.newBuilder()
        // Null or empty input fails before any network call.
        if (products.isNullOrEmpty()) {
            return Result.failure(Exception("products is empty"))
        }
        params.setProductList(products)
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params.build())
        }
        Logger.log("queryProductDetailsSuspend responseCode: ${productDetailsResult.billingResult.responseCode}")
        Logger.log("queryProductDetailsSuspend debugMessage: ${productDetailsResult.billingResult.debugMessage}")
        // OK with an empty list still counts as a failure, carrying the OK code in
        // BillingException.
        return if(productDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val list = productDetailsResult.productDetailsList
            if (!list.isNullOrEmpty()) {
                processProductDetails(list.toList())
                Result.success(list)
            } else {
                Result.failure(
                    BillingException(
                        responseCode = productDetailsResult.billingResult.responseCode,
                        debugMessage = productDetailsResult.billingResult.debugMessage
                    )
                )
            }
        } else{
            // Non-OK codes also show a toast through showError.
            showError(productDetailsResult.billingResult.responseCode)
            Result.failure(BillingException(responseCode = productDetailsResult.billingResult.responseCode, debugMessage = productDetailsResult.billingResult.debugMessage))
        }
    }

    /**
     * Carries the billing code and debug message as fields; the Exception message itself is left
     * unset, so callers should read these fields instead.
     */
    class BillingException(
        val responseCode: Int,
        val debugMessage: String
    ) : Exception()

    /**
     * SkuDetails counterpart of queryProductDetailsSuspend, with the same Result rules and
     * processSkuDetails as its side effect.
     */
    suspend fun querySkuDetailsSuspend(params: SkuDetailsParams): Result<List<SkuDetails>>
    {
        if (!billingClient.isReady) {
            Log.e("BillingLifecycle", "queryProductDetails: BillingClient is not ready")
            billingClient.startConnection(this)
        }
        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(params)
        }
        return if(skuDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val list = skuDetailsResult.skuDetailsList
            if (!list.isNullOrEmpty()) {
                processSkuDetails(list.toList())
                Result.success(list)
            } else {
                Result.failure(
                    BillingException(
                        responseCode = skuDetailsResult.billingResult.responseCode,
                        debugMessage = skuDetailsResult.billingResult.debugMessage
                    )
                )
            }
        } else{
            showError(skuDetailsResult.billingResult.responseCode)
            Result.failure(BillingException(responseCode = skuDetailsResult.billingResult.responseCode, debugMessage = skuDetailsResult.billingResult.debugMessage))
        }
    }

    /**
     * Suspends until Play returns INAPP purchases and yields the token of the first one whose
     * products include productId. A non-OK result, or no matching purchase, gives null.
     */
    suspend fun queryPurchaseToken(productId: String): String? {
        if (!billingClient.isReady) {
            Log.e(
                "BillingLifecycle",
                "queryOneTimeProductPurchases: BillingClient is not ready"
            )
            billingClient.startConnection(this)
        }

        return suspendCancellableCoroutine { continuation ->
            val queryParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP) // 目前通常是 INAPP
                .build()

            // The callback's first parameter is a BillingResult, so its code is read as
            // responseCode.responseCode.
            billingClient.queryPurchasesAsync(queryParams) { responseCode, purchases ->
                var token: String? = null

                if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                    // 找出属于当前 productId 的订单
                    val targetPurchase = purchases.firstOrNull { purchase ->
                        purchase.products.contains(productId)
                    }
                    token = targetPurchase?.purchaseToken
                }
                // Resumed exactly once, on every path of the callback.
                continuation.resume(token)
            }
        }
    }
    /**
     * Loads subscription details for the configured subscription IDs, choosing the ProductDetails
     * or SkuDetails API just as queryOneTimeProductDatas does.
     */
    suspend fun querySubProductDatas(): Result<List<GoogleProductBean>> {
        // Fails early with no Play call when no subscriptions are configured.
        if (!hasSubProducts()) {
            return Result.failure(Exception("no add sub product"))
        }
        val isFeatureResult = billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        if (isFeatureResult.responseCode != BillingClient.BillingResponseCode.OK){
            Logger.log("isFeatureResult is no, 不支持PRODUCT_DETAILS")
            val queryDetailsParams  = buildSubsQueryParams()
            val skuDetailsResult = querySkuDetailsSuspend(queryDetailsParams)
            val skuList = skuDetailsResult.getOrNull()
            return if (skuDetailsResult.isSuccess && !skuList.isNullOrEmpty()) {
                Result.success(skuList.map { GoogleProductBean(skuDetails = it) })
            } else {
                Result.failure(skuDetailsResult.exceptionOrNull() ?: Exception("querySkuDetails fail"))
            }
        }
        Logger.log("isFeatureResult is ok, 支持PRODUCT_DETAILS")
        val subscriptionParams  = buildSubProductParams()
        val productDetailsResult = queryProductDetailsSuspend(subscriptionParams)
        val productDetails = productDetailsResult.getOrNull()
        return if (productDetailsResult.isSuccess && !productDetails.isNullOrEmpty()) {
            Result.success(productDetails.map { GoogleProductBean(productDetails = it) })
        } else {
            Result.failure(productDetailsResult.exceptionOrNull() ?: Exception("queryProductDetails fail"))
        }
    }
    /** 订阅商品查询 */
    fun querySubPurchases() {
        // Asks Play for the account's subscriptions and handles them in onSubPurchasesResponse.
        if (!billingClient.isReady) {
            Log.e(
                "BillingLifecycle",
                "querySubscriptionPurchases: BillingClient is not ready"
            )
            billingClient.startConnection(this)
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build(),
            PurchasesResponseListener { billingResult, list ->
                onSubPurchasesResponse(billingResult, list)
            }
        )
    }

    /**
     * Queries subscriptions and reports to the caller: success gets the subscription list from
     * processSubPurchases, and error gets a message. An empty result reports error with an empty
     * string and clears JniLib.
     */
    fun queryPurchasesWithCallbacks(
        success: (List<Purchase>) -> Unit,
        error: (String) -> Unit
    ) {
        // Shared by both query paths below.
        val listener = PurchasesResponseListener { billingResult, purchasesList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // This already runs processSubPurchases once without the success lambda; a
                // non-empty list is processed again below with it.
                onSubPurchasesResponse(billingResult, purchasesList)
                if (purchasesList.isEmpty()) {
                    error("")
                    JniLib.clear()
                    return@PurchasesResponseListener
                }
                // success is invoked from the processing coroutine, once per purchased
                // subscription.
                processSubPurchases(purchasesList, success)
            } else {
                showError(billingResult.responseCode)
                error(billingResult.debugMessage)
            }
        }

        // When the client is not connected yet, the query waits for setup inside a dedicated state
        // listener.
        if (!billingClient.isReady) {
            Log.e(
                "BillingLifecycle",
                "querySubscriptionPurchases: BillingClient is not ready"
            )
            // This listener replaces the class as the state listener for this connection attempt.
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    this@BillingClientLifecycle.onBillingSetupFinished(billingResult)
                    // Runs whatever the setup code, after the class handler has done its own
                    // OK-path queries.
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(),
                        listener
                    )
                }
                // Tells the caller first, then the class handler reconnects and resets DeviceInfo.
                override fun onBillingServiceDisconnected() {
                    error("Service disconnected")
                    this@BillingClientLifecycle.onBillingServiceDisconnected()
                }
            })
            // the listener above queries once the client is set up: no second query (its callback would run twice)
            return
        }

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build(),
            listener
        )
    }

    /**
     * 保存订单信息
     */
    fun saveUserData(
        orderId: String?,
        purchaseState: Int,
        purchaseTime: Long,
        purchaseToken: String,
        signature: String,
        products: List<String>,
        isAcknowledged: Boolean,
        isAutoRenewing: Boolean,
        accountIdentifiers: String?,
        developerPayload: String?,
    ) {
        // Products are sent as a JSON array, e.g. ["sub1","sub2"] becomes the string
        // ["sub1","sub2"] with quotes escaped.
        JniLib.saveUser(
            "google",
            orderId,
            purchaseState,
            purchaseTime,
            purchaseToken,
            signature,
            Gson().toJson(products),
            isAcknowledged,
            isAutoRenewing,
            accountIdentifiers, developerPayload
        )
    }

    /**
     * Maps a billing response code to a string resource, shows it as a short toast and returns the
     * text. Any code not listed, including OK, falls back to billing_error_unknown.
     */
    fun showError(res: Int): String {
        Logger.logWithLevel(15, "showError: $res")
        var strRes = R.string.billing_error_unknown
        when (res) {
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                strRes = R.string.billing_error_feature_not_supported
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                strRes = R.string.billing_error_service_disconnected
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                strRes = R.string.billing_error_user_canceled
            }

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                strRes = R.string.billing_error_service_unavailable
            }

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                strRes = R.string.billing_error_billing_unavailable
            }

            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                strRes = R.string.billing_error_item_unavailable
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                strRes = R.string.billing_error_developer_error
            }

            BillingClient.BillingResponseCode.ERROR -> {
                strRes = R.string.billing_error_general
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                strRes = R.string.billing_error_item_already_owned
            }

            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                strRes = R.string.billing_error_item_not_owned
            }
        }
        Logger.log("showError: $strRes")
        // The toast uses the context passed to the constructor.
        ToastUtils2.show(context, strRes, Toast.LENGTH_SHORT)
        return getErrorString(strRes)
    }

    /**
     * Does nothing if the client is already ready; setup results arrive in onBillingSetupFinished.
     */
    fun startConnection() {
        if (!billingClient.isReady) {
            Logger.logWithTag("BillingLifecycle", "BillingClient: Start connection...")
            billingClient.startConnection(this)
        }
    }

    /**
     * Play's purchase listener, called after the purchase screen closes. An OK result is routed
     * either to subscription or to one-time processing, and error codes are mapped to
     * PurchaseResult values for the stored callback. Codes not listed below produce no callback.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(
            "BillingLifecycle",
            "onPurchasesUpdated: $responseCode $debugMessage $purchases"
        )

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null) {
                    Log.d(
                        "BillingLifecycle",
                        "onPurchasesUpdated: ${purchases.size} purchase(s)"
                    )
                    val subscriptionPurchaseList =
                        purchases.filter { purchase ->
                            purchase.products.any { getSubProductIds().contains(it) }
                        }
                    Log.d(
                        "BillingLifecycle",
                        "subscriptionPurchaseList: ${subscriptionPurchaseList.size} purchase(s)"
                    )
                    // If any purchase is a configured subscription, the whole list goes to
                    // processSubPurchases and none of it to processOneTimePurchases. Example:
                    // purchases for "sub1" and "coin" with "sub1" configured as a subscription
                    // send both to the subscription path, which then filters "coin" out.
                    if (subscriptionPurchaseList.isNotEmpty()){
                        processSubPurchases(purchases)
                    }else{
                        val oneTimePurchaseList =
                            purchases.filter { purchase ->
                                purchase.products.any { getInAppProductIds().contains(it) }
                            }
                        Log.d(
                            "BillingLifecycle",
                            "oneTimePurchaseList: ${oneTimePurchaseList.size} purchase(s)"
                        )
                        // Purchases matching no configured ID are only logged.
                        if (oneTimePurchaseList.isNotEmpty()){
                            processOneTimePurchases(purchases)
                        }
                    }
                } else {
                    Log.d("BillingLifecycle", "onPurchasesUpdated: null purchase list")
                    // Passing null resets DeviceInfo through processSubPurchases.
                    processSubPurchases(null)
                    callback?.onResult(PurchaseResult.UnknownErrorResult("null purchase list"))
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Handle an error caused by a user cancelling the purchase flow.
                Log.i("BillingLifecycle", "onPurchasesUpdated: User canceled the purchase")
                // A user cancel is reported as PurchaseTimeoutResult.
                callback?.onResult(PurchaseResult.PurchaseTimeoutResult())
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(
                    "BillingLifecycle", "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
                callback?.onResult(PurchaseResult.UnknownErrorResult("ERROR"))
            }
            // An already-owned item is reported as LoginFailedResult.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED ->{
                Log.i("BillingLifecycle", "onPurchasesUpdated: The user already owns this item")
                callback?.onResult(PurchaseResult.LoginFailedResult())
            }
        }
    }

    /**
     * Called when a connection attempt finishes. On OK it refreshes both purchase types and posts
     * connected=true; on any other code it resets DeviceInfo.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logger.logLines(
            "BillingClient: Setup finished.",
            "Response code: $responseCode",
            "Debug message: $debugMessage"
        )

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Logger.log("Billing response OK")
            // The billing client is ready. You can query purchases here.

            // 订阅商品查询
            querySubPurchases()
            //一次性商品查询
            queryOneTimeProductPurchases()
            // connected is posted true here and not set anywhere else.
            connected.postValue(true)

        } else{
            DeviceInfo.reset()
        }
    }

    /**
     * Reconnects at once with this class as listener, then resets DeviceInfo until setup succeeds
     * again.
     */
    override fun onBillingServiceDisconnected() {
        Logger.log("Billing connection disconnected")
        // Try to restart the connection by calling the startConnection() method.
        startConnection()
        DeviceInfo.reset()
    }

    /**
     * Acknowledges a purchase with up to three attempts. It returns true on OK or
     * ITEM_ALREADY_OWNED and throws on every other outcome, so callers must catch rather than test
     * for false.
     */
    suspend fun acknowledgePurchase(purchaseToken: String): Boolean {
        var attempts = 1
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // Attempt 1 is made before the loop; each retry sits at the bottom of the loop.
        var acknowledgePurchaseResponseResult: BillingResult = billingClient.acknowledgePurchase(params)
        var responseCode: Int = ResponseCodes.toResponseCode(acknowledgePurchaseResponseResult.responseCode)
        while (true) {
            if (ResponseCodes.isOk(responseCode)) {
                Log.i("BillingLifecycle", "Acknowledge success - token: $purchaseToken")
                return true
            }
            if (ResponseCodes.isItemAlreadyOwned(responseCode)) {
                Log.i("BillingLifecycle", "Token $purchaseToken is already owned.")
                return true
            }
            // Retryable codes back off 500 * 2^attempts ms: 1000 ms after attempt 1, 2000 ms after
            // attempt 2, and 4000 ms after attempt 3 before giving up.
            if (ResponseCodes.isRetryableError(responseCode)) {
                val delayMillis = (2.0.pow(attempts.toDouble()) * 500).toLong()
                delay(delayMillis)
                // Only the first two retries are logged; after the third delay the loop ends.
                if (attempts < 3) {
                    Log.w(
                        "BillingLifecycle", "Retrying($attempts) to acknowledge for token $purchaseToken"
                                + " - code: ${acknowledgePurchaseResponseResult.responseCode}"
                                + ", message: ${acknowledgePurchaseResponseResult.debugMessage}"
                    )
                }
            } else if (ResponseCodes.isPermanentError(responseCode) || ResponseCodes.isUserCanceledOrUnavailable(responseCode)) {
                Log.e(
                    "BillingLifecycle", "Failed to acknowledge for token $purchaseToken"
                            + " - code: ${acknowledgePurchaseResponseResult.responseCode}"
                            + ", message: ${acknowledgePurchaseResponseResult.debugMessage}"
                )
                break
            }
            // Codes in no category, such as network errors, are retried at once with no delay,
            // still within the three-attempt limit.
            attempts++
            if (attempts > 3) {
                break
            }
            // The retry uses the same params and token.
            acknowledgePurchaseResponseResult = billingClient.acknowledgePurchase(params)
            responseCode = ResponseCodes.toResponseCode(acknowledgePurchaseResponseResult.responseCode)
        }
        // Reached after a permanent error or after three failed attempts.
        throw Exception("Failed to acknowledge the purchase!")
    }

    /**
     * Sorts billing response codes into the buckets acknowledgePurchase uses to decide between
     * succeeding, retrying and stopping.
     */
    object ResponseCodes {
        /**
         * Returns the code unchanged.
         */
        fun toResponseCode(responseCode: Int): Int = responseCode

        fun isOk(responseCode: Int): Boolean = responseCode == BillingClient.BillingResponseCode.OK

        /**
         * ERROR and SERVICE_DISCONNECTED are worth retrying with backoff.
         */
        fun isRetryableError(responseCode: Int): Boolean = responseCode in setOf(
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        )

        /**
         * Codes that stop retries at once.
         */
        fun isPermanentError(responseCode: Int): Boolean = responseCode in setOf(
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR
        )

        /**
         * Also stops retries at once, with the same failure as a permanent error.
         */
        fun isUserCanceledOrUnavailable(responseCode: Int): Boolean = responseCode in setOf(
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            BillingClient.BillingResponseCode.USER_CANCELED
        )

        fun isItemAlreadyOwned(responseCode: Int): Boolean = responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
    }

    /**
     * Forgets the current purchase attempt; later purchase updates then notify no callback and
     * match no selected product.
     */
    fun resetState(){
        this.callback = null
        this.selectedProduct = null
    }


    /**
     * Consumes a one-time purchase on the IO dispatcher so it can be bought again, and returns the
     * raw BillingResult for the caller to check.
     */
    suspend fun consumePurchase(purchaseToken: String): BillingResult {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        val result = withContext(Dispatchers.IO) {
            billingClient.consumePurchase(params)
        }
        Logger.logLines(
            "consumePurchase: ${result.billingResult.responseCode}",
            "consumePurchase: ${result.billingResult.debugMessage}"
        )
        return result.billingResult
    }

    /**
     * Turns product IDs into INAPP query entries. Null or empty input falls back to the configured
     * in-app IDs, and the result is null only when that config is missing. Example: ["a","b"]
     * gives two INAPP entries.
     */
    fun buildInAppProductList(productList: List<String>? = null): MutableList<QueryProductDetailsParams.Product>? {
        val allProductList = if (productList.isNullOrEmpty()) {
            AccountConfig.getInstance().productConfig.googleProductConfig?.inapps?.map { it.productId }
        }else{
            productList
        }

        return allProductList?.map { productId ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }?.toMutableList()
    }

    /**
     * Configured in-app IDs, or an empty list when none are configured.
     */
    fun getInAppProductIds(): List<String> {
        return AccountConfig.getInstance().productConfig.googleProductConfig?.inapps?.map { it.productId } ?: emptyList()
    }

    /**
     * SkuDetails version of buildInAppProductList with the same fallback to configured IDs.
     */
    fun buildInAppQueryParams(productList: List<String>? = null): SkuDetailsParams {
        val productListBuilder = SkuDetailsParams.newBuilder()
        val allProductList = if (productList.isNullOrEmpty()) {
            AccountConfig.getInstance().productConfig.googleProductConfig?.inapps?.map { it.productId }
        }else{
            productList
        }
        // With no IDs at all the builder is left without a SKU list or type.
        allProductList?.let {
            productListBuilder
                .setSkusList(it)
                .setType(BillingClient.ProductType.INAPP)
        }
        val params = productListBuilder.build()
        return params
    }

    /**
     * Resolves a string resource through the constructor's context.
     */
    fun getErrorString(res: Int): String {
        return context.getString(res)
    }

    /**
     * Builds one SUBS query entry per configured subscription, logging each ID; returns null when
     * no subscription config exists.
     */
    fun buildSubProductParams(): MutableList<QueryProductDetailsParams.Product>? {
        return AccountConfig.getInstance().productConfig.googleProductConfig?.subs?.map {
            android.util.Log.e("xj_test", "getSubProduct: ${it.productId}")
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.productId)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }?.toMutableList()
    }

    /**
     * Configured subscription IDs, or an empty list when none are configured; used to filter
     * purchases and to log expected counts.
     */
    fun getSubProductIds(): List<String> {
        return AccountConfig.getInstance().productConfig.googleProductConfig?.subs?.map { it.productId } ?: emptyList()
    }
}
