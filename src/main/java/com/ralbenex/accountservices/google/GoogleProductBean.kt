/*
 * Wraps either a Play Billing ProductDetails or a legacy SkuDetails as a ProductData and
 * precomputes display fields in init. When ProductDetails is given, it copies the one-time price.
 * For subscriptions it reads only the first offer and splits its pricing phases into
 * finite-recurrence phases (trial or discount) and the remaining regular phases. From these it
 * sets price, billing period, trial days and discount cycles. Localized tags come from the context
 * of BillingClientLifecycle and must be built in order: period title, price tag, discount tag,
 * then end tag, because each later string reads the earlier ones. The ProductData getters then
 * return these precomputed fields.
 */
package com.ralbenex.accountservices.google

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.ralbenex.accountservices.moudle.DiscountData
import com.ralbenex.accountservices.moudle.ProductData

/**
 * Google 产品bean
 */
data class GoogleProductBean (val productDetails: ProductDetails? = null, val skuDetails: SkuDetails? = null) : ProductData(){

    /**
     * 获取产品id
     */
    override fun getProductId(): String? {
        // Prefers the ProductDetails id and falls back to the SKU id; it is null only when both
        // sources are absent.
        return productDetails?.productId ?: skuDetails?.sku
    }

    //商品标题
    var productTitle: String? = null

    var productDescription :String? = null

    var productName:String? = null

    //价格 单位是微
    var productPriceAmountMicros: Long = 0

    //货币单位 USD
    var productPriceCurrencyCode: String? = null

    //带货币信息的字符串  $3.99
    var productPrice: String? = null

    //周期 P1M 表示一个月, 这里是订阅才会有的字段
    var billingPeriod: String? = null

    //折扣阶段带货币符号的价格信息
    var singleDiscountPrice: String? = null
    var singleDiscountDay = 0

    //折扣阶段无货币符号的微价格  7990000  --> 7.99
    var singleDiscountPriceAmountMicros: Long = 0
    var discountCycleCount = 0//折扣持续的次数；

    var subProductTitle: String? = null// 订阅周期的名称， 比如 月度会员，年度会员
    var freeTrialPeriod: String? = null //免费试用期的时长，P7D
    var freeTrialDays = 0 //免费试用期的天数

    var subPriceTag: String? = null  //订阅价格及周期的描述
    var subDiscountTag: String? = null//优惠的描述
    var subEndTag: String? = null// 优惠结束后续费的描述
    var discountSize = 0 // 有限次数优惠阶段的数量，为2时代表有两种优惠
    var hasPreferential = false// 是否有优惠

    //当前使用的offset的token
    var offsetToken: String? = null

    //当前第几个优惠信息
    var selectedOfferIndex: Int = 0

    /**
     * When both sources are passed, ProductDetails wins and skuDetails is ignored; when neither is
     * passed, every field keeps its default.
     */
    init {
        if (productDetails != null) {
            initProductDetails()
        } else if (skuDetails != null) {
            initSkuDetails()
        }
    }

    /**
     * 计算周期中单次折扣和是否有免费试用
     */
    private fun initProductDetails() {

        // Inside apply, name, title and description resolve to ProductDetails properties, while
        // the assignment targets are this bean's fields.
        productDetails?.apply {
            productName = name
            productTitle = title
            productDescription = description

            // Only one-time products have this offer; for subscriptions the price fields are
            // filled from the pricing phases below instead.
            oneTimePurchaseOfferDetails?.apply {
                productPrice = formattedPrice
                productPriceCurrencyCode = priceCurrencyCode
                productPriceAmountMicros = priceAmountMicros
            }
            subscriptionOfferDetails?.apply {
                if (this.isNotEmpty()) {
                    // Only the first subscription offer is examined, whatever other offers exist.
                    selectedOfferIndex = 0
                    this[selectedOfferIndex].pricingPhases.apply {
                        //所有价格阶段，包含免费试用、折扣和正常订阅价格
                        val pricingPhaseList = this.pricingPhaseList
                        // The labelled return leaves only the pricingPhases block, so the tags and
                        // the discount stay unset when the offer has no phases.
                        if (pricingPhaseList.isEmpty())
                            return@apply

                        //正常订阅价格阶段
                        val subPricePhaseList = mutableListOf<ProductDetails.PricingPhase>()
                        //有限次数的优惠阶段（免费试用和折扣）
                        val pricePhaseList = mutableListOf<ProductDetails.PricingPhase>()

                        // 2 为有限次数循环的价格阶段
                        pricingPhaseList.forEach {
                            // In Play Billing, recurrence mode 2 is finite recurring; infinite and
                            // non-recurring phases both count as regular subscription pricing.
                            if (it.recurrenceMode != 2) {
                                subPricePhaseList.add(it)
                            }
                        }
                        pricingPhaseList.forEach {
                            if (it.recurrenceMode == 2) {
                                pricePhaseList.add(it)
                            }
                        }

                        //订阅
                        subPricePhaseList.forEach {
                            // If several regular phases exist, the last one in the list wins.
                            productPrice = it.formattedPrice
                            productPriceCurrencyCode = it.priceCurrencyCode
                            productPriceAmountMicros = it.priceAmountMicros
                            billingPeriod = it.billingPeriod
                        }

                        //处理所有的优惠信息
                        discountSize = pricePhaseList.size
                        // Example: phases [P7D at 0, P1M at 990000 micros x3, P1M at 4990000
                        // micros forever] give discountSize 2, freeTrialDays 7 and
                        // discountCycleCount 3. Any finite phase marks hasPreferential.
                        pricePhaseList.forEach {
                            hasPreferential = true
                            // A zero-price finite phase is treated as the free trial.
                            if (it.priceAmountMicros == 0L) {//价格为0的是免费试用，其余的是打折信息
                                freeTrialPeriod = it.billingPeriod
                                freeTrialDays = parsePeriod(it.billingPeriod)
                            } else {
                                discountCycleCount = it.billingCycleCount
                            }
                            // Overwritten on each pass, so the last finite phase sets the discount
                            // price; if that phase is the trial, the value is zero.
                            singleDiscountPrice = it.formattedPrice
                            singleDiscountPriceAmountMicros = it.priceAmountMicros
                        }

                        // Order matters: subPriceTag embeds subProductTitle, and subFreeEndTag
                        // reads both subPriceTag and subDiscountTag.
                        subProductTitle = billingPeriodToTitle()//月。年
                        // If there is no BillingClientLifecycle instance or no context,
                        // subPriceTag stays null.
                        subPriceTag = BillingClientLifecycle.getInstance()?.context?.getString(
                            R.string.google_sub_price_per,
                            this@GoogleProductBean.productPrice,
                            subProductTitle.toString()
                        )

                        subDiscountTag = subFreeTag()

                        subEndTag = subFreeEndTag()

                        // discount is not declared in this class; it receives hasPreferential as 1
                        // or 0 together with the end tag.
                        discount = DiscountData(
                            hasPreferential = if (hasPreferential) 1 else 0,
                            subEndTag = subEndTag
                        )

                    }

                }

            }
        }

    }

    /**
     * 计算老版本的内购对象的周期
     * 免费试用的信息（如果有）
     */
    private fun initSkuDetails() {
        // The legacy path has no separate name, so the title fills both productTitle and
        // productName.
        skuDetails?.apply {
            productTitle = title
            productDescription = description
            // This path never sets discountSize, discountCycleCount or singleDiscountPrice, so its
            // tags can only describe a trial or the plain price.
            productName = title
            productPrice = price
            productPriceAmountMicros = priceAmountMicros
            productPriceCurrencyCode = priceCurrencyCode
            billingPeriod = subscriptionPeriod  //P1M

            // The qualifier is needed because inside apply, freeTrialPeriod alone resolves to the
            // SkuDetails property.
            this@GoogleProductBean.freeTrialPeriod = freeTrialPeriod  //P7D
            freeTrialDays = parsePeriod(freeTrialPeriod)  //P7D 是 7 天
            // With no trial the period is stored as an empty string, not null, so the later null
            // checks rely on hasPreferential being false here.
            hasPreferential = if (freeTrialPeriod.isNotEmpty()) true else false

            subProductTitle = billingPeriodToTitle()  //月。年
            subPriceTag = BillingClientLifecycle.getInstance()?.context?.getString(R.string.google_sub_price_per, productPrice,
                subProductTitle.toString())

            subDiscountTag = subFreeTag()

            subEndTag = subFreeEndTag()

            discount = DiscountData(hasPreferential = if (hasPreferential) 1 else 0, subEndTag = subEndTag)
        }

    }

    /**
     * 解析周期时长，返回天数
     */
    private fun parsePeriod(input: String): Int {

        // 年月周日均可支持
        var ret = 0
        // Digits build a decimal count, and each unit letter adds that count times the unit's days
        // and then resets it. For example, "P1Y2M" gives 365 + 60 = 425, with months counted as 30
        // days.
        var digit = 0
        for (index in input.indices) {
            // The when result is assigned back to digit; the unit branches reset digit themselves
            // and use continue to skip that assignment.
            digit = when (val ch = input[index]) {
                'D' -> {
                    ret += 1 * digit;digit = 0;continue
                }
                'W' -> {
                    ret += 7 * digit;digit = 0;continue
                }
                'M' -> {
                    ret += 30 * digit;digit = 0;continue
                }
                'Y' -> {
                    ret += 365 * digit;digit = 0;continue
                }
                'P' -> {
                    // 'P' must come before any digit or unit, otherwise require throws
                    // IllegalArgumentException; it keeps digit unchanged.
                    require(ret == 0 && digit == 0);digit
                }
                in '0'..'9' -> digit * 10 + (ch - '0')
                else -> {
                    continue
                }
            }

        }

        // Empty input, or input with no unit letters, returns 0; letters other than P, D, W, M and
        // Y are skipped.
        return ret
    }

    //优惠结束后续费的描述
    private fun subFreeEndTag(): String {
        // Any exception falls through to the plain renewal text R.string.google_sub_then.
        try {
            // Without an offer, control falls to the plain renewal text at the end.
            if (hasPreferential) {
                var discountStr: String? = null
                if (singleDiscountPrice.isNullOrEmpty().not()) {

                    // Example: discountCycleCount 3 fills the cycles text with "3", the discount
                    // price and subPriceTag; a count of 0 or 1 uses the first-period text.
                    discountStr = if (discountCycleCount > 1) {
                        BillingClientLifecycle.getInstance()?.context
                            ?.getString(R.string.google_sub_discount_cycles, discountCycleCount.toString(), singleDiscountPrice, subPriceTag) ?: ""
                    } else {
                        BillingClientLifecycle.getInstance()?.context
                            ?.getString(R.string.google_sub_first_period, singleDiscountPrice, subPriceTag) ?: ""
                    }
                }

                // With both a trial and a discount, the trial days and the discount sentence are
                // combined.
                if (discountSize == 2) {//两种优惠情况
                    return BillingClientLifecycle.getInstance()?.context
                        ?.getString(R.string.google_sub_trial_and_discount, freeTrialDays.toString(), discountStr.toString()) ?: ""
                } else {//一种优惠情况
                    // The trial wording reuses subDiscountTag, which subFreeTag must already have
                    // set.
                    if (freeTrialPeriod != null) { //免费试用
                        return BillingClientLifecycle.getInstance()?.context
                            ?.getString(R.string.google_sub_trial_then, subDiscountTag, subPriceTag) ?: ""
                    } else {
                        // If there is neither a trial nor a discount string, execution falls
                        // through to the plain renewal text.
                        if (discountStr != null) {//折扣
                            return discountStr
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A missing instance or context gives an empty string instead of throwing.
        return BillingClientLifecycle.getInstance()?.context?.getString(R.string.google_sub_then, subPriceTag.toString()) ?: ""
    }


    /**
     * 是否有折扣及折扣的描述
     */
    fun subFreeTag(): String {
        // Builds the short offer label; subFreeEndTag later reuses it for the trial case.
        var freeDayStr: String? = null

        if (hasPreferential) {

            // Two finite phases get only a generic offer label, with no price or day count.
            if (discountSize == 2) {//有两次优惠情况
                return BillingClientLifecycle.getInstance()?.context?.getString(R.string.google_sub_offer)
                    ?: ""
            } else {
                if (freeTrialPeriod != null) {//免费试用
                    return BillingClientLifecycle.getInstance()?.context
                        ?.getString(R.string.google_sub_trial_days, freeTrialDays.toString()) ?: ""
                } else {
                    // Example: a discount price with discountCycleCount 3 uses the first-cycles
                    // text with "3"; without a discount price, the label is the unlocalized "No
                    // trial".
                    freeDayStr = if (singleDiscountPrice.isNullOrEmpty().not()) {

                        if (discountCycleCount > 1) {
                            BillingClientLifecycle.getInstance()?.context
                                ?.getString(R.string.google_sub_first_cycles, discountCycleCount.toString(), singleDiscountPrice)
                        } else {
                            BillingClientLifecycle.getInstance()?.context?.getString(R.string.google_sub_first_period_price, singleDiscountPrice)
                        }
                    } else {
                        "No trial"
                    }
                    return freeDayStr ?: ""
                }
            }
        } else {
            // This fallback literal is not taken from a string resource.
            return "No trial"
        }

    }


    //根据订阅周期计算显示的周期名称，不支持按天的周期
    fun billingPeriodToTitle(): String {
        var ret = 0
        var digit = 0
        var unit = ""
        val period = billingPeriod ?: return unit
        // The unit reflects the last unit letter, and a day unit throws RuntimeException. "P1M"
        // uses R.string.google_period_month, "P3M" R.string.google_period_quarter, "P6M"
        // R.string.google_period_six_months, and other month counts use R.string.google_period_months
        // with the count. Any year count uses R.string.google_period_year.
        for (index in period.indices) {
            digit = when (val ch = period[index]) {
                'D' -> throw RuntimeException("不支持天数")

                'W' -> {

                    ret += 7 * digit
                    // One week uses the singular text; any other count uses the plural text with
                    // the number.
                    if (digit == 1) {
                        unit = BillingClientLifecycle.getInstance()?.context?.getString(R.string.google_period_week)
                            ?: ""
                    } else {
                        unit = BillingClientLifecycle.getInstance()?.context
                            ?.getString(R.string.google_period_weeks, digit.toString()) ?: ""
                    }
                    continue
                }
                'M' -> {
                    ret += 30 * digit
                    if (digit == 1) {
                        unit = BillingClientLifecycle.getInstance()?.context?.getString(R.string.google_period_month)
                            ?: ""   //一个月
                    } else {
                        if (digit == 3) {
                            unit = BillingClientLifecycle.getInstance()?.context?.getString(R.string.google_period_quarter)
                                ?: ""   //季度 三个月
                        } else {
                            if (digit == 6) {
                                unit = BillingClientLifecycle.getInstance()?.context
                                    ?.getString(R.string.google_period_six_months)
                                    ?: ""   //六个月
                            } else {
                                unit = BillingClientLifecycle.getInstance()?.context
                                    ?.getString(R.string.google_period_months, digit.toString()) ?: ""
                            }
                        }
                    }
                    continue
                }

                'Y' -> {
                    ret += 365 * digit
                    unit = BillingClientLifecycle.getInstance()?.context?.getString(R.string.google_period_year)
                        ?: ""
                    continue
                }
                'P' -> {
                    require(ret == 0 && digit == 0);digit
                }
                in '0'..'9' -> digit * 10 + (ch - '0')
                else -> {
                    continue
                }
            }

        }

        // Returns an empty string when billingPeriod is null or has no unit letter.
        return unit
    }

    /**
     * The formatted price string serves as the title.
     */
    override fun getTitle(): String? {
        return productPrice
    }

    /**
     * The subtitle is the short offer label from subFreeTag.
     */
    override fun getSubtitle(): String? {
        return subDiscountTag
    }

    /**
     * Order and product ids are the same value.
     */
    override fun getOrderProductId(): String? {
        return getProductId()
    }

    /**
     * "subs" is the Play Billing subscription type string, checked on whichever source is present.
     */
    override fun isSub(): Boolean {
        return if (productDetails != null) {
            "subs" == productDetails.productType
        } else {
            if (skuDetails != null) {
                "subs" == skuDetails.type
            } else {
                false
            }

        }
    }

    override fun getSubject(): String? {
        // The legacy path always sets subProductTitle, even to an empty string, so productName is
        // used only when no subscription pricing ran on the ProductDetails path.
        return subProductTitle ?: productName
    }

    /**
     * Converts micros to currency units, for example 3990000 to 3.99; the value is 0.0 when no
     * price was found.
     */
    override fun getPrice(): Double {
        return productPriceAmountMicros / 1_000_000.0
    }
}
