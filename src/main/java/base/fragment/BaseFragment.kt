/*
 * Base fragment that builds its root view, can style the status bar through ImmersionBar, and
 * drives lazy-load and first-show hooks. onCreateView styles the bar when isImmersive, calls the
 * subclass's initView, inflates firstLayoutId only if initView left rootView null, then hands the
 * root to onRootViewCreated. onLazyLoad runs on the first onResume after each view creation,
 * because onDestroyView clears the loaded flag. Loading dialogs and toasts go through the host
 * BaseActivity: calls are forwarded when it is a LoadDialogOwner, and otherwise a LoadDialog kept
 * until detach is driven through LoadDialogHelper.
 */
package base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralbenex.commonbase.base.act.BaseActivity
import com.ralbenex.commonbase.base.dialog.LoadDialog
import com.ralbenex.commonbase.base.dialog.LoadDialogHelper
import loading.ILoadDialog as LoadDialogApi
import loading.LoadDialogOwner
import com.gyf.immersionbar.ImmersionBar as StatusBarController

abstract class BaseFragment : Fragment(), LoadDialogOwner {

    /**
     * Cleared in onDestroyView, so onLazyLoad runs again once the view is recreated.
     */
    private var loaded: Boolean = false
    private var destroyed: Boolean = false
    /**
     * Set the first time onFirstShow runs and never reset, so that hook runs at most once per
     * instance.
     */
    private var hasShown: Boolean = false

    protected var rootView: View? = null

    /**
     * Null while detached or when the host is not a BaseActivity.
     */
    protected val baseActivity: BaseActivity?
        get() = if (activity is BaseActivity) activity as BaseActivity else null


    protected open val isImmersive: Boolean
        get() = false

    protected open val isFitsSystemWindows: Boolean
        get() = true

    protected open val isDarkFont: Boolean
        get() = false

    @get:ColorRes
    protected open val statusBarColor: Int
        get() = android.R.color.white


    /**
     * Applies the four defaults first and configImmersionBar last, so anything a subclass sets
     * there overrides the defaults.
     */
    protected open fun initImmersionBar(immersionBar: StatusBarController) {
        immersionBar.statusBarDarkFont(isDarkFont)
        immersionBar.statusBarColor(statusBarColor)
        immersionBar.keyboardEnable(true)
        immersionBar.fitsSystemWindows(isFitsSystemWindows)

        configImmersionBar(immersionBar)
    }

    /**
     * init() comes last so that every setting made by initImmersionBar is in place before the bar
     * is applied.
     */
    private fun setupImmersionBar() {
        val immersionBar = StatusBarController.with(this)
        initImmersionBar(immersionBar)
        immersionBar.init()
    }

    protected open fun onFirstShow() {
        // for subclass if needed
    }

    protected open fun onRootViewCreated(rootLayout: View) {
        // 子类如果需要可复写此方法做进一步初始化工作
    }


    /**
     * 当需要额外个性化设定沉浸栏的状态的时候，可以复写该方法在 super 之后进行处理
     */
    protected open fun configImmersionBar(immersionBar: StatusBarController) {
        // no op here
    }

    /**
     * 生成 Fragment tag（通常供父容器使用）
     */
    fun getFragmentTag(): String? {
        // Each call appends the current time in milliseconds, so calls a millisecond apart give
        // different tags, e.g. "HomeFragment#1000" and then "HomeFragment#1001".
        return this::class.java.simpleName + "#" + System.currentTimeMillis()
    }

    /**
     * 将其他Fragment添加到当前Fragment
     *
     * @param fragmentManager  fragment管理器
     * @param containerViewId  容器控件
     * @param addedFragment    添加的fragment
     * @param putBackTack      是否加入到返回栈
     */
    fun addFragment(
        fragmentManager: FragmentManager, @IdRes containerViewId: Int,
        addedFragment: BaseFragment, putBackTack: Boolean = true
    ) {
        // With putBackTack true the transaction joins the back stack, so pressing Back removes the
        // added fragment again.
        fragmentManager.beginTransaction().run {
            add(containerViewId, addedFragment, addedFragment.getFragmentTag())
            if (putBackTack) addToBackStack(addedFragment.getFragmentTag())
            commit()
        }
    }

    protected fun setActivityTitle(@StringRes resId: Int) {
        baseActivity?.showToastRes(resId)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only immersive fragments touch the status bar; other fragments leave the host's setup
        // unchanged.
        if (isImmersive) setupImmersionBar()
        initView(inflater, container)
        // Fallback inflation for subclasses whose initView leaves rootView unset;
        // BaseBindingFragment sets it itself.
        if (rootView == null) rootView = inflater.inflate(firstLayoutId, container, false)
        // Keeps this instance across configuration changes of the host, so fields such as hasShown
        // survive.
        retainInstance = true
        // onRootViewCreated runs only when a root exists; a null root makes the fragment return no
        // view.
        return rootView?.also { onRootViewCreated(it) }
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting loaded makes the next onResume call onLazyLoad for the new view.
        loaded = false
        rootView = null
    }

    override fun onDetach() {
        // Drops the cached dialog, which was built from the old host, so a later attach creates a
        // new one.
        fallbackLoadDialog = null
        super.onDetach()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Fires only when the hidden state changes to visible; a fragment that is never hidden and
        // shown again does not get onFirstShow.
        if (!hidden && !hasShown) {
            onFirstShow()
            hasShown = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The first onResume after each view creation triggers onLazyLoad, and later resumes skip
        // it.
        if (!loaded) {
            loaded = true
            onLazyLoad()
        }
    }

    override fun hideLoading() {
        // The host's own implementation is preferred; otherwise the fallback dialog is hidden
        // through LoadDialogHelper.
        val owner = baseActivity as? LoadDialogOwner
        if (owner != null) {
            owner.hideLoading()
        } else {
            // Without a BaseActivity host getLoadDialog returns null, so this branch does nothing.
            getLoadDialog()?.let { dialog ->
                baseActivity?.let { LoadDialogHelper.hideLoading(it, dialog) }
            }
        }
    }

    override fun showLoading(cancelable: Boolean, delay: Long) {
        // Same routing as hideLoading: the owner host handles it, or the helper shows the fallback
        // dialog after delay.
        val owner = baseActivity as? LoadDialogOwner
        if (owner != null) {
            owner.showLoading(cancelable, delay)
        } else {
            getLoadDialog()?.let { dialog ->
                baseActivity?.let { LoadDialogHelper.showLoadingDelayed(it, dialog, cancelable, delay) }
            }
        }
    }

    override fun showLoadingText(text: String?, cancelable: Boolean, delay: Long) {
        // Same routing as showLoading, with the extra text passed through.
        val owner = baseActivity as? LoadDialogOwner
        if (owner != null) {
            owner.showLoadingText(text, cancelable, delay)
        } else {
            getLoadDialog()?.let { dialog ->
                baseActivity?.let { LoadDialogHelper.showLoadingText(it, dialog, text, cancelable, delay) }
            }
        }
    }

    override fun showToast(str: String) {
        baseActivity?.showToast(str)
    }

    /**
     * Created lazily by getLoadDialog and cleared in onDetach.
     */
    private var fallbackLoadDialog: LoadDialogApi? = null

    /**
     * Reuses the host's dialog when the host is an owner. Otherwise one LoadDialog is created and
     * reused until the fragment detaches. The result is null without a BaseActivity host.
     */
    override fun getLoadDialog(): LoadDialogApi? {
        (baseActivity as? LoadDialogOwner)?.getLoadDialog()?.let { return it }
        fallbackLoadDialog?.let { return it }
        // Caching the new dialog makes later hide calls act on the same instance that show calls
        // opened.
        return baseActivity?.let { LoadDialog(it) }?.also { fallbackLoadDialog = it }
    }

    /**
     * 初始化控件，需子类自己实现
     */
    abstract fun initView(inflater: LayoutInflater, group: ViewGroup?)

    /**
     * 返回要加载的layout，子类必须实现
     */
    abstract val firstLayoutId: Int

    /**
     * 加载懒加载的内容，需要子类自己实现
     */
    abstract fun onLazyLoad()

    }
