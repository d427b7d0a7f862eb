package app.context

import android.content.Context

/** Told when ContextHolder gets its context. */
fun interface ContextListener {
    fun onContextAttached(context: Context)
}
