/*
 * Shows a two-tab list of cat and dog body-language cards, each pairing a drawable with a behavior
 * label and a description. The three per-animal lists line up by index, and loadBodyData joins
 * them into one adapter per animal. The tab state lives in mode, which stays with the fragment
 * instance, while the binding exists only while the view does. onCreateView has to inflate the
 * binding, then build the adapters, then wire the listeners. That order matters because
 * setupListeners reads the lateinit adapters and updateTabStyle reads the binding.
 */
package com.ralbenex.batterymanager.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.bean.BodyTransBean
import com.fullstack.AnimalTranslator.R
import animal.ui.BodyTransAdapter
import app.binding.BodyTransFragmentBinding
import kotlin.math.min

class BodyTransFragment : BaseFragment() {

    private var _binding: BodyTransFragmentBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * 0 selects the cat tab and any other value the dog tab. Because the field outlives the view,
     * setupListeners reopens the last chosen tab when the view is recreated.
     */
    private var mode = 0

    /**
     * Filled by loadBodyData with one drawable id per behavior index.
     */
    private lateinit var catIds: List<Int>
    private lateinit var dogIds: List<Int>

    private lateinit var catAdapter: BodyTransAdapter
    private lateinit var dogAdapter: BodyTransAdapter

    /**
     * Labels, descriptions and the drawable body_<animal>_<i> are parallel, so index i of each
     * describes the same card. The locale is checked once, when the fragment is constructed.
     */
    private val dogBehaviors = if(BaseApp.isChineseLocale()) listOf("摇尾巴", "龇牙咧嘴", "板鸭趴", "欢迎回家", "叹气", "期待", "躲在角落") else listOf("wagging tail", "grinning", "lying duck", "welcome home", "sighing", "looking forward to", "hiding in the corner")
    private val dogDescriptions = if(BaseApp.isChineseLocale())  listOf(
        "狗狗此刻很开心，开心着摇尾巴",
        "可能是因为狗狗害怕，或收到了威胁，比如护食，护子",
        "狗狗已经玩的很累了，四肢放松，肚皮贴地很有安全感",
        "狗狗热情的期待着你回家",
        "狗狗此刻心情有点点低落，给狗狗点零食吃吧",
        "给狗狗点零食吃吧，或者带他出去玩",
        "狗狗现在有点失落和害怕，角落让他决定安全"
    ) else  listOf(
        "The dog is very happy now, wagging its tail happily",
        "It may be because the dog is afraid or threatened, such as protecting food or cubs",
        "The dog is very tired after playing, his limbs are relaxed, and his belly is on the ground, feeling very safe",
        "The dog is looking forward to your return home",
        "The dog is a little depressed at the moment, give the dog some snacks",
        "Give the dog some snacks, or take him out to play",
        "The dog is a little lost and scared now, let him decide to be safe in the corner"
    )

    private val catBehaviors = if(BaseApp.isChineseLocale()) listOf("饿了", "好奇", "瞌睡", "期待", "开心", "威胁", "生气") else listOf("hungry", "curious", "sleepy", "expecting", "happy", "threatening", "angry")
    private val catDescriptions = if(BaseApp.isChineseLocale())  listOf(
        "猫咪看到好吃的了，很期待",
        "猫咪很好奇，应该有什么东西吸引了它的注意",
        "猫咪此刻很困了，应该是玩耍玩累了",
        "猫咪很期待与你玩耍，在给它点好吃的，它就更开心了",
        "猫咪此刻非常的开心，心情很好",
        "猫咪在保护着她的物品，不想让人靠近",
        "猫咪此刻有点生气哦，快给它点吃的吧"
    )else listOf(
        "The cat sees delicious food and is looking forward to it",
        "The cat is very curious, there must be something that attracts its attention",
        "The cat is very sleepy now, it must be tired from playing",
        "The cat is looking forward to playing with you, give it some delicious food, it will be happier",
        "The cat is very happy now, in a good mood",
        "The cat is protecting her things and doesn't want people to get close",
        "The cat is a little angry now, give it some food"
    )
    private fun onCatTabClicked() {
        // Acting only on an actual change skips redundant restyling and adapter reassignment when
        // the already active tab is tapped.
        if (mode != 0) {
            mode = 0
            updateTabStyle()
            binding.recyclerView.adapter = catAdapter
        }
    }

    private fun onDogTabClicked() {
        if (mode != 1) {
            mode = 1
            updateTabStyle()
            binding.recyclerView.adapter = dogAdapter
        }
    }

    private fun onBackClicked() {
        onBackPressed()
    }

    /**
     * Builds names such as body_cat_0 up to body_cat_6 for seven behaviors and looks each one up
     * as a mipmap. getIdentifier returns 0 for a name with no resource, so the list still holds
     * one entry per behavior. An animal other than "dog" or "cat", or a fragment with no activity,
     * yields an empty list.
     */
    private fun loadBodyResIds(animal : String) : List<Int> {
        val list = mutableListOf<Int>()
        val activity = activity ?: return list
        if(animal == "dog") {
            for (i in  dogBehaviors.indices) {
                val draw = "body_${animal}_$i"
                val res = resources.getIdentifier(draw, "mipmap", activity.packageName)
                list.add(res)
            }
        } else if(animal == "cat") {
            for (i in  catBehaviors.indices) {
                val draw = "body_${animal}_$i"
                val res = resources.getIdentifier(draw, "mipmap", activity.packageName)
                list.add(res)
            }
        }

        // Returns a read-only copy instead of the mutable builder.
        return list.toList()

    }

    private fun loadBodyData() {
        catIds = loadBodyResIds("cat")
        dogIds = loadBodyResIds("dog")

        // Each count is the shortest of its three lists, so every index in the loops below is in
        // range. With 7 ids, 7 labels and 7 descriptions you get 7 cards. If the ids came back
        // empty because the fragment had no activity, you get 0 cards.
        val len0 = min(catIds.size, min(catBehaviors.size, catDescriptions.size))
        val len1 = min(dogIds.size, min(dogBehaviors.size, dogDescriptions.size))
        val catList1 = mutableListOf<BodyTransBean>()
        val dogList1 = mutableListOf<BodyTransBean>()

        // 使用 for 循环遍历并初始化 catList
        for (index in 0 until len0) {
            val bean = BodyTransBean(
                resId = catIds[index],
                text1 = catBehaviors[index],
                text2 = catDescriptions[index]
            )
            catList1.add(bean)
        }

        // 使用 for 循环遍历并初始化 dogList
        for (index in 0 until len1) {
            val bean = BodyTransBean(
                resId = dogIds[index],
                text1 = dogBehaviors[index],
                text2 = dogDescriptions[index]
            )
            dogList1.add(bean)
        }
        // The adapters are rebuilt on every onCreateView, and they must exist before
        // setupListeners reads them.
        catAdapter = BodyTransAdapter(catList1.toList())
        dogAdapter = BodyTransAdapter(dogList1.toList())
        val catLen = catList1.size
        // Debug output only, listing the cat cards as built.
        Log.d("BodyTransFg", "catLen = ${catLen}")
        for(bean in catList1) {
            Log.d("BodyTransFg", "#${bean.resId}: ${bean.text1}, ${bean.text2}")
        }
    }


    private fun setupListeners() {
        binding.catButton.setOnClickListener { onCatTabClicked() }
        binding.dogButton.setOnClickListener { onDogTabClicked() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Attaches the adapter that matches the current mode, which may be the dog list after a
        // view recreation.
        binding.recyclerView.adapter = if (mode == 0) catAdapter else dogAdapter
        updateTabStyle()
        binding.topBack.setOnClickListener { onBackClicked() }
    }

    /**
     * The selected tab gets the filled yellow shape with white text, and the other tab gets the
     * stroked shape with yellow text. requireContext throws if the fragment is detached.
     */
    private fun updateTabStyle()  {
        when (mode) {
            0 -> {
                binding.catButton.setBackgroundResource(R.drawable.shape_yellow_radius30)
                binding.catButton.setTextColor(requireContext().getColor(R.color.white))

                binding.dogButton.setBackgroundResource(R.drawable.shape_write_radius30_stroke)
                binding.dogButton.setTextColor(requireContext().getColor(R.color.camera_yellow))
            }
            else -> {
                binding.catButton.setBackgroundResource(R.drawable.shape_write_radius30_stroke)
                binding.catButton.setTextColor(requireContext().getColor(R.color.camera_yellow))

                binding.dogButton.setBackgroundResource(R.drawable.shape_yellow_radius30)
                binding.dogButton.setTextColor(requireContext().getColor(R.color.white))
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = BodyTransFragmentBinding.inflate(inflater, container, false)
        // Must run before setupListeners, which uses the adapters created here.
        loadBodyData()
        setupListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, and any binding access after this
        // point throws.
        _binding = null
    }

    /**
     * Pops this fragment and returns true to report the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    companion object {
    }
}
