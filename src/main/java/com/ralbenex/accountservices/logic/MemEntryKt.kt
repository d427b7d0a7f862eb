/*
 * Opens the Mem screen after recording its source page. startMem records "null".
 */
package com.ralbenex.accountservices.logic

import android.content.Context

fun Context.startMem(){
    startMemFrom("null")
}

fun Context.startMemFrom(fromSourcePage:String){
    Mem.getInstance().setFromSourcePage(fromSourcePage)
    startActivity(Mem.getInstance().createMemIntent(this))
}
