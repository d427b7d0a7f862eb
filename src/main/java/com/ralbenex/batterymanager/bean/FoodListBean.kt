/*
 * Groups a list of KindBean categories with one FoodBean list per food category, all passed in at
 * construction. The properties cannot be reassigned, but each ArrayList stays mutable, so callers
 * can still add or remove entries.
 */
package com.ralbenex.batterymanager.bean

import java.util.ArrayList

class FoodListBean(val kindList:ArrayList<KindBean> ,
                val yeGreensList:ArrayList<FoodBean> ,
                val fruitsList:ArrayList<FoodBean> ,
                val meatList:ArrayList<FoodBean> ,
                val snackList:ArrayList<FoodBean> ,
                val mushroomList:ArrayList<FoodBean> ,
                val nutList:ArrayList<FoodBean> ,
                val seafoodList:ArrayList<FoodBean> ,
                val RhizomesList:ArrayList<FoodBean> ,
                val condimentsList:ArrayList<FoodBean> ,
                val stapleFoodList:ArrayList<FoodBean> , // 主食
                val drinkList:ArrayList<FoodBean>  // 饮料
                )
