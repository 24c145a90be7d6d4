/*
 * A Room callback whose onCreate only defers to the base class and adds nothing of its own.
 */
package com.evvidex.aiwdzs.dao

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class BuildDatabaseCallback : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) { // 🔴 数据库首次创建完成后 (表已生成)
        super.onCreate(db)

    }
}
