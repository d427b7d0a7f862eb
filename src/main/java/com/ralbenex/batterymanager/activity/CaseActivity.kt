/*
 * Shows the user's pets as a horizontal name strip above a ViewPager2 with one page per pet, each
 * page listing that pet's stored cases. onCreate registers the result launcher and calls
 * initListeners, which calls initRv; initRv loads the pets, builds the strip, then calls
 * initPetCaseViewPager. Tapping a name or swiping a page both update the strip selection, animal
 * and currentPosition, so the two views stay in step. The add button opens CaseEditFragment for
 * the selected pet, or AddPetActivity when there is none; returning from that activity runs initRv
 * again.
 */
package com.ralbenex.batterymanager.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.HostActivity
import com.ralbenex.batterymanager.bean.MyAnimalBean
import com.ralbenex.batterymanager.fragment.CaseEditFragment
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R
import animal.ui.AnimalAdapter
import animal.ui.CaseAdapter
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.Weight2ActivityBinding

class CaseActivity: BaseActivity2() {

    private lateinit var binding: Weight2ActivityBinding
    lateinit var animalList: ArrayList<MyAnimalBean>
    private lateinit var animal: MyAnimalBean
    lateinit var petCaseAdapter: PetCaseAdapter
    lateinit var nameAdapter: AnimalAdapter

    /**
     * Index of the selected pet, shared by animalList, the name strip and the pager pages;
     * refreshCurrentCase uses it.
     */
    var currentPosition = 0

    private var caseList: ArrayList<CaseAdapter.AnimalCase> = ArrayList()

    private lateinit var goAppPet: ActivityResultLauncher<Intent>

    /**
     * Kept so a later initPetCaseViewPager can remove the callback registered before it.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    fun initPetCaseViewPager() {
        // A new adapter is built on every call, so each page re-reads the cases for its pet.
        petCaseAdapter = PetCaseAdapter(this)
        petCaseAdapter.setList(animalList)
        binding.viewPager.adapter = petCaseAdapter

        // 注册页面回调
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 切换时更新选中项
                nameAdapter.setSelectedPosition(position)
                // Pages are built from animalList in order, so the page index is also the pet's
                // index in the list.
                animal = animalList[position]
                binding.petList.smoothScrollToPosition(position)
                currentPosition = position
            }
        }.also { pageChangeCallback = it })
    }

    /**
     * Each page reads the pet's cases from MMKVUtils at bind time, using the pet id as a string
     * key, and shows tv_no_data instead of the list when there are none.
     */
    class PetCaseAdapter(private val parentActivity: HostActivity):
        BaseQuickAdapter<MyAnimalBean, BaseViewHolder>(R.layout.item_pet_remind) {
        override fun convert(
            holder: BaseViewHolder,
            item: MyAnimalBean
        ) {
            val timeTv = holder.getView<TextView>(R.id.tv_no_data)
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_main)
            val list = MMKVUtils.getCases(item.id.toString())
            if (list.size > 0) {
                recyclerView.visibility = View.VISIBLE
                timeTv.visibility = View.GONE


                // Pairs each stored case with its pet, because CaseAdapter items carry both.
                val caseList: MutableList<CaseAdapter.AnimalCase> = list.map {
                    CaseAdapter.AnimalCase(item, it)
                }.toMutableList()

                val caseAdapter = CaseAdapter(parentActivity)
                caseAdapter.setList(caseList)
                // The click handler captures this bind's caseList, so the position selects the
                // case shown on this page.
                caseAdapter.setOnItemClickListener { _, _, position ->
                    parentActivity.addFragment(R.id.fl_container,
                        CaseEditFragment.newInstance(item, caseList[position].caseInfo)
                    )
                }
                recyclerView.layoutManager = LinearLayoutManager(parentActivity,LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = caseAdapter
            } else {
                recyclerView.visibility = View.GONE
                timeTv.visibility = View.VISIBLE
            }
        }

        /**
         * Runs when a page is rebound with a payload, as refreshCurrentCase does; it rebuilds the
         * list so the page shows the cases now stored.
         */
        override fun convert(
            holder: BaseViewHolder,
            item: MyAnimalBean,
            payloads: List<Any>
        ) {
            super.convert(holder, item, payloads)
            val timeTv = holder.getView<TextView>(R.id.tv_no_data)
            val recyclerView = holder.getView<RecyclerView>(R.id.rv_main)
            val list = MMKVUtils.getCases(item.id.toString())
            if (list.size > 0) {
                recyclerView.visibility = View.VISIBLE
                timeTv.visibility = View.GONE


                val caseList: MutableList<CaseAdapter.AnimalCase> = list.map {
                    CaseAdapter.AnimalCase(item, it)
                }.toMutableList()

                val caseAdapter = CaseAdapter(parentActivity)
                caseAdapter.setList(caseList)
                caseAdapter.setOnItemClickListener { _, _, position ->
                    parentActivity.addFragment(R.id.fl_container,
                        CaseEditFragment.newInstance(item, caseList[position].caseInfo)
                    )
                }
                recyclerView.layoutManager = LinearLayoutManager(parentActivity,LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = caseAdapter
            } else {
                recyclerView.visibility = View.GONE
                timeTv.visibility = View.VISIBLE
            }
        }

    }

    fun initRv() {
        // If the intent names a pet, that pet is moved to the front: for [A, B, C] with extra B
        // the list becomes [B, A, C] and animal is B.
        animalList = MMKVUtils.getAnimals()
        val intentAnimal = intent.getParcelableExtra<MyAnimalBean>("animal")
        if (intentAnimal != null) {
            animal = intentAnimal
            animalList.remove(animal)
            animalList.add(0, animal)
        } else if (animalList.size > 0) {
            animal = animalList[0]
        }
        // 滚动到指定选项
        nameAdapter = AnimalAdapter().apply {
            setList(animalList)
            setOnItemClickListener { _, _, position ->
                setSelectedPosition(position)
                animal = animalList[position]
                // Moving the pager here also fires onPageSelected when the page actually changes,
                // which repeats the same updates.
                binding.viewPager.setCurrentItem(position)

                binding.petList.smoothScrollToPosition(position)

                currentPosition = position
            }
        }

        binding.petList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.petList.adapter = nameAdapter
        initPetCaseViewPager()
    }

    /**
     * Passing a payload routes the rebind to the payload overload of convert for the selected page
     * only.
     */
    fun refreshCurrentCase() {
        // 直接刷新当前项
        petCaseAdapter.notifyItemChanged(currentPosition, false)
    }
    fun initListeners() {
        binding.ivAdd.setOnClickListener {
            // animal is set only when initRv found a pet, so an uninitialized animal means there
            // is no pet yet to attach a case to.
            if (::animal.isInitialized) {
                addFragment(R.id.fl_container, CaseEditFragment.newInstance(animal))
            } else {
                goAppPet.launch(Intent(this, AddPetActivity::class.java))
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // initRv runs after the listeners are set because it fills binding.petList and
        // binding.viewPager.
        initRv()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Weight2ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setStatusBarLightMode(this)
        StatusBarUtil.setStatusBarColor2(this, Color.WHITE, 0)
        // The launcher must be registered during onCreate, before the activity starts; its
        // callback ignores the result and reloads the pets.
        goAppPet = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            initRv()
        }
        initListeners()
    }
}
