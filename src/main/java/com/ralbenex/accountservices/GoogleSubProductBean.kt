/*
 * Describes one Google subscription product by its id and display options; every field but
 * productId has a default, and @Keep protects the class from shrinking.
 */
package com.ralbenex.accountservices

import androidx.annotation.Keep

@Keep
data class GoogleSubProductBean(
    val productId: String,
    val sorterIndex: Int = 0,//排序
    val superScriptUseDiscount: Boolean = false,//角标是否使用折扣
    val customSuperscriptStr: String? = null,//自定义角标
    val isDefaultSelection : Boolean = false,//是否默认选择
    val isShow: Boolean = true,//是否显示
)
