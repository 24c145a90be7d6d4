/*
 * A single process-wide instance, built when the class loads, collects holders through recordPath.
 * Readers iterate a snapshot, so they miss appends made while they read.
 */
package app.device.identity

import app.model.data.DataHolder
import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the paths of the upload logs that were sent, each with its time. */
class UploadPathRecorder private constructor() {
    val recordedPaths = CopyOnWriteArrayList<DataHolder>()

    fun recordPath(holder: DataHolder) {
        recordedPaths.add(holder)
    }

    companion object {
        private val instance = UploadPathRecorder()

        @JvmStatic
        fun getInstance(): UploadPathRecorder = instance
    }
}
