/*
 * Contract for a remote settings source: init and initGoodReputation deliver their results through
 * callbacks, and the getters expose values such as the auto-open mode that Mem.autoMemProgramme
 * reads, plus several string lists.
 */
package com.ralbenex.accountservices.interfaces

interface IRemoteConfig {

    fun init(serviceTarget:String, segemntKey: String, callback:(result:Boolean)->Unit)

    fun initGoodReputation(resName:String, checkResult:(result:String?)->Unit)

    fun getBaseRoot(): String?

    fun getMemBackBtnVisible(): Boolean

    //1: 自动进入会员页  2: 次数大于1时自动进入会员页
    fun getMemAutoOpen(): Int

    fun getHwAllPds(): List<String>

    fun getHwPrePds(): List<String>?

    fun getHwSubPds(): List<String>?

}
