package com.ralbenex.accountservices.google;

/**
 * Resource names of this part of the app; the app has one resource table, so each name below stands
 * for the app resource it means.
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int billing_error_billing_unavailable = com.fullstack.AnimalTranslator.R.string.billing_error_billing_unavailable;
        public static final int billing_error_developer_error = com.fullstack.AnimalTranslator.R.string.billing_error_developer_error;
        public static final int billing_error_feature_not_supported = com.fullstack.AnimalTranslator.R.string.billing_error_feature_not_supported;
        public static final int billing_error_general = com.fullstack.AnimalTranslator.R.string.billing_error_general;
        public static final int billing_error_item_already_owned = com.fullstack.AnimalTranslator.R.string.billing_error_item_already_owned;
        public static final int billing_error_item_not_owned = com.fullstack.AnimalTranslator.R.string.billing_error_item_not_owned;
        public static final int billing_error_item_unavailable = com.fullstack.AnimalTranslator.R.string.billing_error_item_unavailable;
        public static final int billing_error_service_disconnected = com.fullstack.AnimalTranslator.R.string.billing_error_service_disconnected;
        public static final int billing_error_service_unavailable = com.fullstack.AnimalTranslator.R.string.billing_error_service_unavailable;
        public static final int billing_error_unknown = com.fullstack.AnimalTranslator.R.string.billing_error_unknown;
        public static final int billing_error_user_canceled = com.fullstack.AnimalTranslator.R.string.billing_error_user_canceled;
        public static final int google_period_month = com.fullstack.AnimalTranslator.R.string.google_period_month;
        public static final int google_period_months = com.fullstack.AnimalTranslator.R.string.google_period_months;
        public static final int google_period_quarter = com.fullstack.AnimalTranslator.R.string.google_period_quarter;
        public static final int google_period_six_months = com.fullstack.AnimalTranslator.R.string.google_period_six_months;
        public static final int google_period_week = com.fullstack.AnimalTranslator.R.string.google_period_week;
        public static final int google_period_weeks = com.fullstack.AnimalTranslator.R.string.google_period_weeks;
        public static final int google_period_year = com.fullstack.AnimalTranslator.R.string.google_period_year;
        public static final int google_sub_discount_cycles = com.fullstack.AnimalTranslator.R.string.google_sub_discount_cycles;
        public static final int google_sub_first_cycles = com.fullstack.AnimalTranslator.R.string.google_sub_first_cycles;
        public static final int google_sub_first_period = com.fullstack.AnimalTranslator.R.string.google_sub_first_period;
        public static final int google_sub_first_period_price = com.fullstack.AnimalTranslator.R.string.google_sub_first_period_price;
        public static final int google_sub_offer = com.fullstack.AnimalTranslator.R.string.google_sub_offer;
        public static final int google_sub_price_per = com.fullstack.AnimalTranslator.R.string.google_sub_price_per;
        public static final int google_sub_then = com.fullstack.AnimalTranslator.R.string.google_sub_then;
        public static final int google_sub_trial_and_discount = com.fullstack.AnimalTranslator.R.string.google_sub_trial_and_discount;
        public static final int google_sub_trial_days = com.fullstack.AnimalTranslator.R.string.google_sub_trial_days;
        public static final int google_sub_trial_then = com.fullstack.AnimalTranslator.R.string.google_sub_trial_then;
    }
}
