/*
 * Keeps two integer bit sets, featureFlags and modeFlags. Each setter replaces its whole set, and
 * each query reads one bit by masking, as in (featureFlags and 0x200) != 0. Until the setters run,
 * every query reports false: featureFlags starts at 0, and modeFlags starts at 1, a bit no mode
 * query tests.
 */
package com.ralbenex.accountservices

class FeatureFlags {

    var featureFlags = 0
        private set

    var modeFlags = 1
        private set

    fun hasFeature200(): Boolean {
        return featureFlags and 0x200 != 0
    }

    fun hasFeature80(): Boolean {
        return featureFlags and 0x80 != 0
    }

    fun hasFeature10(): Boolean {
        return featureFlags and 0x10 != 0
    }

    fun hasFeature20(): Boolean {
        return featureFlags and 0x20 != 0
    }

    fun hasFeature4(): Boolean {
        return featureFlags and 0x4 != 0
    }

    fun hasFeature8(): Boolean {
        return featureFlags and 0x8 != 0
    }

    fun hasFeature2(): Boolean {
        return featureFlags and 0x2 != 0
    }

    fun hasMode20(): Boolean {
        return modeFlags and 0x20 != 0
    }

    fun hasMode40(): Boolean {
        return modeFlags and 0x40 != 0
    }

    fun hasMode10(): Boolean {
        return modeFlags and 0x10 != 0
    }

    fun hasMode2(): Boolean {
        return modeFlags and 0x2 != 0
    }

    fun hasMode4(): Boolean {
        return modeFlags and 0x4 != 0
    }

    /**
     * The Huawei store (proxy id 7) is registered: its own update check replaces the app's.
     */
    fun isAs(): Boolean {
        // 1 shl 7 is 0x80, so isAs always agrees with hasFeature80.
        return featureFlags and (1 shl 7) != 0
    }

    /**
     * Name and uid stay hidden on the user card; this app shows them.
     */
    fun isHideExtraInfo(): Boolean {
        return false
    }

    /**
     * Replaces every feature bit at once: setFeatureFlags(0x204) makes only hasFeature200 and
     * hasFeature4 true.
     */
    fun setFeatureFlags(featureFlags: Int) {
        this.featureFlags = featureFlags
    }

    fun setModeFlags(modeFlags: Int) {
        this.modeFlags = modeFlags
    }

}
