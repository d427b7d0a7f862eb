package device

import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.datastore.IAccountDataMeter
import com.ralbenex.accountservices.moudle.LoginModel
import com.tencent.mmkv.MMKV

/**
 * The device and the signed-in user as the account module keeps them, read from and written to
 * the store installed by AccountConfig.init (MmkvAccountStore).
 */
object DeviceInfo {
    /** 4: Google Play build (the only store this app registers). */
    private const val PLATFORM_GOOGLE = 4

    private var store: IAccountDataMeter? = null

    @JvmStatic
    fun setStore(store: IAccountDataMeter) {
        this.store = store
    }

    fun getPlatform(): Int = PLATFORM_GOOGLE

    fun getDeviceModel(): String? = store?.getDeviceModel()

    fun setDeviceModel(deviceModel: String) {
        store?.saveDeviceModel(deviceModel)
    }

    fun getModel(): String? = getDeviceModel()

    fun getMac(): String? = store?.getMacAddress()

    fun setMac(mac: String) {
        store?.saveMacAddress(mac)
    }

    fun getAndroidId(): String? = store?.getAndroidID()

    fun setAndroidId(androidId: String) {
        store?.saveAndroidID(androidId)
    }

    fun getAaid(): String? = store?.getOaid()

    fun getDeviceId(): String? = getAndroidId()

    fun deviceId(): String? = getDeviceId()

    fun getToken(): String? = store?.getToken()

    fun token(): String? = getToken()

    fun getUserId(): String? = store?.getUserNO()

    fun getUid(): String? = getUserId()

    fun accountId(): String? = getUserId()

    fun getNickname(): String? = store?.getUserName()

    /** The bound phone is kept beside the session in the store's MMKV instance, so signing out clears it too. */
    private val sessionMmkv get() = MMKV.mmkvWithID("account_data_meter")

    fun getBoundPhone(): String? = sessionMmkv.decodeString("mobile")

    fun getClickCount(): Int = store?.getEnterAppCount() ?: 0

    fun getSectionKey(): String? = store?.getShowMemberContentResName()

    fun getSectionFallback(): String? = store?.getShowMemberContent()

    fun getAccountKey(): String? = store?.getShowMemberBtnTextResName()

    fun getAccountFallback(): String? = store?.getShowMemberBtnText()

    fun getTitleKey(): String? = store?.getShowMemberTitleResName()

    fun getTitleFallback(): String? = store?.getShowMemberTitle()

    /** The signed-in user's id, or null when nobody is signed in. */
    fun currentUser(): String? = getToken()?.let { getUserId() ?: "" }

    fun saveLoginData(data: LoginModel.LoginData) {
        store?.apply {
            setToken(data.token)
            setUserNO(data.userNo)
            setUserName(data.nickname ?: data.mobile)
            sessionMmkv.encode("mobile", data.mobile)
            setUserAvatar(data.avatar)
            setIfThirdAccount(data.thirdLogin == 1)
            data.openId?.let { setOpenID(it) }
            data.unionId?.let { setUnionID(it) }
        }
    }

    fun saveOpenId(openId: String) {
        store?.setOpenID(openId)
    }

    /** No valid store purchase: membership is dropped. */
    fun reset() {
        JniLib.clear()
    }

    /** Signs out: the user, session and membership are dropped. */
    fun clear() {
        store?.clearAllData() ?: JniLib.clear()
    }

    fun clearUser() = clear()

    fun logout() = clear()

    /** The server answered that the session is no longer valid (codes 1001, 1002). */
    fun handleAccountError() = clear()

}
