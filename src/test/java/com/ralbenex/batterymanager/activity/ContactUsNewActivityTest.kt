/*
 * Checks ContactUsNewActivity's two ways to reach support. The submit button refuses empty text
 * with a toast; otherwise it starts a mailto SENDTO intent carrying the typed feedback. The
 * address view copies the address to the clipboard. Started activities are recorded, not opened,
 * so the mail intent is read back from the shadow.
 */
package com.ralbenex.batterymanager.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fullstack.AnimalTranslator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Feedback by mail, or the address copied. */
@RunWith(RobolectricTestRunner::class)
class ContactUsNewActivityTest {

    @Test
    fun feedbackGoesToTheMailAppAndTheAddressCopies() {
        val activity = Robolectric.buildActivity(ContactUsNewActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.bt_submit).performClick()
        assertEquals(activity.getString(R.string.PleaseEnterFeedbackContent), ShadowToast.getTextOfLatestToast())
        // Empty feedback starts no activity at all.
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<EditText>(R.id.et_content).setText("The cat page is great")
        activity.findViewById<Button>(R.id.bt_submit).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@mail.example", mail.data.toString())
        // The subject ends with the suggestions string; what comes before it is not checked.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(activity.getString(R.string.sp_suggestions)))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("The cat page is great"))

        activity.findViewById<TextView>(R.id.tv_email).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first clip item holds the same address the mail intent is addressed to.
        assertEquals("feedback@mail.example", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
