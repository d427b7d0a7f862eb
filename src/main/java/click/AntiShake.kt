package click

/** Fast-click guard (phone.Debouncer) under the name the membership page imports. */
typealias AntiShake = phone.Debouncer
