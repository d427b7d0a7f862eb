/*
 * Shows the user's pets on two pager tabs, dog first and cat second, linked to a `TabLayout`. The
 * start page comes from the `isDog` intent extra, default true. A page callback keeps the `isDog`
 * field matched to the visible tab, and the add button passes that value to `AddPetActivity`.
 */
package com.ralbenex.batterymanager.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.MyPetBinding
import com.ralbenex.batterymanager.fragment.MyPetFragment
import com.fullstack.AnimalTranslator.R
import com.google.android.material.tabs.TabLayoutMediator
import java.util.ArrayList

class MyPetActivity : ProgressHudActivity() {

  private lateinit var binding: MyPetBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = MyPetBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupViews()
  }

  private var isDog: Boolean = true

  private fun setupViews() {
    binding.backToolbar.setNavigationOnClickListener { finish() }
    binding.addText.setOnClickListener {
      startActivity(
        Intent(this@MyPetActivity, AddPetActivity::class.java).putExtra(
          "isDog",
          isDog
        )
      )
    }
    binding.viewPager.adapter = PetPagerAdapter(this@MyPetActivity)

    // The two true flags turn on auto-refresh of tabs when the adapter changes and smooth
    // scrolling on tab clicks.
    TabLayoutMediator(
      binding.tabLayout, binding.viewPager, true, true
    ) { tab, pos ->
      when (pos) {
        0 -> tab.text = getString(R.string.dog)
        1 -> tab.text = getString(R.string.cat)
      }
    }.attach()
    // This local shadows the field, so the field is written through `this@MyPetActivity`.
    val isDog = intent.getBooleanExtra("isDog", true)
    if (isDog) {
      binding.viewPager.setCurrentItem(0)
      this@MyPetActivity.isDog = true
    } else {
      binding.viewPager.setCurrentItem(1)
      this@MyPetActivity.isDog = false
    }
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Page 0 is dogs, so any other position counts as cat.
        this@MyPetActivity.isDog = position == 0

      }
    })

  }


  /**
   * Both fragments are built once when the adapter is created and the same instances are returned.
   * Position 0 is `isCat = false` and position 1 is `isCat = true`, matching the tab labels.
   */
  class PetPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val baseFragments = ArrayList<MyPetFragment>()

    init {
      baseFragments.add(MyPetFragment.newInstance(isCat = false))
      baseFragments.add(MyPetFragment.newInstance(isCat = true))
    }

    override fun createFragment(position: Int): Fragment {
      return baseFragments[position]
    }

    override fun getItemCount(): Int {
      return baseFragments.size
    }
  }
}
