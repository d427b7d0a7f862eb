/*
 * Creates or edits one medical case for a pet and stores it in a per-pet list through MMKVUtils.
 * The factories pass the pet and, when editing, the existing case as arguments. setupListeners
 * fills the form from those arguments and adds text watchers that copy each edit into caseBean,
 * the object that is saved in the end. The pet picker replaces pet, and the date picker rewrites
 * caseBean.date. saveCase validates the form, takes the old entry out of the affected lists,
 * appends caseBean and asks a CaseActivity host to refresh. In edit mode the cancel button instead
 * deletes originalCase from the current pet's list.
 */
package com.ralbenex.batterymanager.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.AddCaseBinding
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.activity.AddPetActivity
import com.ralbenex.batterymanager.activity.CaseActivity
import com.ralbenex.batterymanager.bean.CaseBean
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.utils.DateUtils
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.ToastUtil
import com.bumptech.glide.Glide
import com.fullstack.AnimalTranslator.R
import dialog.ConfirmDialog
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class CaseEditFragment : BaseFragment(), View.OnClickListener {
    private var binding: AddCaseBinding? = null
    private var pet: MyAnimalBean? = null
    /**
     * The case being written: text watchers and the date picker change it, and saveCase stores it.
     */
    private lateinit var caseBean: CaseBean
    /**
     * Set only in edit mode. A non-null value makes saveCase replace the entry instead of adding
     * one, and deleteCase depends on it.
     */
    private var originalCase: CaseBean? = null

    init {
        // A new case uses the creation time in milliseconds as both its date and its id, so the
        // date field starts as today.
        caseBean = CaseBean(date = System.currentTimeMillis(), id = System.currentTimeMillis())
    }

    /**
     * Kept in a field so the custom layout's back and save buttons can dismiss the picker or
     * submit its selection.
     */
    private var picker: OptionsPickerView<String>? = null

    companion object {
        fun newInstance(bean: MyAnimalBean) = CaseEditFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable("bean", bean)
            }
        }

        /**
         * Edit-mode factory: the extra "caseBean" argument is what makes setupListeners turn the
         * cancel button into delete.
         */
        fun newInstance(bean: MyAnimalBean, caseBean: CaseBean) = CaseEditFragment().apply {
            this.arguments = Bundle().apply {
                putParcelable("bean", bean)
                putParcelable("caseBean", caseBean)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddCaseBinding.inflate(inflater, container, false)
        // An empty listener makes the root consume taps, so they do not fall through to the screen
        // underneath.
        binding?.root?.setOnClickListener {

        }

        setupListeners()

        binding?.also {
            return it.root
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setupListeners() {
        binding?.ivBack?.setOnClickListener(this)

        binding?.clChoosePet?.setOnClickListener(this)

        binding?.clDate?.setOnClickListener(this)

        binding?.tvSave?.setOnClickListener(this)

        binding?.etHospital?.let {
            // The watchers read the caseBean property each time they fire, so once edit mode
            // replaces it they write into the passed case.
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    caseBean.hospital = s.toString()
                }
            })
        }

        binding?.etDisease?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                caseBean.disease = s.toString()
            }
        })

        binding?.etRemarks?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                caseBean.remarks = s.toString()
            }
        })

        // Everything below depends on this argument. If it is absent, pet stays null, the
        // edit-mode branch is skipped and tvCancel gets no listener.
        val petArgument = arguments?.getParcelable("bean") as MyAnimalBean?
        this.binding!!.tvDate.text = formatDate(Date(caseBean.date))

        petArgument?.let {
            this.pet = it
            // A pet with no head image gets the default cat or dog drawable, cropped to a circle
            // like a real photo.
            if (TextUtils.isEmpty(it.head)) {
                Glide.with(this@CaseEditFragment.requireContext())
                    .load(if (it.isCat) R.drawable.ic_default_cat else R.drawable.ic_default_dog)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(this@CaseEditFragment.binding!!.ivHead)
            } else {
                Glide.with(this@CaseEditFragment.requireContext())
                    .load(it.head)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(this@CaseEditFragment.binding!!.ivHead)
            }
            this.binding!!.tvName.text = it.name


            (arguments?.getParcelable("caseBean") as CaseBean?)?.let {
                // The same object becomes both originalCase and the working caseBean, so later
                // edits also change originalCase.
                this.originalCase = it
                this.caseBean = it

                this.binding!!.tvCancel.text = this@CaseEditFragment.getString(R.string.delete)
                this.binding!!.tvDate.text = formatDate(Date(it.date))
                // setText fires the watchers above, which copy the same values back into caseBean.
                this.binding!!.etHospital.setText(it.hospital)
                this.binding!!.etDisease.setText(it.disease)
                this.binding!!.etRemarks.setText(it.remarks)
                binding?.tvCancel?.setOnClickListener {
                    deleteCase()
                }
            }?:let {
                // New-case mode: cancel only leaves the screen.
                binding?.tvCancel?.setOnClickListener {
                    onBackPressed()
                }
            }

        }
    }

    private fun saveCase() {
        // Returns at once whenever BaseApp.checkThrottle(500) reports true, so repeated taps do
        // not run the save twice.
        if (BaseApp.checkThrottle(500)) {
            return
        }

        // A null pet, a null id and an id of 0 all count as no pet chosen. The elvis branch runs
        // only for a null pet or id, because the let block otherwise yields Unit.
        pet?.id?.let {
            if (it == 0L) {
                ToastUtil.showToastIfNotEmpty(getString(R.string.p_choose_pet))
                return
            }
        }?: let {
            ToastUtil.showToastIfNotEmpty(getString(R.string.p_choose_pet))
            return
        }



        // Hospital and disease are checked from the EditText contents rather than from caseBean.
        // Remarks may stay empty.
        if (TextUtils.isEmpty(this.binding!!.etHospital.text)) {
            ToastUtil.showToastIfNotEmpty(this@CaseEditFragment.getString(R.string.enter_visiting_hospital))
            return
        }

        if (TextUtils.isEmpty(this.binding!!.etDisease.text)) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.enter_symptoms_information))
            return
        }



        // Cases are stored per pet under the pet id as a string; for example, a pet with id 42
        // uses the key "42".
        val cases = MMKVUtils.getCases(pet?.id.toString())
        originalCase?.let {
            // The original pet comes from the argument, while pet may have been changed in the
            // picker. When they differ, the case is taken out of the old pet's list so that it
            // moves instead of appearing under both pets.
            val originalPetId = (arguments?.getParcelable("bean") as MyAnimalBean?)?.id.toString()
            if (originalPetId != pet?.id.toString()) {
                val originalCases = MMKVUtils.getCases(originalPetId)
                originalCases.remove(it)
                MMKVUtils.saveCases(originalPetId, originalCases)
            }
            // Removing before appending makes an edit replace the entry, which then moves to the
            // end of the list.
            cases.remove(it)
        }
        cases.add(caseBean)
        MMKVUtils.saveCases(pet?.id.toString(), cases)

        // Only a CaseActivity host is refreshed. Other hosts just get the pop below.
        hostActivity.let {
            if (it is CaseActivity) {
                it.refreshCurrentCase()
            }
        }

        onBackPressed()
    }

    private fun deleteCase() {
        // Reachable only through the edit-mode delete button, where originalCase is set. It uses
        // the currently selected pet, which is the argument pet unless the picker changed it.
        val cases = MMKVUtils.getCases(pet?.id.toString())
        cases.remove(originalCase!!)
        MMKVUtils.saveCases(pet?.id.toString(), cases)
        hostActivity.let {
            if (it is CaseActivity) {
                it.refreshCurrentCase()
            }
        }
        onBackPressed()
    }

    override fun onClick(v: View?) {
        // Ids that are not listed are ignored. tv_cancel is handled by its own listener from
        // setupListeners.
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }

            R.id.tv_save -> {
                saveCase()
            }

            R.id.cl_choose_pet -> {
                showPetPicker()
            }

            R.id.cl_date -> {
                showDatePicker()
            }
        }
    }

    private fun showDatePicker() {
        // Hides the keyboard first so it does not cover the wheel picker.
        hideKeyboard()

        // Three linked wheels: options1 picks the year, options2 the month within that year and
        // options3 the day within that month. The initial positions are offsets into those lists,
        // so the year 2025 is index 25.
        picker = OptionsPickerBuilder(requireContext(), object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                // Month and day are not zero-padded. For example, year index 24, month index 1 and
                // day index 28 give "2024-2-29", which the yyyy-MM-dd parse still accepts.
                val dateStr = "${ getYearOptionsOf(this@CaseEditFragment)[options1] }-${getMonthOptionsOf(this@CaseEditFragment)[options1][options2] }-${getDayOptionsOf(this@CaseEditFragment)[options1][options2][options3]}"
                getBindingOf(this@CaseEditFragment).tvDate.text = dateStr

                // Type 2 parses only the date, so the stored time is midnight of the chosen day in
                // the default time zone.
                val date =  parseDateOf(this@CaseEditFragment,dateStr, 2)
                getEditingCaseOf(this@CaseEditFragment).date = date.time
            }
        })
            .setSelectOptions(DateUtils.getYear() - 2000, DateUtils.getMonth() - 1, DateUtils.getDayOfMonth() - 1)
            .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                bindPickerButtons(this, v)
            }
            .build<String>().apply {this.setPicker(buildYearOptions(), buildMonthOptions(), buildDayOptions())}

        picker?.show()
    }

    // type: 1 date and time, 2 date, 3 hours and minutes, otherwise time with seconds
    private fun parseDate(dateStr: String, type: Int): Date {
        // A new formatter is built for each call, using the device locale and default time zone.
        // parse throws ParseException when the text does not match the pattern.
        val format = SimpleDateFormat(
            when (type) {
                1 -> "yyyy-MM-dd HH:mm:ss"
                2 -> "yyyy-MM-dd"
                3 -> "HH:mm"
                else -> "HH:mm:ss"
            },
            Locale.getDefault()
        )
        return format.parse(dateStr)
    }

    private fun formatDate(date: Date): String {
        // The same pattern as parseDate type 2, so the displayed date and the parsed date agree.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.format(date)
    }

    /**
     * Builds the day lists for every month of every year from 2000 to 2200, lined up index for
     * index with the year and month lists.
     */
    private fun buildDayOptions(): List<List<List<String>>> {
        // 创建选项数据
        val options3Items = mutableListOf<List<List<String>>>()

        // 添加年份数据
        for (year in 2000..2200) {
            val optionsTmp1 = mutableListOf<List<String>>()
            // 添加月份数据
            for (month in 1..12) {
                val optionsTmp2 = mutableListOf<String>()
                // 添加天数数据
                val maxDay = when (month) {
                    1, 3, 5, 7, 8, 10, 12 -> 31 // 大月
                    4, 6, 9, 11 -> 30 // 小月
                    else -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28 // 2月
                }
                for (day in 1..maxDay) {
                    optionsTmp2.add(day.toString())
                }
                optionsTmp1.add(optionsTmp2)
            }
            options3Items.add(optionsTmp1)
        }
        return options3Items
    }

    /**
     * One identical 1 to 12 list per year, so every year index has twelve month entries.
     */
    private fun buildMonthOptions(): MutableList<List<String>> {
        // 创建选项数据
        val options2Items = mutableListOf<List<String>>()
        // 添加年份数据
        for (year in 2000..2200) {
            val optionsTmp = mutableListOf<String>()
            // 添加月份数据
            for (month in 1..12) {
                optionsTmp.add(month.toString())
            }
            options2Items.add(optionsTmp)
        }
        return options2Items
    }

    /**
     * Holds 201 entries from "2000" to "2200", so a year's index is the year minus 2000.
     */
    private fun buildYearOptions(): MutableList<String> {
        // 创建选项数据
        val options1Items = mutableListOf<String>()
        // 添加年份数据
        for (year in 2000..2200) {
            options1Items.add(year.toString())
        }
        return options1Items
    }

    /**
     * Groups pets into two wheel entries, dogs at index 0 and cats at index 1. Parallel object
     * lists let a wheel position be mapped back to its pet.
     */
    private fun showPetPicker() {
        hideKeyboard()

        val pets = MMKVUtils.getAnimals()
        // With no pets at all, the user is offered the add-pet prompt instead of an empty picker.
        if (pets.size <= 0) {
            showAddPetDialog()
            return
        }

        val options1Items = arrayListOf(getString(R.string.dog), getString(R.string.cat))
        val options2Items = arrayListOf<ArrayList<String?>>()
        val dogNames = arrayListOf<String?>()
        val catNames = arrayListOf<String?>()
        val dogs = ArrayList<MyAnimalBean>()
        val cats = ArrayList<MyAnimalBean>()
        pets.forEach {
            if (it.isCat) {
                catNames.add(it.name)
                cats.add(it)
            } else {
                dogNames.add(it.name)
                dogs.add(it)
            }
        }
        options2Items.add(dogNames)
        options2Items.add(catNames)

        val petPicker: OptionsPickerView<String?> = OptionsPickerBuilder(activity) { options1, options2, options3, v ->
            if (options2Items[options1].isNotEmpty()) {
                // options2 indexes the dogs or cats list, which is in the same order as the names
                // in that group.
                var pet: MyAnimalBean? = when (options1) {
                    0 -> dogs[options2]
                    1 -> cats[options2]
                    else -> null
                }

                // Only the selected pet changes here. The case is not written until saveCase runs.
                pet?.let {
                    this@CaseEditFragment.pet = it
                }


                if (TextUtils.isEmpty(pet?.head)) {
                    Glide.with(this@CaseEditFragment.requireContext()).load(if (pet?.isCat == true) R.drawable.ic_default_cat else R.drawable.ic_default_dog).apply(
                        RequestOptions.bitmapTransform(CircleCrop())).into(this@CaseEditFragment.binding!!.ivHead)
                } else {
                    Glide.with(this@CaseEditFragment.requireContext()).load(pet?.head).apply(RequestOptions.bitmapTransform(CircleCrop())).into(this@CaseEditFragment.binding!!.ivHead)
                }

                this@CaseEditFragment.binding!!.tvName.text = pet?.name
            }
        }
            .setDividerColor(resources.getColor(R.color.black, null))
            .setSubCalSize(14).setContentTextSize(18).setSubmitColor(resources.getColor(R.color.camera_yellow, null))
            .setTitleBgColor(Color.WHITE)
            .setOutSideColor(0).setTextColorCenter(resources.getColor(R.color.camera_yellow, null))
            .build<String?>()
            .apply {
                // Two levels only: options2Items holds one name list per entry of options1Items,
                // in the same order.
                setPicker(options1Items, options2Items)
            }

        petPicker.show()
    }

    private fun showAddPetDialog() {
        // Confirming opens AddPetActivity. The picker is not reopened afterwards, so the pet row
        // must be tapped again.
        ConfirmDialog().setMessage(this@CaseEditFragment.getString(R.string.newpet_hint2))
            .setListener(object : ConfirmDialog.AddPetListener {
                override fun onConfirm() {
                    startActivity(Intent(getHostActivityOf(this@CaseEditFragment), AddPetActivity::class.java))
                }
            }).show(hostActivity.supportFragmentManager, "")
    }

    override fun onBackPressed(): Boolean {
        // Hides the keyboard before leaving so it does not stay open over the previous screen.
        hideKeyboard()
        popBackStack()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    /**
     * The non-null assertion holds only while the view exists, between onCreateView and
     * onDestroyView.
     */
    private fun getBindingOf(p: CaseEditFragment): AddCaseBinding {
        return p.binding!!
    }

    private fun parseDateOf(p: CaseEditFragment, dateStr: String, type: Int): Date {
        return p.parseDate(dateStr, type)
    }

    private fun getEditingCaseOf(p: CaseEditFragment): CaseBean {
        return p.caseBean
    }

    private fun getHostActivityOf(p: CaseEditFragment) = p.hostActivity

    /**
     * Each call rebuilds the whole nested list, so one date selection builds all of the year,
     * month and day data again.
     */
    private fun getDayOptionsOf(p: CaseEditFragment): List<List<List<String>>> {
        return p.buildDayOptions()
    }

    private fun getMonthOptionsOf(p: CaseEditFragment): List<List<String>> {
        return p.buildMonthOptions()
    }

    private fun getYearOptionsOf(p: CaseEditFragment): List<String> {
        return p.buildYearOptions()
    }

    private fun dismissPickerOf(p: CaseEditFragment, v: View) {
        p.picker?.dismiss()
    }

    private fun confirmPickerOf(p: CaseEditFragment, v: View) {
        // returnData passes the current wheel positions to the OnOptionsSelectListener, and only
        // then is the picker closed.
        p.picker?.returnData()
        p.picker?.dismiss()
    }

    /**
     * Wires the back and save buttons of the custom picker layout, which must contain views with
     * the ids tv_back and tv_save.
     */
    private fun bindPickerButtons(p: CaseEditFragment, v: View) {
        val backView = v.findViewById<TextView>(R.id.tv_back)
        val saveView = v.findViewById<TextView>(R.id.tv_save)
        backView.setOnClickListener {
            dismissPickerOf(p, it)
        }
        saveView.setOnClickListener {
            confirmPickerOf(p, it)
        }
    }
}
