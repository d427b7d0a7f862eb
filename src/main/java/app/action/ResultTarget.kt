package app.action

/** Receives the result an Action dispatches. */
interface ResultTarget {
    fun onSuccess(content: Any?)

    fun onError(content: Any?)
}
