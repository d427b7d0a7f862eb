package com.ralbenex.permissions;

/**
 * Resource names of this part of the app; the app has one resource table, so each name below stands
 * for the app resource it means.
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

        public static final int permission_dialog = com.fullstack.AnimalTranslator.R.layout.permission_dialog;
        public static final int permission_top_dialog = com.fullstack.AnimalTranslator.R.layout.permission_top_dialog;
    }

    public static final class string {
        private string() {
        }

        public static final int permission_cancel = com.fullstack.AnimalTranslator.R.string.permission_cancel;
        public static final int permission_confirm = com.fullstack.AnimalTranslator.R.string.permission_confirm;
        public static final int permission_go_settings = com.fullstack.AnimalTranslator.R.string.permission_go_settings;
        public static final int permission_label_audio_files = com.fullstack.AnimalTranslator.R.string.permission_label_audio_files;
        public static final int permission_label_camera = com.fullstack.AnimalTranslator.R.string.permission_label_camera;
        public static final int permission_label_microphone = com.fullstack.AnimalTranslator.R.string.permission_label_microphone;
        public static final int permission_label_notifications = com.fullstack.AnimalTranslator.R.string.permission_label_notifications;
        public static final int permission_label_phone = com.fullstack.AnimalTranslator.R.string.permission_label_phone;
        public static final int permission_label_photos = com.fullstack.AnimalTranslator.R.string.permission_label_photos;
        public static final int permission_label_read_storage = com.fullstack.AnimalTranslator.R.string.permission_label_read_storage;
        public static final int permission_label_videos = com.fullstack.AnimalTranslator.R.string.permission_label_videos;
        public static final int permission_label_write_storage = com.fullstack.AnimalTranslator.R.string.permission_label_write_storage;
        public static final int permission_settings_title = com.fullstack.AnimalTranslator.R.string.permission_settings_title;
    }
}
