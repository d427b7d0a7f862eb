/*
 * Home screen with five entries. Each entry replaces the contents of fl_container with a new
 * feature fragment through replaceFragment, so back returns here.
 */
package com.ralbenex.batterymanager.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralbenex.batterymanager.activity.MainActivity
import com.ralbenex.batterymanager.utils.StatusBarUtil
import com.fullstack.AnimalTranslator.R

import app.binding.HomeBinding

class PetSelectFragment : BaseFragment() {
    companion object

    private var binding: HomeBinding? = null

    /**
     * Throws if called before onCreateView has set the binding.
     */
    @JvmName("requireBinding") private fun getBinding() = binding!!

    private fun bindListeners() {
        getBinding().zhumianEntry.setOnClickListener {
            // Each click creates a fresh fragment instance and adds the replace to the back stack.
            replaceFragment(R.id.fl_container, HypnosisFg())
        }

        getBinding().cameraEntry.setOnClickListener {
            replaceFragment(R.id.fl_container, PetCameraFragment())
        }

        getBinding().cutEntry.setOnClickListener {
            replaceFragment(R.id.fl_container, CutPictureFragment())
        }

        getBinding().catLangEntry.setOnClickListener {
            replaceFragment(R.id.fl_container, CatLangFg())
        }

        getBinding().dogLangEntry.setOnClickListener {
            replaceFragment(R.id.fl_container, DogLangFg())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding.inflate(inflater, container, false)

        // Tints the status bar and offsets the root by the status bar height, so the content
        // starts below it.
        val color = Color.parseColor("#fbca81")
        StatusBarUtil.setStatusBarColor2(activity, color, 0)
        MainActivity.setViewMargins(getBinding().root, 0, MainActivity.getStatusBarHeight(requireContext()), 0, 0)
        bindListeners()
        return binding!!.root
    }
}
