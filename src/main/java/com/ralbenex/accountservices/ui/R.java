package com.ralbenex.accountservices.ui;

/**
 * Resource names of this part of the app; the app has one resource table, so each name below stands
 * for the app resource it means.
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
        public static final int fp_next = com.fullstack.AnimalTranslator.R.id.fp_next;
        public static final int fragment_container = com.fullstack.AnimalTranslator.R.id.bgas_fragment_container;
        public static final int lf_agreement = com.fullstack.AnimalTranslator.R.id.lf_agreement;
        public static final int login_container = com.fullstack.AnimalTranslator.R.id.login_container;
        public static final int set_back = com.fullstack.AnimalTranslator.R.id.set_back;
        public static final int set_bind_huawei = com.fullstack.AnimalTranslator.R.id.set_bind_huawei;
        public static final int set_bind_qq = com.fullstack.AnimalTranslator.R.id.set_bind_qq;
        public static final int set_bind_wechat = com.fullstack.AnimalTranslator.R.id.set_bind_wechat;
        public static final int set_bind_xiaomi = com.fullstack.AnimalTranslator.R.id.set_bind_xiaomi;
        public static final int set_delete_account = com.fullstack.AnimalTranslator.R.id.set_delete_account;
        public static final int set_logout = com.fullstack.AnimalTranslator.R.id.set_logout;
        public static final int set_personal_info = com.fullstack.AnimalTranslator.R.id.set_personal_info;
        public static final int set_privacy = com.fullstack.AnimalTranslator.R.id.set_privacy;
        public static final int set_restore = com.fullstack.AnimalTranslator.R.id.set_restore;
        public static final int set_third_sdk = com.fullstack.AnimalTranslator.R.id.set_third_sdk;
        public static final int set_update_phone = com.fullstack.AnimalTranslator.R.id.set_update_phone;
        public static final int set_user_agreement = com.fullstack.AnimalTranslator.R.id.set_user_agreement;
    }

    public static final class layout {
        private layout() {
        }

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
        public static final int fragment_password_login = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_frist_password_login;
        public static final int fragment_update_phone = com.fullstack.AnimalTranslator.R.layout.bgas_fragment_update_phone;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int account_ic_back = com.fullstack.AnimalTranslator.R.mipmap.account_ic_back;
        public static final int account_ic_checked = com.fullstack.AnimalTranslator.R.mipmap.account_ic_checked;
        public static final int account_ic_close = com.fullstack.AnimalTranslator.R.mipmap.account_ic_close;
        public static final int account_ic_third_login_0 = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_0;
        public static final int account_ic_third_login_1 = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_1;
        public static final int account_ic_third_login_2 = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_2;
        public static final int account_ic_third_login_3 = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_3;
        public static final int account_ic_unchecked = com.fullstack.AnimalTranslator.R.mipmap.account_ic_unchecked;
        public static final int bgas_ic_agreement_checked = com.fullstack.AnimalTranslator.R.mipmap.account_ic_checked;
        public static final int bgas_ic_agreement_unchecked = com.fullstack.AnimalTranslator.R.mipmap.account_ic_unchecked;
        public static final int bgas_ic_huawei = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_0;
        public static final int bgas_ic_login_logo = com.fullstack.AnimalTranslator.R.mipmap.ic_launcher;
        public static final int bgas_ic_xiaomi = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_1;
    }

    public static final class string {
        private string() {
        }

        public static final int account_delete_warning = com.fullstack.AnimalTranslator.R.string.account_delete_warning;
        public static final int account_delete_warning_third = com.fullstack.AnimalTranslator.R.string.account_delete_warning_third;
        public static final int account_reset_password = com.fullstack.AnimalTranslator.R.string.account_reset_password;
        public static final int account_state_bound = com.fullstack.AnimalTranslator.R.string.account_state_bound;
        public static final int account_state_unbound = com.fullstack.AnimalTranslator.R.string.account_state_unbound;
    }
}
