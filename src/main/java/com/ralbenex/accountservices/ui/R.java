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

    public static final class id {
        private id() {
        }

        public static final int A = com.fullstack.AnimalTranslator.R.id.set_restore;
        public static final int B = com.fullstack.AnimalTranslator.R.id.set_third_sdk;
        public static final int C = com.fullstack.AnimalTranslator.R.id.set_delete_account;
        public static final int D = com.fullstack.AnimalTranslator.R.id.set_update_phone;
        public static final int E = com.fullstack.AnimalTranslator.R.id.set_user_agreement;
        public static final int L = com.fullstack.AnimalTranslator.R.id.lf_agreement;
        public static final int b0 = com.fullstack.AnimalTranslator.R.id.fp_next;
        public static final int bags_ll_one_key_login = com.fullstack.AnimalTranslator.R.id.bags_ll_one_key_login;
        public static final int bgas_agreement_view = com.fullstack.AnimalTranslator.R.id.bgas_agreement_view;
        public static final int bgas_container = com.fullstack.AnimalTranslator.R.id.bgas_container;
        public static final int bgas_fl_container = com.fullstack.AnimalTranslator.R.id.bgas_fl_container;
        public static final int bgas_fragment_container = com.fullstack.AnimalTranslator.R.id.bgas_fragment_container;
        public static final int bgas_iv_back = com.fullstack.AnimalTranslator.R.id.bgas_iv_back;
        public static final int bgas_iv_login_platform = com.fullstack.AnimalTranslator.R.id.bgas_iv_login_platform;
        public static final int bgas_iv_logo = com.fullstack.AnimalTranslator.R.id.bgas_iv_logo;
        public static final int bgas_tv_login_platform = com.fullstack.AnimalTranslator.R.id.bgas_tv_login_platform;
        public static final int bgas_tv_other_login = com.fullstack.AnimalTranslator.R.id.bgas_tv_other_login;
        public static final int bgas_tv_password_login = com.fullstack.AnimalTranslator.R.id.bgas_tv_password_login;
        public static final int bgas_tv_to_login = com.fullstack.AnimalTranslator.R.id.bgas_tv_to_login;
        public static final int bgas_tv_to_register = com.fullstack.AnimalTranslator.R.id.bgas_tv_to_register;
        public static final int code_login = com.fullstack.AnimalTranslator.R.id.code_login;
        public static final int forget_password = com.fullstack.AnimalTranslator.R.id.forget_password;
        public static final int fragment_container = com.fullstack.AnimalTranslator.R.id.bgas_fragment_container;
        public static final int g0 = com.fullstack.AnimalTranslator.R.id.set_logout;
        public static final int j = com.fullstack.AnimalTranslator.R.id.login_container;
        public static final int k = com.fullstack.AnimalTranslator.R.id.bgas_fragment_container;
        public static final int m = com.fullstack.AnimalTranslator.R.id.set_back;
        public static final int s = com.fullstack.AnimalTranslator.R.id.set_bind_huawei;
        public static final int t = com.fullstack.AnimalTranslator.R.id.set_bind_qq;
        public static final int u = com.fullstack.AnimalTranslator.R.id.set_bind_wechat;
        public static final int v = com.fullstack.AnimalTranslator.R.id.set_bind_xiaomi;
        public static final int y = com.fullstack.AnimalTranslator.R.id.set_personal_info;
        public static final int z = com.fullstack.AnimalTranslator.R.id.set_privacy;
    }

    public static final class layout {
        private layout() {
        }

        public static final int b = com.fullstack.AnimalTranslator.R.layout.bgas_activity_login;
        public static final int bgas_activity_bind_phone = com.fullstack.AnimalTranslator.R.layout.bgas_activity_bind_phone;
        public static final int bgas_activity_first_login = com.fullstack.AnimalTranslator.R.layout.bgas_activity_first_login;
        public static final int bgas_activity_login = com.fullstack.AnimalTranslator.R.layout.bgas_activity_login;
        public static final int bgas_activity_setting = com.fullstack.AnimalTranslator.R.layout.bgas_activity_setting;
        public static final int bgas_fragment_bind_phone = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_bind_phone;
        public static final int bgas_fragment_fast_login = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_fast_login;
        public static final int bgas_fragment_first_forget_pd = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_first_forget_pd;
        public static final int bgas_fragment_first_login = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_first_login;
        public static final int bgas_fragment_frist_password_login = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_frist_password_login;
        public static final int bgas_fragment_frist_verification = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_frist_verification;
        public static final int bgas_fragment_update_phone = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_update_phone;
        public static final int bgas_fragment_verification = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_frist_verification;
        public static final int d = com.fullstack.AnimalTranslator.R.layout.bgas_activity_setting;
        public static final int fragment_password_login = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_frist_password_login;
        public static final int fragment_update_phone = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_update_phone;
        public static final int h = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_first_forget_pd;
        public static final int i = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_first_login;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int a = com.fullstack.AnimalTranslator.R.mipmap.account_ic_back;
        public static final int b = com.fullstack.AnimalTranslator.R.mipmap.account_ic_checked;
        public static final int bgas_ic_agreement_checked = com.fullstack.AnimalTranslator.R.mipmap.account_ic_checked;
        public static final int bgas_ic_agreement_unchecked = com.fullstack.AnimalTranslator.R.mipmap.account_ic_unchecked;
        public static final int bgas_ic_huawei = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_0;
        public static final int bgas_ic_login_logo = com.fullstack.AnimalTranslator.R.mipmap.ic_launcher;
        public static final int bgas_ic_xiaomi = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_1;
        public static final int c = com.fullstack.AnimalTranslator.R.mipmap.account_ic_unchecked;
        public static final int e = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_0;
        public static final int f = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_1;
        public static final int g = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_2;
        public static final int h = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_3;
        public static final int i = com.fullstack.AnimalTranslator.R.mipmap.account_ic_close;
    }

    public static final class string {
        private string() {
        }

        public static final int a = com.fullstack.AnimalTranslator.R.string.account_state_bound;
        public static final int e = com.fullstack.AnimalTranslator.R.string.account_reset_password;
        public static final int f = com.fullstack.AnimalTranslator.R.string.account_state_unbound;
        public static final int g = com.fullstack.AnimalTranslator.R.string.account_delete_warning;
        public static final int h = com.fullstack.AnimalTranslator.R.string.account_delete_warning_third;
    }
}
