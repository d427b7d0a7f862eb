/*
 * Lets the user add a weight record for a pet, or edit or delete an existing one, and keeps each
 * pet's list of records through MMKVUtils. The fragment arguments decide the mode. A MyAnimalBean
 * under "bean" fills the header, and an optional WeightBean under "weightBean" switches to edit
 * mode: that record becomes the working weightBean and the cancel button becomes delete. The
 * weight field and the time picker write straight into weightBean. Saving loads the pet's list,
 * drops the old record, appends weightBean, stores the list, asks a hosting WeightActivity to
 * refresh and pops the back stack.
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
import app.binding.AddWeightRecordsBinding
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.activity.AddPetActivity
import com.ralbenex.batterymanager.activity.WeightActivity
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.utils.DateUtils
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.ToastUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.catdog.app.bean.WeightBean
import com.fullstack.AnimalTranslator.R
import dialog.ConfirmDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WeightEditFragment : BaseFragment(), View.OnClickListener {
    private var binding: AddWeightRecordsBinding? = null
    lateinit var myAnimalBean: MyAnimalBean
    /**
     * Starts as a new record whose first three constructor arguments get the moment the fragment
     * is created and whose weight text is "5". The text watcher and the time picker overwrite it,
     * and in edit mode loadArguments replaces it with the passed-in record.
     */
    private var weightBean: WeightBean = WeightBean(
        System.currentTimeMillis(),
        System.currentTimeMillis(),
        System.currentTimeMillis(),
        "5"
    )

    /**
     * Set only in edit mode. saveRecord removes the stored entry equal to it, and deleteRecord
     * needs it to be set.
     */
    private var oldWeightBean: WeightBean? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddWeightRecordsBinding.inflate(inflater, container, false)
        requireBinding().root.setOnClickListener {
            onRootClick(it)
        }
        // Listeners are attached before the arguments are read. This lets loadArguments replace
        // the cancel handler with the delete handler in edit mode, and its setText on etWeight
        // also passes through the watcher.
        setupListeners()
        loadArguments()
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupListeners() {
        requireBinding().clChoosePet.setOnClickListener(this)
        requireBinding().clWriteTime.setOnClickListener(this)
        requireBinding().tvSave.setOnClickListener(this)
        requireBinding().ivBack.setOnClickListener(this)
        requireBinding().tvCancel.setOnClickListener {
            onCancelClick(
                it
            )
        }
        requireBinding().etWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every change copies the raw text, unchecked, into weightBean. In edit mode
            // weightBean is the passed-in record itself, so that object is changed in place.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                weightBean.weight = s.toString()
            }

        })
    }

    private fun onCancelClick(view: View) {
        onBackPressed()
    }

    private fun onRootClick(view: View?) {

    }

    fun onDeleteClick(view: View) {
        deleteRecord()
    }

    /**
     * Receives the inflated pickerview_custom_options layout from the picker library. Its back
     * button only dismisses, while its save button commits the selection first.
     */
    private fun bindPickerView(view: View) {
        val tvBack = view.findViewById<TextView>(R.id.tv_back)
        val tvSave = view.findViewById<TextView>(R.id.tv_save)
        val tvTimeColon = view.findViewById<TextView>(R.id.tv_timeColon)
        tvTimeColon.visibility = View.VISIBLE
        tvBack.setOnClickListener {
            onPickerBackClick(it)
        }
        tvSave.setOnClickListener {
            onPickerConfirmClick(it)
        }
    }

    private fun onPickerBackClick(view: View) {
        pickerView?.dismiss()
    }

    private fun onPickerConfirmClick(view: View) {
        // returnData hands the current wheel positions to the OnOptionsSelectListener set in
        // showTimePicker, which updates the label and writeTime. It runs before dismiss so the
        // selection is applied.
        pickerView?.returnData()
        pickerView?.dismiss()
    }

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window binding is null and
     * the !! throws.
     */
    private fun requireBinding() = binding!!

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> onBackPressed()
            R.id.tv_cancel -> onBackPressed()
            R.id.cl_choose_pet -> showPetPicker()
            R.id.cl_write_time -> showTimePicker()
            R.id.tv_save -> saveRecord()
        }
    }

    /**
     * Checks run in order: a pet must be chosen, with an id of 0 counting as none, and then the
     * weight field must be non-empty. Each failure shows a toast and leaves the screen open.
     */
    private fun saveRecord() {
        if (BaseApp.checkThrottle(500)) return
        if (!::myAnimalBean.isInitialized || myAnimalBean.id == 0L) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.p_choose_pet))
            return
        }
        if (TextUtils.isEmpty(requireBinding().etWeight.text)) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.p_input_weight))
            return
        }
        // In add mode oldWeightBean is null, so a stored list of 3 records becomes 4.
        val weights = MMKVUtils.getWeights(myAnimalBean.id.toString())
        oldWeightBean?.let { weights.remove(it) }
        weights.add(weightBean)
        // The list is written back under the pet id string before the host is told to refresh.
        // Hosts that are not a WeightActivity are skipped by the as? cast.
        MMKVUtils.saveWeights(myAnimalBean.id.toString(), weights)
        (hostActivity as? WeightActivity)?.refreshPetWeight()
        onBackPressed()
    }

    /**
     * Reachable only in edit mode, because the delete listener is attached only when oldWeightBean
     * was set. That is what keeps the !! from failing.
     */
    private fun deleteRecord() {
        val weights = MMKVUtils.getWeights(myAnimalBean.id.toString())
        weights.remove(oldWeightBean!!)
        MMKVUtils.saveWeights(myAnimalBean.id.toString(), weights)
        (hostActivity as? WeightActivity)?.refreshPetWeight()
        onBackPressed()
    }

    private fun showPetPicker() {
        hideKeyboard()
        val animals = MMKVUtils.getAnimals()
        // With no stored pets, the user is offered a chance to add one instead of seeing an empty
        // picker.
        if (animals.size <= 0) {
            showAddPetDialog()
            return
        }
        // First-wheel index 0 is dogs and index 1 is cats, and onPetPicked depends on this order.
        val options1Items = arrayListOf(getString(R.string.dog), getString(R.string.cat))
        val options2Items = ArrayList<ArrayList<String>>()
        val options2DogItems = ArrayList<String>()
        val options2CatItems = ArrayList<String>()
        val dogs = ArrayList<MyAnimalBean>()
        val cats = ArrayList<MyAnimalBean>()
        // dogs and cats are filled in the same order as their name lists, so a second-wheel index
        // maps back to a bean. For example, with pets [dog A, cat B, dog C], the pick (0, 1) gives
        // C.
        animals.forEach {
            run {
                // Sort the pets into the dog and cat groups.
                if (it.isCat) {
                    options2CatItems.add(
                        it.name
                    )
                    cats.add(it)
                } else {
                    options2DogItems.add(
                        it.name
                    )
                    dogs.add(it)
                }
            }
        }

        // Add the two secondary groups to the secondary item list.
        options2Items.add(options2DogItems)
        // Added dogs first and cats second to match options1Items.
        options2Items.add(options2CatItems)
        val pvOptions = OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, options2, options3, v ->
            onPetPicked(options2Items, dogs, cats, options1, options2, options3, v)
        })
            .setDividerColor(this@WeightEditFragment.resources.getColor(R.color.black, null))
            .setSubCalSize(14).setContentTextSize(18).setSubmitColor(this@WeightEditFragment.resources.getColor(R.color.camera_yellow, null))
            .setTitleBgColor(Color.WHITE)
            .setOutSideColor(0).setTextColorCenter(this@WeightEditFragment.resources.getColor(R.color.camera_yellow, null))
            .build<String>()

        pvOptions.setPicker(options1Items, options2Items)
        pvOptions.show()
    }

    /**
     * Hides the keyboard, then returns true to report the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        hideKeyboard()
        popBackStack()
        return true
    }

    /**
     * Without a "bean" argument nothing is filled in, and myAnimalBean stays uninitialized until
     * the pet picker sets it.
     */
    private fun loadArguments() {
        arguments?.getParcelable<MyAnimalBean>("bean")
            ?.let {
                myAnimalBean = it
                // A pet with an empty head gets a default cat or dog drawable, circle-cropped like
                // a real image.
                if (TextUtils.isEmpty(it.head)) {
                    val host = if (it.isCat) R.drawable.ic_default_cat else R.drawable.ic_default_dog
                    Glide.with(requireContext()).load(host).apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(requireBinding().ivHead)
                } else {
                    Glide.with(requireContext()).load(it.head).apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(requireBinding().ivHead)
                }
                requireBinding().tvName.text = it.name
                // Recover old weight data in edit mode.
                arguments?.getParcelable<WeightBean>("weightBean")?.let {
                    oldWeightBean = it
                }
                // In edit mode the passed-in record becomes weightBean, so later edits apply to
                // that object. The cancel button is also relabelled and rebound to delete.
                oldWeightBean?.let {
                    weightBean = it
                    requireBinding().tvWriteTime.text = formatDateTime(Date(it.writeTime))
                    requireBinding().etWeight.setText(it.weight)
                    requireBinding().tvCancel.text = getString(R.string.delete)
                    requireBinding().tvCancel.setOnClickListener {
                        onDeleteClick(
                            it
                        )
                    }
                } ?: run {
                    // In add mode the label shows the current time, and weightBean keeps the times
                    // from its initializer until a time is picked.
                    requireBinding().tvWriteTime.text = formatDateTime(Date(System.currentTimeMillis()))
                }
            }
    }

    private fun showTimePicker() {
        hideKeyboard()
        val nowCalendar = Calendar.getInstance()
        val selectedCalendar = Calendar.getInstance()
        if (::myAnimalBean.isInitialized) {
            selectedCalendar.time = Date(parseBirthdayMillis(myAnimalBean.birthday))
        }
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        startDate.set(2014, 1, 23)
        endDate.set(2069, 2, 28)
        // Only today is offered. The first wheel has a single date entry, so options1 is always 0;
        // the second wheel holds hours 0 to 23 and the third holds minutes 0 to 59.
        val pvTime = OptionsPickerBuilder(
            requireContext(),
            OnOptionsSelectListener { options1, options2, options3, v ->
                val timeStr = "${buildDateOptions()[options1]}${buildHourOptions()[options1][options2]}:${buildMinuteOptions()[options1][options2][options3]}:00"
                // Example: hour 9 and minute 5 give timeStr "yyyy-3-7 9:5:00". SimpleDateFormat
                // parsing accepts the unpadded numbers. The label instead runs "9:5" through the
                // HH:mm format and DateUtils.formatHourMinute.
                val timeStrDisplay =
                    "${buildDateOptions()[options1]}${DateUtils.formatHourMinute(parseDateByFormat("${buildHourOptions()[options1][options2]}:${buildMinuteOptions()[options1][options2][options3]}", 3))}:00"
                requireBinding().tvWriteTime.text = timeStrDisplay

                // Only the parsed timeStr reaches writeTime, as epoch milliseconds read in the
                // default time zone.
                weightBean.writeTime = parseDateByFormat(timeStr, 1).time
            })
            .setLayoutRes(R.layout.pickerview_custom_options)
            {
                bindPickerView(it)
            }
            .build<String>()
        // Kept in a field so the custom layout's buttons, wired in bindPickerView, can reach this
        // picker.
        pickerView = pvTime
        pvTime.setPicker(buildDateOptions(), buildHourOptions(), buildMinuteOptions())//三级选择器
        pvTime.show()
    }

    /**
     * Null until showTimePicker first runs, which is why the button handlers use ?..
     */
    var pickerView: OptionsPickerView<String>? = null

    /**
     * type selects the pattern: 1 is full date-time, 2 is date, 3 is hour:minute, and any other
     * value is hour:minute:second. Input that does not fit the pattern throws ParseException.
     */
    private fun parseDateByFormat(s: String, type: Int): Date {
        return when (type) {
            1 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(s) as Date
            2 -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(s) as Date
            3 -> SimpleDateFormat("HH:mm", Locale.getDefault()).parse(s) as Date
            else -> {
                SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(s) as Date
            }
        }
    }

    private fun getCurrentYear(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        return calendar.get(Calendar.YEAR)
    }

    private fun getCurrentMonth(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Calendar.MONTH is zero-based, so 1 is added to get a value from 1 to 12.
        return calendar.get(Calendar.MONTH) + 1
    }

    private fun getCurrentDay(): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Returns 0 only if parse yields null. A string not in yyyy-MM-dd form makes parse throw
     * ParseException instead.
     */
    private fun parseBirthdayMillis(birthday: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return format.parse(birthday)?.time ?: 0
    }

    /**
     * Returns a single hour list because there is a single date entry; the outer index is the date
     * index.
     */
    private fun buildHourOptions(): List<List<String>> {

        // Second-level
        val options2Items = ArrayList<String>()
        val options3Items = ArrayList<List<String>>()
        for (i2 in 0..23) {
            options2Items.add("$i2")
        }
        options3Items.add(options2Items)
        return options3Items
    }

    /**
     * Nested as date, then hour, then minute: one date, 24 hours, each with the same 60 minute
     * strings. So buildMinuteOptions()[0][h][m] is the text of m.
     */
    private fun buildMinuteOptions(): List<List<List<String>>> {
        // Linkage logic.
        val options4Items = ArrayList<List<List<String>>>()
        val options3Items2 = ArrayList<List<String>>()
        for (i in 0..23) {
            // Third-level: the minutes of each hour.
            val options3ItemsChild = ArrayList<String>()
            for (i3 in 0..59) {
                options3ItemsChild.add("$i3")
            }
            options3Items2.add(options3ItemsChild)
        }
        options4Items.add(options3Items2)
        return options4Items
    }

    /**
     * The date is unpadded and ends with a space; month 3, day 7 gives "yyyy-3-7 ". Appending the
     * hour then forms the date-time text parsed in showTimePicker.
     */
    private fun buildDateOptions(): List<String> {
        val options1Items: MutableList<String> = ArrayList()
        options1Items.add(
            "${getCurrentYear()}-${(getCurrentMonth())}-${getCurrentDay()} "
        )
        return options1Items
    }

    companion object {
        /**
         * Add mode: only the pet is passed.
         */
        fun newInstance(bean: MyAnimalBean): WeightEditFragment {
            val args = Bundle()
            args.putParcelable("bean", bean)
            val fragment = WeightEditFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Edit mode: the record to edit is passed as well, and loadArguments uses it to turn
         * cancel into delete.
         */
        fun newInstanceWithWeight(bean: MyAnimalBean, weightBean: WeightBean): WeightEditFragment {
            val args = Bundle()
            args.putParcelable("bean", bean)
            args.putParcelable("weightBean", weightBean)
            val fragment = WeightEditFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Zero-padded, unlike the label text the time picker writes.
     */
    private fun formatDateTime(date: Date): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Confirming only starts AddPetActivity; nothing here reopens the pet picker afterwards.
     */
    private fun showAddPetDialog() {
        ConfirmDialog().setMessage(getString(R.string.newpet_hint2))
            .setListener(object : ConfirmDialog.AddPetListener {
                override fun onConfirm() {
                    startActivity(Intent(hostActivity, AddPetActivity::class.java))
                }
            })
            .show(hostActivity.supportFragmentManager, "")
    }

    /**
     * Maps the wheel indexes back to a pet: index 0 reads dogs and index 1 reads cats. It then
     * refreshes the avatar and name the same way loadArguments does.
     */
    private fun onPetPicked(
        options2Items: ArrayList<ArrayList<String>>,
        dogs: ArrayList<MyAnimalBean>,
        cats: ArrayList<MyAnimalBean>,
        options1: Int,
        options2: Int,
        options3: Int,
        v: View?
    ) {
        // Ignores a pick from an empty group, such as the cat column when every pet is a dog,
        // where cats[options2] would be out of range.
        if (options2Items[options1].isEmpty()) return
        val bean = when (options1) {
            0 -> dogs[options2]
            1 -> cats[options2]
            else -> null
        }
        bean?.let {
            myAnimalBean = it
        }
        if (TextUtils.isEmpty(bean?.head)) {
            val host = if (bean?.isCat == true) R.drawable.ic_default_cat else R.drawable.ic_default_dog
            Glide.with(requireContext()).load(host).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(requireBinding().ivHead)
        } else {
            Glide.with(requireContext()).load(bean?.head).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(requireBinding().ivHead)
        }
        requireBinding().tvName.text = bean?.name
    }
}
