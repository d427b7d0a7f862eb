/*
 * Lets the user create or edit a reminder for one pet, gathering title, start date, time of day,
 * repeat type and remarks into the mutable remind field through option pickers and bottom-sheet
 * dialogs. The pet comes from the "bean" argument, and a "remindBean" argument switches the screen
 * into edit mode: the stored reminder is copied into remind and the original kept in
 * oldRemindBean. Tapping save first requests calendar permissions, and only a grant lets
 * saveRemind validate the fields, rewrite the per-pet reminder list through MMKVUtils, replace the
 * calendar event, refresh the list screen and pop back. The companion functions are listener
 * bodies that take the fragment and dialog views as parameters and reach its private state through
 * the access Kotlin gives to a companion of the same class.
 */
package com.ralbenex.batterymanager.fragment

import android.Manifest
import android.annotation.SuppressLint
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
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.activity.AddPetActivity
import com.ralbenex.batterymanager.activity.PetRemindActivity
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.bean.RemindBean
import com.ralbenex.batterymanager.utils.CalendarUtils
import com.ralbenex.batterymanager.utils.DateUtils
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.PermissionsUtil
import com.ralbenex.batterymanager.utils.ToastUtil
import com.ralbenex.permissions.PermissionConfig
import com.ralbenex.permissions.PermissionRequest2
import com.bumptech.glide.Glide
import com.fullstack.AnimalTranslator.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.AddRemindBinding
import dialog.ConfirmDialog
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.bumptech.glide.request.RequestOptions
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * The fragment is its own View.OnClickListener, so the form rows share one dispatch in onClick,
 * while the cancel or delete button and the root use lambdas of their own.
 */
class RemindDetailFragment : BaseFragment(), View.OnClickListener {
    /**
     * Holds the inflated views only between onCreateView and onDestroyView; binding uses !!, so
     * any read outside that window, including from the companion helpers through fragment.binding,
     * throws.
     */
    private var _binding: AddRemindBinding? = null
    private val binding get() = _binding!!

    /**
     * The date picker and the time picker both store themselves here. The custom layout buttons
     * wired in bindTimePickerView and bindDatePickerView therefore act on whichever picker was
     * built last.
     */
    private var optionsPicker: OptionsPickerView<String>? = null

    private var animal: MyAnimalBean? = null
    /**
     * Draft that every dialog and picker writes into. The first constructor argument is the
     * current time, and type starts at -1, a value saveRemind rejects until a repeat choice is
     * confirmed.
     */
    private var remind = RemindBean(System.currentTimeMillis(), type = -1)
    /**
     * Assigned only in edit mode. saveRemind checks isInitialized to tell an edit from a new
     * reminder, so assigning it anywhere else would make creation delete an entry and a calendar
     * event.
     */
    private lateinit var oldRemindBean: RemindBean

    /**
     * Both permissions are requested together before saving, since saving deletes and adds
     * calendar events through CalendarUtils. Only the first entry is given a label in onClick.
     */
    private val calendarPermissions = listOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR
    )
    private val permissions = PermissionsUtil()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false; the returned root is what the fragment manager
        // attaches.
        _binding = AddRemindBinding.inflate(inflater, container, false)
        binding.root.setOnClickListener { }
        // bindListeners must run before bindArguments. Edit mode replaces the tvCancel listener
        // set here with the delete handler, and the reverse order would leave a plain close action
        // on a stored reminder.
        bindListeners()
        bindArguments()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be collected while the fragment itself
        // stays on the back stack.
        _binding = null
    }

    /**
     * Wires the static rows to onClick. The dialogs and pickers behind them are created on demand
     * in the show methods, so nothing here depends on arguments.
     */
    private fun bindListeners() {
        binding.tvCancel.setOnClickListener { v -> onCloseClick(this, v) }
        binding.root.setOnClickListener { v -> consumeClick(v) }
        binding.ivBack.setOnClickListener(this)
        binding.clChoosePet.setOnClickListener(this)
        binding.clRemindSet.setOnClickListener(this)
        binding.clStartDate.setOnClickListener(this)
        binding.clReminderTime.setOnClickListener(this)
        binding.clRepeat.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)

        binding.etRemarks.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Remarks are the only field copied into remind on every keystroke. Because this
            // watcher is added before bindArguments runs, the setText of stored remarks in edit
            // mode also passes through here and writes the same text back.
            override fun afterTextChanged(s: Editable?) {
                remind.remarks = s.toString()
            }
        })
    }

    /**
     * Without a "bean" argument nothing is filled in and animal stays null, so saveRemind refuses
     * to save until a pet is picked. A "remindBean" without a "bean" is ignored, since it is read
     * inside this block.
     */
    private fun bindArguments() {
        arguments?.getParcelable<MyAnimalBean>("bean")?.let { bean ->
            animal = bean
            binding.tvName.text = bean.name
            // An empty head falls back to the bundled cat or dog drawable chosen by isCat. Both
            // branches crop the image to a circle, the same rule onPetPicked uses.
            if (TextUtils.isEmpty(bean.head)) {
                Glide.with(requireContext()).load(if (bean.isCat) R.drawable.ic_default_cat else R.drawable.ic_default_dog)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.ivHead)
            } else {
                Glide.with(requireContext()).load(bean.head).apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.ivHead)
            }
            // 编辑态
            arguments?.getParcelable<RemindBean>("remindBean")?.let { rb ->
                oldRemindBean = rb
                // Edits go to a copy, so oldRemindBean keeps the stored values (its calendar event
                // is found by them); equality is by id alone.
                remind = rb.copy()
                // The form shows the values from rb, and remind already holds the same values
                // through the copy. Saving without touching a field therefore keeps its stored
                // value.
                binding.tvRemindSet.text = rb.remindSet
                binding.tvStartDate.text = formatDateByType(Date(rb.startTime), 1)
                binding.tvReminderTime.text = formatDateByType(Date(rb.remindTime), 2)
                binding.tvRepeat.setText(RemindBean.getType(rb.type))
                binding.etRemarks.setText(rb.remarks)
                // In edit mode the left button becomes delete. deleteRemindClick receives the
                // original rb, so it removes the stored entry and its calendar event rather than
                // the edited draft.
                binding.tvCancel.text = getString(R.string.delete)
                binding.tvCancel.setOnClickListener { v -> deleteRemindClick(this, rb, v) }
            }
        }
    }

    /**
     * Validates the draft in a fixed order and shows a toast for the first missing field only.
     * When BaseApp.checkThrottle(500) returns true the call ends before anything is read or
     * written, so a quick second tap does not store the reminder twice.
     */
    private fun saveRemind() {
        if (BaseApp.checkThrottle(500)) return
        // A pet id of 0 counts as no pet chosen, the same as a null animal.
        if (animal == null || animal!!.id == 0L) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.p_choose_pet))
            return
        }
        // 保存校验
        if (TextUtils.isEmpty(remind.remindSet)) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.remind_hint2))
            return
        }
        // Zero counts as unset for both the start time and the reminder time.
        if (0L == remind.startTime) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.remind_hint3))
            return
        }
        if (0L == remind.remindTime) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.remind_hint4))
            return
        }
        // -1 is the initial type of the draft, so a new reminder cannot be saved until the repeat
        // dialog is confirmed with a checked option.
        if (-1 == remind.type) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.remind_hint6))
            return
        }
        remind.let {
            // Every saved reminder is switched on, including an edited one that had been stored
            // switched off.
            it.switch = true
            // This list belongs to the pet currently selected, which can differ from the pet
            // passed in arguments when the user picked another one in showPetPicker.
            val reminds = MMKVUtils.getReminds(animal?.id.toString())
            // In edit mode the previous entry and its calendar event are removed before the edited
            // one is appended, so an edited reminder moves to the end of the list.
            if (this::oldRemindBean.isInitialized) {
                // A reminder moved to another pet leaves the first pet's list.
                val oldPetId = arguments?.getParcelable<MyAnimalBean>("bean")?.id.toString()
                // Pet ids are compared as strings. When the pet changed, the old pet's list is
                // reloaded, stripped of the old entry and written back before the new pet's list
                // is touched.
                if (oldPetId != animal?.id.toString()) {
                    MMKVUtils.saveReminds(oldPetId, MMKVUtils.getReminds(oldPetId).apply { remove(oldRemindBean) })
                }
                // For an unchanged pet this drops the old entry from the list about to be written.
                // For a changed pet it removes nothing unless the new pet already holds an entry
                // with the same id.
                reminds.remove(oldRemindBean)
                // The old event is located by its stored title and the start moment rebuilt from
                // the stored date and time, built the same way as the time passed to addEvent.
                // Example: a startTime on 2024-03-05 and a remindTime at 08:30 give "2024-03-05
                // 08:30".
                CalendarUtils.deleteEvent(requireContext(), oldRemindBean.remindSet, parseTimeMillis(
                    "${formatDateByType(Date(oldRemindBean.startTime), 1)} ${formatDateByType(Date(oldRemindBean.remindTime), 2)}"))
            }
            reminds.add(it)
            // The event moment joins the date part of startTime with the hour and minute of
            // remindTime, so the date inside remindTime and the seconds of both values play no
            // part.
            val time = "${formatDateByType(Date(remind.startTime), 1)} ${
                formatDateByType(Date(remind.remindTime), 2)
            }"
            // it.type is passed unchanged, so the codes set in applyRepeatChoice reach the
            // calendar as they are.
            CalendarUtils.addEvent(
                requireContext(),
                it.remindSet,
                it.remarks,
                parseTimeMillis(time),
                it.type
            )
            // The list is written after the calendar calls, so if one of them throws, storage is
            // left as it was. The refresh that follows goes to the host when it is
            // PetRemindActivity; refreshCurrentItem returns Unit, so the RemindFragment fallback
            // runs only when that cast yields null.
            MMKVUtils.saveReminds(animal?.id.toString(), reminds)
            // 刷新列表
            (hostActivity as? PetRemindActivity)?.refreshCurrentItem()
                ?: (findFragment(RemindFragment::class.java) as? RemindFragment)?.refreshRemindList()

            // The "update" broadcast carries the pet id and the type "remind" for other receivers;
            // it is sent after the list refresh and before the fragment leaves.
            hostActivity.sendBroadcast(
                Intent("update").putExtra("id", animal?.id).putExtra("type", "remind")
            )
            // Leaving is the last step, reached only after storage, calendar and list have all
            // been updated.
            handleBack()
        }
    }

    /**
     * Dispatches by view id for the rows registered in bindListeners. tvCancel and the root have
     * their own lambdas and never arrive here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> handleBack()
            R.id.cl_choose_pet -> {
                showPetPicker()
            }

            R.id.cl_remind_set -> {
                showRemindSetDialog()
            }

            R.id.cl_start_date -> {
                showDatePicker()
            }

            R.id.cl_reminder_time -> {
                showTimePicker()
            }

            R.id.cl_repeat -> {
                showRepeatDialog()
            }

            R.id.tv_save -> {
                // 检查日历权限
                PermissionConfig.putPermissionLabel(
                    calendarPermissions[0],
                    R.string.need_permission_calendar
                )

                // The label is registered before the request is made. saveRemind runs only in the
                // grant callback, so a denial leaves the reminder unsaved and this fragment shows
                // no message for it.
                PermissionRequest2.request(
                    this@RemindDetailFragment,
                    true,
                    *calendarPermissions.toTypedArray()
                ) { isGranted ->
                    if (isGranted) {
                        saveRemind()
                    }
                }
            }
        }
    }

    /**
     * Shown by showPetPicker when no pets are stored. Confirming opens AddPetActivity, and the
     * picker is not reopened afterwards, so the user has to tap the pet row again.
     */
    private fun showAddPetDialog() {
        val tipsDialog = ConfirmDialog()
        tipsDialog.setMessage(getString(R.string.newpet_hint2))
            .setListener(object : ConfirmDialog.AddPetListener {
                override fun onConfirm() {
                    val intent = Intent(hostActivity, AddPetActivity::class.java)
                    startActivity(intent)
                }
            }).show(hostActivity.supportFragmentManager, "")
    }

    /**
     * Builds a two-level picker: the first column is dog or cat, the second the names of that kind
     * in stored order. dogs and cats hold the beans at the same indices as the name lists, which
     * is how onPetPicked maps a selection back to a pet.
     */
    private fun showPetPicker() {
        hideKeyboard()
        val animals = MMKVUtils.getAnimals()

        // With at least one pet both columns are built, even when one kind has no pets;
        // onPetPicked then ignores a pick in the empty kind.
        if (animals.size > 0) {
            val option1Items = arrayListOf(getString(R.string.dog), getString(R.string.cat))
            val options2Items = arrayListOf<ArrayList<String>>()
            val optionDogs = arrayListOf<String>()
            val optionCats = arrayListOf<String>()
            val dogs = ArrayList<MyAnimalBean>()
            val cats = ArrayList<MyAnimalBean>()
            for (pet in animals) {
                if (pet.isCat) {
                    optionCats.add(pet.name)
                    cats.add(pet)
                } else {
                    optionDogs.add(pet.name)
                    dogs.add(pet)
                }
            }
            // The order has to match option1Items, index 0 dogs and 1 cats, because onPetPicked
            // relies on it.
            options2Items.add(optionDogs)
            options2Items.add(optionCats)

            val pvOptions = OptionsPickerBuilder(activity) { options1, options2, options3, v ->
                onPetPicked(options2Items, dogs, cats, this, options1, options2, options3, v)
            }.setDividerColor(resources.getColor(R.color.black, null))
                .setSubCalSize(14).setContentTextSize(18).setSubmitColor(resources.getColor(R.color.camera_yellow, null))
                .setTitleBgColor(Color.WHITE)
                .setOutSideColor(0).setTextColorCenter(resources.getColor(R.color.camera_yellow, null))
                .build<String>()

            pvOptions.setPicker(option1Items, options2Items)
            pvOptions.show()
        } else
            showAddPetDialog()
    }

    /**
     * Each row's container checks only its own radio button, and nothing in this method unchecks
     * the others. On confirm the buttons are read in a fixed order and the first checked one
     * decides the title.
     */
    @SuppressLint("CutPasteId")
    private fun showRemindSetDialog() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogStyle)
        dialog.setContentView(R.layout.dialog_remind_set)

        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = dialog.findViewById<TextView>(R.id.tv_confirm)
        val rbFeeding = dialog.findViewById<AppCompatRadioButton>(R.id.rb_feeding)
        val rbVaccinate = dialog.findViewById<AppCompatRadioButton>(R.id.rb_vaccinate)
        val rbTakeABath = dialog.findViewById<AppCompatRadioButton>(R.id.rb_take_a_bath)
        val rbDesinsectization =
            dialog.findViewById<AppCompatRadioButton>(R.id.rb_desinsectization)
        val rbPhysicalExamination =
            dialog.findViewById<AppCompatRadioButton>(R.id.rb_physical_examination)
        val rbOther = dialog.findViewById<AppCompatRadioButton>(R.id.rb_other)

        dialog.findViewById<ConstraintLayout>(R.id.cl_feeding)
            ?.setOnClickListener { v -> checkFeeding(rbFeeding, v) }

        dialog.findViewById<ConstraintLayout>(R.id.cl_vaccinate)
            ?.setOnClickListener { v -> checkVaccinate(rbVaccinate, v) }

        dialog.findViewById<ConstraintLayout>(R.id.cl_take_a_bath)
            ?.setOnClickListener { v -> checkTakeABath(rbTakeABath, v) }

        dialog.findViewById<ConstraintLayout>(R.id.cl_desinsectization)
            ?.setOnClickListener { v -> checkDesinsectization(rbDesinsectization, v) }

        dialog.findViewById<ConstraintLayout>(R.id.cl_physical_examination)
            ?.setOnClickListener { v -> checkPhysicalExamination(rbPhysicalExamination, v) }

        dialog.findViewById<ConstraintLayout>(R.id.cl_other)
            ?.setOnClickListener { v -> checkOther(rbOther, v) }

        tvCancel?.setOnClickListener { dismissRemindSetDialog(dialog, it) }

        // Opening the dialog preselects feeding and writes its text into remind.remindSet at once.
        // Closing it without confirming puts back the text that tvRemindSet shows.
        dialog.findViewById<RadioButton>(R.id.rb_feeding)?.isChecked = true
        // The title is the give string, then the pet name, then the action string, the same form
        // as the feeding branch of onRemindSetConfirmed.
        remind.remindSet = getString(R.string.give) + animal?.name + getString(R.string.feeding)
        // This listener also fires after a confirm. onRemindSetConfirmed writes tvRemindSet before
        // it dismisses, so the text copied back is then the confirmed title.
        dialog.setOnDismissListener { remind.remindSet = binding.tvRemindSet.text.toString() }
        tvConfirm?.setOnClickListener { v ->
            onRemindSetConfirmed(
                rbFeeding, this, rbVaccinate, rbTakeABath, rbDesinsectization,
                rbPhysicalExamination, rbOther, dialog, v
            )
        }

        dialog.show()
    }

    companion object {
        /**
         * Creation mode. Only the pet goes into the arguments, under the "bean" key that
         * bindArguments and saveRemind read.
         */
        fun newInstance(bean: MyAnimalBean): RemindDetailFragment {
            val args = Bundle()
            args.putParcelable("bean", bean)
            val fragment = RemindDetailFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Edit mode. The stored reminder goes in under "remindBean", and its presence is what
         * makes bindArguments set oldRemindBean and turn cancel into delete.
         */
        fun newEditInstance(bean: MyAnimalBean, remindBean: RemindBean): RemindDetailFragment {
            val args = Bundle()
            args.putParcelable("bean", bean)
            args.putParcelable("remindBean", remindBean)
            val fragment = RemindDetailFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Row tap handlers for the repeat dialog. Each one only checks its own button, and the
         * view argument is not used; the checked-change listeners set in showRepeatDialog clear
         * the other buttons.
         */
        fun checkWithoutRepetition(
            rbWithoutRepetition: AppCompatRadioButton?,
            view: View
        ) {
            (rbWithoutRepetition)?.isChecked = true
        }

        fun checkEveryDay(
            rbEveryDay: AppCompatRadioButton?,
            view: View
        ) {
            (rbEveryDay)?.isChecked = true
        }

        fun checkWeekly(
            rbWeekly: AppCompatRadioButton?,
            view: View
        ) {
            (rbWeekly)?.isChecked = true
        }

        fun checkPerMonth(
            rbPerMonth: AppCompatRadioButton?,
            view: View
        ) {
            (rbPerMonth)?.isChecked = true
        }

        fun checkPerYears(
            rbPerYears: AppCompatRadioButton?,
            view: View
        ) {
            (rbPerYears)?.isChecked = true
        }

        fun checkOnce(
            rbOnce: AppCompatRadioButton?,
            view: View
        ) {
            (rbOnce)?.isChecked = true
        }

        /**
         * The remind-set row handlers from here to checkOther follow the same pattern. They check
         * only their own button and leave the others as they are.
         */
        fun checkPhysicalExamination(
            rbPhysicalExamination: AppCompatRadioButton?,
            view: View
        ) {
            (rbPhysicalExamination)?.isChecked = true
        }

        fun checkFeeding(rbFeeding: AppCompatRadioButton?, view: View) {
            (rbFeeding)?.isChecked = true
        }

        fun checkVaccinate(
            rbVaccinate: AppCompatRadioButton?,
            view: View
        ) {
            (rbVaccinate)?.isChecked = true
        }

        fun checkTakeABath(
            rbTakeABath: AppCompatRadioButton?,
            view: View
        ) {
            (rbTakeABath)?.isChecked = true
        }

        fun checkDesinsectization(
            rbDesinsectization: AppCompatRadioButton?,
            view: View
        ) {
            (rbDesinsectization)?.isChecked = true
        }

        fun checkOther(
            rbOther: AppCompatRadioButton?,
            view: View
        ) {
            (rbOther)?.isChecked = true
        }

        /**
         * Each checked-change helper clears the other five repeat buttons when its own becomes
         * checked, giving single choice across buttons laid out separately. A button that is
         * cleared fires its own listener with isChecked false, which does nothing, so the calls do
         * not loop.
         */
        fun onWithoutRepetitionChecked(
            rbEveryDay: AppCompatRadioButton?,
            rbWeekly: AppCompatRadioButton?,
            rbPerMonth: AppCompatRadioButton?,
            rbOnce: AppCompatRadioButton?,
            rbPerYears: AppCompatRadioButton?,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                (rbEveryDay)?.isChecked = false
                (rbWeekly)?.isChecked = false
                (rbPerMonth)?.isChecked = false
                (rbOnce)?.isChecked = false
                (rbPerYears)?.isChecked = false
            }
        }

        fun onEveryDayChecked(
            rbWithoutRepetition: AppCompatRadioButton?,
            rbWeekly: AppCompatRadioButton?,
            rbPerMonth: AppCompatRadioButton?,
            rbOnce: AppCompatRadioButton?,
            rbPerYears: AppCompatRadioButton?,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                (rbWithoutRepetition)?.isChecked = false
                (rbWeekly)?.isChecked = false
                (rbPerMonth)?.isChecked = false
                (rbOnce)?.isChecked = false
                (rbPerYears)?.isChecked = false
            }
        }

        fun onWeeklyChecked(
            rbEveryDay: AppCompatRadioButton?,
            rbWithoutRepetition: AppCompatRadioButton?,
            rbPerMonth: AppCompatRadioButton?,
            rbOnce: AppCompatRadioButton?,
            rbPerYears: AppCompatRadioButton?,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                (rbEveryDay)?.isChecked = false
                (rbWithoutRepetition)?.isChecked = false
                (rbPerMonth)?.isChecked = false
                (rbOnce)?.isChecked = false
                (rbPerYears)?.isChecked = false
            }
        }

        fun onPerMonthChecked(
            rbEveryDay: AppCompatRadioButton?,
            rbWeekly: AppCompatRadioButton?,
            rbWithoutRepetition: AppCompatRadioButton?,
            rbOnce: AppCompatRadioButton?,
            rbPerYears: AppCompatRadioButton?,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                (rbEveryDay)?.isChecked = false
                (rbWeekly)?.isChecked = false
                (rbWithoutRepetition)?.isChecked = false
                (rbOnce)?.isChecked = false
                (rbPerYears)?.isChecked = false
            }
        }

        fun onPerYearsChecked(
            rbEveryDay: AppCompatRadioButton?,
            rbWeekly: AppCompatRadioButton?,
            rbWithoutRepetition: AppCompatRadioButton?,
            rbOnce: AppCompatRadioButton?,
            rbPerMonth: AppCompatRadioButton?,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                (rbEveryDay)?.isChecked = false
                (rbWeekly)?.isChecked = false
                (rbWithoutRepetition)?.isChecked = false
                (rbOnce)?.isChecked = false
                (rbPerMonth)?.isChecked = false
            }
        }

        fun onOnceChecked(
            rbEveryDay: AppCompatRadioButton?,
            rbWeekly: AppCompatRadioButton?,
            rbWithoutRepetition: AppCompatRadioButton?,
            rbPerMonth: AppCompatRadioButton?,
            rbPerYears: AppCompatRadioButton?,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            if (isChecked) {
                (rbEveryDay)?.isChecked = false
                (rbWeekly)?.isChecked = false
                (rbWithoutRepetition)?.isChecked = false
                (rbPerMonth)?.isChecked = false
                (rbPerYears)?.isChecked = false
            }
        }

        /**
         * Cancel only closes the sheet, so remind.type and tvRepeat keep their previous values.
         */
        fun dismissRepeatDialog(dialog: BottomSheetDialog, v: View) {
            dialog.dismiss()
        }

        fun applyRepeatChoice(
            rbWithoutRepetition: AppCompatRadioButton?,
            fragment: RemindDetailFragment,
            rbEveryDay: AppCompatRadioButton?,
            rbWeekly: AppCompatRadioButton?,
            rbPerMonth: AppCompatRadioButton?,
            rbOnce: AppCompatRadioButton?,
            rbPerYears: AppCompatRadioButton?,
            dialog: BottomSheetDialog,
            v: View
        ) {
            // The first checked button wins. Codes as in RemindBean: 0 without repetition, 102 every
            // day, 103 weekly, 104 per month, 101 once, 105 per year. If none is checked, type keeps its
            // previous value, so a new reminder stays at -1.
            if (rbWithoutRepetition != null && rbWithoutRepetition.isChecked) {
                fragment.remind.type = 0
            } else if (rbEveryDay != null && rbEveryDay.isChecked) {
                fragment.remind.type = RemindBean.everyday
            } else if (rbWeekly != null && rbWeekly.isChecked) {
                fragment.remind.type = RemindBean.weekly
            } else if (rbPerMonth != null && rbPerMonth.isChecked) {
                fragment.remind.type = RemindBean.monthly
            } else if (rbOnce != null && rbOnce.isChecked) {
                fragment.remind.type = RemindBean.onces
            } else if (rbPerYears != null && rbPerYears.isChecked) {
                fragment.remind.type = RemindBean.years
            }
            // 更新 UI
            fragment.binding.tvRepeat.setText(RemindBean.getType(fragment.remind.type))
            // The label is refreshed from remind.type even when nothing was checked, so it then
            // shows the text for the type already held.
            dialog.dismiss()
        }

        /**
         * options1 is the kind column and options2 the row within it. Example: with dogs [A] and
         * cats [B, C], choosing cat and then the second row gives options1 1, options2 1 and pet
         * C. options3 and v are not used.
         */
        fun onPetPicked(
            options2Items: ArrayList<ArrayList<String>>,
            dogs: ArrayList<MyAnimalBean>,
            cats: ArrayList<MyAnimalBean>,
            fragment: RemindDetailFragment,
            options1: Int,
            options2: Int,
            options3: Int,
            v: View?
        ) {
            // The chosen kind has no rows to index, so the pick is ignored and the current pet
            // stays.
            if (options2Items[options1].isEmpty()) {
                return
            }
            var pet: MyAnimalBean? = null
            when (options1) {
                0 -> pet = dogs[options2]
                1 -> pet = cats[options2]
            }
            if (pet != null) {
                fragment.animal = pet
            }
            // The avatar and name follow the same rule as bindArguments. Changing the pet does not
            // rebuild remind.remindSet, which keeps the earlier pet name until the title dialog is
            // confirmed again.
            if (TextUtils.isEmpty(pet?.head)) {
                Glide.with(fragment.requireContext())
                    .load(if (pet != null && pet.isCat) R.drawable.ic_default_cat else R.drawable.ic_default_dog)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(fragment.binding.ivHead)
            } else {
                Glide.with(fragment.requireContext())
                    .load(pet?.head)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(fragment.binding.ivHead)
            }
            fragment.binding.tvName.text = pet?.name
        }

        fun dismissRemindSetDialog(dialog: BottomSheetDialog, v: View) {
            dialog.dismiss()
        }

        /**
         * The first checked button in the listed order sets the title, and every choice except
         * other places the current pet name between the give string and the action string. If none
         * is checked, remindSet keeps the feeding title written when the dialog opened.
         */
        fun onRemindSetConfirmed(
            rbFeeding: AppCompatRadioButton?,
            fragment: RemindDetailFragment,
            rbVaccinate: AppCompatRadioButton?,
            rbTakeABath: AppCompatRadioButton?,
            rbDesinsectization: AppCompatRadioButton?,
            rbPhysicalExamination: AppCompatRadioButton?,
            rbOther: AppCompatRadioButton?,
            dialog: BottomSheetDialog,
            v: View
        ) {
            if (rbFeeding != null && rbFeeding.isChecked) {
                fragment.remind.remindSet = fragment.getString(R.string.give) + fragment.animal?.name + fragment.getString(R.string.feeding)
            } else if (rbVaccinate != null && rbVaccinate.isChecked) {
                fragment.remind.remindSet = fragment.getString(R.string.give) + fragment.animal?.name + fragment.getString(R.string.vaccinate)
            } else if (rbTakeABath != null && rbTakeABath.isChecked) {
                fragment.remind.remindSet = fragment.getString(R.string.give) + fragment.animal?.name + fragment.getString(R.string.take_a_bath)
            } else if (rbDesinsectization != null && rbDesinsectization.isChecked) {
                fragment.remind.remindSet = fragment.getString(R.string.give) + fragment.animal?.name + fragment.getString(R.string.desinsectization)
            } else if (rbPhysicalExamination != null && rbPhysicalExamination.isChecked) {
                fragment.remind.remindSet = fragment.getString(R.string.give) + fragment.animal?.name + fragment.getString(R.string.physical_examination)
            } else if (rbOther != null && rbOther.isChecked) {
                fragment.remind.remindSet = fragment.getString(R.string.other)
            }
            // 更新 UI
            fragment.binding.tvRemindSet.text = fragment.remind.remindSet
            dialog.dismiss()
        }

        /**
         * Removes the stored entry from the current pet's list through RemindBean equality, then
         * deletes the calendar event found by title and by a start moment built the same way
         * saveRemind builds it. It runs at once, with no permission request or confirmation, and
         * uses fragment.animal, which is the pet from arguments unless another one was picked
         * first.
         */
        fun deleteRemindClick(fragment: RemindDetailFragment, bean: RemindBean, view: View) {
            val reminds = MMKVUtils.getReminds(fragment.animal?.id.toString())
            reminds.remove(bean)
            MMKVUtils.saveReminds(fragment.animal?.id.toString(), reminds)
            val time =
                "${fragment.formatDateByType(Date(bean.startTime), 1)} ${
                    fragment.formatDateByType(Date(bean.remindTime), 2)
                }"
            CalendarUtils.deleteEvent(
                fragment.requireContext(),
                bean.remindSet,
                fragment.parseTimeMillis(time)
            )
            // 刷新 Activity 或者 Fragment
            (fragment.hostActivity as? PetRemindActivity)?.refreshCurrentItem()
                ?: (fragment.findFragment(RemindFragment::class.java) as? RemindFragment)?.refreshRemindList()
            fragment.handleBack()
        }

        /**
         * Cancel in create mode. The fragment leaves without saving, and the draft in remind is
         * dropped with it.
         */
        fun onCloseClick(fragment: RemindDetailFragment, v: View) {
            fragment.handleBack()
        }

        fun consumeClick(v: View) {
            // 吃掉事件防止穿透
        }

        /**
         * Receives the inflated custom picker layout. The second colon is made visible only for
         * the time picker, and the layout's own back and save buttons stand in for the picker's
         * default buttons.
         */
        fun bindTimePickerView(fragment: RemindDetailFragment, v: View) {
            val tvBack = v.findViewById<TextView>(R.id.tv_back)
            val tvSave = v.findViewById<TextView>(R.id.tv_save)
            val tvcolon2 = v.findViewById<TextView>(R.id.tv_timeColonTwo)
            tvcolon2.visibility = View.VISIBLE
            tvBack.setOnClickListener { view -> onTimePickerCancel(fragment, view) }
            tvSave.setOnClickListener { view -> onTimePickerConfirm(fragment, view) }
        }

        fun onTimePickerCancel(fragment: RemindDetailFragment, view: View) {
            fragment.optionsPicker?.dismiss()
        }

        /**
         * returnData comes before dismiss, so the selection reaches onOptionsSelect and is written
         * into remind before the picker closes.
         */
        fun onTimePickerConfirm(fragment: RemindDetailFragment, view: View) {
            fragment.optionsPicker?.returnData()
            fragment.optionsPicker?.dismiss()
        }

        fun bindDatePickerView(fragment: RemindDetailFragment, v: View) {
            val tvBack = v.findViewById<TextView>(R.id.tv_back)
            val tvSave = v.findViewById<TextView>(R.id.tv_save)
            tvBack.setOnClickListener { view -> onDatePickerCancel(fragment, view) }
            tvSave.setOnClickListener { view -> onDatePickerConfirm(fragment, view) }
        }

        /**
         * Cancel closes the date picker without calling returnData, so startTime and tvStartDate
         * stay unchanged.
         */
        fun onDatePickerCancel(fragment: RemindDetailFragment, view: View) {
            fragment.optionsPicker?.dismiss()
        }

        fun onDatePickerConfirm(fragment: RemindDetailFragment, view: View) {
            fragment.optionsPicker?.returnData()
            fragment.optionsPicker?.dismiss()
        }
    }

    /**
     * Always reports the back press as handled. The keyboard is hidden first so that it does not
     * stay open over the screen underneath.
     */
    override fun handleBack(): Boolean {
        hideKeyboard()
        popBackStack()
        return true
    }

    /**
     * Patterns by type: 1 date and time with seconds, 2 date only, 3 hour and minute, anything
     * else time with seconds. The numbering differs from formatDateByType, where 1 is the date and
     * 2 the time. An unparseable string makes SimpleDateFormat throw a ParseException out of the
     * picker callback.
     */
    private fun parseDateByType(str: String, type: Int): Date {
        val format = when (type) {
            1 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            2 -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            3 -> SimpleDateFormat("HH:mm", Locale.getDefault())
            else -> {
                SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            }
        }
        return format.parse(str)
    }

    /** Helper: 解析 "yyyy-MM-dd HH:mm" 到 epoch millis */
    private fun parseTimeMillis(time: String): Long {
        // The result is epoch millis for that local date and minute in the default time zone. A
        // null parse result falls back to the current time.
        return (SimpleDateFormat(
            "yyyy-MM-dd HH:mm", Locale.getDefault()
        ).parse(time) ?: Date()).time
    }

    /**
     * Type 1 gives "yyyy-MM-dd" and any other value "HH:mm". saveRemind and deleteRemindClick join
     * one of each with a space to build the string for parseTimeMillis.
     */
    private fun formatDateByType(date: Date, type: Int): String {
        val format = if (type == 1) SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ) else SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.format(date)
    }

    /**
     * Third level of the date picker: for each year and each month, the list of day numbers. Index
     * i of the outer list is the year 2000 + i, the same indexing as buildYearOptions.
     */
    private fun buildDayOptions(): List<List<List<String>>> {    //日期
        val day = ArrayList<List<List<String>>>()        //日期
        for (i in 2000..2200) { //遍历年2000-2200
            val options2Items = ArrayList<List<String>>()     //月
            for (j in 1..12) {
                val options3Items = ArrayList<String>()    //日期
                when (j) {
                    1, 3, 5, 7, 8, 10, 12 ->                             //月份为1，3，5，7，8，10，12
                        for (k in 1..31) {
                            options3Items.add("$k")
                        }
                    4, 6, 9, 11 -> {        //月份为4,6,9,11
                        for (k in 1..30) {
                            options3Items.add(k.toString())
                        }
                    }
                    else -> {
                        // Gregorian leap rule: 2000 and 2004 get 29 days in February, while 2100
                        // gets 28.
                        if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                            for (k in 1..29) {
                                options3Items.add(k.toString())
                            }
                        } else {
                            for (k in 1..28) {
                                options3Items.add(k.toString())
                            }
                        }
                    }
                }
                options2Items.add(options3Items)
            }
            day.add(options2Items)
        }
        return day
    }

    /**
     * One list of months 1 to 12 per year, so the month level lines up with the year index of the
     * first level.
     */
    private fun buildMonthOptions(): List<List<String>> {  //月
        val month = java.util.ArrayList<List<String>>()    //月份
        for (i in 2000..2200) {    //遍历年2000-2200
            val options2Items = java.util.ArrayList<String>()   //月
            for (j in 1..12) {
                options2Items.add("$j")
            }
            month.add(options2Items)
        }
        return month
    }

    private fun buildYearOptions(): List<String> {    //年
        val year = java.util.ArrayList<String>()    //年份
        // 201 entries, from 2000 to 2200 inclusive; showDatePicker subtracts 2000 from the current
        // year to get the starting index.
        for (i in 2000..2200) {                        //遍历年2000-2200
            year.add("$i")
        }
        return year
    }

    /** options1 items **/
    private fun buildHourOptions(): List<String> {    //时
        // Hours 0 to 23 without leading zeros, so the index equals the hour.
        val hour = java.util.ArrayList<String>()    //时份
        for (i in 0..23) {                        //遍历时
            hour.add("$i")
        }
        return hour
    }

    /**
     * Second level of the time picker. onOptionsSelect reads it as
     * buildMinuteOptions()[hour][index], with the hour index as the first key.
     */
    private fun buildMinuteOptions(): List<List<String>> {    //分
        val minute = java.util.ArrayList<List<String>>()    //分份
        val options2Items = java.util.ArrayList<String>()    //分
        //遍历分
        for (i in 0..23) {
            var j = 0
            while (j < 60) {
                options2Items.add("$j")
                j++
            }
            minute.add(options2Items)
        }
        return minute
    }

    /**
     * Builds a new picker on each call and stores it in optionsPicker so the custom buttons can
     * reach it. The option lists are built again inside the callback rather than kept, so their
     * indices have to match the lists passed to setPicker.
     */
    private fun showTimePicker() {
        hideKeyboard()
        optionsPicker =
            OptionsPickerBuilder(requireContext(), object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?
                ) {
                    //返回的分别是三个级别的选中位置
                    val tx =
                        buildHourOptions()[options1] + ":" + buildMinuteOptions()[options1][options2]
                    // tx looks like "8:5" for hour 8 and minute 5. Parsed with "HH:mm", it gives a
                    // Date on the epoch day, so remindTime holds only a time of day, which
                    // saveRemind later reads through formatDateByType.
                    val date = parseDateByType(tx, 3)
                    binding.tvReminderTime.text = DateUtils.formatHourMinute(date)
                    Log.e("RemindDetail", "onOptionsSelect: " + formatDateByType(date, 2))
                    remind.remindTime = date.time
                }
            }).setLayoutRes(R.layout.pickerview_custom_options) { v ->
                bindTimePickerView(this, v)
            }.build()
        optionsPicker?.let {
            it.setPicker(buildHourOptions(), buildMinuteOptions())

            //调用show方法显示时间选择器
            it.show()
        }
    }

    /**
     * Opens on today's date: the year index is the current year minus 2000, and the month and day
     * are zero-based positions within their lists.
     */
    private fun showDatePicker() {
        hideKeyboard()
        optionsPicker =
            OptionsPickerBuilder(requireContext(), object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?
                ) {

                    //返回的分别是三个级别的选中位置
                    val tx =
                        buildYearOptions()[options1] + "-" + buildMonthOptions()[options1][options2] + "-" + buildDayOptions()[options1][options2][options3]
                    // The text shown has no padding, for example "2024-3-5". Parsing it with the
                    // date-only pattern still reads it, and startTime becomes local midnight of
                    // that day.
                    binding.tvStartDate.text = tx
                    val date = parseDateByType(tx, 2)
                    remind.startTime = date.time
                }
            }).setSelectOptions(DateUtils.getYear() - 2000, DateUtils.getMonth() - 1, DateUtils.getDayOfMonth() - 1)
                .setLayoutRes(R.layout.pickerview_custom_options) { v ->
                    bindDatePickerView(this, v)
                }.build()
        //三级联动效果
        optionsPicker?.setPicker(buildYearOptions(), buildMonthOptions(), buildDayOptions())
        //调用show方法显示时间选择器
        optionsPicker?.let {
            it.show()
        }
    }


    /**
     * No repeat button is checked when the sheet opens, even in edit mode, so confirming without a
     * tap keeps the current type.
     */
    private fun showRepeatDialog() {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogStyle)
        dialog.setContentView(R.layout.dialog_whether_to_repeat)

        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = dialog.findViewById<TextView>(R.id.tv_confirm)
        val rbWithoutRepetition =
            dialog.findViewById<AppCompatRadioButton>(R.id.rb_without_repetition)
        val rbEveryDay = dialog.findViewById<AppCompatRadioButton>(R.id.rb_every_day)
        val rbWeekly = dialog.findViewById<AppCompatRadioButton>(R.id.rb_weekly)
        val rbPerMonth = dialog.findViewById<AppCompatRadioButton>(R.id.rb_per_month)
        val rbPerYears = dialog.findViewById<AppCompatRadioButton>(R.id.rb_per_years)
        val rbOnce = dialog.findViewById<AppCompatRadioButton>(R.id.rb_onces)

        dialog.findViewById<ConstraintLayout>(R.id.cl_without_repetition)
            ?.setOnClickListener { v -> checkWithoutRepetition(rbWithoutRepetition, v) }

        dialog.findViewById<ConstraintLayout>(R.id.cl_every_day)
            ?.setOnClickListener { v -> checkEveryDay(rbEveryDay, v) }

        dialog.findViewById<ConstraintLayout>(R.id.cl_weekly)
            ?.setOnClickListener { v -> checkWeekly(rbWeekly, v) }

        dialog.findViewById<ConstraintLayout>(R.id.cl_per_month)
            ?.setOnClickListener { v -> checkPerMonth(rbPerMonth, v) }

        dialog.findViewById<ConstraintLayout>(R.id.cl_per_years)
            ?.setOnClickListener { v -> checkPerYears(rbPerYears, v) }

        dialog.findViewById<ConstraintLayout>(R.id.cl_onces)
            ?.setOnClickListener { v -> checkOnce(rbOnce, v) }

        // These listeners make the six separate buttons act as one group; each clears the other
        // five when its own button becomes checked.
        rbWithoutRepetition?.setOnCheckedChangeListener { buttonView, isChecked ->
            onWithoutRepetitionChecked(
                rbEveryDay, rbWeekly, rbPerMonth, rbOnce, rbPerYears, buttonView, isChecked
            )
        }
        rbEveryDay?.setOnCheckedChangeListener { buttonView, isChecked ->
            onEveryDayChecked(
                rbWithoutRepetition, rbWeekly, rbPerMonth, rbOnce, rbPerYears, buttonView, isChecked
            )
        }
        rbWeekly?.setOnCheckedChangeListener { buttonView, isChecked ->
            onWeeklyChecked(
                rbEveryDay, rbWithoutRepetition, rbPerMonth, rbOnce, rbPerYears, buttonView, isChecked
            )
        }
        rbPerMonth?.setOnCheckedChangeListener { buttonView, isChecked ->
            onPerMonthChecked(
                rbEveryDay, rbWeekly, rbWithoutRepetition, rbOnce, rbPerYears, buttonView, isChecked
            )
        }
        rbPerYears?.setOnCheckedChangeListener { buttonView, isChecked ->
            onPerYearsChecked(
                rbEveryDay, rbWeekly, rbWithoutRepetition, rbOnce, rbPerMonth, buttonView, isChecked
            )
        }
        rbOnce?.setOnCheckedChangeListener { buttonView, isChecked ->
            onOnceChecked(
                rbEveryDay, rbWeekly, rbWithoutRepetition, rbPerMonth, rbPerYears, buttonView, isChecked
            )
        }
        tvCancel?.setOnClickListener { dismissRepeatDialog(dialog, it) }
        // Confirm copies the first checked option into remind.type and updates tvRepeat before
        // closing the sheet.
        tvConfirm?.setOnClickListener { v ->
            applyRepeatChoice(
                rbWithoutRepetition, this, rbEveryDay, rbWeekly, rbPerMonth, rbOnce, rbPerYears,
                dialog, v
            )
        }
        dialog.show()
    }
}
