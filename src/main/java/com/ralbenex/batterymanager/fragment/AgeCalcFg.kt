/*
 * Converts a pet's age into human years. onCreateView fills the pet-type and unit spinners from
 * string arrays and wires the buttons. calculate reads and checks the entered number, turns months
 * into years and shows the result of humanYears. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.ralbenex.batterymanager.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.AgeCalcBinding
import com.fullstack.AnimalTranslator.R
import kotlin.math.roundToInt

/**
 * Pet age in human years: the first year counts 15, the second 9, each later year 5 for a dog
 * and 4 for a cat. The age is entered in years or months (ageType).
 */
class AgeCalcFg : BaseFragment() {

    /**
     * Null outside the view's lifetime; getBinding throws if it is used after onDestroyView.
     */
    private var binding: AgeCalcBinding? = null

    private fun getBinding(): AgeCalcBinding = binding!!

    override fun onBackPressed(): Boolean {
        popBackStack()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AgeCalcBinding.inflate(inflater, container, false)
        getBinding().petType.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.age_pet_types)
        )
        getBinding().ageType.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            resources.getStringArray(R.array.age_units)
        )
        getBinding().topBack.setOnClickListener { onBackPressed() }
        getBinding().calc.setOnClickListener { calculate() }
        return getBinding().root
    }

    private fun calculate() {
        hideKeyboard()
        // Blank or non-numeric text becomes null; that, zero and negative values all show the
        // input prompt instead of a result.
        val input = getBinding().et.text?.toString()?.trim()?.toDoubleOrNull()
        if (input == null || input <= 0) {
            getBinding().res.text = getString(R.string.age_calc_input)
            return
        }
        // Position 1 of each spinner means cat and months; any other position means dog and years,
        // so 18 months becomes 1.5 years.
        val isCat = getBinding().petType.selectedItemPosition == 1
        val years = if (getBinding().ageType.selectedItemPosition == 1) input / 12 else input
        getBinding().res.text = getString(R.string.age_calc_result, humanYears(years, isCat))
    }

    /**
     * The three pieces meet at 1 year (15) and 2 years (24). For 1.5 years the result is 15 + 4.5
     * = 19.5, which roundToInt rounds to 20; at 5 years a dog gives 24 + 15 = 39 and a cat 24 + 12
     * = 36.
     */
    private fun humanYears(years: Double, isCat: Boolean): Int {
        val human = when {
            years <= 1 -> 15 * years
            years <= 2 -> 15 + 9 * (years - 1)
            else -> 24 + (if (isCat) 4 else 5) * (years - 2)
        }
        return human.roundToInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be garbage collected while the fragment
        // lives on.
        binding = null
    }
}
