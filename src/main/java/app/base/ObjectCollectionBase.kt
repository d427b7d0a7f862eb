package app.base

/** Marks the app's object collections. */
interface ObjectCollectionBase
