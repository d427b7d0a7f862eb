/*
 * Shows each pet's weight records. A horizontal strip lists the pets loaded from MMKVUtils, and
 * below it a ViewPager2 has one page per pet, showing that pet's stored weights or a no-data
 * message. Tapping a pet in the strip and swiping a page run the same updates, so animal and
 * selectedPosition always follow the current pet. The add button opens WeightEditFragment for the
 * current pet. When there is no pet it launches AddPetActivity instead, and when that activity
 * returns, initName rebuilds everything. refreshPetWeight rebinds only the page at
 * selectedPosition.
 */
package com.ralbenex.batterymanager.activity

import animal.ui.AnimalAdapter
import animal.ui.WeightAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.HostActivity
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.fragment.WeightEditFragment
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.StatusBarUtil
import com.catdog.app.bean.WeightBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R
import com.fullstack.AnimalTranslator.R.id
import app.binding.Weight2ActivityBinding

class WeightActivity : ProgressHudActivity() {

    //宠物栏目
    lateinit var animalList: ArrayList<MyAnimalBean>

    private lateinit var binding: Weight2ActivityBinding

    lateinit var nameAdapter: AnimalAdapter

    lateinit var petWeightAdapter: PetWeightAdapter

    /**
     * This is the current pet. It stays null only when no pets are stored and none was passed in,
     * and in that case the add button goes to AddPetActivity.
     */
    private var animal: MyAnimalBean? = null

    /**
     * Index of the current pet in animalList, shared by the strip, the pager and refreshPetWeight.
     */
    var selectedPosition = 0

    private lateinit var goAppPet: ActivityResultLauncher<Intent>

    /**
     * initViewPager keeps this so it can unregister the old callback before it adds a new one.
     * initName runs again after AddPetActivity returns, and without this step the listeners would
     * pile up on the same pager.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = Weight2ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtil.setStatusBarLightMode(this)

        StatusBarUtil.setStatusBarColor2(this, Color.WHITE, 0)

        bindListeners()

        // The result code is not read; any return from AddPetActivity reloads the strip and pager
        // so a newly added pet shows up.
        goAppPet = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            initName()
        }
    }

    fun bindListeners() {

        binding.ivAdd.setOnClickListener {
            // With a current pet, the edit fragment goes into fl_container and keeps that pet as
            // its context.
            if (animal != null) animal?.let { it1 ->
                showFragment(
                    id.fl_container,
                    WeightEditFragment.newInstance(
                        it1
                    )
                )
            }
            else {
                goAppPet.launch(Intent(this, AddPetActivity::class.java))
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // initName runs before goAppPet is registered; that is fine, because the launcher is only
        // used from the click listener, after onCreate.
        initName()
    }

    fun initName() {

        animalList = MMKVUtils.getAnimals()

        val animalExtra: MyAnimalBean? = intent.getParcelableExtra("animal")
        if (animalExtra != null) {
            animal = animalExtra
            // remove depends on MyAnimalBean equality. If the passed pet equals a stored one, it
            // moves to the front, so [A, B, C] with B passed becomes [B, A, C]. If it does not
            // match, it is only added at index 0.
            animalList.remove(animalExtra)
            animalList.add(0, animalExtra)
        } else {
            // An empty list leaves animal null.
            if (animalList.size > 0) {
                animal = animalList[0]
            }
        }
        // 如果没有传递过来值，就默认显示第一条数据。
        // 3.适配器的初始化

        nameAdapter = AnimalAdapter()
        nameAdapter.setList(animalList)

        // 4.适配器的监听
        nameAdapter.setOnItemClickListener { _, _, position ->
            nameAdapter.setSelectedPosition(position)
            // Setting the pager item also triggers onPageSelected, which repeats these updates for
            // the same position.
            animal = animalList[position]
            binding.viewPager.setCurrentItem(position)
            binding.petList.smoothScrollToPosition(position)
            selectedPosition = position
        }

        binding.petList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        binding.petList.adapter = nameAdapter

        initViewPager()

    }

    fun initViewPager() {

        petWeightAdapter = PetWeightAdapter(this)

        petWeightAdapter.setList(animalList)

        binding.viewPager.adapter = petWeightAdapter

        // Removes the callback that an earlier initViewPager call left on the pager.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This keeps the strip highlight, the current pet and selectedPosition in step
                // when the user swipes instead of tapping.
                nameAdapter.setSelectedPosition(position)
                animal = animalList[position]
                binding.petList.smoothScrollToPosition(position)
                selectedPosition = position
            }
        }.also { pageChangeCallback = it })

    }


    /**
     * Pages of the pager, one for each pet. parentActivity supplies the inner list's context and
     * opens the edit fragment in fl_container.
     */
    class PetWeightAdapter(val parentActivity: HostActivity) : BaseQuickAdapter<MyAnimalBean, BaseViewHolder>(
        R.layout.item_pet_remind
    ) {

        override fun convert(holder: BaseViewHolder, item: MyAnimalBean) {

            val noDateText = holder.getView<TextView>(id.tv_no_data)

            val reminderList = holder.getView<RecyclerView>(id.rv_main)

            // Weights are read from storage on every bind, keyed by the pet id as a string, so the
            // page shows whatever was saved when it was bound.
            val weights: ArrayList<WeightBean> = MMKVUtils.getWeights(item.id.toString())

            if (weights.size > 0) {
                reminderList.visibility = View.VISIBLE
                noDateText.visibility = View.GONE

                val myReminders = arrayListOf<WeightAdapter.WeightItem>()
                for (r in weights) {
                    myReminders.add(
                        WeightAdapter.WeightItem(item, r)
                    )
                }

                val remindAdapter = WeightAdapter(parentActivity)
                remindAdapter.setList(myReminders)
                // positionNew indexes weights directly, which works because myReminders was built
                // from weights in the same order.
                remindAdapter.setOnItemClickListener { _, _, positionNew ->
                    parentActivity.showFragment(
                        id.fl_container,
                        WeightEditFragment.newInstanceWithWeight(
                            item,
                            weights[positionNew]
                        )
                    )
                }

                reminderList.layoutManager = LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false)
                reminderList.adapter = remindAdapter
            } else {
                reminderList.visibility = View.GONE
                noDateText.visibility = View.VISIBLE
            }
        }

        /**
         * Overload for partial rebinds such as refreshPetWeight's. It rebuilds the page's weight
         * list from storage the same way as the full bind.
         */
        override fun convert(
            holder: BaseViewHolder,
            item: MyAnimalBean,
            payloads: List<Any>
        ) {
            super.convert(holder, item, payloads)

            val noDateText = holder.getView<TextView>(id.tv_no_data)

            val reminderList = holder.getView<RecyclerView>(id.rv_main)

            val weights: ArrayList<WeightBean> = MMKVUtils.getWeights(item.id.toString())

            if (weights.size > 0) {
                reminderList.visibility = View.VISIBLE
                noDateText.visibility = View.GONE

                val myReminders = arrayListOf<WeightAdapter.WeightItem>()
                for (r in weights) {
                    myReminders.add(
                        WeightAdapter.WeightItem(item, r)
                    )
                }

                val remindAdapter = WeightAdapter(parentActivity)
                remindAdapter.setList(myReminders)
                remindAdapter.setOnItemClickListener { _, _, positionNew ->
                    parentActivity.showFragment(
                        id.fl_container,
                        WeightEditFragment.newInstanceWithWeight(
                            item,
                            weights[positionNew]
                        )
                    )
                }

                reminderList.layoutManager = LinearLayoutManager(parentActivity, LinearLayoutManager.VERTICAL, false)
                reminderList.adapter = remindAdapter
            } else {
                reminderList.visibility = View.GONE
                noDateText.visibility = View.VISIBLE
            }
        }

    }

    fun refreshPetWeight() {
        // The non-null payload sends the rebind through the payload convert overload, so only the
        // current pet's page reloads its weights.
        petWeightAdapter.notifyItemChanged(selectedPosition, false)
    }


}
