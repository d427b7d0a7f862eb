/*
 * Builds the web page activity with a title extra and checks that the title shown matches a string
 * resource and that the web view loaded an address with the expected start and end, then builds
 * the About activity and checks it shows the app name. Each open() call builds a fresh activity
 * through setup, so the pages share no activity state.
 */
package com.ralbenex.batterymanager.activity

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.fullstack.AnimalTranslator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user agreement and privacy policy pages, and About. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    /**
     * The activity is built from an explicit intent, so the title extra is present from onCreate;
     * the two titles used below select the privacy policy and the user agreement.
     */
    private fun open(title: String): WebActivity = Robolectric.buildActivity(
        WebActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("title", title)
    ).setup().get()

    @Test
    fun agreementAndPolicyPagesLoadTheirAddresses() {
        val policy = open("隐私政策")
        assertEquals(policy.getString(R.string.privacy_policy), policy.findViewById<TextView>(R.id.tv_title).text.toString())
        // lastLoadedUrl is the last address the shadow web view was asked to load.
        val policyUrl = shadowOf(policy.binding.webView).lastLoadedUrl
        // Only the start and end are checked, so the query in between may vary; the URL is the
        // failure message.
        assertTrue(policyUrl, policyUrl.startsWith("https://privacy.example/app/privacy?") && policyUrl.endsWith("&channelNo=1"))

        val agreement = open("用户协议")
        assertTrue(shadowOf(agreement.binding.webView).lastLoadedUrl.startsWith("https://privacy.example/app/userAgreement?"))

        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals(about.getString(R.string.app_name), about.findViewById<TextView>(R.id.tv_appName).text.toString())
    }
}
