/*
 * Shows each stored pet as a page of its abnormal records, with a horizontal strip of pet names
 * kept in step with the pager. onCreate sets up the views and calls initListener, which wires the
 * add and back buttons and then calls initData. initData loads pets from MMKVUtils, builds the
 * name strip and passes the same list to initViewPager, so page and strip indexes match. The
 * selected pet is held in animal and currentPosition, and both swipes and name taps update them.
 * With no pet at all, the add button opens AddPetActivity, and returning from it reruns initData
 * to load the new pet.
 */
package com.ralbenex.batterymanager.activity

import animal.ui.AbnormalAdapter
import animal.ui.AnimalAdapter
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
import com.ralbenex.batterymanager.bean.AbnormalBean
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.fragment.AbnormalEditFragment
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R
import app.binding.Weight2ActivityBinding

class AbnormalActivity : ProgressHudActivity() {
    private lateinit var binding: Weight2ActivityBinding
    /**
     * Selected pet. It stays uninitialized when nothing is stored and no pet was passed in, and
     * the add button checks for that.
     */
    private lateinit var animal: MyAnimalBean
    /**
     * Index of the shown page in animalList; refreshAbnormal rebinds only this page.
     */
    var currentPosition = 0
    lateinit var animalList: ArrayList<MyAnimalBean>
    private lateinit var goAppPet: ActivityResultLauncher<Intent>
    lateinit var petAbnormalAdapter: PetAbnormalAdapter
    lateinit var nameAdapter: AnimalAdapter
    private var abnormalList: ArrayList<AbnormalBean> = arrayListOf()
    /**
     * Kept so a later initViewPager can remove the old callback before it registers a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    fun initViewPager() {
        petAbnormalAdapter = PetAbnormalAdapter(this)
        petAbnormalAdapter.setList(animalList)
        binding.viewPager.adapter = petAbnormalAdapter
        // initData runs again after AddPetActivity returns. Without this, each run would stack
        // another callback on the same pager.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // A swipe selects that pet: the strip highlight, animal and currentPosition follow the
            // page, and the strip scrolls so the name is visible.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                nameAdapter.setSelectedPosition(position)
                animal = animalList[position]
                binding.petList.smoothScrollToPosition(position)
                currentPosition = position
            }
        }.also { pageChangeCallback = it })

    }

    fun initData() {
        animalList = MMKVUtils.getAnimals()
        val parcelableExtra = intent.getParcelableExtra<MyAnimalBean>("animal")
        if (parcelableExtra != null) {
            animal = parcelableExtra
            // A pet passed as the "animal" extra is moved to the front so it becomes the first
            // page. For stored [A, B, C] and extra B, remove drops the element equal to B and the
            // list becomes [B, A, C].
            animalList.remove(animal)
            animalList.add(0, animal)
        } else if (animalList.size > 0) {
            // Otherwise the first stored pet is selected. With an empty list, animal stays unset.
            animal = animalList[0]
        }
        nameAdapter = AnimalAdapter()
        nameAdapter.setList(animalList)
        // Tapping a name selects that pet and moves the pager to the same index. This works
        // because the strip and the pager share animalList.
        nameAdapter.setOnItemClickListener { adapter, view, position ->
            nameAdapter.setSelectedPosition(position)
            animal = animalList[position]
            binding.viewPager.currentItem = position
            binding.petList.smoothScrollToPosition(position)
            currentPosition = position
        }
        binding.petList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.petList.adapter = nameAdapter
        initViewPager()
    }

    fun initListener() {
        binding.ivAdd.setOnClickListener {
            // Records need a pet. With one selected, the edit fragment opens in fl_container for
            // it; otherwise the user must add a pet first.
            if (this::animal.isInitialized) {
                showFragment(R.id.fl_container, AbnormalEditFragment.newInstance(animal))
            } else {
                val intent = Intent(this, AddPetActivity::class.java)
                goAppPet.launch(intent)
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Data is loaded here, so onCreate only needs to call initListener once the binding is
        // set.
        initData()
    }

    /**
     * Rebinds only the current page with a payload, so its records are read again from MMKVUtils
     * and its inner list is rebuilt.
     */
    fun refreshAbnormal() {
        petAbnormalAdapter.notifyItemChanged(currentPosition, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Weight2ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setStatusBarLightMode(this)
        StatusBarUtil.setStatusBarColor2(this, Color.WHITE, 0)
        initListener()
        // The result contents are ignored. Any return from AddPetActivity reloads the pets so a
        // newly added one shows up.
        goAppPet = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            initData()
        }
    }


    /**
     * One pager page per pet. Each page lists that pet's abnormal records, or shows a no-data text
     * when there are none.
     */
    class PetAbnormalAdapter(private val parentActivity: HostActivity) :
        BaseQuickAdapter<MyAnimalBean, BaseViewHolder>(R.layout.item_pet_remind) {
        override fun convert(holder: BaseViewHolder, item: MyAnimalBean) {
            val tvNoData = holder.getView<TextView>(R.id.tv_no_data)
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_main)
            // Records are read from storage on every bind, keyed by the pet id as a string, so a
            // rebind shows the latest saved list.
            val abnormals = MMKVUtils.getAbnormals(item.id.toString())
            if (abnormals.size > 0) {
                recyclerView.visibility = View.VISIBLE
                tvNoData.visibility = View.GONE
                val animalList = ArrayList<AbnormalAdapter.AbnormalItem>()
                for (animal in abnormals) {
                    animalList.add(AbnormalAdapter.AbnormalItem(item, animal))
                }
                val abnormalAdapter = AbnormalAdapter(parentActivity)
                abnormalAdapter.setList(animalList)
                abnormalAdapter.setOnItemClickListener { outAdapter, view, position ->
                    if (abnormals.size >= position + 1) {
                        parentActivity.showFragment(
                            R.id.fl_container,
                            AbnormalEditFragment.newInstanceWithRecord(item, abnormals[position])
                        )
                    }
                }
                recyclerView.layoutManager = LinearLayoutManager(parentActivity, RecyclerView.VERTICAL, false)
                recyclerView.adapter = abnormalAdapter
            } else {
                recyclerView.visibility = View.GONE
                tvNoData.visibility = View.VISIBLE
            }
        }

        /**
         * Payload binds, such as the one refreshAbnormal sends, rebuild the page the same way a
         * full bind does.
         */
        override fun convert(holder: BaseViewHolder, item: MyAnimalBean, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            val tvNoData = holder.getView<TextView>(R.id.tv_no_data)
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_main)
            val abnormals = MMKVUtils.getAbnormals(item.id.toString())
            if (abnormals.size > 0) {
                recyclerView.visibility = View.VISIBLE
                tvNoData.visibility = View.GONE
                val animalList = ArrayList<AbnormalAdapter.AbnormalItem>()
                for (animal in abnormals) {
                    animalList.add(AbnormalAdapter.AbnormalItem(item, animal))
                }
                val abnormalAdapter = AbnormalAdapter(parentActivity)
                abnormalAdapter.setList(animalList)
                abnormalAdapter.setOnItemClickListener { outAdapter, view, position ->
                    if (abnormals.size >= position + 1) {
                        parentActivity.showFragment(
                            R.id.fl_container,
                            AbnormalEditFragment.newInstanceWithRecord(item, abnormals[position])
                        )
                    }
                }
                recyclerView.layoutManager = LinearLayoutManager(parentActivity, RecyclerView.VERTICAL, false)
                recyclerView.adapter = abnormalAdapter
            } else {
                recyclerView.visibility = View.GONE
                tvNoData.visibility = View.VISIBLE
            }
        }
    }
}
