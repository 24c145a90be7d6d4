/*
 * Inserts a CreationEntry as one creation_result row, binding its five fields in column-list
 * order; a constraint conflict aborts the statement.
 */
package com.evvidex.aiwdzs.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.database.CreationEntry

public class CreationResultInsertAdapter : EntityInsertAdapter<CreationEntry>() {
  protected override fun createQuery(): String =
      "INSERT OR ABORT INTO `creation_result` (`id`,`type`,`content`,`allNumber`,`time`) VALUES (nullif(?, 0),?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: CreationEntry) {
    // Through nullif, an id of 0 is stored as NULL so the table assigns the key, while an id of 7
    // stays 7.
    statement.bindLong(1, entity.id.toLong())
    statement.bindText(2, entity.type)
    statement.bindText(3, entity.content)
    statement.bindLong(4, entity.allNumber.toLong())
    statement.bindLong(5, entity.time)
  }
}
