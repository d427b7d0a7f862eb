/*
 * Collects user feedback and hands it to an email app. onCreate builds the category list, then
 * initViews wires the views and listeners, then initLayoutHelper passes the root layout and submit
 * button to KeyboardAdjustHelper. Submitting non-empty text builds a subject and body and fires a
 * mailto send intent. If that throws, the displayed address is copied to the clipboard instead,
 * which is the same action as tapping the address.
 */
package com.ralbenex.batterymanager.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.utils.KeyboardAdjustHelper
import com.ralbenex.batterymanager.utils.ToastUtil
import com.fullstack.AnimalTranslator.R

class ContactUsNewActivity : AppCompatActivity() {
    private lateinit var tvCurrentLength: TextView
    private lateinit var tvEmail: TextView
    private lateinit var etContent: EditText
    private lateinit var tvLearnMore: TextView
    private lateinit var btSubmit: Button
    private lateinit var spFeedback: Spinner
    private lateinit var llRoot: LinearLayout
    private lateinit var spList: Array<String>
    private lateinit var spAdapter: ArrayAdapter<String>

    /**
     * Puts the current text of tvEmail on the clipboard as plain text and confirms with a toast.
     * Both the tap on the address and the no-mail-app fallback use it.
     */
    private fun copyEmail() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip =
            ClipData.newPlainText("Label", tvEmail.text.toString())
        clipboard.setPrimaryClip(clip)
        ToastUtil.showToastIfNotEmpty(getString(R.string.CopySuccess))
    }

    /**
     * The subject is the app label followed directly by the chosen category, with no separator.
     * The body is a download-channel line, then a feedback heading, then the user's content,
     * joined by newlines.
     */
    private fun sendFeedbackEmail(title: String, content: String) {
        val label = BaseApp.getInstance().applicationInfo.loadLabel(packageManager).toString()
        val s = label + title

        val text =
            getString(R.string.DownloadChannels) + "：google \n " + getString(R.string.FeedbackContent) + " \n " + content
        try {
            val data: Uri = Uri.parse("mailto:feedback@mail.example")
            val intent = Intent(Intent.ACTION_SENDTO, data)
            intent.putExtra(Intent.EXTRA_SUBJECT, s)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(intent)
        } catch (e: Exception) {
            // No mail app available: copy the address instead
            copyEmail()
        }
    }

    private fun initLayoutHelper() {
        val helper = KeyboardAdjustHelper(this)
        helper.bindKeyboardTranslation(llRoot, btSubmit)
    }

    /**
     * Depends on spList already being filled, because the spinner adapter is built from that
     * array.
     */
    private fun initViews() {
        llRoot = findViewById(R.id.ll_root)
        tvCurrentLength = findViewById(R.id.tv_currentLength)
        tvEmail = findViewById(R.id.tv_email)
        etContent = findViewById(R.id.et_content)
        btSubmit = findViewById(R.id.bt_submit)
        spFeedback = findViewById(R.id.sp_feedback)
        tvLearnMore = findViewById(R.id.tv_learnMore)
        spAdapter = ArrayAdapter(this, R.layout.spinner_item, spList)
        spFeedback.adapter = spAdapter
        tvEmail.setOnClickListener { copyEmail() }
        tvLearnMore.setOnClickListener {
            startActivity(
                Intent(
                    this@ContactUsNewActivity,
                    UserServiceTermActivity::class.java
                )
            )
        }
        btSubmit.setOnClickListener {
            // Only a zero-length field is rejected here. Text made only of spaces passes and is
            // sent as it is.
            if (etContent.text.isEmpty()) {
                ToastUtil.showToastIfNotEmpty(getString(R.string.PleaseEnterFeedbackContent))
                return@setOnClickListener
            }
            // selectedItem is the spinner's current entry from spList. If the user never changes
            // it, that is the first entry, the suggestions string.
            sendFeedbackEmail(spFeedback.selectedItem.toString(), etContent.text.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us_new)
        findViewById<Toolbar>(R.id.login_back).setNavigationOnClickListener {
            finish()
        }
        // Order matters here. spList must exist before initViews builds the adapter, and initViews
        // must assign llRoot and btSubmit before initLayoutHelper reads them; otherwise the
        // lateinit access throws.
        spList = arrayOf(
            getString(R.string.sp_suggestions),
            getString(R.string.sp_advice),
            getString(R.string.sp_guidelines)
        )
        initViews()
        initLayoutHelper()
    }
}
