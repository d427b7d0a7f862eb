package session

/** The account store (device.DeviceInfo) under the name the login services use. */
typealias AccountSession = device.DeviceInfo
