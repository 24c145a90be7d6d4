package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One text creation in the history; columns as in the `creation_result` table. */
@Entity(tableName = "creation_result")
data class CreationEntry(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val allNumber: Int,
    val time: Long,
    val type: String,
    val content: String
)
