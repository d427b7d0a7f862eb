/*
 * Supplies the phone and code text that BindPhoneController validates and submits.
 */
package com.ralbenex.accountservices.logic.viewCtl.login

interface BindPhoneFields {
    fun getPhone(): String
    fun getCode(): String
}
