/*
 * Keeps account and device data for IAccountDataMeter in one MMKV instance. That data is plain
 * key-value pairs for device IDs, token and user profile, plus a single Parcelable order and a
 * JSON list of consumable orders. Every consumable-order change goes read, modify, persist: the
 * list is decoded, changed in memory and written back whole with its size. Getters for Android ID,
 * MAC and device model fall back to an empty string, and the other string getters may return null.
 * clearAllData wipes this instance, while the enter count is read from a separate instance this
 * class never writes.
 */
package account.data

import com.ralbenex.accountservices.JniLib
import com.ralbenex.accountservices.datastore.IAccountDataMeter
import com.ralbenex.accountservices.moudle.PayOrderData
import com.blankj.utilcode.util.GsonUtils
import com.tencent.mmkv.MMKV

internal class MmkvAccountStore : IAccountDataMeter {
    /**
     * Every key below lives in this named instance except enterCount, so clearAll touches only
     * these keys.
     */
    private val store: MMKV = MMKV.mmkvWithID("account_data_meter")

    override fun saveAndroidID(androidID: String) {
        store.encode("androidID", androidID)
    }

    /**
     * The list is kept as one JSON string under this key, and consumableNumKey mirrors its size;
     * in this class the count is only written, never read.
     */
    private val consumableOrderKey = "consumable#orderData"
    private val consumableNumKey = "consumable#num"
    override fun saveConsumableOrderData(orderData: PayOrderData) {
        // Appends rather than replaces: when nothing decodable is stored the list starts empty, so
        // the first save stores a one-element list.
        val consumableOrderDatas = getConsumableOrderDatas()
        val datas = if (consumableOrderDatas == null) {
            mutableListOf<PayOrderData>()
        } else consumableOrderDatas.toMutableList()
        datas.add(orderData)
        persistConsumableOrders(datas)
    }

    private fun persistConsumableOrders(datas: MutableList<PayOrderData>) {
        val orderDataStr = GsonUtils.toJson(datas)
        store.encode(consumableOrderKey, orderDataStr)
        // The count is written right after the JSON, so both keys describe the same list; an empty
        // list stores "[]" and 0.
        store.encode(consumableNumKey, datas.size)
    }

    override fun getConsumableOrderDatas(): List<PayOrderData>? {
        return try {
            GsonUtils.fromJson<List<PayOrderData>>(
                store.decodeString(consumableOrderKey),
                GsonUtils.getListType(PayOrderData::class.java)
            )
        } catch (e: Exception) {
            // Any decode failure is swallowed and reported as null, which saveConsumableOrderData
            // treats as an empty list and closeConsumableOrderData as nothing to do.
            e.printStackTrace()
            null
        }
    }

    override fun closeAllConsumableOrderData() {
        store.remove(consumableOrderKey)
        store.remove(consumableNumKey)
    }

    override fun closeConsumableOrderData(outTradeNo: String) {
        val consumableOrderDatas = getConsumableOrderDatas()
        // With no decodable list nothing is written. Otherwise every order with this outTradeNo is
        // removed, duplicates included, and the list is rewritten even when none matched.
        consumableOrderDatas?.let {
            val list = it.toMutableList()
            list.removeAll { it1 -> it1.outTradeNo == outTradeNo }
            persistConsumableOrders(list)
        }
    }

    override fun getAndroidID(): String {
        return store.decodeString("androidID") ?: ""
    }

    override fun saveMacAddress(macAddress: String) {
        store.encode("mac", macAddress)
    }

    override fun getMacAddress(): String {
        return store.decodeString("mac") ?: ""
    }

    override fun getDeviceModel(): String {
        return store.decodeString("deviceModel") ?: ""
    }

    override fun saveDeviceModel(deviceModel: String) {
        store.encode("deviceModel", deviceModel)
    }

    override fun getEnterAppCount(): Int {
        // Reads enterCount from the separate as_app instance; MMKV returns 0 when the key is
        // absent.
        return MMKV.mmkvWithID("as_app").decodeInt("enterCount")
    }

    override fun saveOaid(oaid: String) {
        store.encode("oaid", oaid)
    }

    override fun getOaid(): String? {
        return store.decodeString("oaid", null)
    }

    override fun getToken(): String? {
        return store.decodeString("token")
    }

    override fun setToken(token: String?) {
        store.encode("token", token)
    }

    override fun getUserNO(): String? {
        return store.decodeString("userNO")
    }

    override fun setUserNO(userNO: String?) {
        store.encode("userNO", userNO)
    }

    override fun getUserName(): String? {
        return store.decodeString("userName")
    }

    override fun setUserName(userName: String?) {
        store.encode("userName", userName)
    }

    override fun getUserAvatar(): String? {
        return store.decodeString("userAvatar")
    }

    override fun setUserAvatar(userAvatar: String?) {
        store.encode("userAvatar", userAvatar)
    }

    override fun saveOrderData(orderData: PayOrderData) {
        // Stores one order as a Parcelable under its own key, apart from the consumable list, so a
        // second save overwrites the first.
        store.encode("orderData", orderData)
    }

    override fun getOrderData(): PayOrderData? {
        return store.decodeParcelable("orderData", PayOrderData::class.java)
    }

    override fun closeOrderData() {
        store.remove("orderData")
    }

    override fun setIfThirdAccount(isThirdLogin: Boolean) {
        store.encode("thirdLogin", isThirdLogin)
    }

    override fun getIfThirdAccount(): Boolean {
        // Defaults to false when the flag was never set.
        return store.decodeBool("thirdLogin", false)
    }

    override fun setUnionID(union: String) {
        store.encode("unionID", union)
    }

    override fun getUnionID(): String? {
        return store.decodeString("unionID", null)
    }

    override fun setOpenID(openID: String) {
        store.encode("openID", openID)
    }

    override fun getOpenID(): String? {
        return store.decodeString("openID", null)
    }

    override fun getShowMemberTitle(): String? {
        return store.decodeString("showMemberTitle")
    }

    override fun getShowMemberTitleResName(): String? {
        return store.decodeString("showMemberTitle_res")
    }

    override fun getShowMemberBtnText(): String? {
        return store.decodeString("showMemBtnText")
    }

    override fun getShowMemberBtnTextResName(): String? {
        return store.decodeString("showMemBtnText_res")
    }

    override fun getShowMemberContent(): String? {
        return store.decodeString("showMemberContent")
    }

    override fun getShowMemberContentResName(): String? {
        return store.decodeString("showMemberContent_res")
    }

    override fun clearAllData() {
        // Clears every key of this instance, though not the as_app count, then also calls
        // JniLib.clear().
        store.clearAll()
        JniLib.clear()
    }

}
