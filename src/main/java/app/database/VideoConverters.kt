/*
 * Implements VideoDao on Room's connection API. Inserts and deletes go to the generated adapters,
 * and the four updates share one helper that binds its arguments in order. Reads come either as
 * LiveData, recomputed whenever video_result changes, or as a single suspend lookup.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.evvidex.aiwdzs.dao.VideoResultDeleteAdapter
import com.evvidex.aiwdzs.dao.VideoResultInsertAdapter
import kotlin.reflect.KClass

/** The video DAO on the app database. */
class VideoConverters(private val db: RoomDatabase) : VideoDao {
    private val insertAdapter = VideoResultInsertAdapter()
    private val deleteAdapter = VideoResultDeleteAdapter()

    override suspend fun insert(entry: VideoEntry): Long =
        performSuspending(db, false, true) { insertAdapter.insertAndReturnId(it, entry) }

    override suspend fun delete(entry: VideoEntry) {
        performSuspending(db, false, true) { deleteAdapter.handle(it, entry) }
    }

    /**
     * Binding 0 to id > ? lets through every row with a positive id, newest createTime first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAll(): LiveData<List<VideoEntry>> =
        db.invalidationTracker.createLiveData(arrayOf("video_result"), false,
            CursorQuery("SELECT * FROM video_result WHERE id > ? ORDER BY createTime DESC", 0, 5) as (SQLiteConnection) -> List<VideoEntry>)

    @Suppress("UNCHECKED_CAST")
    override fun getByIdLiveData(id: Int): LiveData<VideoEntry?> =
        db.invalidationTracker.createLiveData(arrayOf("video_result"), false,
            CursorQuery("SELECT * FROM video_result WHERE id = ?", id, 4) as (SQLiteConnection) -> VideoEntry?)

    /**
     * Runs once as a read-only call that is not a transaction, rather than as observed LiveData.
     */
    override suspend fun getById(id: Int): VideoEntry? =
        performSuspending(db, true, false, CursorQuery("SELECT * FROM video_result WHERE id = ?", id, 6)) as VideoEntry?

    override suspend fun updateTaskId(id: Int, taskId: String, status: Int) =
        update("UPDATE video_result SET taskId = ?, status = ? WHERE id = ?", taskId, status, id)

    /**
     * The local path is written into the videoUrl column.
     */
    override suspend fun updateLocalPath(id: Int, localPath: String, updateTime: Long) =
        update("UPDATE video_result SET videoUrl = ?, updateTime = ? WHERE id = ?", localPath, updateTime, id)

    override suspend fun updateStatus(id: Int, status: Int, progress: Int, updateTime: Long) =
        update("UPDATE video_result SET status = ?, progress = ?, updateTime = ? WHERE id = ?", status, progress, updateTime, id)

    override suspend fun updateSuccess(id: Int, status: Int, videoUrl: String, updateTime: Long) =
        update("UPDATE video_result SET status = ?, videoUrl = ?, updateTime = ? WHERE id = ?", status, videoUrl, updateTime, id)

    /**
     * Arguments bind to placeholders 1, 2 and onward in the order passed, so that order must match
     * the SQL. Strings bind as text, and every other value is cast to Number and widened to long.
     * Example: updateStatus(7, 2, 50, t) binds status 2, progress 50, updateTime t, then id 7. An
     * argument that is neither a String nor a Number fails the cast.
     */
    private suspend fun update(sql: String, vararg args: Any) {
        performSuspending(db, false, true) { connection ->
            connection.prepare(sql).use { statement ->
                args.forEachIndexed { i, arg ->
                    if (arg is String) statement.bindText(i + 1, arg) else statement.bindLong(i + 1, (arg as Number).toLong())
                }
                statement.step()
            }
        }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
