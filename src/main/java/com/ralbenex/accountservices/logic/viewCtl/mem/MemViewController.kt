/*
 * Runs the membership purchase screen. init binds a MemView's widgets to handlers, observes the
 * products and googleFinish LiveData of the purchase view model, and reruns loadProducts each time
 * the activity reaches RESUMED. Choosing a product refreshes the buy button, the agreement row and
 * the discount tag. The buy button leads to startPayment, which builds a PurchaseReq off the main
 * thread, sometimes waiting on a pay-method dialog, then hands it to PurchaseManager and maps each
 * result code to reports, VIP resyncs and activity results. The back, login and payment paths
 * overwrite exitReason, which onDestroy reports once.
 */
package com.ralbenex.accountservices.logic.viewCtl.mem

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.accountservices.logic.R
import com.ralbenex.accountservices.logic.awaitLogin
import com.ralbenex.accountservices.logic.web.agreement.SubAgreementAct
import com.ralbenex.accountservices.logic.web.servicesdesc.MbServiceDescAct
import com.ralbenex.accountservices.manager.AccountManagerDispatcher
import com.ralbenex.accountservices.moudle.PayOrderData
import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.accountservices.proxy.PurchaseCallback
import com.ralbenex.accountservices.proxy.PurchaseResult
import com.ralbenex.accountservices.proxy.req.ProductRequest
import com.ralbenex.accountservices.proxy.req.PurchaseReq
import com.ralbenex.analytics.buriedpoint.PurchaseBuriedPoint
import com.ralbenex.commonbase.base.act.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import purchase.ProductSelectDialog
import account.viewmodel.AccountMemViewModel
import account.viewmodel.AccountViewModel
import purchase.PurchaseManager
import click.AntiShake
import log.Logger
import textutil.toHtml
import track.BuriedPointFactory
import device.DeviceInfo
import onetime.onOneTimePurchased
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 会员主界面的视图控制器。
 */
class MemViewController(
    val activity: BaseActivity,
    private val productAdapter: ProductCardAdapter,
    private val accountViewModel: account.viewmodel.AccountViewModel,
    private val purchaseViewModel: AccountMemViewModel
) : DefaultLifecycleObserver {

    /**
     * Coroutines started here belong to the activity's lifecycleScope, so they are cancelled when
     * the activity is destroyed.
     */
    val lifecycleScope by lazy { activity.lifecycleScope }
    private val TAG = "MemViewController"
    /**
     * Set only by init; until then updateProductView changes nothing.
     */
    private var memView: MemView? = null
    /**
     * Optional hook: filterProducts narrows each product emission and onProxyRequest may modify
     * the product request before loadProducts reads its purchase class.
     */
    private var productInfoReqUpdate: MemDataFilter? = null
    /**
     * Stays null when buildPurchasePoint returns null, and then every report call below is
     * skipped.
     */
    private var purchaseBuriedPoint: PurchaseBuriedPoint? = null
    /**
     * When this returns true, onBackClick stops before setting a result or finishing.
     */
    private var backInterceptor: (() -> Boolean)? = null
    /**
     * Reported by onDestroy if no back button, login or payment path replaced it first.
     */
    private var exitReason = "SideslipBack"
    /**
     * Read once at construction. In this mode the agreement check and row and the service
     * description are skipped, and the restore link is shown.
     */
    private val isGoogle = AccountConfig.instance.purchaseConfig.hasMode40()
    /**
     * Built only when showChooseDialog first runs, then reused for later payments.
     */
    val chooseDialog: ProductSelectDialog by lazy { ProductSelectDialog(activity) }

    fun setExitReason(reason: String) {
        exitReason = reason
    }

    fun setProductInfoReqUpdate(productInfoReqUpdate: MemDataFilter) {
        this.productInfoReqUpdate = productInfoReqUpdate
    }

    private fun onMemClick(getMemView: MemView, view: View) {
        if (AntiShake.isRapidClick()) return
        // With no selected product the click does nothing.
        val product = productAdapter.getSelectedItem() ?: return
        // 订阅商品需先勾选协议（Google 支付除外）
        if (product.isSub() && !getMemView.getCheckBox().isChecked && !isGoogle) {
            activity.showToastRes(R.string.mem_agreement_unchecked_tip)
            return
        }
        startPayment(product)
    }

    fun updateProductView(product: ProductData?) {
        // A null product leaves the views unchanged.
        if (product == null) return
        memView?.apply {
            getTitleView().text = activity.getString(if (!product.isSub()) R.string.mem_pay_now else R.string.mem_subscribe_now)
            // The agreement row is shown under the same condition that onMemClick checks, so a
            // hidden row never blocks payment.
            getBottomContainer().visibility = if (product.isSub() && !isGoogle) View.VISIBLE else View.GONE
            getCheckBox().isChecked = false
            getTagView().text = product.getDiscount()?.getDiscountDesc()
        }
    }

    private fun onBackClick(view: View) {
        // An interceptor that returns true consumes the click, and rapid repeat taps are dropped.
        if (AntiShake.isRapidClick() || backInterceptor?.invoke() == true) return
        // Result 2 marks an explicit back. init sets 1 beforehand, and payment paths set 0.
        activity.setResult(2)
        exitReason = "BtnBack"
        Logger.log("CheckFastClick!!")
        activity.finish()
    }

    private fun toggleChecked(thisWith: MemView, view: View) {
        // The whole bottom container acts as the tap target for the agreement checkbox.
        thisWith.getCheckBox().isChecked = !thisWith.getCheckBox().isChecked
    }

    private fun onAgreementClick(view: View) {
        if (AntiShake.isRapidClick()) return
        // A configured privacy callback replaces the built-in agreement activity.
        val userAgreementCallback =
            AccountConfig.instance.agreementConfig.getPrivacyCallback()
        if (userAgreementCallback != null) {
            userAgreementCallback()
        } else {
            activity.startActivity(SubAgreementAct::class.java)
        }
    }

    private fun onServiceDescClick(view: View) {
        if (AntiShake.isRapidClick()) return
        activity.startActivity(MbServiceDescAct::class.java)
    }

    private fun onRestoreClick(view: View) {
        if (AntiShake.isRapidClick()) return
        // The restore runs in the activity scope, and its outcome is shown as a toast by
        // RestoreVipCoroutine.
        lifecycleScope.launch { RestoreVipCoroutine() }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reports whatever the adapter now holds as selected, then refreshes the views for that
        // product.
        val selectedItem = productAdapter.getSelectedItem()
        selectedItem?.let { purchaseBuriedPoint?.reportProductClick(it.getSubject() ?: "null") }
        updateProductView(selectedItem)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Runs once per activity destruction, so only the last exitReason value is reported.
        purchaseBuriedPoint?.reportExitEvent(exitReason)
        super.onDestroy(owner)
    }

    /**
     * 初始化会员页面
     */
    fun init(getMemView: MemView) {

        // Registers this controller so onDestroy is delivered.
        activity.lifecycle.addObserver(this)
        val purchaseBuriedPointImp =
            AccountConfig.instance.productConfig.buildPurchasePoint(activity)
        purchaseBuriedPointImp?.let { purchaseBuriedPoint = it }
        purchaseBuriedPoint?.reportSource(Mem.getInstance().sourcePage)
        // Default result until a back tap (2) or a payment (0) replaces it.
        activity.setResult(1)
        memView = getMemView

        getMemView.getRecyclerView().run {
            // Falls back to a horizontal linear list when the view supplies no layout manager.
            layoutManager = getMemView.getLayoutManager() ?: LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = productAdapter
        }

        productAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        getMemView.getTitleView().setOnClickListener {
            onMemClick(getMemView, it)
        }
        // Remote config decides whether the back button shows. Without remote config it is always
        // visible.
        AccountConfig.instance.remoteConfig?.let {
            getMemView.getEmptyView().visibility =
                if (it.getMemBackBtnVisible()) View.VISIBLE else View.GONE
        } ?: run {
            getMemView.getEmptyView().visibility = View.VISIBLE
        }
        getMemView.getEmptyView().setOnClickListener {
            onBackClick(it)
        }
        getMemView.getBottomContainer().setOnClickListener {
            toggleChecked(getMemView, it)
        }
        getMemView.getSubtitleView().text = toHtml(activity.getString(R.string.mem_sub_agreement))
        getMemView.getSubtitleView().setOnClickListener {
            onAgreementClick(it)
        }
        getMemView.getSubjectView().visibility = if (!isGoogle) View.VISIBLE else View.GONE
        getMemView.getSubjectView().text = toHtml(activity.getString(R.string.mem_service_desc))
        getMemView.getSubjectView().setOnClickListener {
            onServiceDescClick(it)
        }
        getMemView.getRootView()?.apply {
            if (this is TextView) {
                text = Html.fromHtml("<u>${activity.getString(R.string.mem_restore_purchase)}</u>", Html.FROM_HTML_MODE_LEGACY)
            }
            // The restore link is visible only in Google mode, the inverse of the
            // service-description view above.
            visibility = if (!isGoogle) View.GONE else View.VISIBLE
            setOnClickListener {
                onRestoreClick(it)
            }
        }

        purchaseViewModel.products.observe(activity) { products ->
            productAdapter.run {
                if (products != null) {
                    // Without a filter the full list is shown.
                    val filters =
                        productInfoReqUpdate?.filterProducts(products.toList())
                            ?: products.toList()
                    setNewData(filters.toMutableList())
                    // 首次加载时默认选中第一个商品
                    if (!products.isEmpty() && selectedPosition == RecyclerView.NO_POSITION) {
                        select(0)
                        val product = getSelectedItem()
                        product?.let {
                            purchaseBuriedPoint?.reportProductClick(it.getSubject() ?: "null")
                            purchaseBuriedPoint?.reportProductClick("默认-${it.getSubject() ?: "null"}")
                        }
                        updateProductView(product)
                    }
                }
            }
        }

        purchaseViewModel.googleFinish.observe(activity) {
            // Emissions outside Google mode are ignored.
            if (isGoogle) {
                Logger.log("activity.finish() isGoogle")
                activity.finish()
            }
        }

        activity.lifecycleScope.launch {
            // loadProducts reruns on every return to RESUMED and is cancelled when the activity
            // drops below that state.
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                loadProducts(getMemView)
            }
        }
    }

    fun startPayment(productData: ProductData) {
        lifecycleScope.launch {
            // A null request means the pay-method dialog was dismissed, and the payment is
            // silently abandoned.
            val req = withContext(Dispatchers.Default) { buildPurchaseReq(productData) } ?: return@launch
            Logger.logAll(
                "req.setPayMethod: ",
                req.getPayMethod().toString(),
                req.getPurchaseClass().toString(),
                req.getProductName()
            )
            purchaseBuriedPoint?.reportOrderProduct(productData.getSubject() ?: "null")
            withContext(Dispatchers.Main) {
                PurchaseManager.startPurchase(activity, req, object : PurchaseCallback {
                    override fun onResult(result: PurchaseResult) {
                        when (result.code) {
                            // 支付完成，刷新会员状态后关闭页面
                            1000, 3001 -> {
                                // The callback is not suspending, so the follow-up work runs in a
                                // new coroutine on the activity scope.
                                activity.lifecycleScope.launch {
                                    activity.hideLoading()
                                    BuriedPointFactory.getInstance().reportPurchase()
                                    // For one-time products (price type 0) the result is set to 0
                                    // but the page stays open.
                                    if (productData.getPriceType() == 0) {
                                        activity.hideLoading()
                                        purchaseBuriedPoint?.reportPaySuccess()
                                        onOneTimePurchased(productData, result)
                                        exitReason = "PayBack"
                                        activity.setResult(0)
                                        return@launch
                                    }
                                    Logger.log("onPurchase: 开始查询")
                                    // Subscriptions wait 1 s and resync. If not yet a member, they
                                    // wait 1.5 s more and resync once, then finish either way, so
                                    // finishing takes at most about 2.5 s plus the sync time.
                                    delay(1000)
                                    accountViewModel.syncVipStatus()
                                    if (Mem.isMemAvailable(activity)) {
                                        Logger.log("onPurchase: 会员，不次查询")
                                        activity.hideLoading()
                                        activity.setResult(0)
                                        purchaseBuriedPoint?.reportPaySuccess()
                                        exitReason = "PayBack"
                                        activity.finish()
                                    } else {
                                        Logger.log("onPurchase: 非会员，再次查询")
                                        delay(1500)
                                        accountViewModel.syncVipStatus()
                                        activity.hideLoading()
                                        activity.setResult(0)
                                        purchaseBuriedPoint?.reportPaySuccess()
                                        exitReason = "PayBack"
                                        activity.finish()
                                    }
                                }
                            }
                            // These two codes produce no report.
                            1006, 2005 -> {}
                            1001 -> {
                                purchaseBuriedPoint?.reportPayCancel()
                            }
                            else -> {
                                // Any other code is reported as a failure with its code and
                                // message, using the text "null" when there is no message.
                                purchaseBuriedPoint?.reportPayFail(
                                    result.code.toString(),
                                    result.msg ?: "null"
                                )
                                result.msg
                            }
                        }
                    }

                    override fun onOrderPaid(order: PayOrderData) {
                        // Fires when the order itself is paid, separate from onResult. Missing
                        // values are sent as the text "null".
                        purchaseBuriedPoint?.reportOrderSuccess()
                        BuriedPointFactory.getInstance().onUpdate(
                            DeviceInfo.deviceId() ?: "null",
                            order.getOrderNo() ?: "null",
                            productData.getSubject() ?: "null",
                            productData.getPrice().toString()
                        )
                    }

                    override fun onError(code: Int, msg: String) {
                        purchaseBuriedPoint?.reportOrderFailure(code.toString(), msg)
                    }
                })
            }
        }
    }

    /**
     * The first matching when branch wins. For example, with mode 40 configured, method 9 is used
     * for every product. A one-time product without mode 2, or a mode-2 config with none of the
     * listed features, leaves the pay method unset. The function returns null only when the choice
     * dialog is dismissed.
     */
    private suspend fun buildPurchaseReq(data: ProductData): PurchaseReq? {
        val purchaseConfig = AccountConfig.instance.purchaseConfig
        return PurchaseReq().apply {
            setShowLoadDialog(true)
            setShowToast(true)
            setProductData(data)
            data.getOrderProductId()?.let { setProductId(it) }
            setProductName("${data.getSubject()}-${data.getTitle()}}")
            setPriceType(data.getPriceType())
            // A price is sent only for one-time products. Other products are identified by their
            // product id.
            if (data.getPriceType() == 0) {
                setProductPrice(data.getPrice())
            }

            when {
                purchaseConfig.hasMode40() -> setPayMethod(9)
                purchaseConfig.hasMode10() -> setPayMethod(7)
                purchaseConfig.hasMode4() -> setPayMethod(3)
                data.getPriceType() == 0 -> {
                    if (purchaseConfig.hasMode2()) {
                        if (purchaseConfig.hasFeature10()) setPayMethod(4)
                        else if (purchaseConfig.hasFeature20()) setPayMethod(5)
                        else setPayMethod(1)
                    }
                }
                // This branch is checked before the dialog branch, so such products never prompt
                // for a method.
                data.isAliSub() -> {
                    setPayMethod(8)
                }
                // 两种支付方式都可用时由用户选择
                purchaseConfig.hasMode2() && purchaseConfig.hasFeature2() && purchaseConfig.hasFeature4() -> {
                    // Suspends until the user picks an option or closes the dialog. Closing yields
                    // 0.
                    val method = showChooseDialog(data)
                    if (method == 0) { Logger.warn("no choose method"); return null }
                    setPayMethod(method)
                }
                purchaseConfig.hasMode2() -> {
                    // Feature priority is 10, then 20, then 2, then 4.
                    if (purchaseConfig.hasFeature10()) setPayMethod(4)
                    else if (purchaseConfig.hasFeature20()) setPayMethod(5)
                    else if (purchaseConfig.hasFeature2()) setPayMethod(1)
                    else if (purchaseConfig.hasFeature4()) setPayMethod(2)
                }
            }
        }
    }

    private suspend fun loadProducts(getMemView: MemView) {
        // Starts a VIP status query with an empty callback, then requests products.
        accountViewModel.queryVIPStatus { }
        purchaseViewModel.queryProducts(
            ProductRequest.create()
                .setCallback(object : () -> Unit {
                    override fun invoke() {
                        // The callback shows a login prompt and waits for login. Any result other
                        // than 888 closes the page with reason LoginBack.
                        try {
                            activity.showToastRes(R.string.mem_login_first)
                            activity.lifecycleScope.launch {
                                if (awaitLogin(activity, activity, activity.activityResultRegistry) != 888) {
                                    exitReason = "LoginBack"
                                    Logger.log("activity.finish() LoginBack")
                                    activity.finish()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }).apply {
                    // Classes 64 and 2 show error toasts. Class 16 passes the configured product
                    // id lists, but only when auto restore is on.
                    if (getPurchaseClass() == 64 || getPurchaseClass() == 2) {
                        setShowErrorToast(true)
                    } else if (getPurchaseClass() == 16) {
                        AccountConfig.instance.productConfig.apply {
                            if (isAutoRestore) {
                                inAppProductIds?.let { setHwSubProductIds(it) }
                                subscriptionIds?.let { setHwPreProductIds(it) }
                                lifetimeIds?.let { setProductIds(it) }
                            }
                        }
                    }
                    // A loading indicator is shown only when membership is enabled in the product
                    // config.
                    setShowLoading(AccountConfig.instance.productConfig.isMemberEnabled)
                    productInfoReqUpdate?.onProxyRequest(this)
                    // Sets the price tip text for classes 32, 4, 16 and 64. Other classes leave
                    // the price view as it was.
                    when (getPurchaseClass()) {
                        32 -> {
                            getMemView.getPriceView().run {
                                visibility = View.VISIBLE
                                setText(R.string.mem_price_tip_32)
                            }
                        }
                        4 -> {
                            getMemView.getPriceView().run {
                                visibility = View.VISIBLE
                                setText(R.string.mem_price_tip_4)
                            }
                        }
                        16 -> {
                            getMemView.getPriceView().run {
                                visibility = View.VISIBLE
                                setText(R.string.mem_price_tip_16)
                            }
                        }
                        64 -> {
                            getMemView.getPriceView().run {
                                visibility = View.VISIBLE
                                setText(R.string.mem_price_tip_64)
                            }
                        }

                        else -> {}
                    }
                }
        )
    }

    private suspend fun RestoreVipCoroutine() {
        val restoreMem = AccountManagerDispatcher.getInstance().restoreMem()
        // On failure the message is logged and shown as a toast.
        if (restoreMem.getIfSuccess()) {
            activity.showToastRes(R.string.mem_restore_success)
        } else {
            Logger.log("getRestoreVipView: ${restoreMem.getMessage()}")
            activity.showToast(restoreMem.getMessage())
        }
    }

    /**
     * Select and dismiss complete the same deferred. A CompletableDeferred keeps only its first
     * value, so whichever happens first decides the result.
     */
    private class ChooseSelectCallback(private val deferred: CompletableDeferred<Int>) : (Int) -> Unit {
        override fun invoke(p1: Int) {
            deferred.complete(p1)
        }
    }

    private class ChooseDismissCallback(private val deferred: CompletableDeferred<Int>) : () -> Unit {
        override fun invoke() {
            // Zero is the value buildPurchaseReq treats as no method chosen.
            deferred.complete(0)
        }
    }

    /**
     * 弹出支付方式选择框，关闭时返回 0
     */
    suspend fun showChooseDialog(productData: ProductData): Int {
        // The dialog is shown and its listeners set on the main thread, and then the caller
        // suspends until a listener completes the deferred.
        val completableDeferred = CompletableDeferred<Int>()
        withContext(Dispatchers.Main) {
            chooseDialog.setProductData(productData)
            chooseDialog.show()
            chooseDialog.setOnCloseListener(ChooseDismissCallback(completableDeferred))
            chooseDialog.setOnOptionSelected(ChooseSelectCallback(completableDeferred))
        }
        return completableDeferred.await()
    }
}
