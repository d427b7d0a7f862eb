/*
 * Ties a disposable value to a LifecycleOwner. installFor runs onAction once and keeps what it
 * returns, then passes that value to onDispose at most once: either when the returned function is
 * called or when the owner reaches onDestroy. UninstallWrapperDispose carries the value and guards
 * that one-time disposal, and the no-op objects are returned when nothing stays installed.
 */
package com.ralbenex.common_base.album

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.LogUtils

object CompatibilityCompatEx {
    fun <T> LifecycleOwner.installFor(
        onAction: (() -> Unit) -> T,
        onDispose: (T) -> Unit
    ): () -> Unit {
        LogUtils.d("installFor")
        // A destroyed owner never emits onDestroy again, so nothing is installed and onAction is
        // not called.
        if (this.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            LogUtils.d("installFor lifecycle.currentState == Lifecycle.State.DESTROYED")
            return NoopOnDestroyed
        }
        // The holder lets the dispose lambda, which is built before the observer exists, remove
        // that observer later.
        val observerHolder = ValueHolder<DefaultLifecycleObserver>()
        val uninstall = UninstallWrapperDispose<T> { value ->
            LogUtils.d("installFor uninstall")
            onDispose.invoke(value)
            observerHolder.value?.let {
                LogUtils.d("installFor uninstall removeObserver")
                this.lifecycle.removeObserver(it)
            }
        }
        // onAction receives the uninstall function itself, so the installed code can tear itself
        // down.
        uninstall.setValue(onAction(uninstall))
        if (uninstall.isDisposed()) {
            LogUtils.d("installFor uninstall.isDisposed()")
            uninstall.invoke()
            return NoopOnDisposed
        }
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                LogUtils.d("installFor uninstall onDestroy")
                uninstall.invoke()
            }
        }
        this.lifecycle.addObserver(lifecycleObserver)
        observerHolder.value = lifecycleObserver

        return uninstall
    }


    class UninstallWrapperDispose<T>(
        block: (T) -> Unit
    ) : () -> Unit {
        private var block: ((T) -> Unit)? = block
        private var value: T? = null
        fun isDisposed() = block == null

        fun setValue(value: T) {
            this.value = value
        }

        /**
         * This runs at most once, because block is cleared before it is called, so repeated or
         * reentrant calls return early. A call made before setValue, or with a null value, returns
         * without clearing block.
         */
        override fun invoke() {
            val block = block ?: return
            val value = value ?: return
            this.block = null
            block.invoke(value)
        }
    }

    private object NoopOnDestroyed : () -> Unit {
        override fun invoke() {}
    }

    private object NoopOnDisposed : () -> Unit {
        override fun invoke() {}
    }
}
