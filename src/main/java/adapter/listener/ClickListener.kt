/*
 * Single-method callback that receives the clicked BindingAdapter view holder.
 */
package adapter.listener

import com.drake.brv.BindingAdapter

interface ClickListener {

    fun onClick(holder: BindingAdapter.BindingViewHolder)
}
