package l6

/** The server-answer side of util.EncryptUtil, under the name the converter imports. */
typealias EncryptUtil = util.EncryptUtil
