/*
 * Runs one write for a CreationEntry on the connection it receives, through the held DAO's
 * adapters. actionType 0 updates, 1 deletes, and any other value inserts and returns the insert
 * adapter's id.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import database.CreationDao_Impl as CreationDao

class TransactionAction(
    val dao: CreationDao,
    val entity: CreationEntry,
    val actionType: Int)
    : Function1<SQLiteConnection, Any> {

    public override fun invoke(p1: SQLiteConnection): Any {
        when (actionType) {
            0 -> {
                dao.updateAdapter.handle(p1, entity)
                return Unit
            }
            1 -> {
                dao.deleteAdapter.handle(p1, entity)
                return Unit
            }
            else -> return dao.insertAdapter.insertAndReturnId(p1, entity)
        }
    }
}
