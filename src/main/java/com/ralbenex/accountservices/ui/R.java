package com.ralbenex.accountservices.ui;

/**
 * Resource names of this part of the app. Its files name resources by short names that clash with
 * other parts (string "h" here is not string "h" there); the app has one resource table, so each
 * short name below stands for the app resource it means.
 */
public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int bgas_status_bar = com.fullstack.AnimalTranslator.R.color.account_status_bar;
    }
}
