/*
 * Builds the tools screen: it inflates the view binding, pushes the root below the status bar and
 * hides some entries based on BaseApp mode checks. It then wires each entry to a method that swaps
 * a new fragment into R.id.fl_container through replaceFragment. The body-language entry and the
 * animal grid cells go through JniLib.m with two lambdas. In the first lambda, a TrailConfig key
 * check decides between decrementing that key and opening the fragment, or calling startMem on the
 * activity. The binding exists only between onCreateView and onDestroyView, so binding may be read
 * only in that window.
 */
package com.ralbenex.batterymanager.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.ToolFragmentBinding
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.startMem
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.activity.MainActivity
import com.ralbenex.batterymanager.bean.TranslateItem
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.fullstack.AnimalTranslator.R
import galvonia.TrailConfig

class ToolFg : BaseFragment() {
    
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep a destroyed
     * view tree reachable.
     */
    var _binding: ToolFragmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, for example
     * from a callback that fires after the view is gone.
     */
    val binding: ToolFragmentBinding
        get() = _binding!!
    
    /**
     * Built once, on first access, because getString needs an attached context; a recreated view
     * reuses the same list. The first argument of each item (for example "dog") is the key later
     * passed to AnimalLangFragment. List order is grid order.
     */
    val animalList: List<TranslateItem> by lazy {
        val catTag = getString(R.string.cat_translation)
        val dogTag = getString(R.string.dog_translation)
        val mouseTag = getString(R.string.hamster_translation)
        val pigTag = getString(R.string.pig_translation)
        val jiTag = getString(R.string.chicken_translation)
        val xishuaiTag = getString(R.string.cricket_translation)
        val duckTag = getString(R.string.duck_translation)
        val cowTag = getString(R.string.cattle_translation)
        val sheepTag = getString(R.string.sheep_translation)
        val horseTag = getString(R.string.horse_translation)
        listOf(
            TranslateItem("cat", R.mipmap.tool_cat_lang, catTag),
            TranslateItem("dog", R.mipmap.tool_dog_lang, dogTag),
            TranslateItem("hamster", R.mipmap.tool_mouse_lang, mouseTag),
            TranslateItem("pig", R.mipmap.tool_pig_lang, pigTag),
            TranslateItem("chicken", R.mipmap.tool_ji_lang, jiTag),
            TranslateItem("cricket", R.mipmap.tool_xishuai_lang, xishuaiTag),
            TranslateItem("duck", R.mipmap.tool_duck_lang, duckTag),
            TranslateItem("cattle", R.mipmap.tool_cow_lang, cowTag),
            TranslateItem("sheep", R.mipmap.tool_sheep_lang, sheepTag),
            TranslateItem("horse", R.mipmap.tool_horse_lang, horseTag),
        )
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ToolFragmentBinding.inflate(inflater, container, false)
        // The top margin equals the status bar height, so content starts just below it.
        MainActivity.setViewMargins(binding.root, 0, MainActivity.getStatusBarHeight(requireContext()), 0, 0)
        
        Log.d("tool fragment", "onCreateView()")
        // Must run after _binding is assigned, because initView reads binding.
        initView()
        return binding.root
    }
    
    // 宠物百科
    fun openFirstFragment(view: View?) {
        // Each tap builds a fresh fragment instance and targets the same container id, so all
        // tools share one host slot.
        val fragment = PetEncyclopediaFragment()
        replaceFragment(R.id.fl_container, fragment)
    }
    
    // 宠物品种跳转
    fun openSecondFragment(view: View?) {
        val fragment = PetNameFragment()
        replaceFragment(R.id.fl_container, fragment)
    }
    
    // 起名翻译
    fun openThirdFragment(view: View?) {
        val fragment = NameDescriptionFragment()
        replaceFragment(R.id.fl_container, fragment)
    }
    
    // 桌面美化
    fun openFourthFragment(view: View?) {
        val fragment = WallpaperFragment()
        replaceFragment(R.id.fl_container, fragment)
    }
    
    // 打开动物发音
    fun openFifthFragment(view: View?) {
        val fragment = SoundFragment()
        replaceFragment(R.id.fl_container, fragment)
    }
    
    // 宠物视频
    fun openSixthFragment(view: View?) {
        val fragment = PetVideoFragment()
        replaceFragment(R.id.fl_container, fragment)
    }
    
    fun openPermissionFragment(view: View?) {
        // JniLib.m receives the context, a lambda with a TrailConfig gate and a trailing lambda
        // that opens BodyTransFragment with no key check or decrement.
        JniLib.m(requireContext(),
            {
                if (TrailConfig.isValidKey(TrailConfig.bodyLanguageKey)) {
                    // The decrement comes before the replace, so one count is spent for each gated
                    // open.
                    TrailConfig.decrementTrailTimes(TrailConfig.bodyLanguageKey)
                    val fragment = BodyTransFragment()
                    replaceFragment(R.id.fl_container, fragment)
                } else {
                    // When the key check fails, no fragment opens; startMem is called on the host
                    // activity instead.
                    requireActivity().startMem()
                }
            }
        )   {
            val fragment = BodyTransFragment()
            replaceFragment(R.id.fl_container, fragment)
        }
    }
    
    fun openAgeCalculator(view: View?) {
        val fragment = AgeCalcFg()
        replaceFragment(R.id.fl_container, fragment)
    }
    
    override fun onPause() {
        // Lifecycle callbacks only log under the tag "tool fragment" and defer to super.
        Log.d("tool fragment", "onPause()")
        super.onPause()
    }
    
    override fun onResume() {
        Log.d("tool fragment", "onResume()")
        super.onResume()
    }
    
    override fun onStart() {
        Log.d("tool fragment", "onStart()")
        super.onStart()
    }
    
    override fun onStop() {
        Log.d("tool fragment", "onStop()")
        super.onStop()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the reference here makes any later read of binding fail fast.
        _binding = null
    }
    
    fun initView() {
        // 如果是测试账号，隐藏动物叫声翻译
        if (BaseApp.isTestMode()) {
            binding.llAnimalLanguage.visibility = View.GONE
        }
        
        // 如果不显示百科
        if (BaseApp.isAdDisabled()) {
            // This check is independent of the test-mode check, so both sections can be hidden at
            // once.
            binding.llPetEncyclopedia.visibility = View.GONE
            binding.llVarietyEncyclopedia.visibility = View.GONE
        }
        
        // Listeners are attached even to rows set to GONE; a hidden row cannot be tapped, so
        // hiding alone blocks the entry.
        binding.llPetEncyclopedia.setOnClickListener { view ->
            openFirstFragment(view)
        }
        
        binding.llVarietyEncyclopedia.setOnClickListener { view ->
            openSecondFragment(view)
        }
        
        binding.llNaming.setOnClickListener { view ->
            openThirdFragment(view)
        }
        
        binding.llWallpaper.setOnClickListener { view ->
            openFourthFragment(view)
        }
        
        binding.llAnimalSound.setOnClickListener { view ->
            openFifthFragment(view)
        }
        
        binding.llPetVideo.setOnClickListener { view ->
            openSixthFragment(view)
        }
        
        binding.llBodyTrans.setOnClickListener { view ->
            openPermissionFragment(view)
        }
        
        binding.llAgeCalc.setOnClickListener { view ->
            openAgeCalculator(view)
        }
        
        binding.rvTranslate.run {
            // Three columns: the ten items fill three full rows, and horse sits alone on the
            // fourth.
            grid(3, 1, false, false).setup {
                addType<TranslateItem>(R.layout.item_animal_translate)
                onBind {
                    // Each cell shows only its item's drawable, set as the ImageView background.
                    findView<ImageView>(R.id.iv_animal).setBackgroundResource(getModel<TranslateItem>().resId)
                }
                // getModel resolves the tapped item, so its key, for example "cat", reaches
                // AnimalLangFragment.
                onClick(R.id.cl_box) {
                    JniLib.m(requireContext(),
                        {
                            // This is the same gate as openPermissionFragment but uses
                            // translationKey, so the two features keep separate counts.
                            if (TrailConfig.isValidKey(TrailConfig.translationKey)) {
                                TrailConfig.decrementTrailTimes(TrailConfig.translationKey)
                                replaceFragment(R.id.fl_container, AnimalLangFragment(getModel<TranslateItem>().key))
                            } else {
                                requireActivity().startMem()
                            }
                        }
                    )   {
                        // The trailing path opens the translation screen directly, without
                        // touching TrailConfig.
                        replaceFragment(R.id.fl_container, AnimalLangFragment(getModel<TranslateItem>().key))
                    }
                }
            }.models = animalList
        }
    }
}
