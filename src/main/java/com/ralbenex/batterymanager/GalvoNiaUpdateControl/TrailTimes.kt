/*
 * Nests three immutable data classes under TrailTimes: Controls bundles two Boolean flags with one
 * FreeTrailTimes and one UpdateInformation, beside two top-level strings. No field is nullable and
 * nothing here checks values.
 */
package com.ralbenex.batterymanager.GalvoNiaUpdateControl

data class TrailTimes(
    val controls: Controls,
    val msg: String,
    val version: String
) {
    /**
     * A builder must supply both flags and both nested objects.
     */
    data class Controls(
        val forceUpdate: Boolean,
        val freeTrailTimes: FreeTrailTimes,
        val updateInformation: UpdateInformation,
        val updateTrail: Boolean
    )

    /**
     * Five Int counts with no range check, so zero or negative values are kept as given.
     */
    data class FreeTrailTimes(
        val catLanguage: Int,
        val dogLanguage: Int,
        val translation: Int,
        val petCamera: Int,
        val bodyLanguage: Int
    )

    /**
     * Every field is a String, so numeric version comparison would first need conversion.
     */
    data class UpdateInformation(
        val msgOfUpdate: String,
        val size: String,
        val updateTime: String,
        val versionCode_google: String,
        val versionCode_huawei: String,
        val versionCode_umeng: String,
        val versionName_google: String,
        val versionName_huawei: String,
        val versionName_umeng: String
    )
}
