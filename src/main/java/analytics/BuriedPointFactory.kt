package analytics

/** The analytics factory (tracking.BuriedPointFactory) under the name the config and server files import. */
typealias BuriedPointFactory = tracking.BuriedPointFactory
