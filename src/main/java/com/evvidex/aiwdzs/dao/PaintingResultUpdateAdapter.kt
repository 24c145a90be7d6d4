/*
 * Overwrites all eight columns of the painting_result row whose id matches the entry, and aborts
 * on a constraint conflict. Placeholders are bound in SET order, followed by the WHERE id.
 */
package com.evvidex.aiwdzs.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database.PaintingEntry

public class PaintingResultUpdateAdapter : EntityDeleteOrUpdateAdapter<PaintingEntry>() {
  protected override fun createQuery(): String = "UPDATE OR ABORT `painting_result` SET `id` = ?,`paintContent` = ?,`paintType` = ?,`paintSize` = ?,`paintUrl` = ?,`status` = ?,`createTime` = ?,`updateTime` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PaintingEntry) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.paintContent)
    statement.bindText(3, entity.paintType)
    statement.bindText(4, entity.paintSize)
    val _tmpPaintUrl: String? = entity.paintUrl
    // A null paintUrl writes NULL over any stored URL rather than leaving the old value in place.
    if (_tmpPaintUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpPaintUrl)
    }
    statement.bindLong(6, entity.status.toLong())
    statement.bindLong(7, entity.createTime)
    statement.bindLong(8, entity.updateTime)
    // This repeats the id from index 1, so the WHERE finds the row without changing its key.
    statement.bindLong(9, entity.id.toLong())
  }
}
