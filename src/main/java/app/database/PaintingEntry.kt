package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One painting request and its result; columns as in the `painting_result` table. */
@Entity(tableName = "painting_result")
data class PaintingEntry(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val paintContent: String,
    val paintType: String,
    val paintSize: String,
    val paintUrl: String?,
    val status: Int,
    val createTime: Long,
    val updateTime: Long
)
