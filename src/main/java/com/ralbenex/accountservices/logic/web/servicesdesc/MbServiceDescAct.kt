/*
 * Builds the membership description screen in code: the description string goes through toHtml
 * into a padded TextView, which sits inside a ScrollView so text longer than the screen can
 * scroll.
 */
package com.ralbenex.accountservices.logic.web.servicesdesc

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralbenex.accountservices.logic.R
import textutil.toHtml

/**
 * What membership includes, shown from the membership page's service line.
 */
class MbServiceDescAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a 16 dp padding in whole pixels; for example, density 3.0 gives 48.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val text = TextView(this).apply {
            setPadding(padding, padding, padding, padding)
            text = toHtml(getString(R.string.mem_service_desc_full))
            // Without this, link spans in the text would not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        setContentView(ScrollView(this).apply { addView(text) })
        title = getString(R.string.mem_service_desc_title)
    }
}
