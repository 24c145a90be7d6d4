/*
 * Overwrites every column of the creation_result row whose id equals the entry's id, and aborts
 * the statement on a constraint conflict.
 */
package com.evvidex.aiwdzs.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database.CreationEntry

public class CreationResultUpdateAdapter : EntityDeleteOrUpdateAdapter<CreationEntry>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `creation_result` SET `id` = ?,`type` = ?,`content` = ?,`allNumber` = ?,`time` = ? WHERE `id` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: CreationEntry) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.type)
    statement.bindText(3, entity.content)
    statement.bindLong(4, entity.allNumber.toLong())
    statement.bindLong(5, entity.time)
    // Index 6 feeds the WHERE clause with the same id that index 1 writes, so the row keeps its
    // key, and when no row matches, nothing is updated.
    statement.bindLong(6, entity.id.toLong())
  }
}
