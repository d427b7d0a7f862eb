/*
 * Contract for items that supply a Long identifier through itemId.
 */
package adapter.listener

interface StableIdItem {

    val itemId : Long
}
