// Stand-in for the FaceUnity SDK's filter list (FaceBeautyFilterEnum and its display names; the app
// names it beauty.FilterCatalog): 76 filter keys, "origin" first, in the order of the icons filter0..75.
package beauty

class FilterCatalog private constructor() {
    private val groups = listOf(
        Triple("ziran", "自然", 8), Triple("zhiganhui", "质感灰", 8), Triple("mitao", "蜜桃", 8),
        Triple("bailiang", "白亮", 7), Triple("fennen", "粉嫩", 8), Triple("lengsediao", "冷色调", 11),
        Triple("nuansediao", "暖色调", 3), Triple("gexing", "个性", 11), Triple("xiaoqingxin", "小清新", 6),
        Triple("heibai", "黑白", 5)
    )

    fun codes(): List<String> = listOf("origin") + groups.flatMap { (key, _, n) -> (1..n).map { "$key$it" } }

    fun titles(): List<String> = listOf("原图") + groups.flatMap { (_, title, n) -> (1..n).map { "$title$it" } }

    companion object {
        @JvmField
        val holder = FilterCatalog()
    }
}
