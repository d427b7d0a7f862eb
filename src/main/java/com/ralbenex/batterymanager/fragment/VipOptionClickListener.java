/*
 * Captures six radio buttons, a fragment and a bottom-sheet dialog when built, then on each click
 * hands all of them plus the clicked view to a method on RemindDetailFragment's Companion object.
 * The listener itself keeps no logic or state beyond these final references. The forwarded
 * arguments keep the constructor's order, with the fragment second after the first button, and the
 * clicked view appended last.
 */
package com.ralbenex.batterymanager.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class VipOptionClickListener implements View.OnClickListener {

        public final AppCompatRadioButton optionOne;
        public final RemindDetailFragment fragment;
        public final AppCompatRadioButton optionTwo;
        public final AppCompatRadioButton optionThree;
        public final AppCompatRadioButton optionFour;
        public final AppCompatRadioButton optionFive;
        public final AppCompatRadioButton optionSix;
        public final BottomSheetDialog bottomSheet;

        /**
         * Stores the references exactly as given, so one listener instance stays tied to one
         * dialog and its buttons; none of them is checked for null here.
         */
        public VipOptionClickListener(
                AppCompatRadioButton optionOne, RemindDetailFragment f,
                AppCompatRadioButton optionTwo,
                AppCompatRadioButton optionThree,
                AppCompatRadioButton optionFour,
                AppCompatRadioButton optionFive,
                AppCompatRadioButton optionSix,
                BottomSheetDialog bottomSheet) {
            this.optionOne = optionOne;
            this.fragment = f;
            this.optionTwo = optionTwo;
            this.optionThree = optionThree;
            this.optionFour = optionFour;
            this.optionFive = optionFive;
            this.optionSix = optionSix;
            this.bottomSheet = bottomSheet;
        }

        @Override
        public final void onClick(View view) {
           // The clicked view is passed along, so the companion method receives which control
           // fired together with the full set of buttons and the dialog.
           RemindDetailFragment.Companion.applyRepeatChoice(optionOne, fragment, optionTwo, optionThree, optionFour, optionFive, optionSix, bottomSheet, view);
        }
    }
