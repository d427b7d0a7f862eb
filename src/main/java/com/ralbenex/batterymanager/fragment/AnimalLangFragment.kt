/*
 * Screen that turns a held-down recording into a two-column conversation between a person and an
 * animal, themed by the animalType string passed to the constructor. Pressing either record button
 * starts VoiceRecorder through onTouch. Its RecordListener then hands the finished file to
 * onVoiceRecorded, which appends one row to the person list and one to the animal list, filling
 * the other side from a random clip or phrase taken from ConfigBean. Tapping a row that holds a
 * path plays it through AudioPlayer, and tapping it again while it plays stops it. The config is
 * parsed in the background in onCreateView and fetched over the network if it is still null when a
 * recording arrives; the two lists, the adapters and the binding are shared by all these paths.
 */
package com.ralbenex.batterymanager.fragment

import animal.ui.PathTalkAdapter
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import audio.AudioPlayListener
import audio.AudioPlayer
import audio.RecordListener
import audio.VoiceRecorder
import com.ralbenex.batterymanager.bean.ConfigBean
import com.ralbenex.batterymanager.bean.MessageEvent
import com.ralbenex.batterymanager.bean.PathOrTalk
import com.ralbenex.batterymanager.bean.PetBean
import com.ralbenex.batterymanager.bean.VoiceBean
import com.ralbenex.batterymanager.net.MyOkhttp
import com.ralbenex.batterymanager.net.NetUrls
import com.ralbenex.batterymanager.utils.AnimalAudioPicker
import com.ralbenex.batterymanager.utils.AssetFileReader
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.PermissionsUtil
import com.ralbenex.batterymanager.utils.ToastUtil
import com.ralbenex.permissions.PermissionConfig
import com.ralbenex.permissions.PermissionRequest2
import com.ralbenex.permissions.PermissionUtils
import com.fullstack.AnimalTranslator.R
import com.google.gson.Gson
import app.binding.AnimalLangBinding
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor's animalType picks both the visual theme in setAnimalTheme and the clip picker
 * in onVoiceRecorded; a value matched by neither when falls back to the cat branch in both places.
 */
class AnimalLangFragment(private val animalType: String) : BaseFragment(), View.OnClickListener, View.OnTouchListener {

    /**
     * True from onAudioCacheFinish until the clip finishes, stops or fails; playVoice reads it
     * together with playingPath to decide whether a tap means stop.
     */
    var isPlaying = false

    /**
     * Set on a permitted ACTION_DOWN; MOVE and UP/CANCEL act only when it is true, so they do
     * nothing unless a press started a recording.
     */
    private var isPressing = false

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: AnimalLangBinding? = null
    /**
     * Throws if read outside that window, so every view access below assumes the view still
     * exists.
     */
    private val mBinding get() = binding!!

    /**
     * Decided at ACTION_DOWN by which button was pressed (pet button means true) and read later,
     * when the recording completes.
     */
    private var isTextMode = false

    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    /**
     * Filled on an IO thread from saved or bundled JSON, or by loadConfig; every clip picker below
     * receives it.
     */
    private var config: ConfigBean? = null

    private lateinit var animalAdapter: PathTalkAdapter

    private lateinit var manAdapter: PathTalkAdapter

    /**
     * Scratch bean overwritten by each recording; rows copy its string into a new PathOrTalk, so
     * later overwrites leave earlier rows unchanged.
     */
    private val animalVoice = VoiceBean.AnimalVoice()

    private val manVoice = VoiceBean.ManVoice()

    /**
     * The same list instance is handed to manAdapter, so it is only appended to, always followed
     * by notifyItemInserted.
     */
    private val manTalkList: MutableList<PathOrTalk> = mutableListOf()

    private val animalTalkList: MutableList<PathOrTalk> = mutableListOf()

    private val petList: MutableList<PetBean> = mutableListOf()

    /**
     * Only RECORD_AUDIO; onTouch uses permissions[0] as the key for its rationale label.
     */
    private val permissions: MutableList<String> = mutableListOf(
        android.Manifest.permission.RECORD_AUDIO
    )
    private val clipHelper = PermissionsUtil()

    //当前动物配音
    private var animalVoiceIndex = 1

    //当前人声配音
    private var manVoiceIndex = 1
    /**
     * Path of the clip that last reached onAudioCacheFinish; compared against the tapped row's
     * content.
     */
    var playingPath: String = ""


    /**
     * Acts only on denial, offering to open this app's system details page where the permission
     * can be granted by hand.
     */
    private fun onRecordPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage(getString(R.string.need_permission_record_audio))

            builder.setPositiveButton(
                getString(R.string.confirm)
            ) { dialog, which ->
                val intent = Intent()
                // Needed because the settings screen is started as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", hostActivity.packageName, null)
                startActivity(intent)
                dialog.dismiss()
            }

            builder.setNegativeButton(
                getString(R.string.cancel)
            ) { dialog, which ->
                dialog.dismiss()
            }

            builder.show()
        }
    }

    private fun onNavigationClick(view: View) {
        popBackStack()
    }

    /**
     * position indexes animalTalkList directly; text rows are ignored because only path rows can
     * be played.
     */
    private fun onAnimalItemClick(position: Int, view: View) {

        if (animalTalkList[position].isPath) {

            val pathOrTalk = animalTalkList[position].content
            playVoice(view, pathOrTalk)
        }
    }

    /**
     * Same rule as the animal side: only rows whose isPath is true start playback.
     */
    private fun onManItemClick(position: Int, view: View) {

        if (manTalkList[position].isPath) {
            val pathOrTalk = manTalkList[position].content

            playVoice(view, pathOrTalk)
        }
    }


    /**
     * Adds exactly one row to each list, person first, so both columns grow in step. Needs
     * initViews to have created the adapters and a live binding.
     */
    private fun addPathItems() {
        val pathOrTalk = PathOrTalk(true, manVoice.path)
        manTalkList.add(pathOrTalk)
        manAdapter.notifyItemInserted(manTalkList.size - 1)
        mBinding.rvMan.scrollToPosition(manTalkList.size - 1)

        val animalPathOrTalk = PathOrTalk(true, animalVoice.path)
        animalTalkList.add(animalPathOrTalk)
        animalAdapter.notifyItemInserted(animalTalkList.size - 1)
        mBinding.rvAnimal.scrollToPosition(animalTalkList.size - 1)
    }

    /**
     * loadConfig blocks while it fetches if config is null. The person row gets the recorded file
     * path and the animal row gets a random pig clip from config.
     */
    private fun applyPigVoice(path: Uri) {
        if (config == null) {
            loadConfig()
        }

        manVoice.path = path.path
        animalVoice.path = AnimalAudioPicker.randomPigAudioUrl(config)

        addPathItems()

    }

    /**
     * Same flow as applyPigVoice with the sheep clip picker.
     */
    private fun applySheepVoice(path: Uri) {
        if (config == null) {
            loadConfig()
        }
        manVoice.path = path.path
        animalVoice.path = AnimalAudioPicker.randomSheepAudioUrl(config)

        addPathItems()
    }

    /**
     * Reverses the usual layout: the person side shows a random animal-language phrase as text,
     * while the animal side gets the recorded file as a playable row.
     */
    private fun addTextTalk(path: Uri) {
        if (config == null) {
            loadConfig()
        }
        manVoice.text = AnimalAudioPicker.randomAnimalLanguage(config)
        //当前动物配音
        animalVoice.path = path.path

        val talkOrText = PathOrTalk(false, manVoice.text)
        manTalkList.add(talkOrText)
        manAdapter.notifyItemInserted(manTalkList.size - 1)
        mBinding.rvMan.scrollToPosition(manTalkList.size - 1)

        val pathOrTalk = PathOrTalk(true, animalVoice.path)
        animalTalkList.add(pathOrTalk)
        animalAdapter.notifyItemInserted(animalTalkList.size - 1)
        mBinding.rvAnimal.scrollToPosition(animalTalkList.size - 1)
    }

    /**
     * Tapping the row that is playing stops it and returns. Tapping any other row stops the
     * current clip first and then plays the new path; view is the tapped row whose background
     * toggles between the play and playing icons.
     */
    private fun playVoice(view: View, playPath: String) {
        if (isPlaying && playingPath == playPath) {
            AudioPlayer.getInstance().stop()
            return
        }
        AudioPlayer.getInstance().stop()
        AudioPlayer.getInstance().play(hostActivity, playPath, object : AudioPlayListener {
            override fun onError() {
                // Posted to the view's lifecycle scope on Main; if the view is already gone, value
                // is null and the block never runs.
                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                    ToastUtil.showToastIfNotEmpty("播放失败")
                    dismissProgress()
                    isPlaying = false
                }
            }

            override fun onAudioCacheFinish(path: Uri, filePath: String) {
                // State is recorded here, once audio is ready, rather than when play is called, so
                // isPlaying stays false while loading.
                playingPath = playPath
                isPlaying = true
                Log.d("playVoice", "onStart")
                dismissProgress()
                view.setBackgroundResource(R.mipmap.icon_playing)
            }

            // Both finish and stop reset the icon and isPlaying, so a manual stop from playVoice
            // leaves the same state as natural completion.
            override fun onAudioFinish(path: Uri, filePath: String) {
                Log.d("playVoice", "onComplete")
                dismissProgress()
                view.setBackgroundResource(R.mipmap.icon_play)
                isPlaying = false
            }

            override fun onAudioStop(path: Uri, filePath: String) {

                Log.d("playVoice", "onStop")
                dismissProgress()
                view.setBackgroundResource(R.mipmap.icon_play)
                isPlaying = false

            }

        })
    }

    /**
     * Each branch sets the same four views: hint text, two images and title. The bird branch uses
     * a single image for both image views.
     */
    private fun setAnimalTheme() {
        when (animalType) {
            "cattle" -> {
                mBinding.tvPetHint.setText(R.string.record_cattle)
                mBinding.ivAnimal.setImageResource(R.mipmap.animal_cow2)
                mBinding.tvTitleText.setText(R.string.cattle_translation)
                mBinding.ivAnimall.setImageResource(R.mipmap.animal_cow)
            }

            "cat" -> {
                mBinding.tvPetHint.setText(R.string.record_cat)
                mBinding.ivAnimal.setImageResource(R.mipmap.animal_cat2)
                mBinding.tvTitleText.setText(R.string.cat_translation)
                mBinding.ivAnimall.setImageResource(R.mipmap.animal_cat)
            }

            "dog" -> {
                mBinding.tvPetHint.setText(R.string.record_dog)
                mBinding.ivAnimal.setImageResource(R.mipmap.animal_dog2)
                mBinding.tvTitleText.setText(R.string.dog_translation)
                mBinding.ivAnimall.setImageResource(R.mipmap.animal_dog)
            }

            "pig" -> {
                mBinding.tvPetHint.setText(R.string.record_pig)
                mBinding.ivAnimal.setImageResource(R.mipmap.animal_pig2)
                mBinding.tvTitleText.setText(R.string.pig_translation)
                mBinding.ivAnimall.setImageResource(R.mipmap.animal_pig)
            }

            "bird" -> {
                mBinding.tvPetHint.setText(R.string.record_bird)
                mBinding.ivAnimal.setImageResource(R.mipmap.ic_bird)
                mBinding.tvTitleText.setText(R.string.bird_translation)
                mBinding.ivAnimall.setImageResource(R.mipmap.ic_bird)
            }

            "duck" -> {
                mBinding.tvPetHint.setText(R.string.record_duck)
                mBinding.ivAnimal.setImageResource(R.mipmap.animal_duck2)
                mBinding.tvTitleText.setText(R.string.duck_translation)
                mBinding.ivAnimall.setImageResource(R.mipmap.animal_duck)
            }

            "horse" -> {
                mBinding.tvPetHint.setText(R.string.record_horse)
                mBinding.ivAnimal.setImageResource(R.mipmap.animal_horse2)
                mBinding.tvTitleText.setText(R.string.horse_translation)
                mBinding.ivAnimall.setImageResource(R.mipmap.animal_horse)
            }

            "sheep" -> {
                mBinding.tvPetHint.setText(R.string.record_sheep)
                mBinding.ivAnimal.setImageResource(R.mipmap.animal_sheep2)
                mBinding.tvTitleText.setText(R.string.sheep_translation)
                mBinding.ivAnimall.setImageResource(R.mipmap.animal_sheep)
            }

            "hamster" -> {
                mBinding.tvPetHint.setText(R.string.record_hamster)
                mBinding.ivAnimal.setImageResource(R.mipmap.animal_mouse2)
                mBinding.tvTitleText.setText(R.string.hamster_translation)
                mBinding.ivAnimall.setImageResource(R.mipmap.animal_mouse)
            }

            "chicken" -> {
                mBinding.tvPetHint.setText(R.string.record_chicken)
                mBinding.ivAnimal.setImageResource(R.mipmap.animal_ji2)
                mBinding.tvTitleText.setText(R.string.chicken_translation)
                mBinding.ivAnimall.setImageResource(R.mipmap.animal_ji)
            }

            "cricket" -> {
                mBinding.tvPetHint.setText(R.string.record_cricket)
                mBinding.ivAnimal.setImageResource(R.mipmap.animal_xishuai2)
                mBinding.tvTitleText.setText(R.string.cricket_translation)
                mBinding.ivAnimall.setImageResource(R.mipmap.animal_xishuai)
            }
            else -> {
                // 默认设置
                mBinding.tvPetHint.setText(R.string.record_cat)
                mBinding.ivAnimal.setImageResource(R.mipmap.animal_cat2)
                mBinding.tvTitleText.setText(R.string.cat_translation)
                mBinding.ivAnimall.setImageResource(R.mipmap.animal_cat)
            }
        }
    }

    /**
     * Chooses the text path or the per-animal clip path, then toasts and broadcasts the
     * completion.
     */
    private fun onVoiceRecorded(audioPath: Uri) {
        if (isTextMode) {
            addTextTalk(audioPath)
        } else {
            when (animalType) {
                "cattle" -> applyCattleVoice(audioPath)
                "cat" -> applyCatVoice(audioPath)
                "dog" -> applyDogVoice(audioPath)
                "pig" -> applyPigVoice(audioPath)
                "bird" -> applyBirdVoice(audioPath)
                "duck" -> applyDuckVoice(audioPath)
                "horse" -> applyHorseVoice(audioPath)
                "sheep" -> applySheepVoice(audioPath)
                "hamster" -> applyHamsterVoice(audioPath)
                "chicken" -> applyChickenVoice(audioPath)
                "cricket" -> applyCricketVoice(audioPath)
                else -> {
                    // 没有匹配的 animalType 时按猫处理
                    applyCatVoice(audioPath)
                }
            }
        }
        ToastUtil.showToastIfNotEmpty(getString(R.string.recording_completed))

        // Event code 10086 goes to any EventBus subscriber; nothing here depends on who receives
        // it.
        EventBus.getDefault().post(MessageEvent(10086))
    }

    /**
     * Consumes back presses by popping this fragment instead of letting the host handle them.
     */
    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    /**
     * Blocking GET of the config JSON. The raw text is saved through MMKVUtils so the next
     * onCreateView parses it instead of the bundled asset.
     */
    private fun loadConfig() {
        val result = MyOkhttp.get(NetUrls.ConfigJson)
        MMKVUtils.saveConfigJson(result)
        config = Gson().fromJson(result, ConfigBean::class.java)
    }

    /**
     * All recorder callbacks toggle llRecordTipView, visible only between onStart and any of the
     * ending callbacks.
     */
    private fun initRecordListener() {
        val voiceRecorder = VoiceRecorder.getInstance(hostActivity)
        voiceRecorder.setRecordListener(object : RecordListener {
            override fun onPrepare() {

            }

            override fun onCancel() {
                ToastUtil.showToastIfNotEmpty(getString(R.string.record_cancel))
                mBinding.llRecordTipView.setVisibility(View.INVISIBLE)
            }

            override fun onPause() {

            }

            override fun onStop() {

                mBinding.llRecordTipView.setVisibility(View.INVISIBLE)
            }

            override fun onComplete(audioPath: Uri, index: Int) {
                mBinding.llRecordTipView.setVisibility(View.INVISIBLE)
                // Launched on the view's Main scope: the config fetch moves to IO, then
                // onVoiceRecorded runs back on Main where it can touch adapters and views.
                viewLifecycleOwner.lifecycleScope.launch {
                    if (config == null) {
                        withContext(Dispatchers.IO) { loadConfig() }
                    }
                    onVoiceRecorded(audioPath)
                }
            }

            override fun onTimeout(path: Int) {
                ToastUtil.showToastIfNotEmpty(getString(R.string.record_timeout))
                // On timeout the recorder is stopped and released here rather than waiting for the
                // finger to lift.
                VoiceRecorder.getInstance(hostActivity).stopRecord()
                VoiceRecorder.getInstance(hostActivity).release()
                mBinding.llRecordTipView.setVisibility(View.INVISIBLE)
            }

            override fun onStart() {
                mBinding.llRecordTipView.setVisibility(View.VISIBLE)
            }

            override fun onTooShort() {
                mBinding.llRecordTipView.setVisibility(View.INVISIBLE)
                ToastUtil.showToastIfNotEmpty(getString(R.string.record_short))
            }

            override fun onVolumeChanged(db: Int) {
                Log.d("initTipView", "db==>${db}")
                // Converts the reported level to a dB-like scale, e.g. db = 10 gives 20·log10(60)
                // ≈ 35.6, shown as 35; db = 0 gives negative infinity, which toInt turns into
                // Int.MIN_VALUE.
                mBinding.voiceLine.setVolume(
                    (20 * Math.log10(6.0 * db)).toInt()
                )
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // The toolbar's navigation icon behaves like back.
        mBinding.ivBack.setNavigationOnClickListener { view -> onNavigationClick(view) }

        // 初始化适配器
        animalAdapter = PathTalkAdapter(activity, this.animalTalkList, true)
        mBinding.rvAnimal.layoutManager = LinearLayoutManager(activity)
        mBinding.rvAnimal.adapter = animalAdapter

        manAdapter = PathTalkAdapter(activity, this.manTalkList, false)
        mBinding.rvMan.layoutManager = LinearLayoutManager(activity)
        mBinding.rvMan.adapter = manAdapter

        // 设置事件监听器
        animalAdapter.setOnItemClickListener { position, view -> onAnimalItemClick(position, view) }

        //为manAdapter绑定事件监听器
        manAdapter.setOnItemClickListener { position, view -> onManItemClick(position, view) }

        // 发言按钮触摸事件
        mBinding.ivPeopleRecord.setOnTouchListener(this)

        // Both record buttons share onTouch, which tells them apart by comparing v with
        // ivPetRecord.
        mBinding.ivPetRecord.setOnTouchListener(this)
        setAnimalTheme()
    }


    /**
     * Only ll_hypnosis is handled, posting event code 122.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_hypnosis -> {
                EventBus.getDefault().post(MessageEvent(122));
            }
        }
    }

    /**
     * Order matters: initViews creates the adapters and theme, createProgress prepares the dialog
     * that dismissProgress later closes, and the recorder listener is installed before any button
     * can be pressed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AnimalLangBinding.inflate(inflater, container, false)


        initViews()
        createProgress()
        initRecordListener()

        // Registered during view creation; the result goes to onRecordPermissionResult.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            onRecordPermissionResult(isGranted)
        }

        // Config saved by an earlier loadConfig wins over the bundled pets.json. The parse runs in
        // the background, so config can still be null when a recording finishes, which is why the
        // other paths check it again.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val result = MMKVUtils.getConfigJson()
            if (TextUtils.isEmpty(result)) {
                val json = AssetFileReader.readAssetAsString(requireContext(), "pets.json")
                config = Gson().fromJson(json, ConfigBean::class.java)
            } else {
                config = Gson().fromJson(result, ConfigBean::class.java)
            }
        }
        return mBinding.root
    }

    /**
     * Dropping the binding here makes any later mBinding access throw instead of touching a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val hasPermissions = PermissionUtils.areAllGranted(requireContext(), *permissions.toTypedArray<String>())
                if (!hasPermissions) {
                    PermissionConfig.putPermissionLabel(permissions[0], R.string.need_permission_record_audio)
                    PermissionRequest2.request(this@AnimalLangFragment, true, *permissions.toTypedArray<String>()) { requestResult ->

                    }

                    return false
                }
            }
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                AudioPlayer.getInstance().stop()
                isPressing = true
                // Captured now because the press decides which column receives the recording once
                // it completes.
                isTextMode = v == mBinding.ivPetRecord

                // Dimmed while recording; full alpha doubles as the cancel indicator during MOVE.
                v.alpha = 0.2f

                // Any playing clip is stopped first so the microphone does not pick it up.
                VoiceRecorder.getInstance(hostActivity).startRecord()
            }

            MotionEvent.ACTION_MOVE -> {
                if (isPressing) {
                    // isTouchInside returns true when the finger has left the allowed area, so
                    // sliding away puts the recorder into cancel state; sliding back exits it and
                    // dims the button again.
                    if (isTouchInside(v, event)) {
                        VoiceRecorder.getInstance(hostActivity).enterCancelState()
                        v.alpha = 1.0f
                        return true
                    }

                    VoiceRecorder.getInstance(hostActivity).exitCancelState()
                    v.alpha = 0.2f
                }
            }

            // CANCEL is treated like UP, so an interrupted gesture still stops and releases the
            // recorder.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isPressing) {
                    v.alpha = 1f
                    VoiceRecorder.getInstance(hostActivity).stopRecord()
                    VoiceRecorder.getInstance(hostActivity).release()
                }
            }
        }
        return true
    }

    //判断此点是否在视图外部（左、右或上方 40px 以外），视图为空时视为外部
    private fun isTouchInside(view: View?, event: MotionEvent): Boolean {
        if (view != null) {
            //获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Example: a view at x = 100, y = 500, width 200. rawX 50 or 350 is outside; rawY 470
            // is still inside because of the 40px margin; rawY 455 is outside. No bottom edge is
            // checked, so sliding downward never counts as outside.
            return (event.rawX < location[0] ||
                    event.rawX > location[0] + view.width ||
                    event.rawY < location[1] - 40)
        }
        // A null view counts as outside.
        return true
    }

    /**
     * Same flow as applyPigVoice with the bird clip picker; it runs on Main, so a null config
     * triggers a blocking fetch here.
     */
    fun applyBirdVoice(path: Uri) {
        if (config == null) {
            loadConfig()
        }

        manVoice.path = path.path
        animalVoice.path = AnimalAudioPicker.randomBirdAudioUrl(config)

        addPathItems()
    }

    /**
     * Also the fallback for unmatched animalType values in onVoiceRecorded.
     */
    fun applyCatVoice(path: Uri) {
        if (config == null) {
            loadConfig()
        }


        manVoice.path = path.path
        animalVoice.path = AnimalAudioPicker.randomCatAudioUrl(config)

        addPathItems()

    }

    /**
     * Same flow with the cattle picker; the chosen clip is also logged.
     */
    fun applyCattleVoice(path: Uri) {
        if (config == null) {
            loadConfig()
        }


        manVoice.path = path.path
        animalVoice.path = AnimalAudioPicker.randomCattleAudioUrl(config)
        Log.e("test__", "animalVoice.path == " + animalVoice.path)
        addPathItems()

    }

    /**
     * Same flow with the chicken picker.
     */
    fun applyChickenVoice(path: Uri) {
        if (config == null) {
            loadConfig()
        }

        manVoice.path = path.path
        animalVoice.path = AnimalAudioPicker.randomChickenAudioUrl(config)

        addPathItems()
    }

    /**
     * Same flow with the cricket picker.
     */
    fun applyCricketVoice(path: Uri) {
        if (config == null) {
            loadConfig()
        }

        manVoice.path = path.path
        animalVoice.path = AnimalAudioPicker.randomCricketAudioUrl(config)

        addPathItems()
    }

    /**
     * Same flow with the dog picker.
     */
    fun applyDogVoice(path: Uri) {
        if (config == null) {
            loadConfig()
        }

        manVoice.path = path.path
        animalVoice.path = AnimalAudioPicker.randomDogAudioUrl(config)

        addPathItems()
    }

    /**
     * Same flow with the duck picker; the chosen clip is logged after the rows are added.
     */
    fun applyDuckVoice(path: Uri) {
        if (config == null) {
            loadConfig()
        }

        manVoice.path = path.path
        animalVoice.path = AnimalAudioPicker.randomDuckAudioUrl(config)

        addPathItems()
        Log.e("test__", "animalVoice.path == " + animalVoice.path)
    }

    /**
     * Same flow with the hamster picker.
     */
    fun applyHamsterVoice(path: Uri) {
        if (config == null) {
            loadConfig()
        }


        manVoice.path = path.path
        animalVoice.path = AnimalAudioPicker.randomHamsterAudioUrl(config)

        addPathItems()
    }

    /**
     * Same flow with the horse picker.
     */
    fun applyHorseVoice(path: Uri) {
        if (config == null) {
            loadConfig()
        }

        manVoice.path = path.path
        animalVoice.path = AnimalAudioPicker.randomHorseAudioUrl(config)

        addPathItems()
    }

}
