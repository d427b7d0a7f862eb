package dispatch

import android.app.Activity
import android.app.Application
import android.content.Intent

/**
 * Hands activity results and permission results on to the listeners registered here, so helpers
 * that started an activity or asked for a permission get the answer without the activity knowing
 * them.
 */
class ActivityResultDispatcher private constructor() {

    interface ResultListener {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

        fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: Activity
        ) {}
    }

    private val listeners = ArrayList<ResultListener>()
    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }

    fun addListener(listener: ResultListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: ResultListener) {
        listeners.remove(listener)
    }

    fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ArrayList(listeners).forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    fun dispatchPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: Activity
    ) {
        ArrayList(listeners).forEach {
            it.onRequestPermissionsResult(requestCode, permissions, grantResults, activity)
        }
    }

    companion object {
        private val instance = ActivityResultDispatcher()

        @JvmStatic
        fun getInstance(): ActivityResultDispatcher = instance
    }
}
