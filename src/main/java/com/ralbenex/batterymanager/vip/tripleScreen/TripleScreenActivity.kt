/*
 * Builds a four-page introductory ViewPager whose last page holds the views handed to
 * BaseMemActivity as the title, price and tag views. onCreate inflates the four layouts into pages
 * and gives them to an IntroPagerAdapter. bindViews then looks up buttons and texts inside those
 * page views and routes their clicks to this activity's onClick. The title, price and tag getters
 * return fields filled by bindViews, so they rely on it having run; the other getters read the
 * activity binding directly. onClick closes the screen, opens the privacy or agreement page, or
 * advances the pager by one page.
 */
package com.ralbenex.batterymanager.vip.tripleScreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.binding.ActivityTripleScreenBinding
import com.ralbenex.accountservices.logic.viewCtl.mem.BaseMemActivity
import com.ralbenex.accountservices.logic.viewCtl.mem.ProductCardAdapter
import com.ralbenex.accountservices.moudle.ProductData
import com.ralbenex.batterymanager.BaseApp
import com.ralbenex.batterymanager.activity.WebActivity
import introadapter.IntroPagerAdapter
import adapter.ProductAdapter
import com.fullstack.AnimalTranslator.R

class TripleScreenActivity : BaseMemActivity<ActivityTripleScreenBinding>(),
    View.OnClickListener {
    /**
     * Holds the four inflated page views in display order; bindViews indexes it from 0 to 3, so
     * addPages must fill it first.
     */
    private val pages = mutableListOf<View>()
    private lateinit var adapter: IntroPagerAdapter
    /**
     * These fields stay null until bindViews runs, and stay null if a page layout lacks the id;
     * the ?. calls in bindViews then skip them.
     */
    private var nextButton1: TextView? = null
    private var nextButton2: TextView? = null
    private var nextButton3: TextView? = null
    private var userAgreementLink: TextView? = null
    private var privacyLink: TextView? = null
    private var payButton: TextView? = null
    private var closeButton: ImageView? = null

    private var tv1Text: TextView? = null
    private var tv4Text: TextView? = null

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

    override fun getTitleView(): TextView {
        // The !! throws if this is read before bindViews sets payButton, or if page 3 has no
        // bt_pay view.
        return payButton!!
    }

    override fun getSubtitleView(): TextView {
        return binding.textSubscribe
    }

    override fun createAdapter(): ProductCardAdapter {
        return ProductAdapter(
            this, arrayListOf(
                ProductData(),
                ProductData(),
                ProductData(),
                ProductData()
            )
        )
    }

    override fun getPriceView(): TextView {
        return tv4Text!!
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> {
                finish()
            }

            R.id.tv_2 -> {
                // This uses the same channel split as the VIP screen's privacy link: channels 6
                // and 13 use WebActivity, and other channels open the URL externally.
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

            R.id.tv_3 -> {
                startActivity(
                    Intent(this, WebActivity::class.java)
                        .putExtra("title", "用户协议")
                )
            }

            R.id.tv_next1,
            R.id.tv_next2,
            R.id.tv_next3,
            -> {
                // For example, a tap on page 2 moves the pager to 3, and from page 3 the modulo
                // would wrap back to 0. Next buttons sit only on pages 0 to 2, so the result here
                // is 1 to 3.
                val index = binding.introductoryViewPager.currentItem
                val nextIndex = (index + 1) % 4 // 增加1并取模4
                binding.introductoryViewPager.currentItem = nextIndex
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: setupAdapter needs the pages list filled, and bindViews reads
        // pages[0] to pages[3], so addPages has to run first.
        addPages()
        setupAdapter()
        bindViews()
    }

    override fun getEmptyView(): View {
        return binding.ivReturn
    }

    fun inflatePage(resId: Int): View {
        // Pages are inflated with no parent, so they come back detached and can be handed to the
        // pager adapter.
        return LayoutInflater.from(this).inflate(resId, null)
    }

    fun addPages() {
        pages.add(inflatePage(R.layout.introductory_1))
        pages.add(inflatePage(R.layout.introductory_2))
        pages.add(inflatePage(R.layout.introductory_3))
        pages.add(inflatePage(R.layout.introductory_4))
    }

    fun setupAdapter() {
        adapter = IntroPagerAdapter(pages)
        binding.introductoryViewPager.adapter = adapter
    }

    fun bindViews() {
        nextButton1 = pages[0].findViewById(R.id.tv_next1)
        nextButton2 = pages[1].findViewById(R.id.tv_next2)
        nextButton3 = pages[2].findViewById(R.id.tv_next3)
        // Page 3, the last page, holds the legal links, the tag and price texts, and the pay and
        // close buttons; pages 0 to 2 each hold only a next button.
        userAgreementLink = pages[3].findViewById(R.id.tv_3)
        privacyLink = pages[3].findViewById(R.id.tv_2)
        tv1Text = pages[3].findViewById(R.id.tv_1)
        tv4Text = pages[3].findViewById(R.id.tv_4)
        payButton = pages[3].findViewById(R.id.bt_pay)
        closeButton = pages[3].findViewById(R.id.iv_close)

        // Every view found uses this activity as its listener, so the when on view id in onClick
        // is the single dispatch point.
        userAgreementLink?.setOnClickListener(this)
        privacyLink?.setOnClickListener(this)
        nextButton1?.setOnClickListener(this)
        nextButton2?.setOnClickListener(this)
        nextButton3?.setOnClickListener(this)
        payButton?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)
    }

    override fun getTagView(): TextView {
        return tv1Text!!
    }
}
