/*
 * Each post calls the registered lambdas in order of registration, on the caller's thread, before
 * it returns. The copy-on-write lists let an ON_DESTROY removal run while a post is iterating, and
 * that post is not disturbed. Toast and loading observers are kept in separate lists but share one
 * registration routine.
 */
package com.ralbenex.commonbase.base.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Toast and loading requests posted from anywhere, delivered to the observers whose owner is not
 * destroyed; an observer is dropped when its owner is destroyed.
 */
object UiEventBus {

    class ToastEvent(val owner: Any? = null, val text: String? = null, val resId: Int? = null)

    class LoadingEvent(
        val owner: Any? = null,
        val loading: Boolean,
        val text: String? = null,
        val resId: Int? = null,
        val cancelable: Boolean = true,
        val delay: Long = 0L
    )

    private val toastObservers = CopyOnWriteArrayList<(ToastEvent) -> Unit>()
    private val loadingObservers = CopyOnWriteArrayList<(LoadingEvent) -> Unit>()

    /**
     * With no observers a post does nothing. An observer that throws stops delivery to the ones
     * registered after it, and the exception reaches the poster.
     */
    fun postToast(event: ToastEvent) = toastObservers.forEach { it(event) }

    fun postLoading(event: LoadingEvent) = loadingObservers.forEach { it(event) }

    fun observeToast(owner: LifecycleOwner, observer: (ToastEvent) -> Unit) =
        observe(owner, toastObservers, observer)

    fun observeLoading(owner: LifecycleOwner, observer: (LoadingEvent) -> Unit) =
        observe(owner, loadingObservers, observer)

    private fun <E> observe(owner: LifecycleOwner, list: MutableList<(E) -> Unit>, observer: (E) -> Unit) {
        // A lifecycle already DESTROYED would never send ON_DESTROY again, so the observer would
        // stay in the list for good; it is skipped instead.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        list.add(observer)
        // addObserver replays only the events up to the current state, which is not DESTROYED
        // here, so this removal fires only on a later destroy.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) list.remove(observer)
        })
    }
}
