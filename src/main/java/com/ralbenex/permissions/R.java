package com.ralbenex.permissions;

/**
 * Resource names of this part of the app. Its files name resources by short names that clash with
 * other parts (string "h" here is not string "h" there); the app has one resource table, so each
 * short name below stands for the app resource it means.
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int btn_permission_negative = com.fullstack.AnimalTranslator.R.id.btn_permission_negative;
        public static final int btn_permission_positive = com.fullstack.AnimalTranslator.R.id.btn_permission_positive;
        public static final int card_permission = com.fullstack.AnimalTranslator.R.id.card_permission;
        public static final int tv_permission_content = com.fullstack.AnimalTranslator.R.id.tv_permission_content;
        public static final int tv_permission_title = com.fullstack.AnimalTranslator.R.id.tv_permission_title;
    }

    public static final class layout {
        private layout() {
        }

        public static final int a = com.fullstack.AnimalTranslator.R.layout.permission_dialog;
        public static final int b = com.fullstack.AnimalTranslator.R.layout.permission_top_dialog;
    }

    public static final class string {
        private string() {
        }

        public static final int a = com.fullstack.AnimalTranslator.R.string.permission_label_camera;
        public static final int b = com.fullstack.AnimalTranslator.R.string.permission_cancel;
        public static final int c = com.fullstack.AnimalTranslator.R.string.permission_confirm;
        public static final int d = com.fullstack.AnimalTranslator.R.string.permission_go_settings;
        public static final int e = com.fullstack.AnimalTranslator.R.string.permission_label_notifications;
        public static final int f = com.fullstack.AnimalTranslator.R.string.permission_label_audio_files;
        public static final int g = com.fullstack.AnimalTranslator.R.string.permission_label_photos;
        public static final int h = com.fullstack.AnimalTranslator.R.string.permission_label_videos;
        public static final int i = com.fullstack.AnimalTranslator.R.string.permission_label_phone;
        public static final int j = com.fullstack.AnimalTranslator.R.string.permission_label_microphone;
        public static final int k = com.fullstack.AnimalTranslator.R.string.permission_label_read_storage;
        public static final int l = com.fullstack.AnimalTranslator.R.string.permission_label_write_storage;
        public static final int m = com.fullstack.AnimalTranslator.R.string.permission_settings_title;
    }
}
