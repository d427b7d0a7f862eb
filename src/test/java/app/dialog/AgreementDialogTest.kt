/*
 * Shows the agreement dialog in a Robolectric activity with a listener that counts confirm and
 * cancel calls. It then checks that exactly the two phrases in its content text carry click spans.
 * Finally it checks that pressing confirm calls onConfirm once and onCancel never, and removes the
 * dialog from the fragment manager.
 */
package app.dialog

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fullstack.AnimalTranslator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AgreementDialogTest {

    @Test
    fun termsAndPolicyAreLinksAndAgreeTellsTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var agreed = 0
        var declined = 0
        val dialog = AgreementDialog()
        dialog.setAgreementListener(object : AgreementListener {
            override fun onConfirm() { agreed++ }
            override fun onCancel() { declined++ }
        })
        dialog.show(activity.supportFragmentManager, "agreement")
        // The fragment transaction from show is posted, and idling the main looper commits it so
        // requireView finds the inflated layout.
        ShadowLooper.idleMainLooper()

        val content = dialog.requireView().findViewById<TextView>(R.id.agreement_content)
        val text = content.text as Spanned
        // Each span is mapped back to the text it covers, and comparing as sets ignores their
        // order.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }
        assertEquals(setOf("User Agreement", "Privacy Policy"), links.toSet())

        dialog.requireView().findViewById<TextView>(R.id.dialog_confirm).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, agreed)
        assertEquals(0, declined)
        assertFalse(dialog.isAdded)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("agreement") == null)
    }
}
