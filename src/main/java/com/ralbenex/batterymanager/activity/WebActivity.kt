/*
 * Shows either the privacy policy or the user agreement in a JavaScript-enabled WebView, chosen by
 * whether the "title" intent extra contains a fixed marker text. Before loading, the chosen base
 * address gets a language parameter from BaseApp.isChineseLocale and a channel parameter from app
 * meta-data. The client object passed to GT.b0_2.f cancels any load that hits an SSL error.
 */
package com.ralbenex.batterymanager.activity

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.ralbenex.batterymanager.BaseApp
import com.fullstack.AnimalTranslator.R
import com.gsls.gt.GT
import app.binding.WebActivityBinding

class WebActivity : AppCompatActivity() {

    lateinit var binding: WebActivityBinding

    /**
     * Both addresses are mutable and get parameters appended in onCreate. They already carry a
     * query string, so each append starts with an ampersand.
     */
    var privacyUrl =
        "https://privacy.example/app/privacy?name=exampleApp&os=android"
    var userAgreementUrl =
        "https://privacy.example/app/userAgreement?name=exampleApp&os=android"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra("title")
        binding.webView.settings.javaScriptEnabled = true


        // A null title fails the == true check, so a missing extra falls through to the user
        // agreement branch.
        if (title?.contains("隐私政策") == true) {
            binding.tvTitle.text = getString(R.string.privacy_policy)
            // Exactly one language value is appended: zh for a Chinese locale, otherwise en. The
            // meta-data result is then appended as text without encoding.
            privacyUrl += if (BaseApp.isChineseLocale()) {
                "&language=zh"
            } else {
                "&language=en"
            }
            privacyUrl += "&channelNo=" + BaseApp.getMetaData("UMENG_CHANNEL")
            binding.webView.loadUrl(privacyUrl)
            Log.e("text_", "打开了隐私政策 $privacyUrl")
        } else {
            binding.tvTitle.text = getString(R.string.user_agreement)
            userAgreementUrl += if (BaseApp.isChineseLocale()) {
                "&language=zh"
            } else {
                "&language=en"
            }
            userAgreementUrl += "&channelNo=" + BaseApp.getMetaData("UMENG_CHANNEL")
            binding.webView.loadUrl(userAgreementUrl)
            Log.e("text_", "打开了用户协议 $userAgreementUrl")
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        GT.b0_2.f(binding.webView, object : GT.b0_2.g_2() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                // After the superclass handling runs, cancelling the handler refuses the load; the
                // safe call skips this when the handler is null.
                handler?.cancel()
            }
        })
    }
}
