/*
 * Writes countdown logs to Android's log under the tag CountdownController unless a tag is given.
 */
package com.evvidex.aiwdzs.service

/** Log of the countdown classes. */
class Log {
    companion object {
        private const val TAG = "CountdownController"

        fun e(message: String) {
            // Fully qualified because inside this package Log names this class.
            android.util.Log.e(TAG, message)
        }

        fun e(tag: String, message: String) {
            android.util.Log.e(tag, message)
        }

        fun d(message: String) {
            android.util.Log.d(TAG, message)
        }
    }
}
