/*
 * Holds the inner object of the grade response, which wraps one MainBean.
 */
package com.ralbenex.batterymanager.grade

data class Data(
    val fullstackAnimalTranslator: MainBean
)
