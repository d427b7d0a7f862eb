package com.ralbenex.accountservices;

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

        public static final int connect_error = com.fullstack.AnimalTranslator.R.string.account_connect_error;
        public static final int data_parse_error = com.fullstack.AnimalTranslator.R.string.account_data_parse_error;
        public static final int http_error = com.fullstack.AnimalTranslator.R.string.account_http_error;
        public static final int network_error = com.fullstack.AnimalTranslator.R.string.account_network_error;
        public static final int network_unavailable = com.fullstack.AnimalTranslator.R.string.account_network_unavailable;
        public static final int parse_error = com.fullstack.AnimalTranslator.R.string.account_parse_error;
        public static final int purchase_result_acknowledge_failed = com.fullstack.AnimalTranslator.R.string.purchase_result_acknowledge_failed;
        public static final int purchase_result_cancelled = com.fullstack.AnimalTranslator.R.string.purchase_result_cancelled;
        public static final int purchase_result_consumed = com.fullstack.AnimalTranslator.R.string.purchase_result_consumed;
        public static final int purchase_result_developer_error = com.fullstack.AnimalTranslator.R.string.purchase_result_developer_error;
        public static final int purchase_result_failed = com.fullstack.AnimalTranslator.R.string.purchase_result_failed;
        public static final int purchase_result_item_unavailable = com.fullstack.AnimalTranslator.R.string.purchase_result_item_unavailable;
        public static final int purchase_result_loading = com.fullstack.AnimalTranslator.R.string.purchase_result_loading;
        public static final int purchase_result_login_failed = com.fullstack.AnimalTranslator.R.string.purchase_result_login_failed;
        public static final int purchase_result_member = com.fullstack.AnimalTranslator.R.string.purchase_result_member;
        public static final int purchase_result_network = com.fullstack.AnimalTranslator.R.string.purchase_result_network;
        public static final int purchase_result_no_product = com.fullstack.AnimalTranslator.R.string.purchase_result_no_product;
        public static final int purchase_result_not_member = com.fullstack.AnimalTranslator.R.string.purchase_result_not_member;
        public static final int purchase_result_not_owned = com.fullstack.AnimalTranslator.R.string.purchase_result_not_owned;
        public static final int purchase_result_not_supported = com.fullstack.AnimalTranslator.R.string.purchase_result_not_supported;
        public static final int purchase_result_order_checking = com.fullstack.AnimalTranslator.R.string.purchase_result_order_checking;
        public static final int purchase_result_order_failed = com.fullstack.AnimalTranslator.R.string.purchase_result_order_failed;
        public static final int purchase_result_owned = com.fullstack.AnimalTranslator.R.string.purchase_result_owned;
        public static final int purchase_result_pay_failed = com.fullstack.AnimalTranslator.R.string.purchase_result_pay_failed;
        public static final int purchase_result_paying = com.fullstack.AnimalTranslator.R.string.purchase_result_paying;
        public static final int purchase_result_pending = com.fullstack.AnimalTranslator.R.string.purchase_result_pending;
        public static final int purchase_result_querying = com.fullstack.AnimalTranslator.R.string.purchase_result_querying;
        public static final int purchase_result_restore_failed = com.fullstack.AnimalTranslator.R.string.purchase_result_restore_failed;
        public static final int purchase_result_restored = com.fullstack.AnimalTranslator.R.string.purchase_result_restored;
        public static final int purchase_result_retry = com.fullstack.AnimalTranslator.R.string.purchase_result_retry;
        public static final int purchase_result_service_unavailable = com.fullstack.AnimalTranslator.R.string.purchase_result_service_unavailable;
        public static final int purchase_result_subscribed = com.fullstack.AnimalTranslator.R.string.purchase_result_subscribed;
        public static final int purchase_result_success = com.fullstack.AnimalTranslator.R.string.purchase_result_success;
        public static final int purchase_result_timeout = com.fullstack.AnimalTranslator.R.string.purchase_result_timeout;
        public static final int purchase_result_unknown = com.fullstack.AnimalTranslator.R.string.purchase_result_unknown;
        public static final int request_error = com.fullstack.AnimalTranslator.R.string.account_request_error;
        public static final int request_timeout = com.fullstack.AnimalTranslator.R.string.account_request_timeout;
        public static final int server_error = com.fullstack.AnimalTranslator.R.string.account_server_error;
        public static final int timeout_error = com.fullstack.AnimalTranslator.R.string.account_timeout_error;
        public static final int unknown_error = com.fullstack.AnimalTranslator.R.string.account_unknown_error;
    }
}
