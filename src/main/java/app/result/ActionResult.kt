package app.result

/** The outcome an Action hands to its ResultTarget: a SuccessResult or an ErrorResult. */
interface ActionResult

class SuccessResult(private val value: Any?) : ActionResult {
    fun content(): Any? = value
}

class ErrorResult(private val error: Any?) : ActionResult {
    fun content(): Any? = error
}
