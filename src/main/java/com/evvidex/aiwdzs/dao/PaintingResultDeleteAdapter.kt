/*
 * Deletes one painting_result row per PaintingEntry, matching only on its id, so the entry's other
 * fields play no part in the delete.
 */
package com.evvidex.aiwdzs.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database.PaintingEntry

public class PaintingResultDeleteAdapter : EntityDeleteOrUpdateAdapter<PaintingEntry>() {
  protected override fun createQuery(): String = "DELETE FROM `painting_result` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: PaintingEntry) {
    statement.bindLong(1, entity.id.toLong())
  }
}
