/*
 * Declares the storage contract for account data: the login session, third-party login IDs,
 * pending purchase orders, device identifiers and member-prompt texts. Most values are declared as
 * getter/setter pairs. Some members have only a getter here: the app-enter count and the
 * member-prompt texts. Implementations are not shown, so how and where values persist is set by
 * whichever class implements it.
 */
package com.ralbenex.accountservices.datastore

import androidx.annotation.Keep
import com.ralbenex.accountservices.moudle.PayOrderData

@Keep
interface IAccountDataMeter {

    /**
     * 保存登录返回的token
     */
    fun getToken(): String?
    fun setToken(token: String?)

    /**
     * 服务器返回的userNO
     */
    fun getUserNO(): String?
    fun setUserNO(userNO: String?)

    /**
     * 保存用户姓名
     */
    fun getUserName(): String?
    fun setUserName(userName: String?)

    /**
     * 保存用户的头像信息
     */
    fun getUserAvatar(): String?
    fun setUserAvatar(userAvatar: String?)


    /**
     * Flags whether the current login came from a third-party account; its open ID and union ID
     * are held by the pairs below.
     */
    fun getIfThirdAccount(): Boolean
    fun setIfThirdAccount(isThirdLogin: Boolean)

    fun getOpenID(): String?
    fun setOpenID(openID: String)

    fun getUnionID(): String?
    fun setUnionID(union: String)


    /**
     * Consumable orders form a list that can be closed one at a time by key or all at once, while
     * a single non-consumable order is held through saveOrderData, getOrderData and
     * closeOrderData.
     */
    fun getConsumableOrderDatas(): List<PayOrderData>?

    fun saveConsumableOrderData(orderData: PayOrderData)

    fun closeConsumableOrderData(key: String)

    fun closeAllConsumableOrderData()

    fun saveOrderData(orderData: PayOrderData)

    fun getOrderData(): PayOrderData?

    fun closeOrderData()

    /**
     * Declared as the bulk reset alongside the per-field setters.
     */
    fun clearAllData()

    /**
     * Device identifiers are saved through save* methods, not set* methods.
     */
    fun getAndroidID(): String?

    fun saveAndroidID(androidID:String)

    fun getOaid(): String?
    fun saveOaid(oaid:String)

    fun getDeviceModel():String?
    fun saveDeviceModel(deviceModel:String)

    fun getMacAddress():String?
    fun saveMacAddress(macAddress:String)

    /**
     * Has no matching setter in this contract.
     */
    fun getEnterAppCount(): Int

    /**
     * Each member-prompt text comes as a pair: a resource name and a plain text.
     */
    fun getShowMemberTitleResName():String?
    fun getShowMemberTitle():String?

    fun getShowMemberBtnTextResName():String?
    fun getShowMemberBtnText():String?
    fun getShowMemberContent():String?

    fun getShowMemberContentResName():String?
}
