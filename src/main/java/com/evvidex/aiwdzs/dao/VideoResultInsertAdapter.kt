/*
 * Inserts a VideoEntry as one video_result row. The bind method copies its thirteen fields into
 * the placeholders in the exact order of the column list, so adding or reordering a column means
 * changing the query and the bindings together. A constraint conflict aborts the statement.
 */
package com.evvidex.aiwdzs.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.database.VideoEntry

public class VideoResultInsertAdapter : EntityInsertAdapter<VideoEntry>() {
  protected override fun createQuery(): String = "INSERT OR ABORT INTO `video_result` (`id`,`taskId`,`videoContent`,`videoType`,`videoSize`,`videoDuration`,`videoUrl`,`coverUrl`,`status`,`progress`,`createTime`,`updateTime`,`errorMsg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: VideoEntry) {
    // An id of 0 passes through nullif as NULL so the table assigns the key; for example, an id of
    // 12 is stored as 12.
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.taskId)
    statement.bindText(3, entity.videoContent)
    statement.bindText(4, entity.videoType)
    statement.bindText(5, entity.videoSize)
    statement.bindText(6, entity.videoDuration)
    val _tmpVideoUrl: String? = entity.videoUrl
    // videoUrl, coverUrl and errorMsg are nullable, and because bindText needs a non-null String,
    // each one is bound with bindNull when absent.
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
  }
}
