/*
 * Shows a two-column grid of dog sounds built from a JSON config and plays the tapped sound
 * through the shared AudioPlayer. onCreateView takes the stored config JSON, or the bundled
 * pets.json when none is stored, and passes it to initData, which builds the adapter and attaches
 * it to the RecyclerView. A tap updates the adapter's selected position and calls playVoice, which
 * shows a progress dialog until the player reports caching, an error or the end of playback.
 * Leaving the screen clears the selection and releases the player.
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
import animal.ui.DogVoiceAdapter
import app.binding.DogLangBinding
import galvonia.TrailConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DogLangFg : BaseFragment() {
    private var _binding: DogLangBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private var adapter: DogVoiceAdapter? = null

    /**
     * Always consumes the back press by popping the back stack.
     */
    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    /**
     * -1 means no item is highlighted.
     */
    fun clearSelection() {
        adapter?.setSelectedPosition(-1)
    }

    /**
     * An empty string skips everything after the adapter is created, so the RecyclerView gets no
     * adapter. Gson throws on malformed JSON.
     */
    fun initData(data: String) {
        adapter = DogVoiceAdapter(requireContext(), true)
        if (!TextUtils.isEmpty(data)) {
            // 解析宠物的音频资源
            val json = data
            val gson = Gson()
            val configBean = gson.fromJson(json, ConfigBean::class.java)
            val categoriesResources = configBean.data.audio
            val catsList = categoriesResources.cats
            val dogsList = categoriesResources.dogs

            val dataCat = ArrayList<AnimalBean>()
            val dataDog = ArrayList<AnimalBean>()

            for (cat in catsList) {
                // Picks the Chinese description under a Chinese locale and the English one
                // otherwise.
                val desc =
                    if (BaseApp.isChineseLocale()) cat.desc else cat.desc_en
                // The filename is appended straight onto the base URL, with no separator added.
                dataCat.add(AnimalBean(desc, NetUrls.audioCat + cat.filename))
            }
            for (dog in dogsList) {
                val desc =
                    if (BaseApp.isChineseLocale()) dog.desc else dog.desc_en
                dataDog.add(AnimalBean(desc, NetUrls.audioDog + dog.filename))
            }
            adapter?.setList(dataDog)
            // Both lambdas run the same clear, select and play steps on the tapped position. The
            // first also checks the dog-language key in TrailConfig and decrements its count
            // before playing. If the key is not valid, it shows the subscribe message and calls
            // startMem instead of playing.
            adapter?.setOnItemClickListener { _, view, position ->
                JniLib.m(requireContext(), {
                    val trailConfig = TrailConfig
                    if (trailConfig.isValidKey(trailConfig.dogLanguageKey)) {
                        Log.d("adapterDog", "Click:position")
                        // The old highlight is cleared before the new position is set, so only one
                        // item stays highlighted.
                        clearSelection()
                        trailConfig.decrementTrailTimes(trailConfig.dogLanguageKey)
                        adapter?.setSelectedPosition(position)
                        playVoice(view, adapter!!.data[position].voice, "dog", position)
                    } else {
                        ToastUtil.showToastIfNotEmpty(resources.getString(R.string.subscribe_text_10))
                        requireActivity().startMem()
                    }
                }, {
                    Log.d("adapterDog", "Click:position")
                    clearSelection()
                    adapter?.setSelectedPosition(position)
                    playVoice(view, adapter!!.data[position].voice, "dog", position)
                })

            }

            // Two columns, scrolling vertically.
            binding.rvMainDog.layoutManager =
                GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
            binding.rvMainDog.adapter = adapter
        }
    }

    fun bindListeners() {
        binding.backToolbar.setOnClickListener {
            onBackPressed()
        }
    }

    private fun playVoice(playBt: View, uri: String, type: String, position: Int) {
        // Returns without showing progress when there is no network, so no dismiss is needed on
        // that path.
        if (!AudioPlayer.isNetworkAvailable(requireContext())) {
            ToastUtil.showToastIfNotEmpty(getString(R.string.bad_network))
            return
        }
        showProgress()
        Log.e("test__", "uri == $uri")
        AudioPlayer.getInstance().play(requireContext(), uri, object : AudioPlayListener {
            override fun onAudioCacheFinish(audioUri: Uri, path: String) {
                dismissProgress()
                // The shared ViewHolder tag holds the uri being played. The finish and stop
                // callbacks reset it to "".
                ViewHolder.getInstance().tag = uri
            }

            override fun onError() {
                // Runs on the main dispatcher in the view's lifecycle scope, so the toast and the
                // dismissal are cancelled if the view is already destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtil.showToastIfNotEmpty("播放失败")
                    dismissProgress()
                }
            }

            override fun onAudioFinish(audioUri: Uri, path: String) {
                dismissProgress()
                // The selection is cleared only for "cat". Since this fragment passes "dog", the
                // highlight stays after playback ends.
                if (type == "cat") {
                    adapter?.setSelectedPosition(-1)
                }
                playBt.clearAnimation()
                ViewHolder.getInstance().tag = ""
                if (ViewHolder.getInstance().view != null) {
                    ViewHolder.getInstance().view!!.clearAnimation()
                }
            }

            // Mirrors onAudioFinish but does not dismiss the progress dialog.
            override fun onAudioStop(audioUri: Uri, path: String) {
                if (type == "cat") {
                    adapter?.setSelectedPosition(-1)
                }
                playBt.clearAnimation()
                ViewHolder.getInstance().tag = ""
                if (ViewHolder.getInstance().view != null) {
                    ViewHolder.getInstance().view!!.clearAnimation()
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DogLangBinding.inflate(inflater, container, false)

        // The dialog must exist before any playVoice call reaches showProgress.
        createProgress()
        val data = MMKVUtils.getConfigJson()
        var json = ""
        if (TextUtils.isEmpty(data)) {
            json = AssetFileReader.readAssetAsString(requireContext(), "pets.json")
        } else {
            json = data
        }

        // Must run after _binding is set, because initData writes to binding.rvMainDog.
        initData(json)
        bindListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, so binding must not be used after this.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        clearSelection()
        // Releasing the player on pause stops audio from playing while the fragment is not
        // visible.
        AudioPlayer.getInstance().release()
    }

}
