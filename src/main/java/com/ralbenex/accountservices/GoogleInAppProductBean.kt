/*
 * Keep-annotated data holder naming one Google in-app product by its id.
 */
package com.ralbenex.accountservices

import androidx.annotation.Keep

@Keep
data class GoogleInAppProductBean(
    val productId: String
)
