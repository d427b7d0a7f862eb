package logger

/** The account module's log, one object under the names its files import. */
typealias Logger = logging.Logger
