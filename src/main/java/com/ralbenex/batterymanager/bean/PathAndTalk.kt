/*
 * Mutable record of content text, an isPath flag and a type code.
 */
package com.ralbenex.batterymanager.bean

data class PathAndTalk(var isPath:Boolean , var content: String, var type:Int)
