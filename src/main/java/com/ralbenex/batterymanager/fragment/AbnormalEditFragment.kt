package com.ralbenex.batterymanager.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.activity.AbnormalActivity
import com.ralbenex.batterymanager.activity.AddPetActivity
import com.ralbenex.batterymanager.bean.AbnormalBean
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.utils.DateUtils
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.ToastUtil
import com.bumptech.glide.Glide
import com.fullstack.AnimalTranslator.R
import databinding.AbnormalEditBinding
import dialog.ConfirmDialog
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds one record being edited. Text watchers and pickers write user input into `record`.
 * saveRecord then stores it in the list kept under the selected pet's id, refreshes the host when
 * it is an AbnormalActivity, and pops this fragment.
 */
class AbnormalEditFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. requireBinding fails outside that window,
     * for example from a picker callback that runs after the view is gone.
     */
    private var binding: AbnormalEditBinding? = null

    /**
     * Kept in a field so the custom layout's back and save buttons, built inside the builder's
     * lambda, can reach the picker that is only assigned after build().
     */
    private var pickerView: OptionsPickerView<String>? = null
    /**
     * Null until loadArguments finds a "bean" argument or the pet picker makes a choice.
     * saveRecord refuses to save while it is null or its id is 0.
     */
    private var selectedPet: MyAnimalBean? = null
    /**
     * Initialized only when an "abnormalBean" argument is passed. isInitialized therefore tells
     * edit mode from create mode, and both saveRecord and deleteRecord remove this entry from the
     * stored lists.
     */
    private lateinit var oldAbnormalBean: AbnormalBean
    /**
     * A new record takes the current time in milliseconds for both its date and its id. In edit
     * mode loadArguments replaces it with the passed record object.
     */
    private var record: AbnormalBean = AbnormalBean(
        date = System.currentTimeMillis(),
        id = System.currentTimeMillis(),
    )

    private fun initViews() {
        requireBinding().ivBack.setOnClickListener(this)
        requireBinding().clChoosePet.setOnClickListener(this)
        requireBinding().clDate.setOnClickListener(this)
        requireBinding().tvSave.setOnClickListener(this)
        /**
         * Shows the default timestamp first. loadArguments, called at the end of this method,
         * overwrites it with the stored date in edit mode.
         */
        requireBinding().tvDate.text = formatDate(Date(record.date))
        requireBinding().etExceptionTypes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each change copies the whole field into the record, so the record matches what
                // is on screen.
                record.exceptionTypes = s.toString()
            }
        })
        requireBinding().etRemarks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                record.remarks = s.toString()
            }
        })
        /**
         * Must run after the watchers are attached. Its setText calls fire them and write the text
         * into record, which by then is the passed record object.
         */
        loadArguments()
    }

    private fun saveRecord() {
        // Returns early when BaseApp.checkThrottle(500) reports a repeat, so a quick double tap
        // does not save twice.
        if (BaseApp.checkThrottle(500)) return
        if (selectedPet == null || selectedPet?.id == 0L) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.p_choose_pet))
            return
        }
        // Only the exception type is required; remarks may be empty.
        if (TextUtils.isEmpty(requireBinding().etExceptionTypes.text)) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.write_exception_types))
            return
        }
        // Loaded under the currently selected pet's id, which in edit mode may differ from the pet
        // the record was opened with.
        val records = MMKVUtils.getAbnormals(selectedPet?.id.toString())
        // In edit mode the old entry must come out before the updated one is added, or the list
        // would hold both. For example, a record opened under pet 3 and moved to pet 7 is removed
        // from list "3". It is also removed from list "7", and that remove simply returns false
        // when the entry is not there.
        if (::oldAbnormalBean.isInitialized) {
            val oldPetId = arguments?.getParcelable<MyAnimalBean>("bean")?.id.toString()
            if (oldPetId != selectedPet?.id.toString()) {
                val oldRecords = MMKVUtils.getAbnormals(oldPetId)
                oldRecords.remove(oldAbnormalBean)
                MMKVUtils.saveAbnormals(oldPetId, oldRecords)
            }
            records.remove(oldAbnormalBean)
        }
        // In create mode this just appends the new record.
        records.add(record)
        MMKVUtils.saveAbnormals(selectedPet?.id.toString(), records)
        (hostActivity as? AbnormalActivity)?.refreshAbnormal()
        onBackPressed()
    }

    /**
     * The day is fixed to today. getDateOptions yields one entry, so option1 is always 0 and only
     * the hour (0–23) and minute (0–59) vary.
     */
    private fun showDatePicker() {
        hideKeyboard()
        pickerView = OptionsPickerBuilder(requireContext()) { option1, option2, option3, _ ->
            val data =
                "${getDateOptions()[option1]}${getHourOptions()[option1][option2]}:${getMinuteOptions()[option1][option2][option3]}:00"
            val sb = StringBuilder()
            sb.append(getDateOptions()[option1])
            // The label goes through parseDate type 3 ("HH:mm") and DateUtils.formatHourMinute.
            // record.date, by contrast, comes from the separate full parse below.
            sb.append(DateUtils.formatHourMinute(parseDate("${getHourOptions()[option1][option2]}:${getMinuteOptions()[option1][option2][option3]}",3)))
            sb.append(":00")
            requireBinding().tvDate.text = sb
            val d = parseDate(data, 1)
            Log.e("nico","onOptionsSelect:111 ${formatDate(d)}")
            // Stored as epoch milliseconds, interpreted in the default time zone.
            record.date = d.time
        }.setLayoutRes(R.layout.pickerview_custom_options) { v: View ->
            val tvBack: TextView = v.findViewById(R.id.tv_back)
            val tvSave: TextView = v.findViewById(R.id.tv_save)
            val tvColon: TextView = v.findViewById(R.id.tv_timeColon)
            tvColon.visibility = View.VISIBLE
            tvBack.setOnClickListener { pickerView?.dismiss() }
            tvSave.setOnClickListener {
                pickerView?.returnData()
                pickerView?.dismiss()
            }
        }.build()
        // Three linked levels: the hour list is indexed by date, and the minute list by date and
        // then hour. That is why each helper wraps its list in one outer entry.
        pickerView?.setPicker(getDateOptions(), getHourOptions(), getMinuteOptions())
        pickerView?.show()
    }

    private fun showPetPicker() {
        hideKeyboard()
        val bean = MMKVUtils.getAnimals()
        // With no stored animals, offers to add one instead of opening an empty picker.
        if (bean.size <= 0) {
            showAddPetDialog()
        } else {
            // Index 0 is dogs and index 1 is cats. options2Items and the bean lists below follow
            // the same order, so picker indexes map back to the right MyAnimalBean.
            val options1Items = arrayListOf(
                getString(R.string.dog),
                getString(R.string.cat),
            )

            val options2Items = ArrayList<ArrayList<String>>()

            val dogs = ArrayList<String>()
            val cats = ArrayList<String>()
            val dogBeans = ArrayList<MyAnimalBean>()
            val catBeans = ArrayList<MyAnimalBean>()
            // Names and beans are added in pairs, so the n-th name in dogs belongs to dogBeans[n],
            // and likewise for cats.
            for (animalBean in bean) {
                if (animalBean.isCat) {
                    cats.add(animalBean.name)
                    catBeans.add(animalBean)
                } else {
                    dogs.add(animalBean.name)
                    dogBeans.add(animalBean)
                }
            }
            options2Items.add(dogs)
            options2Items.add(cats)

            val pvOptions: OptionsPickerView<String> =
                OptionsPickerBuilder(activity,
                    OnOptionsSelectListener { options1, options2, options3, v ->
                        if (options2Items[options1].isNotEmpty()) {
                            // Reached only when the chosen category has pets, so options2 indexes
                            // a real bean.
                            val oldPetBean = when (options1) {
                                0 -> dogBeans[options2]
                                1 -> catBeans[options2]
                                else -> null
                            }
                            // oldPetBean is null only for a first index other than 0 or 1;
                            // selectedPet then stays unchanged.
                            oldPetBean?.run {
                                selectedPet = oldPetBean
                            }
                            // Without a head image, the default drawable for the pet's kind is
                            // shown, cropped to a circle like a loaded head.
                            if (TextUtils.isEmpty(oldPetBean?.head)) {
                                val resId = if (oldPetBean?.isCat == true) R.drawable.ic_default_cat
                                else R.drawable.ic_default_dog
                                Glide.with(requireContext()).load(resId).apply(
                                    RequestOptions.bitmapTransform(CircleCrop()),
                                ).into(requireBinding().ivPetHead)
                            } else {
                                Glide.with(requireContext()).load(oldPetBean?.head)
                                    .apply(
                                        RequestOptions.bitmapTransform(CircleCrop()),
                                    ).into(requireBinding().ivPetHead)
                            }
                            requireBinding().tvPetName.text = oldPetBean?.name
                        }
                    })
                    .setDividerColor(resources.getColor(R.color.black, null))
                    .setSubCalSize(14).setContentTextSize(18).setSubmitColor(resources.getColor(R.color.camera_yellow, null))
                    .setTitleBgColor(Color.WHITE)
                    .setOutSideColor(0).setTextColorCenter(resources.getColor(R.color.camera_yellow, null))
                    .build()
            // Only two levels are set, so options3 in the callback goes unused.
            pvOptions.setPicker(options1Items, options2Items)
            pvOptions.show()
        }
    }

    /**
     * One date, 24 hours and 60 minutes each. result[0][h][m] is m as a plain string, so minute 5
     * shows as "5", not "05".
     */
    private fun getMinuteOptions(): List<List<List<String>>> {
        val options1Items = ArrayList<List<List<String>>>()
        val options2Items = ArrayList<List<String>>()
        for (m in 0..23) {
            val options3Items = ArrayList<String>()
            for (s in 0..59) {
                options3Items.add(s.toString())
            }
            options2Items.add(options3Items)
        }
        options1Items.add(options2Items)
        return options1Items
    }

    /**
     * result[0] holds "0" to "23", unpadded.
     */
    private fun getHourOptions(): List<List<String>> {
        val options1Items = ArrayList<String>()
        val options2Items = ArrayList<List<String>>()
        for (h in 0..23) {
            options1Items.add(h.toString())
        }
        options2Items.add(options1Items)
        return options2Items
    }

    /**
     * One entry for today, ending in a space so the hour can be appended directly.
     */
    private fun getDateOptions(): List<String> {
        val res = ArrayList<String>()
        res.add("${getCurrentYear()}-${getCurrentMonth()}-${getCurrentDay()} ")
        return res
    }

    private fun getCurrentYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    private fun getCurrentMonth(): Int {
        // Calendar months start at 0, so adding 1 makes the fifth month read 5.
        return Calendar.getInstance().get(Calendar.MONTH) + 1
    }

    private fun getCurrentDay(): Int {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Always returns true, reporting the back press as handled here.
     */
    override fun onBackPressed(): Boolean {
        hideKeyboard()
        popBackStack()
        return true
    }

    /**
     * Confirming opens AddPetActivity; the pet picker is not reopened afterwards.
     */
    private fun showAddPetDialog() {
        val dialog = ConfirmDialog()
        val content = getString(R.string.newpet_hint2)
        dialog.setMessage(content).setListener(object : ConfirmDialog.AddPetListener {
            override fun onConfirm() {
                val intent = Intent(hostActivity, AddPetActivity::class.java)
                startActivity(intent)
            }
        }).show(hostActivity.supportFragmentManager, "")
    }

    /**
     * Without a "bean" argument nothing is filled in and tvCancel gets no listener.
     */
    private fun loadArguments() {
        val bean = arguments?.getParcelable<MyAnimalBean>("bean")
        if (bean != null) {
            selectedPet = bean
            if (TextUtils.isEmpty(bean.head)) {
                val resId = if (bean.isCat) R.drawable.ic_default_cat
                else R.drawable.ic_default_dog
                Glide.with(requireContext()).load(resId).apply(
                    RequestOptions.bitmapTransform(CircleCrop()),
                ).into(requireBinding().ivPetHead)
            } else {
                Glide.with(requireContext()).load(bean.head)
                    .apply(
                        RequestOptions.bitmapTransform(CircleCrop()),
                    ).into(requireBinding().ivPetHead)
            }
            requireBinding().tvPetName.text = bean.name
            // An "abnormalBean" argument switches to edit mode. The cancel button becomes delete,
            // and record becomes the passed object so later edits go into it.
            val oldRecord = arguments?.getParcelable<AbnormalBean>("abnormalBean")
            if (oldRecord != null) {
                oldAbnormalBean = oldRecord
                record = oldRecord
                requireBinding().tvCancel.text = getString(R.string.delete)
                requireBinding().tvDate.text = formatDate(Date(oldRecord.date))
                requireBinding().etExceptionTypes.setText(oldRecord.exceptionTypes)
                requireBinding().etRemarks.setText(oldRecord.remarks)
                requireBinding().tvCancel.setOnClickListener {
                    deleteRecord()
                }
            } else {
                requireBinding().tvCancel.setOnClickListener {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Removes oldAbnormalBean from the list of the currently selected pet. It is wired to tvCancel
     * only in edit mode, where oldAbnormalBean is set.
     */
    private fun deleteRecord() {
        val records = MMKVUtils.getAbnormals(selectedPet?.id.toString())
        records.remove(oldAbnormalBean)
        MMKVUtils.saveAbnormals(selectedPet?.id.toString(), records)
        (hostActivity as? AbnormalActivity)?.refreshAbnormal()
        onBackPressed()
    }

    /**
     * Uses the same pattern as parseDate type 1, so a formatted string parses back to the same
     * second.
     */
    private fun formatDate(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
    }

    /**
     * Type 1 is a full timestamp, 2 a date, 3 hour:minute, and any other value hour:minute:second.
     * Text that does not match the pattern throws ParseException.
     */
    private fun parseDate(str: String, type: Int): Date {
        return when (type) {
            1 -> {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(str)
            }

            2 -> {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(str)
            }

            3 -> {
                SimpleDateFormat("HH:mm", Locale.getDefault()).parse(str)
            }

            else -> {
                SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(str)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root.
        binding = AbnormalEditBinding.inflate(inflater, container, false)
        // Consume clicks on the root so they do not reach views underneath
        requireBinding().root.setOnClickListener {}
        initViews()
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }

            R.id.cl_choose_pet -> {
                showPetPicker()
            }

            R.id.cl_date -> {
                showDatePicker()
            }

            R.id.tv_save -> {
                saveRecord()
            }
        }
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): AbnormalEditBinding {
        return binding!!
    }


    companion object {
        /**
         * Create mode: only the pet is passed, so the record starts with the current time.
         */
        fun newInstance(bean: MyAnimalBean): AbnormalEditFragment {
            val bundle = Bundle()
            bundle.putParcelable("bean", bean)
            val fragment = AbnormalEditFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Edit mode: bean should be the pet the record is stored under. saveRecord reads its id
         * back to remove the old entry from that pet's list when the pet changes.
         */
        fun newInstanceWithRecord(
            bean: MyAnimalBean,
            abnormalBean: AbnormalBean,
        ): AbnormalEditFragment {
            val bundle = Bundle()
            bundle.putParcelable("bean", bean)
            bundle.putParcelable("abnormalBean", abnormalBean)
            val fragment = AbnormalEditFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
