package app.view

/** Something that wraps a view. */
interface ViewAttachable
