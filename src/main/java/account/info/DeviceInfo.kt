package account.info

/** The account store (device.DeviceInfo) under the name the view model imports. */
typealias DeviceInfo = device.DeviceInfo
