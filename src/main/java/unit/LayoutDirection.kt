package unit

/** The direction content is laid out in. */
enum class LayoutDirection {
    Ltr,
    Rtl
}
