/*
 * Wraps the update check answer: the base code and message plus a nested CheckAppInfo, whose
 * public fields are also read through getters.
 */
package com.ralbenex.accountservices.moudle;

/**
 * Update check answer: data.isUpdate 1 offers lastVersion at url.
 */
public class CheckAppInfoModel extends BaseModel {
    public CheckAppInfo data;

    public CheckAppInfo getData() {
        return data;
    }

    public static class CheckAppInfo {
        public int isUpdate;
        public String lastVersion;
        public String url;
        public String content;
        public int forceUpdate;

        /**
         * Returns the raw int flag, not a boolean, under the field's own name.
         */
        public int isUpdate() {
            return isUpdate;
        }

        public String getLastVersion() {
            return lastVersion;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }
    }
}
