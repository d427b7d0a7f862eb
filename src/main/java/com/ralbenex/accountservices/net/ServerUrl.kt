/*
 * Holds the base URL that ServerAPI reads once when building its Retrofit client.
 */
package com.ralbenex.accountservices.net

object ServerUrl {
    @JvmStatic
    var baseUrl : String = "https://inapp.example/"
}
