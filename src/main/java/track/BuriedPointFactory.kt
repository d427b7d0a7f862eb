package track

/** The analytics factory (tracking.BuriedPointFactory) under the name the membership page imports. */
typealias BuriedPointFactory = tracking.BuriedPointFactory
