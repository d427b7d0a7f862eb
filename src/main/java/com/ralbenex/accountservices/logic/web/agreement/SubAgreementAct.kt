/*
 * Builds the agreement screen in code, with no layout file: a padded TextView holds the agreement
 * string passed through toHtml, and a ScrollView around it lets long text scroll.
 */
package com.ralbenex.accountservices.logic.web.agreement

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ralbenex.accountservices.logic.R
import textutil.toHtml

/**
 * The subscription agreement, shown from the membership page's agreement line.
 */
class SubAgreementAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Converts 16 dp to whole pixels, truncating. For example, density 2.0 gives 32 and
        // density 1.5 gives 24.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val text = TextView(this).apply {
            setPadding(padding, padding, padding, padding)
            text = toHtml(getString(R.string.mem_sub_agreement_full))
            // Lets link spans in the text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
        setContentView(ScrollView(this).apply { addView(text) })
        title = getString(R.string.mem_sub_agreement_title)
    }
}
