package com.ralbenex.accountservices.moudle

/**
 * Offer shown on a product card: hasPreferential 1 when an offer applies, subEndTag the text for
 * the price after it.
 */
class DiscountData(val hasPreferential: Int, val subEndTag: String?) {
    fun getDiscountDesc(): String? = if (hasPreferential == 1) subEndTag else null
}
