/*
 * Collects a pet's name, picture, birthday, kind, sex and the injection and sterilisation answers,
 * and stores the pet in the list kept by MMKVUtils. onCreate fills the form either from the pet
 * being edited or from the extras of a new one, then wires the buttons. A chosen picture goes
 * through setHead, which copies it into app storage, and then showHead draws it. save checks the
 * name and birthday, builds a MyAnimalBean with the edited pet's id or a new id taken from the
 * clock, and writes the whole list back.
 */
package com.ralbenex.batterymanager.activity

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.binding.AddPetBinding
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.ToastUtil
import com.bumptech.glide.Glide
import com.fullstack.AnimalTranslator.R
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/**
 * Adds a pet, or edits the one passed as "pet". A new pet may come with its kind ("isDog"), and
 * from the naming screens with a picture ("uri"), a sex ("isMan") and a name ("name"). Saving
 * writes the pet list and returns RESULT_OK; back leaves it unchanged.
 */
class AddPetActivity : AppCompatActivity() {

    private lateinit var binding: AddPetBinding

    /**
     * The pet being edited, or null when adding one.
     */
    private var pet: MyAnimalBean? = null

    /**
     * Absolute path of the copied picture, or "" when the pet has none; showHead draws the default
     * picture for "".
     */
    private var head: String = ""
    /**
     * Stays "" until a date is picked or an edited pet supplies one, and save refuses to store a
     * pet while it is empty.
     */
    private var birthday: String = ""

    /**
     * Registered as a field so it exists before the activity starts, which the Activity Result API
     * requires; a cancelled pick gives a null uri and leaves the current picture as it is.
     */
    private val pickImage =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) setHead(uri)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddPetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pet = intent.getParcelableExtra("pet")
        // The local copy lets Kotlin smart-cast the mutable property to non-null inside the
        // branch.
        val editing = pet
        if (editing != null) {
            binding.nameInput.setText(editing.name)
            // A stored null becomes "", so the TextUtils.isEmpty checks in showHead and save treat
            // it as unset.
            head = editing.head ?: ""
            birthday = editing.birthday ?: ""
            // Both buttons of each pair are set explicitly, so the form never shows two answers or
            // none.
            binding.catRadio.isChecked = editing.isCat
            binding.dogRadio.isChecked = !editing.isCat
            binding.womanRadio.isChecked = editing.isWoman
            binding.manRadio.isChecked = !editing.isWoman
            binding.injectionYesRadio.isChecked = editing.injectioned
            binding.injectionNoRadio.isChecked = !editing.injectioned
            binding.sterilizationYesRadio.isChecked = editing.sterilizationed
            binding.sterilizationNoRadio.isChecked = !editing.sterilizationed
        } else {
            // A missing "isDog" or "isMan" extra means dog and male; injection and sterilisation
            // start as yes for a new pet.
            val isDog = intent.getBooleanExtra("isDog", true)
            binding.dogRadio.isChecked = isDog
            binding.catRadio.isChecked = !isDog
            val isMan = intent.getBooleanExtra("isMan", true)
            binding.manRadio.isChecked = isMan
            binding.womanRadio.isChecked = !isMan
            binding.injectionYesRadio.isChecked = true
            binding.sterilizationYesRadio.isChecked = true
            // The "name" extra is only used when "isName" is true.
            if (intent.getBooleanExtra("isName", false)) {
                binding.nameInput.setText(intent.getStringExtra("name"))
            }
            // A picture from the naming screens is copied just like one picked here.
            intent.getParcelableExtra<Uri>("uri")?.let { setHead(it) }
        }
        binding.birthdayText.text = birthday
        showHead()

        binding.backButton.setOnClickListener { finish() }
        binding.avatar.setOnClickListener { pickImage.launch("image/*") }
        binding.setText.setOnClickListener { pickImage.launch("image/*") }
        binding.birthdayLayout.setOnClickListener { chooseBirthday() }
        binding.birthdayText.setOnClickListener { chooseBirthday() }
        binding.saveText.setOnClickListener { save() }
    }

    private fun chooseBirthday() {
        val calendar = Calendar.getInstance()
        // The dialog opens on today's date; its month is 0-based, hence month + 1, so picking the
        // fifth of March gives month 2 and the text "yyyy-03-05".
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            // "yyyy-MM-dd", the form DateUtils.parseDateToMillis reads
            birthday = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth)
            binding.birthdayText.text = birthday
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Copies the picked picture into the app's files, so the pet keeps it after the picker's grant
     * ends.
     */
    private fun setHead(uri: Uri) {
        try {
            // The clock in the file name gives each pick its own file, so an earlier pet's picture
            // is not overwritten.
            val file = File(filesDir, "pet_${System.currentTimeMillis()}.png")
            // use closes both streams even when the copy throws.
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            head = file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showToastIfNotEmpty(getString(R.string.unknown_error))
        }
        showHead()
    }

    private fun showHead() {
        if (TextUtils.isEmpty(head)) {
            binding.avatar.setImageResource(R.mipmap.ic_default_pet)
        } else {
            // Glide loads the file path off the main thread and ties the request to this
            // activity's lifecycle.
            Glide.with(this).load(head).into(binding.avatar)
        }
    }

    private fun save() {
        // The name is trimmed, so a name made only of spaces counts as empty.
        val name = binding.nameInput.text?.toString()?.trim() ?: ""
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.add_pet_name_tip))
            return
        }
        if (TextUtils.isEmpty(birthday)) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.add_pet_birthday_tip))
            return
        }
        val animals = MMKVUtils.getAnimals()
        // An edited pet keeps its id, so indexOf below finds its old entry; a new pet gets the
        // current time in milliseconds as its id.
        val bean = MyAnimalBean(
            pet?.id ?: System.currentTimeMillis(),
            name,
            head,
            binding.womanRadio.isChecked,
            binding.catRadio.isChecked,
            birthday,
            binding.injectionYesRadio.isChecked,
            binding.sterilizationYesRadio.isChecked
        )
        // Equality is by id, so an edited pet replaces its old entry.
        val index = animals.indexOf(bean)
        // Replacing at the same index keeps the list order; a new pet is added at the end.
        if (index >= 0) animals[index] = bean else animals.add(bean)
        MMKVUtils.saveAnimals(animals)
        // RESULT_OK tells the caller to reload; the back button finishes without a result, which
        // the caller receives as RESULT_CANCELED.
        setResult(RESULT_OK)
        finish()
    }
}
