/*
 * Contract for a switchable selection mode that exposes the selected items and selects by
 * position.
 */
package adapter.listener

interface SelectionManager {

    var isSelectable: Boolean

    val selectedItems : List<Any>

    fun select(position : Int)
}
