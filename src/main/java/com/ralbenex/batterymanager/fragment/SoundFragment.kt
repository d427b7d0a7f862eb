/*
 * Shows a four-column grid of animal sounds and plays the one the user taps. The sound list comes
 * from the config JSON saved in MMKV, or from the bundled pets.json asset when that is empty. A
 * tap builds the sound URL and hands it to the shared AudioPlayer. The player's callbacks hide the
 * progress indicator and move the adapter's highlighted position. The view binding lives only
 * between onCreateView and onDestroyView.
 */
package com.ralbenex.batterymanager.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.SoundAdapter
import app.binding.SoundFragmentBinding
import audio.AudioPlayListener
import audio.AudioPlayer
import com.ralbenex.batterymanager.bean.ConfigBean
import com.ralbenex.batterymanager.net.NetUrls
import com.ralbenex.batterymanager.utils.AssetFileReader
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.ToastUtil
import com.fullstack.AnimalTranslator.R
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SoundFragment : BaseFragment() {

    private var binding: SoundFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the binding.
     */
    private val mBinding: SoundFragmentBinding get() = binding!!

    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    /**
     * Assigned in setupAdapter, which must run before rvSound.adapter is set.
     */
    private lateinit var adapter: SoundAdapter

    private fun setupAdapter() {
        var s = MMKVUtils.getConfigJson()
        // TextUtils.isEmpty treats both null and "" as missing, so either one falls back to the
        // asset file.
        if (TextUtils.isEmpty(s)) {
            s = AssetFileReader.readAssetAsString(requireContext(), "pets.json")
        }
        // The parsed data must contain data.SoundVideo.animalSound; that list feeds both the
        // adapter and the click handler.
        val data = Gson().fromJson(s, ConfigBean::class.java)
        adapter = SoundAdapter(
            data.data.SoundVideo.animalSound,
            requireContext()
        )

        // The click position indexes the same list the adapter was built from, so each tap maps to
        // the filename shown in that cell.
        adapter.setOnItemClickListener {
            showProgress()
            // The filename is appended straight to NetUrls.animalSound with no separator added,
            // e.g. prefix + "dog.mp3".
            playVoice(
                "${NetUrls.animalSound}${data.data.SoundVideo.animalSound[it].filename}",
                it
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SoundFragmentBinding.inflate(inflater, container, false)
        mBinding.ivBack.setNavigationOnClickListener {
            onBackPressed()
        }
        createProgress()
        createProgress()
        setupAdapter()
        // Four columns scrolling vertically; context is the fragment's own context.
        mBinding.rvSound.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        mBinding.rvSound.adapter = adapter
        return mBinding.root
    }

    private fun playVoice(url: String, position: Int) {
        showProgress()
        AudioPlayer.getInstance().play(
            requireContext(), url, object : AudioPlayListener {
                override fun onAudioCacheFinish(uri: Uri, path: String) {
                    dismissProgress()
                    // Once the audio is cached, the tapped cell is highlighted as playing.
                    adapter.setSelectedPosition(position)
                }

                override fun onAudioFinish(uri: Uri, path: String) {
                    dismissProgress()
                    // Passing -1 clears the highlight, so no cell is marked.
                    adapter.setSelectedPosition(-1)
                }

                override fun onError() {
                    // With no view left, this returns at once, showing no toast and leaving the
                    // progress indicator undismissed.
                    val owner = viewLifecycleOwnerLiveData.value ?: return
                    owner.lifecycleScope.launch(Dispatchers.Main) {
                        ToastUtil.showToastIfNotEmpty(resources.getString(R.string.PlaybackFailed))
                        dismissProgress()
                    }
                }

                override fun onAudioStop(uri: Uri, path: String) {
                    dismissProgress()
                    adapter.setSelectedPosition(-1)
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released with the view, so mBinding throws if used after this.
        binding = null
    }
}
