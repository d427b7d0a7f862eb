/*
 * Callback pair that receives a BindingAdapter view holder on attach and on detach.
 */
package adapter.listener

import com.drake.brv.BindingAdapter

interface AttachListener {

    fun onAttach(holder: BindingAdapter.BindingViewHolder)

    fun onDetach(holder: BindingAdapter.BindingViewHolder)
}
