/*
 * Data access for creation records: suspend insert, delete and lookup by id, plus an observable
 * list of all rows.
 */
package database

import androidx.lifecycle.LiveData
import app.database.CreationEntry

/** Queries on `creation_result`; [CreationDao_Impl] runs them on the app database. */
interface CreationDao {
    suspend fun insert(entry: CreationEntry): Long

    suspend fun delete(entry: CreationEntry)

    fun getAll(): LiveData<List<CreationEntry>>

    suspend fun getById(id: Int): CreationEntry?
}
