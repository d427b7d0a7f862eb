/*
 * Empty open base for the optional payload that a PurchaseResult carries.
 */
package com.ralbenex.accountservices.proxy

open class PurchaseResultData {
}
