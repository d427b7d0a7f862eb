package com.ralbenex.accountservices.logic;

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

        public static final int account_link = com.fullstack.AnimalTranslator.R.color.account_link;
        public static final int privacy_dialog_background = com.fullstack.AnimalTranslator.R.color.account_privacy_dialog_background;
        public static final int privacy_link = com.fullstack.AnimalTranslator.R.color.account_link;
    }

    public static final class id {
        private id() {
        }

        public static final int agreement_content = com.fullstack.AnimalTranslator.R.id.agreement_content;
        public static final int dialog_cancel = com.fullstack.AnimalTranslator.R.id.dialog_cancel;
        public static final int dialog_confirm = com.fullstack.AnimalTranslator.R.id.dialog_confirm;
        public static final int mem_card = com.fullstack.AnimalTranslator.R.id.mem_card;
        public static final int mem_card_badge = com.fullstack.AnimalTranslator.R.id.mem_card_badge;
        public static final int mem_card_shimmer = com.fullstack.AnimalTranslator.R.id.mem_card_shimmer;
        public static final int mem_card_subject = com.fullstack.AnimalTranslator.R.id.mem_card_subject;
        public static final int mem_card_subtitle = com.fullstack.AnimalTranslator.R.id.mem_card_subtitle;
        public static final int mem_card_title = com.fullstack.AnimalTranslator.R.id.mem_card_title;
        public static final int message_content = com.fullstack.AnimalTranslator.R.id.message_content;
        public static final int update_app_icon = com.fullstack.AnimalTranslator.R.id.update_app_icon;
        public static final int update_cancel = com.fullstack.AnimalTranslator.R.id.update_cancel;
        public static final int update_confirm = com.fullstack.AnimalTranslator.R.id.update_confirm;
        public static final int update_description = com.fullstack.AnimalTranslator.R.id.update_description;
        public static final int update_progress = com.fullstack.AnimalTranslator.R.id.update_progress;
        public static final int update_progress_text = com.fullstack.AnimalTranslator.R.id.update_progress_text;
        public static final int update_progress_title = com.fullstack.AnimalTranslator.R.id.update_progress_title;
    }

    public static final class layout {
        private layout() {
        }

        public static final int account_dialog_agreement = com.fullstack.AnimalTranslator.R.layout.account_dialog_agreement;
        public static final int account_dialog_confirm = com.fullstack.AnimalTranslator.R.layout.account_dialog_confirm;
        public static final int account_dialog_install = com.fullstack.AnimalTranslator.R.layout.account_dialog_install;
        public static final int account_dialog_message = com.fullstack.AnimalTranslator.R.layout.account_dialog_message;
        public static final int account_dialog_update = com.fullstack.AnimalTranslator.R.layout.account_dialog_update;
        public static final int account_mem_product_card = com.fullstack.AnimalTranslator.R.layout.account_mem_product_card;
        public static final int ali_login_auth = com.fullstack.AnimalTranslator.R.layout.account_ali_login_auth;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_third_login_type_0 = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_0;
        public static final int ic_third_login_type_1 = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_1;
        public static final int ic_third_login_type_2 = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_2;
        public static final int ic_third_login_type_3 = com.fullstack.AnimalTranslator.R.mipmap.account_ic_third_login_3;
    }

    public static final class string {
        private string() {
        }

        public static final int account_agreement_view_text = com.fullstack.AnimalTranslator.R.string.account_agreement_view_text;
        public static final int account_code_empty = com.fullstack.AnimalTranslator.R.string.account_code_empty;
        public static final int account_default_name = com.fullstack.AnimalTranslator.R.string.account_default_name;
        public static final int account_default_uid = com.fullstack.AnimalTranslator.R.string.account_default_uid;
        public static final int account_get_code = com.fullstack.AnimalTranslator.R.string.account_get_code;
        public static final int account_hint_code_empty = com.fullstack.AnimalTranslator.R.string.account_hint_code_empty;
        public static final int account_hint_password_empty = com.fullstack.AnimalTranslator.R.string.account_hint_password_empty;
        public static final int account_hint_phone_invalid = com.fullstack.AnimalTranslator.R.string.account_hint_phone_invalid;
        public static final int account_label_get_code = com.fullstack.AnimalTranslator.R.string.account_label_get_code;
        public static final int account_password_empty = com.fullstack.AnimalTranslator.R.string.account_password_empty;
        public static final int account_phone_invalid = com.fullstack.AnimalTranslator.R.string.account_phone_invalid;
        public static final int agreement_dialog_content = com.fullstack.AnimalTranslator.R.string.agreement_dialog_content;
        public static final int agreement_privacy_policy = com.fullstack.AnimalTranslator.R.string.agreement_privacy_policy;
        public static final int agreement_user_terms = com.fullstack.AnimalTranslator.R.string.agreement_user_terms;
        public static final int code_empty = com.fullstack.AnimalTranslator.R.string.code_empty;
        public static final int get_code = com.fullstack.AnimalTranslator.R.string.get_code;
        public static final int mem_agreement_unchecked_tip = com.fullstack.AnimalTranslator.R.string.mem_agreement_unchecked_tip;
        public static final int mem_badge_ali_sub = com.fullstack.AnimalTranslator.R.string.mem_badge_ali_sub;
        public static final int mem_login_first = com.fullstack.AnimalTranslator.R.string.mem_login_first;
        public static final int mem_pay_now = com.fullstack.AnimalTranslator.R.string.mem_pay_now;
        public static final int mem_price_tip_16 = com.fullstack.AnimalTranslator.R.string.mem_price_tip_16;
        public static final int mem_price_tip_32 = com.fullstack.AnimalTranslator.R.string.mem_price_tip_32;
        public static final int mem_price_tip_4 = com.fullstack.AnimalTranslator.R.string.mem_price_tip_4;
        public static final int mem_price_tip_64 = com.fullstack.AnimalTranslator.R.string.mem_price_tip_64;
        public static final int mem_restore_purchase = com.fullstack.AnimalTranslator.R.string.mem_restore_purchase;
        public static final int mem_restore_success = com.fullstack.AnimalTranslator.R.string.mem_restore_success;
        public static final int mem_service_desc = com.fullstack.AnimalTranslator.R.string.mem_service_desc;
        public static final int mem_service_desc_full = com.fullstack.AnimalTranslator.R.string.mem_service_desc_full;
        public static final int mem_service_desc_title = com.fullstack.AnimalTranslator.R.string.mem_service_desc_title;
        public static final int mem_sub_agreement = com.fullstack.AnimalTranslator.R.string.mem_sub_agreement;
        public static final int mem_sub_agreement_full = com.fullstack.AnimalTranslator.R.string.mem_sub_agreement_full;
        public static final int mem_sub_agreement_title = com.fullstack.AnimalTranslator.R.string.mem_sub_agreement_title;
        public static final int mem_subscribe_now = com.fullstack.AnimalTranslator.R.string.mem_subscribe_now;
        public static final int phone_invalid = com.fullstack.AnimalTranslator.R.string.phone_invalid;
        public static final int privacy_dialog_tip = com.fullstack.AnimalTranslator.R.string.privacy_dialog_tip;
        public static final int privacy_dialog_title = com.fullstack.AnimalTranslator.R.string.privacy_dialog_title;
        public static final int privacy_one_name = com.fullstack.AnimalTranslator.R.string.privacy_one_name;
        public static final int privacy_policy_user_agreement_content = com.fullstack.AnimalTranslator.R.string.privacy_policy_user_agreement_content;
        public static final int privacy_two_name = com.fullstack.AnimalTranslator.R.string.privacy_two_name;
        public static final int update_exit = com.fullstack.AnimalTranslator.R.string.update_exit;
        public static final int update_later = com.fullstack.AnimalTranslator.R.string.update_later;
    }

    public static final class style {
        private style() {
        }

        public static final int UpdateBottomSheet = com.fullstack.AnimalTranslator.R.style.UpdateBottomSheet;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] AccountAgreementView = com.fullstack.AnimalTranslator.R.styleable.AccountAgreementView;
        public static final int AccountAgreementView_account_av_bottomHeight = com.fullstack.AnimalTranslator.R.styleable.AccountAgreementView_account_av_bottomHeight;
        public static final int AccountAgreementView_account_av_bottomWidth = com.fullstack.AnimalTranslator.R.styleable.AccountAgreementView_account_av_bottomWidth;
        public static final int AccountAgreementView_account_av_leftHeight = com.fullstack.AnimalTranslator.R.styleable.AccountAgreementView_account_av_leftHeight;
        public static final int AccountAgreementView_account_av_leftWidth = com.fullstack.AnimalTranslator.R.styleable.AccountAgreementView_account_av_leftWidth;
        public static final int AccountAgreementView_account_av_rightHeight = com.fullstack.AnimalTranslator.R.styleable.AccountAgreementView_account_av_rightHeight;
        public static final int AccountAgreementView_account_av_rightWidth = com.fullstack.AnimalTranslator.R.styleable.AccountAgreementView_account_av_rightWidth;
        public static final int AccountAgreementView_account_av_topHeight = com.fullstack.AnimalTranslator.R.styleable.AccountAgreementView_account_av_topHeight;
        public static final int AccountAgreementView_account_av_topWidth = com.fullstack.AnimalTranslator.R.styleable.AccountAgreementView_account_av_topWidth;
    }
}
