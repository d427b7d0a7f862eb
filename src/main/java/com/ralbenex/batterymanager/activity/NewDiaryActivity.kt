/*
 * Lets the user write a diary entry for a pet passed in through the launching Intent, and stores
 * it in the diary list kept by MMKVUtils. initView reads the Intent extras and fills the header.
 * The date label can be replaced through a date picker whose choice onDateSet formats. The save
 * button hands the text to saveDiary, which appends a DiaryBean, writes the list back, broadcasts
 * a "diary" Intent and closes the screen. dispatchTouchEvent hides the soft keyboard when a press
 * lands outside the focused EditText. The date, pet and species flag are held in fields, so saving
 * uses the most recently picked date.
 */
package com.ralbenex.batterymanager.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import app.binding.NewDiaryLayoutBinding
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.bean.DiaryBean
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.ToastUtil
import com.bumptech.glide.Glide
import com.fullstack.AnimalTranslator.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.Calendar

class NewDiaryActivity : ProgressHudActivity(), View.OnClickListener {

    private lateinit var binding: NewDiaryLayoutBinding

    /**
     * Starts as the "date" extra and is overwritten by onDateSet; saveDiary stores whatever value
     * it holds at save time.
     */
    private var date: String? = null
    private var animal: MyAnimalBean? = null
    private var week: Int = 0

    private var isCat: Boolean = false


    private fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so a picker month of 8 becomes 9 and is padded to
        // "09", while 11 becomes 12 with no padding; the day is padded the same way, giving
        // year-MM-dd.
        val monthReal = month + 1
        // zero-pad month and day to two digits
        var str = "0$monthReal"
        if (monthReal >= 10) {
            str = "$monthReal"
        }
        var showMonth = "$year-$str"
        var str1 = "0$dayOfMonth"
        if (dayOfMonth >= 10) {
            str1 = "$dayOfMonth"
        }
        showMonth += "-$str1"
        binding.tvMonth.text = showMonth
        date = showMonth
    }


    private fun hideKeyboard(windowToken: IBinder?) {
        if (windowToken != null) {
            val im = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }


    private fun initView() {
        date = intent.getStringExtra("date")
        week = intent.getIntExtra("week", 0)
        isCat = intent.getBooleanExtra("isCat", false)
        binding.tvMonth.text = date
        animal = intent.getParcelableExtra("bean")
        animal?.let {
            binding.tvName.text = it.name
            // Without a head image, isCat picks the default cat or dog drawable; a head image is
            // shown center-cropped with corners rounded by 200.
            if (TextUtils.isEmpty(it.head)) {
                if (isCat) {
                    Glide.with(this)
                        .load(R.drawable.ic_default_cat)
                        .into(binding.ivMain)
                } else {
                    Glide.with(this)
                        .load(R.drawable.ic_default_dog)
                        .into(binding.ivMain)
                }
            } else {
                Glide.with(this)
                    .load(it.head)
                    .transform(CenterCrop(), RoundedCorners(200))
                    .into(binding.ivMain)
            }
        }
        val weeks = resources.getStringArray(R.array.week)
        // The array is indexed with week - 1, so a week extra of 1 selects the first entry.
        binding.tvWeek.text = weeks[week - 1]
        binding.ibBack.setOnClickListener(this)
        binding.tvAll.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.tvMonth.setOnClickListener(this)
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                // v is non-null here because isTouchOutsideEditText returns false for anything
                // that is not an EditText, including null.
                hideKeyboard(v!!.windowToken)
            }
        }
        // The event is always passed on, so hiding the keyboard does not swallow the touch.
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Compares the touch point with the view's bounds from getLocationInWindow; because the
     * comparisons are strict, a point exactly on an edge also counts as outside.
     */
    private fun isTouchOutsideEditText(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) {
            val location = IntArray(2)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            // 如果触摸位置在EditText之外，则返回true
            return !(ev.x > left) || !(ev.x < right) || !(ev.y > top) || !(ev.y < bottom)
        }
        return false
    }


    private fun saveDiary(content: String) {
        // The whole stored list is read, appended to and written back as one piece.
        val list = MMKVUtils.getDiaries()
        // Without a pet nothing is saved or broadcast, yet the screen still finishes.
        animal?.let {
            list.add(
                DiaryBean(
                    System.currentTimeMillis(), date, content, it.name, it.head, binding.tvWeek.text.toString(), isCat, it.id
                )
            )
            MMKVUtils.saveDiaries(list)
            sendBroadcast(Intent("diary"))
        }
        finish()
    }

    private fun showDatePicker() {
        // The picker opens on the current year, month and day, not on the date already shown.
        DatePickerDialog(
            this, { view, year, month, day ->
                onDateSet(view, year, month, day)
            }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
                .get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ib_back -> {
                onBackPressed()
            }

            R.id.tv_month -> {
                showDatePicker()
            }

            R.id.tv_save -> {
                // Saving runs only when BaseApp.checkInterval(500) returns true; empty text shows
                // a hint instead of saving.
                if (BaseApp.checkInterval(500)) {
                    // 保存
                    val content = binding.etContent.text.toString()
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showToastIfNotEmpty(getString(R.string.input_diary_tip))
                    } else {
                        saveDiary(content)
                    }
                }
            }

            R.id.tv_all -> {
                // 所有日记
                startActivity(Intent(this, AllDiaryListActivity::class.java))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewDiaryLayoutBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        initView()
    }
}
