package com.ralbenex.accountservices;

/**
 * Resource names of this part of the app. Its files name resources by short names that clash with
 * other parts (string "h" here is not string "h" there); the app has one resource table, so each
 * short name below stands for the app resource it means.
 */
public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int A = com.fullstack.AnimalTranslator.R.string.purchase_result_no_product;
        public static final int B = com.fullstack.AnimalTranslator.R.string.purchase_result_not_supported;
        public static final int C = com.fullstack.AnimalTranslator.R.string.purchase_result_order_failed;
        public static final int D = com.fullstack.AnimalTranslator.R.string.purchase_result_order_checking;
        public static final int E = com.fullstack.AnimalTranslator.R.string.purchase_result_restore_failed;
        public static final int F = com.fullstack.AnimalTranslator.R.string.purchase_result_restored;
        public static final int G = com.fullstack.AnimalTranslator.R.string.purchase_result_owned;
        public static final int H = com.fullstack.AnimalTranslator.R.string.purchase_result_pending;
        public static final int connect_error = com.fullstack.AnimalTranslator.R.string.account_connect_error;
        public static final int data_parse_error = com.fullstack.AnimalTranslator.R.string.account_data_parse_error;
        public static final int f = com.fullstack.AnimalTranslator.R.string.purchase_result_pay_failed;
        public static final int g = com.fullstack.AnimalTranslator.R.string.purchase_result_login_failed;
        public static final int h = com.fullstack.AnimalTranslator.R.string.purchase_result_timeout;
        public static final int http_error = com.fullstack.AnimalTranslator.R.string.account_http_error;
        public static final int i = com.fullstack.AnimalTranslator.R.string.purchase_result_loading;
        public static final int j = com.fullstack.AnimalTranslator.R.string.purchase_result_failed;
        public static final int k = com.fullstack.AnimalTranslator.R.string.purchase_result_paying;
        public static final int l = com.fullstack.AnimalTranslator.R.string.purchase_result_querying;
        public static final int m = com.fullstack.AnimalTranslator.R.string.purchase_result_service_unavailable;
        public static final int n = com.fullstack.AnimalTranslator.R.string.purchase_result_network;
        public static final int network_error = com.fullstack.AnimalTranslator.R.string.account_network_error;
        public static final int network_unavailable = com.fullstack.AnimalTranslator.R.string.account_network_unavailable;
        public static final int o = com.fullstack.AnimalTranslator.R.string.purchase_result_item_unavailable;
        public static final int p = com.fullstack.AnimalTranslator.R.string.purchase_result_developer_error;
        public static final int parse_error = com.fullstack.AnimalTranslator.R.string.account_parse_error;
        public static final int q = com.fullstack.AnimalTranslator.R.string.purchase_result_not_owned;
        public static final int r = com.fullstack.AnimalTranslator.R.string.purchase_result_retry;
        public static final int request_error = com.fullstack.AnimalTranslator.R.string.account_request_error;
        public static final int request_timeout = com.fullstack.AnimalTranslator.R.string.account_request_timeout;
        public static final int s = com.fullstack.AnimalTranslator.R.string.purchase_result_consumed;
        public static final int server_error = com.fullstack.AnimalTranslator.R.string.account_server_error;
        public static final int t = com.fullstack.AnimalTranslator.R.string.purchase_result_cancelled;
        public static final int timeout_error = com.fullstack.AnimalTranslator.R.string.account_timeout_error;
        public static final int u = com.fullstack.AnimalTranslator.R.string.purchase_result_acknowledge_failed;
        public static final int unknown_error = com.fullstack.AnimalTranslator.R.string.account_unknown_error;
        public static final int v = com.fullstack.AnimalTranslator.R.string.purchase_result_member;
        public static final int w = com.fullstack.AnimalTranslator.R.string.purchase_result_not_member;
        public static final int x = com.fullstack.AnimalTranslator.R.string.purchase_result_unknown;
        public static final int y = com.fullstack.AnimalTranslator.R.string.purchase_result_success;
        public static final int z = com.fullstack.AnimalTranslator.R.string.purchase_result_subscribed;
    }
}
