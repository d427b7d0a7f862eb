/*
 * Sets up the content, the system bars and the shared loading and toast UI for subclasses.
 * onCreate calls initContentView, then initImmersionBar, then queues a top-padding adjustment.
 * Unless it is disabled, onCreate then subscribes to UiEventBus toast and loading events. The
 * LoadDialogOwner methods post to the UI thread and delegate to LoadDialogHelper or ToastUtil,
 * using one LoadDialog. onResume tracks the resumed state and calls onFirstResume once.
 */
package com.ralbenex.commonbase.base.act

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.dialog.LoadDialogHelper
import loading.LoadDialogOwner
import base.fragment.BaseFragment
import com.ralbenex.commonbase.base.util.ToastUtil
import com.ralbenex.commonbase.base.util.UiEventBus
import com.gyf.immersionbar.ImmersionBar

abstract class BaseActivity : AppCompatActivity(), LoadDialogOwner {

    private val tag = javaClass.simpleName

    protected var resumed = false
    protected var message = ""
    private var firstResume = true
    var loadDialogShown = false

    /**
     * The dialog is built on first access. loadDialogShown becomes true at that moment, so the
     * flag records that the dialog was created, not that it is visible.
     */
    private val loadDialogLazy = lazy {
        LoadDialog(this).also {
            loadDialogShown = true
        }
    }

    override fun getLoadDialog(): LoadDialog {
        return loadDialogLazy.value
    }

    open fun isNavigationBarDark(): Boolean {
        return true
    }

    open fun isStatusBarDark(): Boolean {
        return false
    }

    open fun getStatusBarColor(): Int {
        return android.R.color.white
    }

    fun getLoadDialogTag(): String {
        return tag
    }

    override fun hideLoading() {
        runOnUiThread {
            // Skips hiding when no dialog exists yet, so hideLoading never forces one to be
            // created.
            if (loadDialogShown) {
                LoadDialogHelper.hideLoading(this@BaseActivity, getLoadDialog())
            }
        }
    }

    //是否自动而是通过监听event
    open fun isEventObserverEnabled(): Boolean = true

    override fun showLoading(loading: Boolean, delay: Long) {
        runOnUiThread {
            LoadDialogHelper.showLoadingDelayed(this@BaseActivity, getLoadDialog(), loading, delay)
        }
    }

    override fun showLoadingText(text: String?, cancelable: Boolean, delay: Long) {
        runOnUiThread {
            LoadDialogHelper.showLoadingText(this@BaseActivity, getLoadDialog(), text, cancelable, delay)
        }
    }

    override fun showToast(msg: String) {
        runOnUiThread {
            ToastUtil.showText(this@BaseActivity, msg, 0)
        }
    }

    open fun showToastRes(resId: Int) {
        runOnUiThread {
            ToastUtil.showRes(this@BaseActivity, resId, 0)
        }
    }

    open fun showLoadingRes(resId: Int, cancelable: Boolean, delay: Long) {
        runOnUiThread {
            LoadDialogHelper.showLoadingRes(this@BaseActivity, getLoadDialog(), resId, cancelable, delay)
        }
    }

    abstract fun getLayoutId(): Int

    /**
     * contentView
     * if Layout is 0  need override
     */
    open fun initContentView() {
        // A layout id of 0 sets no content, so the subclass must set it itself.
        if (getLayoutId() != 0) setContentView(getLayoutId())
    }


    fun setFragment(layoutId: Int, fragment: BaseFragment, addToBackStack: Boolean = true) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.add(layoutId, fragment)
        // The fragment tag is used as the back-stack entry name. With addToBackStack false, Back
        // does not undo the add.
        if (addToBackStack) beginTransaction.addToBackStack(fragment.getFragmentTag())
        beginTransaction.commit()
    }

    /**
     *init ImmersionBar
     */
    open fun onConfigImmersionBar(immersionBar: ImmersionBar) {}
    open fun configureImmersionBar(immersionBar: ImmersionBar) {
        //if status bar has Picture, It's suggested that you don't have to set statusBarColor
        immersionBar.statusBarDarkFont(isStatusBarDark()).statusBarColor(getStatusBarColor())
            .fitsSystemWindows(true)
            .navigationBarDarkIcon(isNavigationBarDark())
        // Runs after the defaults, so settings made in onConfigImmersionBar win on the same
        // builder before init.
        onConfigImmersionBar(immersionBar)
    }

    fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            configureImmersionBar(this)
        }.init()
    }

    /**
     * 第一次resume
     */
    abstract fun onFirstResume()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        initImmersionBar()
        try {
            window.decorView.findViewById<ViewGroup>(android.R.id.content).apply {
                // Posted so that it runs after layout, when the visible frame is known. For
                // example, a frame top of 120 with a 96 px status bar pads the content view's top
                // by 120.
                post {
                    val rect = Rect()
                    window.decorView.getWindowVisibleDisplayFrame(rect)
                    if (rect.top > ImmersionBar.getStatusBarHeight(this@BaseActivity)) {
                        setPadding(paddingLeft, rect.top, paddingRight, paddingBottom)
                    }
                }
            }
        } catch (_: Exception) {
        }
        if (isEventObserverEnabled()) {
            UiEventBus.observeToast(this) {
                // Events owned by another object are dropped. A null owner makes the comparison
                // null rather than false, so unowned events reach every observer.
                if (it.owner?.let { owner -> owner == this@BaseActivity } == false) return@observeToast
                // Text and resource id are each shown if present, so one event can produce two
                // toasts.
                it.text?.let(::showToast)
                it.resId?.let(::showToastRes)
            }
            UiEventBus.observeLoading(this) {
                if (it.owner?.let { owner -> owner == this@BaseActivity } == false) return@observeLoading
                if (!it.loading) {
                    hideLoading()
                } else if (it.text.isNullOrBlank()) {
                    // Blank text falls back to a non-zero resource id, and then to the plain
                    // loading dialog.
                    if (it.resId != null && it.resId != 0) {
                        showLoadingRes(it.resId!!, !it.cancelable, it.delay)

                    } else {
                        showLoading(!it.cancelable, it.delay)
                    }
                } else {
                    showLoadingText(it.text!!, !it.cancelable, it.delay)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        // resumed is already true during super.onResume. onFirstResume runs after super, once per
        // instance.
        resumed = true
        super.onResume()
        if (firstResume) onFirstResume()
        firstResume = false
    }

    companion object

    /**
     * start Activity
     */
    fun startActivity(clazz: Class<out Activity>) {
        startActivity(Intent(this, clazz))
    }
}
