/*
 * Deletes one video_result row per VideoEntry, matching only on its id, so every other field is
 * ignored.
 */
package com.evvidex.aiwdzs.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database.VideoEntry

public class VideoResultDeleteAdapter : EntityDeleteOrUpdateAdapter<VideoEntry>() {
  protected override fun createQuery(): String = "DELETE FROM `video_result` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: VideoEntry) {
    statement.bindLong(1, entity.id.toLong())
  }
}
