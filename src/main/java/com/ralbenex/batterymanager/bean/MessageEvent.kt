/*
 * Event object whose integer tag picks the action, with optional payload fields that default to
 * null, empty, 1 or true, so senders fill in only what that tag needs.
 */
package com.ralbenex.batterymanager.bean

class MessageEvent(
    val tag: Int,
    val animal: MyAnimalBean? = null,
    val remindBean: RemindBean? = null,
    val petName:String = "",
    val catLike:Int = 1,
    val foodType:Int = 1,
    val foodBean: FoodBean? = null,
    val isDog:Boolean = true,
    val askBean: AskBean? = null
) {
    companion object {

        /**
         * Tag codes are distinct integers, and receivers compare the tag against these constants.
         */
        const val goGrade:Int = 10086
        const val showLoading:Int = 111
        const val hideLoading:Int = 112

        const val goAddRemindFg = 113
        const val goPetInfoFg = 114
        const val goQandAFg = 115
        const val goCatLikeFg = 116
        const val goFoodTypeFg = 117
        const val goFoodFg = 118
        const val goAskFg = 119
        const val OpenSignin = 120
        const val settingFg  = 121
        const val HypnosisFg  = 122

    }
}
