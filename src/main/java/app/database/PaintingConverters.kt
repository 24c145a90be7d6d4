/*
 * Runs the painting queries through Room's connection API. Writes go through performSuspending as
 * write transactions, and reads are LiveData from the invalidation tracker, recomputed whenever
 * painting_result changes while it is observed. Inserts and deletes go to the generated adapters,
 * the status update binds its own statement, and both reads load each row through byId.
 */
package app.database

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.evvidex.aiwdzs.dao.PaintingResultDeleteAdapter
import com.evvidex.aiwdzs.dao.PaintingResultInsertAdapter
import kotlin.reflect.KClass

/** The painting DAO on the app database. */
class PaintingConverters(private val db: RoomDatabase) : AppDao {
    private val insertAdapter = PaintingResultInsertAdapter()
    private val deleteAdapter = PaintingResultDeleteAdapter()

    override suspend fun insert(entry: PaintingEntry): Long =
        performSuspending(db, false, true) { insertAdapter.insertAndReturnId(it, entry) }

    override suspend fun delete(entry: PaintingEntry) {
        performSuspending(db, false, true) { deleteAdapter.handle(it, entry) }
    }

    override suspend fun updateStatus(id: Int, status: Int, paintUrl: String, updateTime: Long) {
        // Placeholders are bound from index 1 in the order they appear, so the id, which comes
        // last in the SQL, goes to index 4.
        performSuspending(db, false, true) { connection ->
            connection.prepare("UPDATE painting_result SET status = ?, paintUrl = ?, updateTime = ? WHERE id = ?").use {
                it.bindLong(1, status.toLong())
                it.bindText(2, paintUrl)
                it.bindLong(3, updateTime)
                it.bindLong(4, id.toLong())
                it.step()
            }
        }
    }

    override fun getAll(): LiveData<List<PaintingEntry>> =
        db.invalidationTracker.createLiveData(arrayOf("painting_result"), false) { connection ->
            connection.prepare("SELECT id FROM painting_result ORDER BY createTime DESC").use { statement ->
                val ids = mutableListOf<Int>()
                while (statement.step()) ids.add(statement.getLong(0).toInt())
                // Each id from the ordered list is loaded on the same connection, so n rows cost n
                // + 1 statements and keep their newest-first order.
                ids.map { byId(it)(connection) }
            }
        }

    override fun getById(id: Int): LiveData<PaintingEntry> =
        db.invalidationTracker.createLiveData(arrayOf("painting_result"), false, byId(id))

    @Suppress("UNCHECKED_CAST")
    private fun byId(id: Int) =
        CursorQuery("SELECT * FROM painting_result WHERE id = ?", id, 3) as (SQLiteConnection) -> PaintingEntry

    companion object {
        /**
         * This DAO needs no type converters.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
