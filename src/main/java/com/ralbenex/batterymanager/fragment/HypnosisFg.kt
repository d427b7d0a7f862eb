/*
 * Lists the videos found in the asset folder "hypnosis_video" and plays the chosen one with
 * ExoPlayer in an overlay layered on top of the list. Row positions index straight into videoList,
 * so a row, its numeral title and its asset file all share one index. Rows 0 and 1 play directly.
 * Later rows, the onResume refresh and every icon bind go through JniLib.m with two callbacks. The
 * binding and player live from onCreateView to onDestroyView, so nothing may touch them outside
 * that window.
 */
package com.ralbenex.batterymanager.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HypnosisBinding
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.startMem
import com.ralbenex.batterymanager.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fullstack.AnimalTranslator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 催眠视频页面
 */
class HypnosisFg: BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that span throws
     * on the !! assertion.
     */
    private var _binding: HypnosisBinding? = null
    private val binding get() = _binding!!

    private var adapter: Adapter? = null

    private lateinit var player: ExoPlayer

    /**
     * Asset file names; the list order defines which file each row plays.
     */
    private lateinit var videoList: List<String>

    /**
     * Always consumes the back press. An open overlay is hidden and playback stopped without
     * leaving the page; otherwise the fragment pops.
     */
    override fun onBackPressed(): Boolean {
        return if (binding.resultLayout.visibility == View.VISIBLE) {
            binding.resultLayout.visibility = View.GONE
            player.stop()
            true
        } else {
            popBackStack()
            true
        }
    }

    /**
     * 将数字按位转化为中文数字
     */
    private fun toChineseNumerals(position: Int): String {
        // Zero and negative input give an empty string.
        if (position <= 0) return ""

        val tempList = mutableListOf<Int>()
        var num = position
        // Digits are collected least significant first, e.g. 120 gives [0, 2, 1].
        do {
            val digit = num % 10
            tempList.add(digit)
            num /= 10
        } while (num > 0)

        val builder = StringBuilder()
        // Reversing restores reading order, so 120 becomes the one, two and zero strings joined.
        // Each digit is spelled separately, not positionally.
        tempList.reversed().forEach {
            builder.append(when (it) {
                0 -> { resources.getString(R.string.zero) }
                1 -> { resources.getString(R.string.one) }
                2 -> { resources.getString(R.string.two) }
                3 -> { resources.getString(R.string.three) }
                4 -> { resources.getString(R.string.four) }
                5 -> { resources.getString(R.string.five) }
                6 -> { resources.getString(R.string.six) }
                7 -> { resources.getString(R.string.seven) }
                8 -> { resources.getString(R.string.eight) }
                9 -> { resources.getString(R.string.nine) }
                else -> ""
            })
        }

        return builder.toString()
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView()  {
        // Rows hold no data of their own; the click position is used directly as the videoList
        // index.
        adapter = Adapter(requireContext(), videoList.size).apply {
            setOnItemClickListener { _, view, position ->
                if (position < 2) {  // 免费前两个无限制
                    playVideo(position)
                } else {
                    // The first callback shows the subscribe toast and calls startMem on the
                    // activity; the second plays the same row.
                    JniLib.m(
                        requireContext(),
                        {
                            // 提示
                            ToastUtil.showToastIfNotEmpty(resources.getString(R.string.subscribeToGetFunction))

                            // subscribe
                            requireActivity().startMem()
                        },
                        {
                            playVideo(position)
                        }
                    )
                }
            }
        }

        binding.rvMain.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The qualifier is needed because inside apply, plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@HypnosisFg.adapter
        }
    }

    /**
     * 播放视频
     */
    private fun playVideo(position: Int) {
        // The progress indicator stays up until the player reports ready, plus one more second.
        showProgress()

        player.apply {
            setVideoSurfaceView(binding.player)
            setMediaItem(MediaItem.fromUri("file:///android_asset/hypnosis_video/${videoList[position]}"))
            // Playback loops the single item until stop or release.
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
            prepare()
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            // A listener is added on each call. On STATE_READY it waits 1000 ms, then dismisses
            // progress and shows the overlay.
            addListener(object: Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)

                    if (playbackState == Player.STATE_READY) {
                        // Launching in the view lifecycle scope cancels the delay if the view is
                        // destroyed, so binding is not read after it is nulled.
                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            delay(1000)

                            withContext(Dispatchers.Main) {
                                dismissProgress()

                                binding.resultLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HypnosisBinding.inflate(inflater, container, false)
        binding.backToolbar.setNavigationOnClickListener { onBackPressed() }
        binding.backImage.setOnClickListener { onBackPressed() }
        // The empty listener swallows taps on the overlay so they do not reach list rows
        // underneath.
        binding.resultLayout.setOnClickListener { }  // 阻断焦点穿透

        // 初始化视频
        player = ExoPlayer.Builder(requireContext()).build()

        // 初始化数据
        videoList = resources.assets.list("hypnosis_video")?.toList() ?: mutableListOf()

        // 初始化
        createProgress()
        // Must run after player and videoList are assigned, since it reads videoList.size and its
        // clicks use the player.
        initRecyclerView()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
        // A new player is built on the next onCreateView, matching the new binding.
        player.release()
    }

    override fun onResume() {
        super.onResume()

        // 若已订阅。去除锁
        JniLib.m(
            requireContext(),
            { },
            {
                // The second callback redraws rows from index 2 on, the only ones that can show a
                // lock. Five rows notify positions 2 to 4 (count 3); with two or fewer rows there
                // is nothing to redraw.
                adapter?.run {
                    if (data.size > 2) {
                        // 刷新锁
                        notifyItemRangeChanged(2, data.size - 2, false)
                    }
                }
            }
        )
    }

    /**
     * 列表中可能有VIP限制
     */
    inner class Adapter(private val mContext: Context, private val size: Int): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hypnosis) {
        /**
         * Fills the adapter with size empty placeholder strings so the row count matches the video
         * count.
         */
        init {
            val tempList = mutableListOf<String>()
            for (i in 0 until size) {
                tempList.add("")
            }
            setList(tempList)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            val imageView = holder.getView<ImageView>(R.id.iv_)
            // The title is the hypnotic_scene string plus the 1-based position as numerals, so row
            // 0 gets the one numeral and row 11 gets one and two.
            holder.setText(R.id.tv_title, mContext.getString(R.string.hypnotic_scene) + toChineseNumerals(holder.adapterPosition + 1))

            // 前两个无限制、订阅用户无限制
            JniLib.m(
                requireContext(),
                {
                    // In the first callback only rows 0 and 1 show the cat icon and the rest show
                    // the lock; the second callback shows the cat on every row.
                    if (holder.layoutPosition < 2) {
                        imageView.setImageResource(R.mipmap.ic_cat)
                    } else {
                        imageView.setImageResource(R.drawable.ic_lock)
                    }
                },
                {
                    imageView.setImageResource(R.mipmap.ic_cat)
                }
            )
        }

        /**
         * Reached by the onResume payload refresh; it resets only the icon and leaves the title
         * from the full bind.
         */
        override fun convert(holder: BaseViewHolder, item: String, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            val imageView = holder.getView<ImageView>(R.id.iv_)

            // 前两个无限制、订阅用户无限制
            JniLib.m(
                requireContext(),
                {
                    if (holder.layoutPosition < 2) {
                        imageView.setImageResource(R.mipmap.ic_cat)
                    } else {
                        imageView.setImageResource(R.drawable.ic_lock)
                    }
                },
                {
                    imageView.setImageResource(R.mipmap.ic_cat)
                }
            )
        }
    }
}
