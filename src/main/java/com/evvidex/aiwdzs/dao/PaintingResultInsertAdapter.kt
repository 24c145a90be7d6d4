/*
 * Inserts a PaintingEntry into painting_result, binding its eight fields by position in the column
 * list's order, and aborts the statement on a constraint conflict.
 */
package com.evvidex.aiwdzs.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.database.PaintingEntry

public class PaintingResultInsertAdapter : EntityInsertAdapter<PaintingEntry>() {
  protected override fun createQuery(): String = "INSERT OR ABORT INTO `painting_result` (`id`,`paintContent`,`paintType`,`paintSize`,`paintUrl`,`status`,`createTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: PaintingEntry) {
    // An id of 0 becomes NULL through nullif so the table assigns the key, and any other id is
    // stored as given.
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.paintContent)
    statement.bindText(3, entity.paintType)
    statement.bindText(4, entity.paintSize)
    val _tmpPaintUrl: String? = entity.paintUrl
    // paintUrl may be null and bindText takes only a non-null String, so a missing URL is bound as
    // NULL.
    if (_tmpPaintUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpPaintUrl)
    }
    statement.bindLong(6, entity.status.toLong())
    statement.bindLong(7, entity.createTime)
    statement.bindLong(8, entity.updateTime)
  }
}
