/*
 * Extension helpers that put a BindingAdapter or a HoverGridLayoutManager on a RecyclerView and
 * can be used in a call chain.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.layoutmanager.HoverGridLayoutManager

/**
 * Throws when no adapter is set or when the adapter is not a BindingAdapter, instead of returning
 * null.
 */
inline fun RecyclerView.getBindingAdapter(): BindingAdapter = (adapter as? BindingAdapter)
    ?: throw NullPointerException("RecyclerView without BindingAdapter")

/**
 * Sets a HoverGridLayoutManager as the layout manager
 */
fun RecyclerView.setupHoverGrid(
    spanCount: Int,
    @RecyclerView.Orientation orientation: Int,
    reverseLayout: Boolean,
    scrollEnabled: Boolean
): RecyclerView {
    layoutManager = HoverGridLayoutManager(
        context,
        spanCount,
        orientation,
        reverseLayout
    ).apply {
        this.scrollEnabled = scrollEnabled
    }
    return this
}

/**
 * DSL style Inits and attaches the BindingAdapter to the receiver RecyclerView
 */
fun RecyclerView.createBindingAdapter(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter =
    BindingAdapter().also {
        // The block runs before the adapter is attached, so the RecyclerView still holds its
        // previous adapter while the block runs.
        block(it, this)
        adapter = it
    }
