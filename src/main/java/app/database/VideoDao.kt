/*
 * Declares the video history's writes as suspend calls and offers each row both as observed
 * LiveData and as a one-off suspend read.
 */
package app.database

import androidx.lifecycle.LiveData

/** Queries on `video_result`; [VideoConverters] runs them on the app database. */
interface VideoDao {
    suspend fun insert(entry: VideoEntry): Long

    suspend fun delete(entry: VideoEntry)

    fun getAll(): LiveData<List<VideoEntry>>

    fun getByIdLiveData(id: Int): LiveData<VideoEntry?>

    suspend fun getById(id: Int): VideoEntry?

    suspend fun updateTaskId(id: Int, taskId: String, status: Int)

    /** The saved local file takes the place of the remote URL. */
    suspend fun updateLocalPath(id: Int, localPath: String, updateTime: Long = System.currentTimeMillis())

    /**
     * Progress and status change together in one statement, stamped with the caller's updateTime.
     */
    suspend fun updateStatus(id: Int, status: Int, progress: Int, updateTime: Long)

    suspend fun updateSuccess(id: Int, status: Int, videoUrl: String, updateTime: Long)
}
