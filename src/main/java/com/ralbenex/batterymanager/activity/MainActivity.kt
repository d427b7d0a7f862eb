/*
 * Hosts the app's four tab fragments in one container and switches between them from a bottom
 * radio group. It also stacks detail fragments over them when EventBus `MessageEvent`s arrive. It
 * shows an update popup when an `UpdateMessageEventBean` is posted, and passes activity and
 * permission results on to `ActivityResultDispatcher`. `onCreate` registers with EventBus and
 * creates the audio cache folder used by `VoiceRecorder`. `onDestroy` undoes both, so the two must
 * stay paired. Banner, interaction and startup calls are gated on `BaseApp.isAdDisabled()` and
 * `MMKVUtils.isPrivacy()`.
 */
package com.ralbenex.batterymanager.activity

import com.gyf.immersionbar.ImmersionBar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import audio.AudioPlayer
import audio.VoiceRecorder
import com.ralbenex.accountservices.AccountConfig
import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.logic.Mem
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.GalvoNiaUpdateControl.PopupWindowUtil
import com.ralbenex.batterymanager.GalvoNiaUpdateControl.UpdateMessageEventBean
import com.ralbenex.batterymanager.bean.MessageEvent
import com.ralbenex.batterymanager.fragment.AskDetailFragment
import com.ralbenex.batterymanager.fragment.BaseFragment
import com.ralbenex.batterymanager.fragment.HypnosisFg
import com.ralbenex.batterymanager.fragment.MineFragment
import com.ralbenex.batterymanager.fragment.PetInfoFragment
import com.ralbenex.batterymanager.fragment.RemindDetailFragment
import com.ralbenex.batterymanager.fragment.PetSelectFragment
import com.ralbenex.batterymanager.fragment.RemindFragment
import com.ralbenex.batterymanager.fragment.ToolFg
import com.ralbenex.batterymanager.grade.GradeUtil
import com.ralbenex.batterymanager.utils.FileUtils
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.ralbenex.batterymanager.utils.ToastUtil
import com.ralbenex.batterymanager.vip.tripleScreen.TripleScreenActivity
import app.binding.MainBinding
import app.binding.UpdateDialogBinding
import com.blankj.utilcode.util.AppUtils
import com.fullstack.AnimalTranslator.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import dispatch.ActivityResultDispatcher
import org.greenrobot.eventbus.ThreadMode
import galvonia.TrailConfig
import java.io.File

class MainActivity : ProgressHudActivity() {

  private lateinit var binding: MainBinding

  /**
   * The order is fixed: the radio-button handler reaches each fragment by its index here, 0
   * through 3.
   */
  private lateinit var fragmentList: ArrayList<BaseFragment>

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replaces the stored intent so that later `getIntent()` calls see the newest launch intent
    // rather than the one that first created the activity.
    setIntent(intent)
  }


  /**
   * Set once the interaction view has been shown, so switching back to that tab never shows it
   * again for this activity instance.
   */
  private var popupShown = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = MainBinding.inflate(layoutInflater)
    setContentView(binding.root)
    EventBus.getDefault().register(this)
    ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
    fragmentList = arrayListOf(
      PetSelectFragment(),
      ToolFg(),
      RemindFragment(),
      MineFragment(),
    )
    addFragments(
      R.id.main_container, 0,
      fragmentList[0],
      fragmentList[1],
      fragmentList[2],
      fragmentList[3]
    )
    setupBottomTabListener()
    // Recordings go under the app cache; `onDestroy` deletes this whole folder, so recorded files
    // do not outlive the activity.
    mAudioDir = File(cacheDir, "CatDog")
    if (!mAudioDir.exists()) mAudioDir.mkdirs()
    VoiceRecorder.getInstance(this).setOutputDir(mAudioDir.absolutePath)
    // Pushes both overlay containers down by the status bar height, for example 63 px, so overlaid
    // fragments start below the white status bar.
    setViewMargins(binding.flContainer, 0, getStatusBarHeight(this), 0, 0)
    setViewMargins(binding.flContainer2, 0, getStatusBarHeight(this), 0, 0)
    GradeUtil(this, "fullstackAnimalTranslator").showGrade()
    // The banner is only considered when ads are enabled and privacy is accepted; inside the
    // callback it shows only when `getBannerStartUpTimes()` is zero or less and the home-banner
    // flag is set, otherwise the container is hidden.
    if (BaseApp.isAdDisabled().not() && MMKVUtils.isPrivacy()) {
      JniLib.m(this, {
        if (TrailConfig.getBannerStartUpTimes() <= 0 &&
          MMKVUtils.isAdBannerHome()
        ) {
          BaseApp.getInstance()
            .umengAdInitializer.showBanner(this, binding.adsBannerContainer)
        } else {
          binding.adsBannerContainer.visibility = View.GONE
        }
      }, {})
    }
    if (MMKVUtils.isPrivacy()) {
      // With ads enabled `Mem.autoMemProgramme` runs directly; with ads disabled, the first
      // arrival here (`getFirstToMain()` true) opens `TripleScreenActivity` instead.
      if (BaseApp.isAdDisabled().not()) {
        Mem.autoMemProgramme(this)
      } else {
        JniLib.m(this, {
          if (MMKVUtils.getFirstToMain()) {
            startActivity(Intent(this@MainActivity, TripleScreenActivity::class.java))
          } else Mem.autoMemProgramme(this@MainActivity)
        }, {})
      }
      TrailConfig.onLaunch()
      if (BaseApp.isAdDisabled().not()) {
        requestAccountInfo()
      }
    }
    // Runs even when privacy is not accepted, so the first-arrival flag is cleared after the first
    // `onCreate` in every case.
    MMKVUtils.saveFirstToMain(false)

  }

  private fun requestAccountInfo() {
    AccountConfig.sharedInstance
      .initWithActivity(this)
      .checkUpdateApp2(this, true) {}
  }

  private fun setupBottomTabListener() {
    binding.radioGroup.setOnCheckedChangeListener { _, i ->
      AudioPlayer.getInstance().stop()
      when (i) {
        R.id.rb_home3 -> {
          showFragment(fragmentList[0])
        }

        R.id.tb_remind -> {
          // Shows the second fragment (`ToolFg`); the interaction view is then tried once, only if
          // the start-up counter is zero or less, the stored count is positive, the home flag is
          // on and it has not yet been shown.
          showFragment(fragmentList[1])
          if (BaseApp.isAdDisabled().not()) {
            JniLib.m(this, {
              if (TrailConfig.getInteractionStartUpTimes() <= 0 &&
                MMKVUtils.getInteractionAd() > 0 && MMKVUtils.isHomeInteractionAd() &&
                !popupShown
              ) {
                BaseApp.getInstance().umengAdInitializer.showInteraction(
                  this@MainActivity,
                  binding.adsInteractionContainer,
                  "home"
                )
                popupShown = true
              }
            }, {})
          }
        }

        R.id.rb_diary -> {
          showFragment(fragmentList[2])
        }

        R.id.rb_mine -> {
          showFragment(fragmentList[3])
        }


      }
    }
  }

  private fun showUpdateDialog(
    updateMessageFromService: UpdateMessageEventBean
  ) {
    // Reads the already-created root view and binds the version, app name, size and message text
    // into it.
    Log.d("方法内showCommentDialog", "")
    val popupWindow = PopupWindowUtil()
    val layout = popupWindow.getP(this, R.layout.update_dialog_layout)
    popupWindow.show()
    val itemBinding = UpdateDialogBinding.bind(layout)

    itemBinding.tvVersion.text = updateMessageFromService.versionName
    itemBinding.tvAppName.text = AppUtils.getAppName()
    itemBinding.tvSize.text = updateMessageFromService.size
    itemBinding.tvDetail.text = updateMessageFromService.updateMessage
    itemBinding.tvCancel.setOnClickListener {

      // Cancel closes the whole activity, not only the popup.
      finish()

    }
    itemBinding.tvConfirm.setOnClickListener {
      //跳转商店
      run {
        GradeUtil.run {
          // Opens a market through `GradeUtil` when one is installed; otherwise it only shows a
          // toast.
          if (hasAnyMarketInstalled(BaseApp.getInstance())) {
            toGrade(this@MainActivity)
          } else {
            ToastUtil.showToastIfNotEmpty(this@MainActivity.getString(R.string.no_market))
          }
        }
      }


    }


  }

  override fun onBackPressedSupport() {
    // Leaves only when `checkThrottle(1000)` returns true; otherwise it shows a toast asking for
    // another back press.
    if (BaseApp.checkThrottle(1000)) {
      super.onBackPressedSupport()
    } else {
      ToastUtil.showToastIfNotEmpty(getString(R.string.back_out_again))
    }
  }


  private lateinit var mAudioDir: File

  override fun onDestroy() {
    // `mAudioDir` is set in `onCreate`, so this relies on `onCreate` having completed.
    FileUtils.deleteDir(mAudioDir.absolutePath)
    AudioPlayer.getInstance().stop()
    BaseApp.enabled = true
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    ActivityResultDispatcher.getInstance().dispatchActivityResult(requestCode, resultCode, data)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    ActivityResultDispatcher.getInstance()
      .dispatchPermissionsResult(requestCode, permissions, grantResults, this)
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: UpdateMessageEventBean) {
    Log.d("Sub收到了会员更新消息：", "$event")
    showUpdateDialog(event)
  }

  companion object StatusBarHelper {


    @Suppress("DiscouragedApi")
    fun getStatusBarHeight(context: Context): Int {
      var result = 0
      // Looks up the framework's own status bar dimension by name and returns 0 when the resource
      // id is not found.
      val resourceId =
        context.resources.getIdentifier("status_bar_height", "dimen", "android")
      if (resourceId > 0) {
        result = context.resources.getDimensionPixelSize(resourceId)
      }
      return result
    }

    fun setViewMargins(v: View, left: Int, top: Int, right: Int, bottom: Int) {
      val params = v.layoutParams
      // Does nothing when the view's layout params carry no margins.
      if (params is ViewGroup.MarginLayoutParams) {
        params.setMargins(left, top, right, bottom)
        v.requestLayout()
      }
    }
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  fun event(message: MessageEvent) {
    // Tags 119 and 113 are ignored when their required fields are null; 114 passes `petName`
    // unchecked; only 122 uses `fl_container`, and the others stack on `fl_container2`.
    when (message.tag) {
      119 -> {
        if (message.askBean != null) {
          addFragment(
            R.id.fl_container2,
            AskDetailFragment.newInstance(message.askBean)
          )
        }
      }

      122 -> {
        addFragment(
          R.id.fl_container,
          HypnosisFg()
        )
      }

      114 -> {
        addFragment(
          R.id.fl_container2,
          PetInfoFragment.newInstance(message.petName)
        )
      }

      113 -> {
        if (message.animal != null && message.remindBean != null) {
          addFragment(
            R.id.fl_container2,
            RemindDetailFragment.newEditInstance(message.animal, message.remindBean)
          )
        }
      }

    }

  }
}
