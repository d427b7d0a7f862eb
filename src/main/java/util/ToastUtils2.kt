package util

/** The toast helper (utils.ToastUtils2) under the name some account files import. */
typealias ToastUtils2 = utils.ToastUtils2
