package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds a reference to a context.
 * The context, if present, will be notified to any subscribed listeners.
 */
internal class ContextHolder {

    /**
     * Volatile so a context attached or cleared on one thread is seen by readers on other threads.
     */
    @Volatile
    private var context: Context? = null

    /**
     * Iteration works on a snapshot, so listeners may add or remove themselves during a callback;
     * duplicates are ignored.
     */
    private val listeners = CopyOnWriteArraySet<ContextListener>()

    fun attachContext(context: Context) {
        this.context = context
        listeners.forEach { listener ->
            listener.onContextAttached(context)
        }
    }

    /**
     * Listeners are not told about clearing; they only hear about attachments.
     */
    fun clearContext() {
        context = null
    }

    /**
     * Add a listener for callbacks on Context. If there is already a context available, immediately call into the listener,
     * otherwise call back when the context is available.
     */
    fun addListener(listener: ContextListener) {
        // A context that is already present is delivered before registering, and each later
        // attachContext delivers again.
        context?.also(listener::onContextAttached)
        listeners.add(listener)
    }

    /**
     * Returns the current context, or null if none is attached.
     */
    fun peekContext(): Context? {
        return context
    }

    /**
     * Remove a listener so it can no longer receive callbacks on context change.
     */
    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

}
