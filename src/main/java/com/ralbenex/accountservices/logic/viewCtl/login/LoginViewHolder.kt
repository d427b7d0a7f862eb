/*
 * Contract for a login panel: a container view, bind, show and hide callbacks, and nullable
 * resource ids.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

import android.view.ViewGroup

interface LoginViewHolder {


    val container: ViewGroup

    fun onBind()
    val titleRes: Int?
    val iconRes: Int?
    fun onHide()
    fun onShow()




    val errorRes: Int?
    val hintRes: Int?

}
