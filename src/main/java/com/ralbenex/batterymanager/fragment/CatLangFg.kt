/*
 * Shows the cat sounds from the config JSON as a two-column grid and plays the one the user taps.
 * onCreateView inflates the binding and reads the JSON from MMKVUtils, falling back to the bundled
 * pets.json asset. initData then turns the JSON into AnimalBean rows and wires the click handler,
 * and bindListeners hooks up the toolbar. Each click goes through JniLib.m, and both of its
 * callbacks end in the same select-and-play step. playVoice shows a spinner and resets the
 * adapter's selected position from the AudioPlayer callbacks, and onPause clears the selection and
 * stops playback.
 */
package com.ralbenex.batterymanager.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import animal.ui.CatVoiceAdapter
import app.binding.CatLangFragmentBinding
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

class CatLangFg : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: CatLangFragmentBinding? = null
    private var adapter: CatVoiceAdapter? = null

    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    fun clearSelection() {
        adapter?.setSelectedPosition(-1)
    }

    /**
     * Throws NullPointerException outside the onCreateView–onDestroyView window, so initData and
     * bindListeners must run from onCreateView.
     */
    fun getBinding(): CatLangFragmentBinding {
        return binding!!
    }

    fun initData(json: String) {
        adapter = CatVoiceAdapter(requireContext(), false)
        // On empty JSON the method returns here, so the adapter exists but holds no rows and is
        // never attached to the RecyclerView.
        if (TextUtils.isEmpty(json)) {
            return
        }
        val gson = Gson()
        // The cats list is read through data.audio with no null checks, so the JSON must contain
        // that path.
        val configBean = gson.fromJson(json, ConfigBean::class.java)
        val cats = configBean.data.audio.cats
        val catList: MutableList<AnimalBean> = mutableListOf()
        cats.forEachIndexed { _, audioBean ->
            val desc = if (BaseApp.isChineseLocale()) audioBean.desc else audioBean.desc_en
            catList.add(AnimalBean(desc, NetUrls.audioCat + audioBean.filename))

        }
        adapter?.setList(catList) // 更新列表

        // JniLib.m decides which of the two lambdas runs; the first gates playback on TrailConfig,
        // the second plays straight away.
        adapter?.setOnItemClickListener { _, view, position ->
            JniLib.m(requireContext(), {
                // Only while catLanguageKey is valid is one use deducted and the sound played;
                // otherwise a toast is shown, startMem opens, and the highlight is reset to -1.
                if (TrailConfig.isValidKey(TrailConfig.catLanguageKey)) {
                    TrailConfig.decrementTrailTimes(TrailConfig.catLanguageKey)
                    Log.d("adapterCat", "Click:position")
                    // 单选逻辑：取消之前的选择，设置当前选择
                    clearSelection()
                    adapter?.setSelectedPosition(position)
                    // adapter is non-null here because this listener was registered on that same
                    // adapter.
                    playVoice(view, adapter!!.data[position].voice, "cat", position)

                } else {
                    ToastUtil.showToastIfNotEmpty(resources.getString(R.string.subscribe_text_10))
                    // 购买跳转
                    requireActivity().startMem()
                    adapter?.setSelectedPosition(-1)
                    Log.d("adapterCat", "Click:-1")
                }
            }, {
                Log.d("adapterCat", "Click:position")
                // 单选逻辑：取消之前的选择，设置当前选择
                clearSelection()
                adapter?.setSelectedPosition(position)
                playVoice(view, adapter!!.data[position].voice, "cat", position)
            })
        }

        // Two columns, scrolling vertically.
        getBinding().recyclerView.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        getBinding().recyclerView.adapter = adapter

    }

    fun bindListeners() {
        getBinding().toolbar.setOnClickListener {
            onBackPressed()
        }
    }


    private fun playVoice(view: View, uri: String, type: String, position: Int) {
        // The spinner stays up until onError, onAudioCacheFinish or onAudioFinish dismisses it.
        showProgress()
        Log.e("test__", "uri == $uri")

        AudioPlayer.getInstance().play(requireContext(), uri, object : AudioPlayListener {
            override fun onError() {
                // Posts the toast and the spinner dismissal to the main thread through the view's
                // lifecycle scope.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtil.showToastIfNotEmpty("播放失败")
                    dismissProgress()
                }
            }

            override fun onAudioCacheFinish(audioUri: Uri, path: String) {
                dismissProgress()
                // Records the playing uri in the shared ViewHolder singleton; the stop and finish
                // callbacks set it back to "".
                ViewHolder.getInstance().tag = uri
            }

            override fun onAudioStop(audioUri: Uri, path: String) {
                // Only type "cat" clears the grid highlight when playback stops.
                if (type == "cat") {
                    adapter?.setSelectedPosition(-1)
                }
                view.clearAnimation()
                ViewHolder.getInstance().tag = ""
                // Also stops any animation on the view kept in ViewHolder, if one is set.
                if (ViewHolder.getInstance().view != null) ViewHolder.getInstance().view.clearAnimation()
            }

            override fun onAudioFinish(audioUri: Uri, path: String) {
                dismissProgress()
                if (type == "cat") {
                    adapter?.setSelectedPosition(-1)
                }
                view.clearAnimation()
                ViewHolder.getInstance().tag = ""
                if (ViewHolder.getInstance().view != null) ViewHolder.getInstance().view.clearAnimation()
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CatLangFragmentBinding.inflate(inflater, container, false)
        // Creates the spinner before initData, so showProgress in playVoice has one to show.
        createProgress()

        var json = MMKVUtils.getConfigJson()
        // An empty stored config falls back to the bundled pets.json asset.
        if (TextUtils.isEmpty(json)) {
            json = AssetFileReader.readAssetAsString(requireContext(), "pets.json")
        }
        initData(json)

        bindListeners()

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive; getBinding throws from here
        // on.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen removes the highlight and stops whatever sound is playing.
        clearSelection()
        AudioPlayer.getInstance().stop()
    }
}
