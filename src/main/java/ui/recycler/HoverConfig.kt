/*
 * Holds one process-wide hover state together with its delay and duration settings.
 */
package ui.recycler

/**
 * Shared settings and state
 */
internal object HoverConfig {
    var enabled = false
    var position = -1
    var timestamp = 0L
    var hoverDelay: Long = 500L
    var hoverDuration: Long = 500L
}
