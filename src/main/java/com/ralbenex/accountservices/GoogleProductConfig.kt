/*
 * Groups the Google subscription and in-app product lists that init passes to productConfig.
 */
package com.ralbenex.accountservices

import androidx.annotation.Keep

@Keep
data class GoogleProductConfig(
    val subs: List<GoogleSubProductBean>,
    val inapps: List<GoogleInAppProductBean>
)
