/*
 * Holds the parsed breed lookup answer: a nullable list of breeds, each made of nullable text
 * fields for names, price, nation, lifespan, disease, character, care, feeding and a cover picture
 * address.
 */
package com.ralbenex.batterymanager.bean

/**
 * Breed information answer: "data" holds the breeds found for a name.
 */
class PetInfoBean {
    var data: List<Data>? = null

    class Data {
        var name: String? = null
        var engName: String? = null
        var price: String? = null
        var nation: String? = null
        var life: String? = null
        var easyOfDisease: String? = null
        var characters: String? = null
        var feature: String? = null
        var characterFeature: String? = null
        var careKnowledge: String? = null
        var feedPoints: String? = null
        var coverURL: String? = null
    }
}
