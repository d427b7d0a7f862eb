/*
 * Holds a mutable privacy URL shared process-wide through one singleton.
 */
package com.ralbenex.accountservices.remote

object PrivacyConfig {

    var privacyUrl = "https://privacy.example"

}
