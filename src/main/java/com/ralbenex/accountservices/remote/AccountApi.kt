package com.ralbenex.accountservices.remote

import com.ralbenex.accountservices.remote.bean.RemoteBean
import okhttp3.ResponseBody
import vh.o_2
import vh.t_2

interface AccountApi {
    @o_2("/goodReputationGui/findJson")
    fun queryGoodReputation(
        @t_2("appName") appName: String,
        @t_2("os") os: String = "android",
    ): qd.f_2<ResponseBody>


    @o_2("/subPageConfig/findJson")
    fun querySubPageConfig(
        @t_2("appName") appName: String,
        @t_2("field") field: String,
    ): qd.f_2<RemoteBean>
}
