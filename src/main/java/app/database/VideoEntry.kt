package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One video task and its result; columns as in the `video_result` table. */
@Entity(tableName = "video_result")
data class VideoEntry(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val taskId: String,
    val videoContent: String,
    val videoType: String,
    val videoSize: String,
    val videoDuration: String,
    val videoUrl: String?,
    val coverUrl: String?,
    val status: Int,
    val progress: Int,
    val createTime: Long,
    val updateTime: Long,
    val errorMsg: String?
) {
    /** A new row for a video about to be generated: no task yet, status 0 (creating). */
    constructor(videoContent: String, videoType: String, videoSize: String, videoDuration: String) : this(
        0, "", videoContent, videoType, videoSize, videoDuration, null, null, 0, 0,
        System.currentTimeMillis(), System.currentTimeMillis(), null
    )
}
