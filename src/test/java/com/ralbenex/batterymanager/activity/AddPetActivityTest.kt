/*
 * Adds a cat through AddPetActivity, then reopens the same activity with the saved pet to rename
 * it, checking what MMKVUtils stores each time. A save without a birthday is refused with a toast
 * and the screen stays open. The birthday comes from the date picker dialog, whose positive button
 * writes the formatted day into tv_birthday. Editing works on the pet passed as the pet extra and
 * replaces the stored entry instead of adding one, keeping its id.
 */
package com.ralbenex.batterymanager.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.fullstack.AnimalTranslator.R
import com.ralbenex.batterymanager.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Add a pet, then edit it. */
@RunWith(RobolectricTestRunner::class)
class AddPetActivityTest {

    @Test
    fun addACatThenRenameIt() {
        val context = RuntimeEnvironment.getApplication()
        // isDog set to false makes the new pet a cat, which the stored isCat flag shows later.
        val add = Robolectric.buildActivity(
            AddPetActivity::class.java,
            Intent(context, AddPetActivity::class.java).putExtra("isDog", false)
        ).setup().get()
        add.findViewById<EditText>(R.id.et_name).setText("Mimi")
        add.findViewById<TextView>(R.id.tv_save).performClick()
        assertEquals(add.getString(R.string.add_pet_birthday_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)

        add.findViewById<android.view.View>(R.id.ll_birthday).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so month 0 here appears as month 01 in the text
        // checked below.
        picker.updateDate(2020, 0, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles the main looper so anything the picker's callback posted has run before the text
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2020-01-05", add.findViewById<TextView>(R.id.tv_birthday).text.toString())
        add.findViewById<TextView>(R.id.tv_save).performClick()
        assertTrue(add.isFinishing)
        // RESULT_OK tells the opener that a pet was saved.
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)

        val pets = MMKVUtils.getAnimals()
        // Exactly one entry, because the refused save stored nothing.
        assertEquals(1, pets.size)
        assertEquals("Mimi", pets[0].name)
        assertTrue(pets[0].isCat)
        assertEquals("2020-01-05", pets[0].birthday)

        val edit = Robolectric.buildActivity(
            AddPetActivity::class.java,
            Intent(context, AddPetActivity::class.java).putExtra("pet", pets[0])
        ).setup().get()
        assertEquals("Mimi", edit.findViewById<EditText>(R.id.et_name).text.toString())
        edit.findViewById<EditText>(R.id.et_name).setText("Momo")
        edit.findViewById<TextView>(R.id.tv_save).performClick()
        val after = MMKVUtils.getAnimals()
        assertEquals(1, after.size)
        assertEquals("Momo", after[0].name)
        // The same id and still one pet show that the edit replaced the stored cat instead of
        // adding a second one.
        assertEquals(pets[0].id, after[0].id)
    }
}
