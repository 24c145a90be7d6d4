/*
 * Runs creation_result queries on a RoomDatabase. Writes go through performSuspending with a
 * TransactionAction that gets this DAO, the entry and an action number. A single-row read goes
 * through CursorQuery. The full list is LiveData that reruns its query whenever the table is
 * invalidated.
 */
package database

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.database.CreationEntry
import app.database.CursorQuery
import app.database.TransactionAction
import com.evvidex.aiwdzs.dao.CreationResultDeleteAdapter
import com.evvidex.aiwdzs.dao.CreationResultInsertAdapter
import com.evvidex.aiwdzs.dao.CreationResultUpdateAdapter
import kotlin.reflect.KClass

class CreationDao_Impl(private val db: RoomDatabase) : CreationDao {
    val insertAdapter = CreationResultInsertAdapter()
    val updateAdapter = CreationResultUpdateAdapter()
    val deleteAdapter = CreationResultDeleteAdapter()

    override suspend fun insert(entry: CreationEntry): Long =
        performSuspending(db, false, true, TransactionAction(this, entry, 2)) as Long

    override suspend fun delete(entry: CreationEntry) {
        // Same flags as insert, with action 1; any result is discarded.
        performSuspending(db, false, true, TransactionAction(this, entry, 1))
    }

    override fun getAll(): LiveData<List<CreationEntry>> =
        db.invalidationTracker.createLiveData(arrayOf("creation_result"), false) { connection ->
            connection.prepare("SELECT * FROM creation_result ORDER BY time DESC").use { statement ->
                val rows = mutableListOf<CreationEntry>()
                while (statement.step()) {
                    // Columns are read by position from SELECT *, so reordering the table's
                    // columns changes what each field gets. Columns 0 and 3 are narrowed from Long
                    // to Int.
                    rows.add(CreationEntry(statement.getLong(0).toInt(), statement.getLong(3).toInt(),
                        statement.getLong(4), statement.getText(1), statement.getText(2)))
                }
                // An empty table gives an empty list, not null.
                rows
            }
        }

    override suspend fun getById(id: Int): CreationEntry? =
        performSuspending(db, true, false, CursorQuery("SELECT * FROM creation_result WHERE id = ?", id, 0)) as CreationEntry?

    companion object {
        // No type converters are needed.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
