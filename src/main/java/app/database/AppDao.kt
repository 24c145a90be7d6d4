/*
 * Declares the painting history's writes as suspend calls and its reads as LiveData, which
 * PaintingConverters refreshes whenever the table changes.
 */
package app.database

import androidx.lifecycle.LiveData

/** Queries on `painting_result`; [PaintingConverters] runs them on the app database. */
interface AppDao {
    suspend fun insert(entry: PaintingEntry): Long

    suspend fun delete(entry: PaintingEntry)

    suspend fun updateStatus(id: Int, status: Int, paintUrl: String, updateTime: Long)

    fun getAll(): LiveData<List<PaintingEntry>>

    fun getById(id: Int): LiveData<PaintingEntry>
}
