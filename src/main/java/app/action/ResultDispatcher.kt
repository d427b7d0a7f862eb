/*
 * Runs an action by routing a stored ActionResult to a ResultTarget. Success content goes to
 * onSuccess and error content goes to onError. Every Factory instance compares equal.
 */
package app.action

import app.result.ActionResult
import app.result.ErrorResult
import app.result.SuccessResult

/**
 * 将结果操作分派到提供的回调。
 */
class ResultDispatcher(
    private val handler: ResultTarget,
    private val state: ActionResult
) : Action {
    override fun run() {
        // Copying the property into a local val lets the is-checks smart-cast it for the content()
        // calls.
        when (val state = this.state) {
            is SuccessResult -> handler.onSuccess(state.content())
            is ErrorResult -> handler.onError(state.content())
        }
    }

    class Factory : Action.ActionFactory {
        override fun create(handler: ResultTarget, state: ActionResult): Action {
            return ResultDispatcher(handler, state)
        }

        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        override fun hashCode(): Int {
            return Factory::class.java.hashCode()
        }
    }
}
