/*
 * Stores the Application once init runs. Reading app before then throws
 * UninitializedPropertyAccessException, and only init can set it.
 */
package manager

import android.app.Application

/** Holds the application for the network layer. */
object CancellableTask {
    lateinit var app: Application
        private set

    fun init(app: Application) {
        this.app = app
    }
}
