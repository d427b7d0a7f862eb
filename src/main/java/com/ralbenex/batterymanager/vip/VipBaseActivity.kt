/*
 * Hands parts of the ActivityVipBinding layout to BaseMemActivity through the getter overrides,
 * and supplies a ProductAdapter seeded with four empty ProductData entries. In onCreate, after the
 * base setup, BaseApp.isTestMode() decides whether only tv4 is shown or the three legal links tv1
 * to tv3 are shown instead. bindClicks then wires those links to the terms of service, privacy
 * policy and user agreement screens.
 */
package com.ralbenex.batterymanager.vip

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.binding.ActivityVipBinding
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.ProductCardAdapter
import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.activity.UserServiceTermActivity
import com.ralbenex.batterymanager.activity.WebActivity
import adapter.ProductAdapter

class VipBaseActivity : BaseMemActivity<ActivityVipBinding>() {
    override fun getEmptyView(): View {
        return binding.ivReturn
    }

    override fun getTagView(): TextView {
        return binding.tv1
    }

    override fun getBottomContainer(): LinearLayout {
        return binding.linearSub
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.rvMain
    }

    override fun getSubjectView(): TextView {
        return binding.tvMemServiceDesc
    }

    override fun getCheckBox(): CheckBox {
        return binding.checkBox
    }

    /**
     * Getter names need not match the views they return: the base class's title slot gets btPay,
     * and getRootView below gets tvRestoreVip.
     */
    override fun getTitleView(): TextView {
        return binding.btPay
    }

    override fun getSubtitleView(): TextView {
        return binding.textSubscribe
    }

    override fun createAdapter(): ProductCardAdapter {
        // Four blank ProductData entries give the card list its starting size, and their contents
        // are not filled here.
        return ProductAdapter(this, arrayListOf(
            ProductData(),
            ProductData(),
            ProductData(),
            ProductData()
        ))
    }

    /**
     * tv4 is the view that onCreate hides outside test mode, so the price view is visible only in
     * test mode.
     */
    override fun getPriceView(): TextView {
        return binding.tv4
    }

    override fun getRootView() = binding.tvRestoreVip

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In test mode tv4 is shown and tv1 to tv3 are hidden; otherwise it is the reverse.
        if (BaseApp.isTestMode()) {
            binding.tv4.visibility = View.VISIBLE
            binding.tv1.visibility = View.GONE
            binding.tv2.visibility = View.GONE
            binding.tv3.visibility = View.GONE
        } else {
            binding.tv4.visibility = View.GONE
            binding.tv1.visibility = View.VISIBLE
            binding.tv2.visibility = View.VISIBLE
            binding.tv3.visibility = View.VISIBLE
        }

        // Listeners are attached even when test mode has hidden tv1 to tv3, but GONE views receive
        // no taps.
        bindClicks()
    }

    fun bindClicks() {
        // 服务条款
        binding.tv1.setOnClickListener {
            openUserServiceTerm(it)
        }

        // 隐私政策
        binding.tv2.setOnClickListener {
            openPrivacyPolicy(it)
        }

        // 用户协议
        binding.tv3.setOnClickListener {
            openUserAgreement(it)
        }
    }

    fun openUserServiceTerm(view: View) {
        startActivity(Intent(this, UserServiceTermActivity::class.java))
    }

    fun openPrivacyPolicy(view: View) {
        // Channels 6 and 13 show the policy in the app's WebActivity, titled by the extra; every
        // other channel hands the URL to whichever app handles ACTION_VIEW.
        if (BaseApp.isUmengChannel6() || BaseApp.isUmengChannel13()) {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("title", "隐私政策")
            )
        } else {
            val uri = Uri.parse("https://docs.example/privacy-policy")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    /**
     * This always opens WebActivity with only the title extra, with no channel check.
     */
    fun openUserAgreement(view: View) {
        startActivity(
            Intent(this, WebActivity::class.java)
                .putExtra("title", "用户协议")
        )
    }
}
