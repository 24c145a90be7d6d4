/*
 * Deletes one creation_result row per CreationEntry, matching only on its id, so the entry's other
 * fields play no part in the delete.
 */
package com.evvidex.aiwdzs.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database.CreationEntry

public class CreationResultDeleteAdapter : EntityDeleteOrUpdateAdapter<CreationEntry>() {
  protected override fun createQuery(): String = "DELETE FROM `creation_result` WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: CreationEntry) {
    statement.bindLong(1, entity.id.toLong())
  }
}
