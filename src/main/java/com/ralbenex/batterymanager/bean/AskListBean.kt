/*
 * Groups two mutable AskBean lists, dogQuestion and catQuestion, with no other behaviour.
 */
package com.ralbenex.batterymanager.bean

import java.util.ArrayList

class AskListBean(val dogQuestion:ArrayList<AskBean>,val catQuestion:ArrayList<AskBean>)
