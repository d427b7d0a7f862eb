/*
 * Checks that the confirm dialog shows its question and that its confirm button runs the callback
 * once and closes it. It also checks that a second dialog closed by cancel leaves the counter at
 * one.
 */
package app.dialog

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fullstack.AnimalTranslator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {

    @Test
    fun confirmRunsTheCallbackAndCancelOnlyCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var confirmed = 0

        val dialog = ConfirmDialog(activity).setConfirmCallback { confirmed++ }
        dialog.show()
        // The question is found by position, as the first child of the cancel button's
        // grandparent, so a layout that moves it changes what this lookup reads.
        assertEquals("Sign in with this account?",
            (dialog.findViewById<TextView>(R.id.dialog_cancel)!!.parent.parent as android.view.ViewGroup)
                .getChildAt(0).let { (it as TextView).text.toString() })
        dialog.findViewById<TextView>(R.id.dialog_confirm)!!.performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing)

        val second = ConfirmDialog(activity).setConfirmCallback { confirmed++ }
        second.show()
        assertTrue(second.isShowing)
        second.findViewById<TextView>(R.id.dialog_cancel)!!.performClick()
        // Still one, because cancel must not call the confirm callback.
        assertEquals(1, confirmed)
        assertFalse(second.isShowing)
    }
}
