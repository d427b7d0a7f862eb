/*
 * Shows the cat sounds from the config JSON in a two-column grid and plays the tapped clip while
 * the tapped cell blinks. onCreateView inflates the binding and wires the toolbar back button. It
 * then loads the JSON from MMKVUtils or the pets.json asset and hands it to initData, which builds
 * the adapter and the click handler. A click highlights the row and goes through JniLib.m, where
 * one callback spends a use of TrailConfig.catLanguageKey or opens startMem, and the other plays
 * directly. playVoice stores the tapped view in the ViewHolder singleton, starts it blinking once
 * the audio is cached, and clears the animation and highlight on stop or finish.
 */
package com.ralbenex.batterymanager.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import animal.ui.PlayVoiceAdapter
import app.binding.FragmentLanguageCatBinding
import audio.AudioPlayListener
import audio.AudioPlayer
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.startMem
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.bean.AnimalBean
import com.ralbenex.batterymanager.bean.ConfigBean
import com.ralbenex.batterymanager.net.NetUrls
import com.ralbenex.batterymanager.utils.AssetFileReader
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.ToastUtil
import com.ralbenex.batterymanager.utils.ViewHolder
import com.fullstack.AnimalTranslator.R
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import galvonia.TrailConfig

class CatLanguageFg : BaseFragment() {
    private var binding: FragmentLanguageCatBinding? = null
    /**
     * lateinit, so initData must run before anything reads adapterCat, or
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var adapterCat: PlayVoiceAdapter
    fun getBinding(): FragmentLanguageCatBinding {
        return binding!!
    }

    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    fun initData(json: String) {
        adapterCat = PlayVoiceAdapter(requireContext(), false)
        // An empty JSON returns before the grid gets a layout manager or adapter, leaving the list
        // empty.
        if (TextUtils.isEmpty(json)) {
            return
        }
        val gson = Gson()
        val configBean = gson.fromJson(json, ConfigBean::class.java)
        val cats = configBean.data.audio.cats
        val catList: MutableList<AnimalBean> = mutableListOf()
        cats.forEachIndexed { _, audioBean ->
            val desc = if (BaseApp.isChineseLocale()) audioBean.desc else audioBean.desc_en
            catList.add(AnimalBean(desc, NetUrls.audioCat + audioBean.filename))
        }
        adapterCat.setList(catList) // 更新列表

        adapterCat.setOnItemClickListener { _, view, position ->
            // 单选逻辑：取消之前的选择，设置当前选择
            adapterCat.setSelectedPosition(position)

            JniLib.m(requireContext(), {
                // Only while catLanguageKey is valid is one use deducted and the clip played;
                // otherwise a toast is shown and startMem is opened.
                if (TrailConfig.isValidKey(TrailConfig.catLanguageKey)) {
                    TrailConfig.decrementTrailTimes(TrailConfig.catLanguageKey)

                    playVoice(view, adapterCat.data[position].voice, "cat", position)
                } else {
                    ToastUtil.showToastIfNotEmpty(resources.getString(R.string.subscribe_text_10))
                    // 购买跳转
                    requireActivity().startMem()
                }
            }, {
                playVoice(view, adapterCat.data[position].voice, "cat", position)
            })


        }
        getBinding().catList.layoutManager = GridLayoutManager(
            requireContext(),
            2,
            GridLayoutManager.VERTICAL,
            false
        )
        getBinding().catList.adapter = adapterCat
    }

    /**
     * Fades the view from full alpha down to 0.2 over 1000 ms, then back, repeating until
     * clearAnimation is called; views that are not VISIBLE are skipped.
     */
    private fun blinkView(v: View) {
        if (v.visibility != View.VISIBLE) return

        val anim = AlphaAnimation(1f, 0.2f).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
            fillAfter = true
        }

        // Clears any running animation before the new blink starts.
        v.clearAnimation()
        v.startAnimation(anim)

    }


    private fun playVoice(view: View, uri: String, type: String, position: Int) {
        showProgress()

        Log.e("test__", "uri == $uri")

        AudioPlayer.getInstance().play(requireContext(), uri, object : AudioPlayListener {
            override fun onError() {
                // If the view is already destroyed, the LiveData value is null and the error is
                // dropped, with no toast and no dismissal.
                val owner = viewLifecycleOwnerLiveData.value ?: return
                owner.lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtil.showToastIfNotEmpty("播放失败")
                    dismissProgress()
                }
            }

            override fun onAudioCacheFinish(audioUri: Uri, path: String) {
                dismissProgress()

                // The tapped cell is stored in ViewHolder so the stop and finish paths can clear
                // its blink through the singleton.
                ViewHolder.getInstance().view = view
                ViewHolder.getInstance().tag = uri

                // Blinking starts only once caching is done, alongside the spinner being
                // dismissed.
                blinkView(ViewHolder.getInstance().view)
            }

            override fun onAudioStop(audioUri: Uri, path: String) {
                // Only type "cat" clears the highlight; every call site in this fragment passes
                // "cat".
                if (type == "cat") {
                    adapterCat.setSelectedPosition(-1)
                }
                view.clearAnimation()
                ViewHolder.getInstance().tag = ""
                if (ViewHolder.getInstance().view != null) ViewHolder.getInstance().view.clearAnimation()

            }

            override fun onAudioFinish(audioUri: Uri, path: String) {
                dismissProgress()
                if (type == "cat") {
                    adapterCat.setSelectedPosition(-1)
                }
                view.clearAnimation()
                ViewHolder.getInstance().tag = ""
                if (ViewHolder.getInstance().view != null) ViewHolder.getInstance().view.clearAnimation()

            }
        })


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguageCatBinding.inflate(inflater, container, false)
        // The navigation icon uses the same back handling as the system back press.
        getBinding().backToolbar.setNavigationOnClickListener { onBackPressed() }

        // The spinner must exist before initData, because its click handlers call showProgress.
        createProgress()
        var json = MMKVUtils.getConfigJson()
        if (TextUtils.isEmpty(json)) {
            json = AssetFileReader.readAssetAsString(requireContext(), "pets.json")
        }
        initData(json)

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding; any getBinding call after this throws.
        binding = null
    }


}
