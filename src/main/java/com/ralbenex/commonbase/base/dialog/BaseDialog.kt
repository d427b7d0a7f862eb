/*
 * Base for app dialogs: onCreate sets the window background, builds the content view, picks a wide
 * or narrow layout, and then lets subclasses set up views. show sizes the window and registers
 * ConfigurationCallbacks, and dismiss unregisters them. While the dialog is shown, configuration
 * changes re-run refreshAdaptUI.
 */
package com.ralbenex.commonbase.base.dialog

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDialog
import com.fullstack.AnimalTranslator.R

abstract class BaseDialog(context: Context) : AppCompatDialog(context) {
    /**
     * Set once onCreate has built the content view; LoadDialog reads it through isCreated to
     * decide whether views can be updated yet.
     */
    var created = false

    /**
     * Starts true, so a narrow screen at creation triggers no hook; a hook runs only when the
     * width crosses the 600dp line.
     */
    var compact: Boolean = true
    var restoreNeeded: Boolean = true
    val componentCallBack: ComponentCallbacks by lazy {
        ConfigurationCallbacks(this)
    }

    /**
     * 初始化当前页面的contentView
     */
    abstract fun initContentView()

    /**
     * 初始化View，这个方法在onCreate方法中调用
     */
    abstract fun initViews()

    /**
     * 做窗口调整后需要重新设置的属性
     */
    open fun onWideLayout(restore: Boolean) {}

    open fun onNarrowLayout(restore: Boolean) {}


    /**
     * dialog 布局改变后
     * @param restore = true时，表示是在onCreate初始化时调用
     */
    open fun onLayoutChanged(restore: Boolean) {}


    abstract fun getLayoutId(): Int

    @CallSuper
    override fun dismiss() {
        super.dismiss()
        // 在dismiss时移除监听，在show中添加，保持show和dismiss在同一生命周期。
        context.unregisterComponentCallbacks(componentCallBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(R.color.dialog_background)
        initContentView()
        created = true
        val configuration = context.resources.configuration
        // init = true makes a wide screen at creation report restore = true to the hooks.
        refreshAdaptUI(configuration, true)

        initViews()
    }

    override fun show() {
        super.show()
        window?.apply {
            // Runs after super.show so the window exists; a 1080px-wide screen gives an 864px
            // dialog whose height wraps its content.
            setLayout((context.resources.displayMetrics.widthPixels * 0.8f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        context.registerComponentCallbacks(componentCallBack)
    }


    fun isCreated(): Boolean {
        return created
    }


    /**
     * configuration发生变化后统一刷新适配布局
     */
    @CallSuper
    fun dispatchConfigurationChanged(newConfig: Configuration) {
        try {
            refreshAdaptUI(newConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 统一的屏幕适配逻辑
     */
    open fun refreshAdaptUI(configuration: Configuration, init: Boolean = false) {
        val screenWidthDp = configuration.screenWidthDp
        // 屏幕宽度大于600dp的为宽屏幕
        // 这里简单制作的布局就按照这个值来判断平板展示还是手机展示
        // 如果有需要可以根据实际项目调整这个值，对应的布局也进行调整
        val isWideDevice = screenWidthDp > 600
        // Example: creation at 720dp sets compact false, then calls onLayoutChanged(true) and
        // onWideLayout(true); a later change to 400dp calls the narrow pair with false. Exactly
        // 600dp counts as narrow.
        if (isWideDevice && compact) {
            compact = false
            if (init) {
                // 初始化时无需恢复布局
                restoreNeeded = false
            }
            onLayoutChanged(init)
            onWideLayout(init)
        } else if (!isWideDevice && !compact) {
            compact = true
            onLayoutChanged(init)
            onNarrowLayout(init)
        }
    }
}
