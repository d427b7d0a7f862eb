/*
 * A mutable box holding one nullable value, which starts as null.
 */
package com.ralbenex.common_base.album

class ValueHolder<T> {
    var value: T? = null
}
