package coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Whether the coroutine of [context] still runs (true when it has no job).
 */
object CoroutineState {
    fun isActive(context: CoroutineContext): Boolean = context[Job]?.isActive ?: true
}
