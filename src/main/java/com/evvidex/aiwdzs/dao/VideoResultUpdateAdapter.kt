/*
 * Overwrites every column of the video_result row whose id equals the entry's id, and aborts on a
 * constraint conflict. Positions 1 to 13 follow the SET list and position 14 is the WHERE id, so
 * all fourteen must stay aligned with the query.
 */
package com.evvidex.aiwdzs.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database.VideoEntry

public class VideoResultUpdateAdapter : EntityDeleteOrUpdateAdapter<VideoEntry>() {
  protected override fun createQuery(): String = "UPDATE OR ABORT `video_result` SET `id` = ?,`taskId` = ?,`videoContent` = ?,`videoType` = ?,`videoSize` = ?,`videoDuration` = ?,`videoUrl` = ?,`coverUrl` = ?,`status` = ?,`progress` = ?,`createTime` = ?,`updateTime` = ?,`errorMsg` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: VideoEntry) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.taskId)
    statement.bindText(3, entity.videoContent)
    statement.bindText(4, entity.videoType)
    statement.bindText(5, entity.videoSize)
    statement.bindText(6, entity.videoDuration)
    val _tmpVideoUrl: String? = entity.videoUrl
    // A null value here writes NULL over any stored videoUrl, and the same holds for coverUrl and
    // errorMsg below.
    if (_tmpVideoUrl == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpVideoUrl)
    }
    val _tmpCoverUrl: String? = entity.coverUrl
    if (_tmpCoverUrl == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpCoverUrl)
    }
    statement.bindLong(9, entity.status.toLong())
    statement.bindLong(10, entity.progress.toLong())
    statement.bindLong(11, entity.createTime)
    statement.bindLong(12, entity.updateTime)
    val _tmpErrorMsg: String? = entity.errorMsg
    if (_tmpErrorMsg == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpErrorMsg)
    }
    // This repeats the id bound at index 1, so the key stays unchanged. If no row has that id, the
    // update changes nothing.
    statement.bindLong(14, entity.id.toLong())
  }
}
