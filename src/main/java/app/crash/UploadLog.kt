/*
 * Wraps one folder. isEmpty is true when the folder has no entries, and also when it is missing or
 * not a folder, because File.list then gives null.
 */
package app.crash

import java.io.File

/** The folder that keeps the files of one crash upload. */
class UploadLog(dir: File) {
    class Location(@JvmField val cachedKeyBytes: Any)

    @JvmField
    val cachedHashBytes = Location(dir)

    fun isEmpty(): Boolean = (cachedHashBytes.cachedKeyBytes as File).list().isNullOrEmpty()
}
