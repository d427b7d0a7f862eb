/*
 * Drives a profile page: it inflates a view binding, hands its user-info views to a controller
 * backed by an account view model shared with the host activity, and routes taps on each entry to
 * activities, a fragment swap, the app store page or privacy and agreement pages. The binding
 * exists only between onCreateView and onDestroyView, and setupViews must run after inflation. A
 * pet count, reloaded from stored animals on every resume, decides whether the pet entry offers to
 * add a pet or opens the pet list.
 */
package com.ralbenex.batterymanager.fragment

import account.viewmodel.AccountViewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import databinding.FragmentMineBinding
import com.ralbenex.accountservices.logic.startLoginActivity
import com.ralbenex.accountservices.logic.startMemFrom
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoView
import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoViewController
import com.ralbenex.accountservices.ui.SettingActivity
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.activity.AboutUsActivity
import com.ralbenex.batterymanager.activity.AddPetActivity
import com.ralbenex.batterymanager.activity.ContactUsNewActivity
import com.ralbenex.batterymanager.activity.MainActivity
import com.ralbenex.batterymanager.activity.MyPetActivityNew
import com.ralbenex.batterymanager.activity.WebActivity
import com.ralbenex.batterymanager.utils.MMKVUtils
import com.fullstack.AnimalTranslator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import device.DeviceInfo
import dialog.ConfirmDialog

class MineFragment : BaseFragment(), View.OnClickListener {

    private var _binding: FragmentMineBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, because
     * the backing field is null then.
     */
    val binding get() = checkNotNull(_binding)

    /**
     * Scoped to the host activity, so the same AccountViewModel instance is shared with the
     * activity and its other fragments.
     */
    private val viewModel by activityViewModels<AccountViewModel>()


    /**
     * Starts at 0 and is only updated in onResume, so until the first resume the pet entry behaves
     * as if no pets exist.
     */
    private var petCount = 0


    /**
     * With zero pets it shows a confirm dialog and opens AddPetActivity only if the user confirms;
     * otherwise it opens MyPetActivityNew directly. Both paths pass isDog as an extra, and the
     * only caller here passes false.
     */
    fun openPetEditor(isDog: Boolean) {
        if (petCount == 0) {//去添加宠物
            ConfirmDialog().setMessage(getString(R.string.newpet_hint2))
                .setListener(object : ConfirmDialog.AddPetListener {
                    override fun onConfirm() {
                        startActivity(
                            Intent(requireActivity(), AddPetActivity::class.java).putExtra(
                                "isDog", isDog
                            )
                        )
                    }
                }).show(requireActivity().supportFragmentManager, "")
        } else {
            startActivity(
                Intent(requireActivity(), MyPetActivityNew::class.java).putExtra(
                    "isDog", isDog
                )
            )
        }
    }

    private fun setupViews() {
        // UserInfoViews adapts this binding's views to the UserInfoView interface the controller
        // fills in.
        UserInfoViewController(requireActivity(), viewModel).apply { init(UserInfoViews(binding)) }

        // Three entries use method references; the remaining ones share the onClick dispatcher
        // below, which picks a branch by view id.
        binding.settingsEntry.setOnClickListener(::openSettings)
        binding.subscribeEntry.setOnClickListener(::onSubscribeClick)
        binding.accountEntry.setOnClickListener(::onAccountClick)
        binding.llPet.setOnClickListener(this)
        binding.rlSetting.setOnClickListener(this)
        binding.rlToGrade.setOnClickListener(this)
        binding.rlFeedback.setOnClickListener(this)
        binding.rlAboutUs.setOnClickListener(this)
        binding.rlUserAgreement.setOnClickListener(this)
        binding.rlPrivacyPolicy.setOnClickListener(this)

        // Hiding these two entries also makes their click handlers unreachable.
        if (BaseApp.isAdDisabled()) {//去广告
            binding.accountEntry.visibility = View.GONE
            binding.rlSetting.visibility = View.GONE
        }
    }


    private fun openMarketPage() {
        val uri = Uri.parse("market://details?id=" + requireActivity().packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // In test mode the intent is pinned to one store app; if starting it throws, the catch
            // clears the package and retries with whatever app handles the URI.
            if (BaseApp.isTestMode()) {
                intent.setPackage("com.huawei.appmarket")
            }
            startActivity(intent)
        } catch (e: Exception) {
            // Fall back to any installed market app
            intent.setPackage(null)
            startActivity(intent)
        }
    }


    /**
     * Each getter reads the binding at access time, so the adapter returns views from the binding
     * it was built with.
     */
    class UserInfoViews constructor(private val binding: FragmentMineBinding) : UserInfoView {
        override val titleView: TextView
            get() = binding.tvOpenVip
        override val sectionTitleView: TextView
            get() = binding.tvVip1
        override val uidView: TextView
            get() = binding.tvUserId
        override val accountView: TextView
            get() = binding.tvVip2
        override val avatarView: ImageView
            get() = binding.ivHead
        override val nameView: TextView
            get() = binding.tvUserName
    }


    private fun openSettings(view: View) {
        requireActivity().startActivity(Intent(requireContext(), SettingActivity::class.java))
    }

    private fun onSubscribeClick(view: View) {
        requireActivity().startMemFrom("个人中心订阅")
    }

    /**
     * A null or empty account id sends the user to login; a signed-in user gets the same settings
     * screen as openSettings.
     */
    private fun onAccountClick(view: View) {
        val accountId = DeviceInfo.accountId()
        if (accountId.isNullOrEmpty()) {
            requireActivity().startLoginActivity()
        } else {
            requireActivity().startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
    }


    override fun onClick(view: View?) {
        // A null view yields a null id, which matches no branch, so nothing happens.
        when (view?.id) {
            R.id.ll_pet -> {
                openPetEditor(false)   //查看爱宠
            }

            R.id.rl_setting -> {//设置
                // Despite the entry's label, this hands a new DiaryFragment to replaceFragment for
                // the fl_container id.
                replaceFragment(R.id.fl_container, DiaryFragment())
            }

            R.id.rl_toGrade -> {//评分反馈
                openMarketPage()
            }

            R.id.rl_feedback -> {//问题反馈
                startActivity(
                    Intent(
                        requireActivity(), ContactUsNewActivity::class.java
                    )
                )
            }

            R.id.rl_aboutUs -> {//关于我们
                startActivity(
                    Intent(
                        requireActivity(), AboutUsActivity::class.java
                    )
                )
            }

            R.id.rl_userAgreement -> {//用户协议
                startActivity(
                    Intent(requireActivity(), WebActivity::class.java).putExtra(
                        "title", "用户协议"
                    )
                )
            }

            R.id.rl_privacyPolicy -> {//隐私政策
                // Either channel check being true shows the policy in-app via WebActivity;
                // otherwise the page opens through an ACTION_VIEW intent in an external handler.
                if (BaseApp.isUmengChannel6() || BaseApp.isUmengChannel13()) {
                    startActivity(
                        Intent(requireActivity(), WebActivity::class.java).putExtra(
                            "title", "隐私政策",
                        )
                    )
                } else {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("https://docs.example/l/privacy-policy")
                        )
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {


        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentMineBinding.inflate(inflater, container, false)

        // Must follow inflate, since setupViews reads binding.
        setupViews()

        // Push the content below the status bar
        MainActivity.setViewMargins(
            binding.root, 0, MainActivity.getStatusBarHeight(requireContext()), 0, 0
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws until the next onCreateView.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume keeps the count current after returning from AddPetActivity or
        // MyPetActivityNew.
        lifecycleScope.launch(Dispatchers.Main) {

            val animals = MMKVUtils.getAnimals()

            // Set before the text so openPetEditor sees the same value that is displayed.
            petCount = animals.size
            for (animal in animals) {
                val isCat = animal.isCat;
            }

            // Shown as a plain decimal, e.g. three stored animals display "3".
            binding.tvPetCount.text = petCount.toString()


        }


    }

}
