package storage

/** The account store (device.DeviceInfo) under the name the login services use. */
typealias AccountStore = device.DeviceInfo
