/*
 * Shows one stored pet's header (name, age, neutering status, days together, avatar) and the list
 * of its reminders, and keeps both in sync with the data kept through MMKVUtils. The view is built
 * in onCreateView: loadAnimal picks the current pet into the shared `animal` field, and
 * initRemindInfo reads that field to build the reminders. The receiver, the activity-result
 * callbacks, onResume and the pet picker all re-run those two loaders when stored data changes.
 * Reminder switches add or delete calendar events. Opening pages that need a pet passes `animal`
 * only once it is initialised.
 */
package com.ralbenex.batterymanager.fragment

import animal.ui.RemindAdapter
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbenex.batterymanager.activity.AbnormalActivity
import com.ralbenex.batterymanager.activity.AddPetActivity
import com.ralbenex.batterymanager.activity.CaseActivity
import com.ralbenex.batterymanager.activity.MainActivity
import com.ralbenex.batterymanager.activity.PetRemindActivity
import com.ralbenex.batterymanager.activity.WeightActivity
import com.ralbenex.batterymanager.bean.MessageEvent
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.bean.RemindBean
import com.ralbenex.batterymanager.utils.CalendarUtils
import com.ralbenex.batterymanager.utils.DateUtils
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.PermissionsUtil
import com.ralbenex.batterymanager.utils.ToastUtil
import com.ralbenex.permissions.PermissionRequest2
import com.bumptech.glide.Glide
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.fullstack.AnimalTranslator.R
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.RemindFragmentBinding
import dialog.ConfirmDialog
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.RequestOptions
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

class RemindFragment : BaseFragment(), View.OnClickListener {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView,
     * so `binding` must not be read outside that window.
     */
    private var _binding: RemindFragmentBinding? = null
    private val binding: RemindFragmentBinding
        get() = _binding!!
    private lateinit var goAddPetActivity: ActivityResultLauncher<Intent>
    private lateinit var goPetRemindActivity: ActivityResultLauncher<Intent>
    /**
     * The pet currently shown. It is lateinit and stays unset while no pet is stored, so every
     * reader first checks isInitialized.
     */
    private lateinit var animal: MyAnimalBean
    /**
     * Stored reminders for `animal`, in storage order; saveReminds writes this list back, so it
     * must stay the same list that was loaded.
     */
    private var remindList: ArrayList<RemindBean> = ArrayList()
    /**
     * Display rows built from remindList and sorted by time remaining, so adapter positions index
     * this list, not remindList.
     */
    private var remindItems: ArrayList<RemindAdapter.RemindItem> = ArrayList()
    private lateinit var animalList: ArrayList<MyAnimalBean>
    private lateinit var remindAdapter: RemindAdapter
    private val permissions = listOf(
        Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR,
    )
    /**
     * Created with the fragment but never read in this class.
     */
    private val dataHelper = PermissionsUtil()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RemindFragmentBinding.inflate(inflater, container, false)
        binding.root.setOnClickListener { /** consume clicks so they don't pass through  */ }
        MainActivity.setViewMargins(
            binding.root, 0, MainActivity.getStatusBarHeight(requireContext()), 0, 0
        )
        // The receiver is registered before the loaders run and is unregistered in onDestroyView,
        // so it lives exactly as long as the view.
        registerCalendarReceiver()
        bindClickListeners()
        // loadAnimal must run before initRemindInfo, because initRemindInfo takes its branch from
        // whether `animal` is set.
        loadAnimal()
        // The adapter must exist before initRemindInfo, which calls remindAdapter.setList.
        initRecyclerView()
        initRemindInfo()
        goAddPetActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                loadAnimal()
            }
        goPetRemindActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                initRemindInfo()
            }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerCalendarReceiver in onCreateView; unregistering with no matching
        // registration throws IllegalArgumentException.
        hostActivity?.unregisterReceiver(calendarReceiver)
        _binding = null
    }

    /**
     * Handles "update" broadcasts. The "id" extra picks the pet and defaults to 0 when absent. The
     * "type" extra picks the work: "remind" reloads reminders, "animal" reloads the pet by that
     * id, and any other value reloads the last selected pet.
     */
    private val calendarReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A broadcast can arrive before any pet has been loaded; comparing ids would then read
            // an unset lateinit.
            if (!this@RemindFragment::animal.isInitialized) return
            val id = intent?.getLongExtra("id", 0)
            // Broadcasts for other pets are ignored; a null intent gives a null id, which never
            // matches.
            if (id == animal.id) {
                val type = intent?.getStringExtra("type")
                if (type == "remind") {
                    initRemindInfo()
                } else if (type == "animal") {
                    loadAnimal(id!!)
                } else {
                    loadAnimal()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (this@RemindFragment::animal.isInitialized) {
            // Looks on a background thread to see whether the shown pet was deleted from storage
            // while the fragment was away, matching by id.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                val animalList = MMKVUtils.getAnimals()
                val isExist = animalList.firstOrNull { it.id == animal.id }
                if (isExist == null) {
                    // The header views and the adapter may only be touched on the main thread, so
                    // both reloads switch back to Main.
                    withContext(Dispatchers.Main) {
                        loadAnimal()
                        initRemindInfo()
                    }
                }
            }
        }
    }

    /**
     * An id of 0 means "use the last selected pet". When nothing is stored, the fields and views
     * are left unchanged.
     */
    private fun loadAnimal(id: Long = 0L) {
        animalList = MMKVUtils.getAnimals()
        if (animalList.size > 0 && !isDetached) {
            // Both branches fall back to the first stored pet. For example, if the saved
            // last-selected id points at a deleted pet, animalList[0] is shown instead.
            if (id == 0L) {
                // 获取上次选择的宠物ID
                val lastSelectedId = MMKVUtils.getLastSelectedAnimalId()
                // 尝试找到上次选择的宠物，如果找不到则使用第一个宠物
                animal = animalList.firstOrNull { it.id == lastSelectedId } ?: animalList[0]
            } else {
                // 如果指定了ID，尝试找到该宠物，如果找不到则使用第一个宠物
                animal = animalList.firstOrNull { it.id == id } ?: animalList[0]
            }

            binding.tvPetName.text = animal.name
            // Age and day count both come from the birthday string, parsed to epoch millis by
            // DateUtils.
            val age = formatAge(DateUtils.parseDateToMillis(animal.birthday))
            val isSterilization =
                if (animal.sterilizationed) getString(R.string.have_sterilization) else getString(R.string.no_sterilization)
            val days = daysBetween(Date(DateUtils.parseDateToMillis(animal.birthday)), Date())
            // Joins age, neutering text and the day count between the two accompany strings, e.g.
            // "3<years_old>10<month> <neutering> <accompany1>1400<accompany2>".
            val infoContent = "$age $isSterilization ${getString(R.string.accompany1)}$days${getString(R.string.accompany2)}"
            binding.tvPetInfo.text = infoContent

            // With no avatar set, the default picture is chosen by species; both paths crop the
            // image to a circle.
            if (TextUtils.isEmpty(animal.head)) {
                val head: Int =
                    if (animal.isCat) R.drawable.ic_default_cat else R.drawable.ic_default_dog
                Glide.with(requireContext()).load(head)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.ivHead)
            } else {
                Glide.with(requireContext()).load(animal.head)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(binding.ivHead)
            }
        }
    }

    private fun initRecyclerView() {
        remindAdapter = RemindAdapter(requireContext())
        remindAdapter.listener = (object :
            RemindAdapter.OnSwitchChangedListener {
            override fun onCheckedChanged(position: Int, isChecked: Boolean) {
                // Without calendar permission the toggle stores nothing and makes no calendar
                // change.
                if (!hasPermissions(*permissions.toTypedArray())) {
                    ToastUtil.showToastIfNotEmpty(getString(R.string.need_permission_calendar))
                    return
                }
                // The change is written to both the display row and the stored bean. The stored
                // bean is found by indexOf on the row's srcRemind, because sorting makes row
                // positions differ from remindList indices.
                remindItems[position].remind.switch = isChecked
                val index = remindList.indexOf(remindItems[position].srcRemind)
                remindList[index].switch = isChecked
                // The whole list is saved again under the pet's id as the key.
                MMKVUtils.saveReminds(animal.id.toString(), remindList)
                // Posting defers the notify until the RecyclerView is not in the middle of a
                // layout or scroll pass. The payload lets the adapter do a partial rebind.
                binding.rvMain.post {
                    remindAdapter.notifyItemChanged(position, isChecked) // 使用 notifyItemChanged(position, payload)
                }
                // The event time joins the date part of startTime with the hour and minute of
                // remindTime. For example, 5 March plus 08:30 gives "5 March 08:30", which is
                // parsed back to millis.
                val timeStr =
                    DateUtils.formatDate(Date(remindList[index].startTime)) + " " +
                        DateUtils.formatHourMinute(Date(remindList[index].remindTime))
                // The same remindSet and millis are passed to addEvent and deleteEvent, so
                // switching off deletes the event that switching on created.
                if (isChecked) {
                    CalendarUtils.addEvent(
                        hostActivity,
                        remindList[index].remindSet,
                        remindList[index].remarks,
                        DateUtils.parseDateTimeToMillis(timeStr),
                        remindList[index].type
                    )
                } else {
                    CalendarUtils.deleteEvent(
                        hostActivity,
                        remindList[index].remindSet,
                        DateUtils.parseDateTimeToMillis(timeStr)
                    )
                }
            }
        })
        // A tap posts MessageEvent 113 on EventBus with the pet and the stored reminder bean; the
        // handler is elsewhere.
        remindAdapter.setOnItemClickListener { _, _, position ->
            if (this::animal.isInitialized && remindList.size >= position - 1) {
                val remindBean = remindItems[position].srcRemind
                EventBus.getDefault()
                    .post(MessageEvent(113, animal, remindBean))
            }
        }
        binding.rvMain.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.rvMain.adapter = remindAdapter
    }

    /**
     * When `animal` is set, loads its reminders, drops expired one-off reminders and fills the
     * list. When it is not set, shows the first stored pet's header without loading reminders.
     */
    private fun initRemindInfo() {
        if (this@RemindFragment::animal.isInitialized) {
            remindList = MMKVUtils.getReminds(animal.id.toString())
            // An empty list clears the adapter. If the shown pet is also gone from storage
            // (matched by equality, not by id), the header goes back to placeholder values.
            if (remindList.size <= 0) {
                remindAdapter.setList(null)
                val animalList = MMKVUtils.getAnimals()
                val isExist = animalList.firstOrNull { animal == it }

                if (isExist == null) {
                    binding.tvPetName.text = getString(R.string.pet_name)
                    binding.tvPetInfo.text = ""
                    binding.ivHead.setImageResource(R.drawable.ic_default_dog)
                }

                return
            } else {
                // The list and the pet are copied before the coroutine starts, so the background
                // work uses a stable snapshot even if the fields change meanwhile.
                val keptList = ArrayList(remindList)
                val shownAnimal = animal
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                    val removeList = ArrayList(keptList).iterator()
                    val remindItems = ArrayList<RemindAdapter.RemindItem>()
                    while (removeList.hasNext()) {
                        val remindBean = removeList.next()
                        // Only type 0 reminders expire. One dated yesterday with a remind time of
                        // 08:00 combines to a time before now and is removed from both the
                        // iterated copy and keptList. Reminders of other types are always kept.
                        if (remindBean.type == 0 && DateUtils.combineToMillis(
                                Date(remindBean.startTime),
                                Date(remindBean.remindTime)
                            ) < System.currentTimeMillis()
                        ) {
                            removeList.remove()
                            keptList.remove(remindBean)
                        } else {
                            val itemBean =
                                PetRemindActivity.createRemindBean(remindBean)
                            remindItems.add(RemindAdapter.RemindItem(shownAnimal, itemBean, remindBean))
                        }
                    }
                    // The pruned list is written back, so expired one-off reminders are deleted
                    // from storage for good.
                    MMKVUtils.saveReminds(shownAnimal.id.toString(), keptList)
                    // Shortest time remaining is shown first.
                    if (remindItems.size > 1) remindItems.sortBy { it.remind.timeRemaining }
                    withContext(Dispatchers.Main) {
                        // The fields and the adapter are updated together on Main, so remindItems
                        // positions always match what the adapter shows.
                        this@RemindFragment.remindList = keptList
                        this@RemindFragment.remindItems = remindItems
                        remindAdapter.setList(remindItems)
                    }
                }
            }
        } else {
            // `animal` is first set here when loadAnimal found no pets at view creation but some
            // were added since.
            animalList = MMKVUtils.getAnimals()
            if (animalList.size > 0) {
                animal = animalList[0]
                val age = formatAge(DateUtils.parseDateToMillis(animal.birthday))
                val isSterilization =
                    if (animal.sterilizationed) getString(R.string.have_sterilization) else getString(
                        R.string.no_sterilization
                    )
                val days = daysBetween(Date(DateUtils.parseDateToMillis(animal.birthday)), Date())
                val infoContent =
                    "$age ${isSterilization} ${getString(R.string.accompany1)}${days}${getString(R.string.accompany2)}"
                binding.tvPetName.text = animal.name
                binding.tvPetInfo.text = infoContent

                if (TextUtils.isEmpty(animal.head)) {
                    val head =
                        if (animal.isCat) R.drawable.ic_default_cat else R.drawable.ic_default_dog
                    Glide.with(requireContext()).load(head)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.ivHead)
                } else {
                    Glide.with(requireContext()).load(animal.head)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.ivHead)
                }
            }
        }
    }

    private fun bindClickListeners() {
        // This replaces the no-op root listener set in onCreateView with another no-op.
        binding.root.setOnClickListener { }
        binding.ivRemind.setOnClickListener(this)
        binding.tvRemind.setOnClickListener(this)
        binding.ivWeight.setOnClickListener(this)
        binding.tvWeight.setOnClickListener(this)
        binding.ivAbnormal.setOnClickListener(this)
        binding.tvAbnormal.setOnClickListener(this)
        binding.ivCase.setOnClickListener(this)
        binding.tvCase.setOnClickListener(this)
        binding.tvSwitching.setOnClickListener(this)
    }

    /**
     * Listens for the "update" action. On API 26 and above the receiver is registered as exported,
     * so broadcasts from other apps can reach it too.
     */
    private fun registerCalendarReceiver() {
        hostActivity?.apply {
            val intentFilter = IntentFilter()
            intentFilter.addAction("update")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(calendarReceiver, intentFilter, Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(calendarReceiver, intentFilter)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_switching -> {
                showAnimalPicker()
            }

            R.id.tv_remind, R.id.iv_remind -> {
                // Calendar permissions are requested before opening the reminder screen, and it
                // opens only when all are granted. Opening it through goPetRemindActivity makes
                // the return reload the reminders.
                PermissionRequest2.request(this@RemindFragment, true, *permissions.toTypedArray()) { allGranted ->
                    if (allGranted) {
                        if (this@RemindFragment::animal.isInitialized) {
                            goPetRemindActivity.launch(
                                Intent(
                                    hostActivity, PetRemindActivity::class.java
                                ).putExtra("animal", animal)
                            )
                        } else {
                            goPetRemindActivity.launch(Intent(hostActivity, PetRemindActivity::class.java))
                        }
                    }

                }
            }

            R.id.iv_weight, R.id.tv_weight -> {
                openWeightPage()
            }

            R.id.iv_abnormal, R.id.tv_abnormal -> {
                openAbnormalPage()
            }

            R.id.iv_case, R.id.tv_case -> {
                openCasePage()
            }
        }
    }

    /**
     * The three page openers share one pattern: attach the pet as the "animal" extra only when one
     * is loaded.
     */
    private fun openAbnormalPage() {
        if (this@RemindFragment::animal.isInitialized) {
            startActivity(Intent(hostActivity, AbnormalActivity::class.java)
                .putExtra("animal", animal))
        } else {
            startActivity(Intent(hostActivity, AbnormalActivity::class.java))
        }
    }

    private fun openCasePage() {
        if (this@RemindFragment::animal.isInitialized) {
            startActivity(Intent(hostActivity, CaseActivity::class.java)
                .putExtra("animal", animal))
        } else {
            startActivity(Intent(hostActivity, CaseActivity::class.java))
        }
    }

    private fun openWeightPage() {
        if (this@RemindFragment::animal.isInitialized) {
            startActivity(Intent(hostActivity, WeightActivity::class.java)
                .putExtra("animal", animal))
        } else {
            startActivity(Intent(hostActivity, WeightActivity::class.java))
        }
    }

    /**
     * 显示添加宠物弹框
     */
    private fun showAddPetDialog() {
        val confirm = ConfirmDialog()
        confirm.setMessage(getString(R.string.newpet_hint2))
            .setListener(object : ConfirmDialog.AddPetListener {
                override fun onConfirm() {
                    goAddPetActivity.launch(Intent(hostActivity, AddPetActivity::class.java))
                }

            }).show(hostActivity.supportFragmentManager, "")
    }

    /**
     * With no stored pets, offers to add one instead of opening the picker.
     */
    private fun showAnimalPicker() {
        dismissProgress()
        val animalList = MMKVUtils.getAnimals()
        if (animalList.size <= 0) {
            showAddPetDialog()
            return
        }
        // The first column holds species in the order dog, cat. The second column's lists follow
        // the same order, so p1 picks the species and p2 the pet within it.
        val list1 = arrayListOf(getString(R.string.dog), getString(R.string.cat))
        val list2 = ArrayList<ArrayList<String>>()
        val dogs = ArrayList<String>()
        val cats = ArrayList<String>()
        val dogBeans = ArrayList<MyAnimalBean>()
        val catBeans = ArrayList<MyAnimalBean>()
        // Names and beans are appended side by side, so dogs[i] and dogBeans[i] always describe
        // the same pet.
        for (bean in animalList) {
            if (bean.isCat) {
                cats.add(bean.name)
                catBeans.add(bean)
            } else {
                dogs.add(bean.name)
                dogBeans.add(bean)
            }
        }
        list2.add(dogs)
        list2.add(cats)
        val pvOptions = OptionsPickerBuilder(activity) { p1, p2, p3, _ ->
            if (list2[p1].isNotEmpty()) {
                val selectedAnimal = when (p1) {
                    0 -> dogBeans[p2]
                    1 -> catBeans[p2]
                    else -> null
                }
                
                if (selectedAnimal != null) {
                    // The choice is saved, so a later loadAnimal() with no id comes back to this
                    // pet.
                    animal = selectedAnimal
                    // 保存最后选择的宠物ID
                    MMKVUtils.saveLastSelectedAnimalId(selectedAnimal.id)
                }

                if (TextUtils.isEmpty(selectedAnimal?.head)) {
                    val head: Int =
                        if (selectedAnimal?.isCat == true) R.drawable.ic_default_cat else R.drawable.ic_default_dog
                    Glide.with(requireContext()).load(head)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.ivHead)
                } else {
                    Glide.with(requireContext()).load(selectedAnimal?.head)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(binding.ivHead)
                }
                binding.tvPetName.text = selectedAnimal?.name
                // These lines read `animal`, which was just set to the selected pet, so header and
                // data stay the same pet.
                val age = formatAge(DateUtils.parseDateToMillis(animal.birthday))
                val isSterilization =
                    if (animal.sterilizationed) getString(R.string.have_sterilization) else getString(
                        R.string.no_sterilization
                    )
                val days = daysBetween(Date(DateUtils.parseDateToMillis(animal.birthday)), Date())
                val infoContent =
                    "$age ${isSterilization} ${getString(R.string.accompany1)}${days}${getString(R.string.accompany2)}"
                binding.tvPetInfo.text = infoContent
                // Rebuilds the list right away without the expiry pruning that initRemindInfo
                // does.
                refreshRemindList()
            }
        }
            .setDividerColor(resources.getColor(R.color.black, null))
            .setSubCalSize(14).setContentTextSize(18).setSubmitColor(resources.getColor(R.color.camera_yellow, null))
            .setTitleBgColor(-1)
            .setOutSideColor(0).setTextColorCenter(resources.getColor(R.color.camera_yellow, null))
            .build<String>()
        pvOptions.setPicker(list1, list2)
        // Preselects the current pet by name within its species column; with duplicate names the
        // first match wins, and if no name matches, index 0 is used.
        if (this::animal.isInitialized) {
            var option1 = 0
            var option2 = 0
            if (animal.isCat) {
                option1 = 1
                for (i in 0 until cats.size) {
                    if (animal.name == cats[i]) {
                        option2 = i
                        break
                    }
                }
            } else {
                for (i in 0 until dogs.size) {
                    if (animal.name == dogs[i]) {
                        option2 = i
                        break
                    }
                }
            }
            pvOptions.setSelectOptions(option1, option2)
        }
        pvOptions.show()
    }

    /**
     * Rebuilds the rows on the calling thread from stored reminders and keeps expired entries,
     * unlike initRemindInfo.
     */
    fun refreshRemindList() {
        if (this@RemindFragment::animal.isInitialized) {
            val remindList = MMKVUtils.getReminds(animal.id.toString())
            this.remindList = remindList
            if (this.remindList.size > 0) {
                val remindItems = ArrayList<RemindAdapter.RemindItem>()
                for (remind in this.remindList) {
                    val itemBean = PetRemindActivity.createRemindBean(remind)
                    remindItems.add(RemindAdapter.RemindItem(animal, itemBean, remind))
                }
                if (remindItems.size > 1) remindItems.sortBy { it.remind.timeRemaining }
                this.remindItems = remindItems
                remindAdapter.setList(this.remindItems)
            } else {
                remindAdapter.setList(null)
            }
        }
    }

    /**
     * Returns true only when every listed permission is granted; an empty list returns true.
     */
    fun hasPermissions(vararg permissions: String): Boolean {
        run {
            for (permission in permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        requireContext(),
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false
                }
            }
            return true
        }
    }

    private fun daysBetween(one: Date, two: Date): Long {
        // Whole days, truncated before abs. A 36-hour gap gives 129600000 / 86400000 = 1, and the
        // order of the arguments does not matter.
        return abs((one.time - two.time) / 86400000)
    }

    // 参数为birthday的时间戳
    private fun formatAge(birthday: Long): String {
        // A birthday in the future gives an empty age text.
        if (birthday > System.currentTimeMillis()) {
            return ""
        }
        val current = Calendar.getInstance()
        current.timeInMillis = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = birthday
        val year: String
        val month: String
        // Only year and month are compared; day of month is ignored. Born March 2020, checked in
        // January 2024: month 0 < 2, so years = 2024 - 2020 - 1 = 3 and months = 12 + 0 - 2 = 10.
        if (current.get(Calendar.MONTH) >= calendar.get(Calendar.MONTH)) {
            year = "${current.get(Calendar.YEAR) - calendar.get(Calendar.YEAR)}"
            month = "${current.get(Calendar.MONTH) - calendar.get(Calendar.MONTH)}"
        } else {
            year = "${current.get(Calendar.YEAR) - calendar.get(Calendar.YEAR) - 1}"
            month = "${12 + current.get(Calendar.MONTH) - calendar.get(Calendar.MONTH)}"
        }
        return "$year${getString(R.string.years_old)}$month${getString(R.string.month)}"
    }
}
