/*
 * Declares the Room database over three entity tables at schema version 1, with schema export off,
 * and exposes one DAO per table group. AppDatabase_Impl supplies the bodies.
 */
package com.evvidex.aiwdzs.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.AppDao
import database.CreationDao
import app.database.CreationEntry
import app.database.PaintingEntry
import app.database.VideoDao
import app.database.VideoEntry

@Database(
    entities = [CreationEntry::class, PaintingEntry::class, VideoEntry::class], 
    version = 1, 
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() { // 🔴 Room 数据库的抽象类 (必须继承 RoomDatabase)
    abstract fun creationDao(): CreationDao

    abstract fun paintingDao(): AppDao

    abstract fun videoDao(): VideoDao

    companion object {
        @Volatile
        var INSTANCE: AppDatabase? = null
    }
}
