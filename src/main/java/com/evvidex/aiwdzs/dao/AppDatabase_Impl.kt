/*
 * Implements AppDatabase for Room. It creates, drops and validates the three tables
 * creation_result, painting_result and video_result, registers them for change tracking, and hands
 * out DAO objects built lazily on first request. When Room opens the database it calls
 * createOpenDelegate. From that delegate, createAllTables builds a fresh schema, onValidateSchema
 * compares the live tables with the expected column layout, and onOpen starts change tracking. The
 * same table names appear in the create, drop, validate, tracker and clear calls, so adding or
 * renaming a table means editing each of them. No migrations or auto-migrations are declared.
 */
package com.evvidex.aiwdzs.dao

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.database.AppDao
import database.CreationDao
import database.CreationDao_Impl
import app.database.PaintingConverters
import app.database.VideoConverters
import app.database.VideoDao
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to creationDao() build one
   * instance that every later call reuses.
   */
  private val creationDaoLazy: Lazy<CreationDao> = lazy {
    CreationDao_Impl(this)
  }

  /**
   * Built with this database on the first paintingDao() call and kept for the database's lifetime.
   */
  private val paintingDaoLazy: Lazy<AppDao> = lazy {
    PaintingConverters(this)
  }

  private val videoDaoLazy: Lazy<VideoDao> = lazy {
    VideoConverters(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // Version 1 must equal the @Database version. The first hash literal is also written into
    // room_master_table by createAllTables, so the two copies must stay identical.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "7a3055e48810b7130c9109e74c940ccc", "18ce97cf19682b3940745eddfb991380") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT stops SQLite from reusing an id, even after the newest row is deleted.
        // Only columns without NOT NULL can hold null: paintUrl, videoUrl, coverUrl and errorMsg.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `creation_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `content` TEXT NOT NULL, `allNumber` INTEGER NOT NULL, `time` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `painting_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paintContent` TEXT NOT NULL, `paintType` TEXT NOT NULL, `paintSize` TEXT NOT NULL, `paintUrl` TEXT, `status` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `video_result` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT NOT NULL, `videoContent` TEXT NOT NULL, `videoType` TEXT NOT NULL, `videoSize` TEXT NOT NULL, `videoDuration` TEXT NOT NULL, `videoUrl` TEXT, `coverUrl` TEXT, `status` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `errorMsg` TEXT)")
        // room_master_table keeps one row, id 42, holding the identity hash. INSERT OR REPLACE
        // keeps it at one row if creation runs again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a3055e48810b7130c9109e74c940ccc')")
      }

      // Only the entity tables are dropped; room_master_table survives and is overwritten by the
      // next createAllTables.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `creation_result`")
        connection.execSQL("DROP TABLE IF EXISTS `painting_result`")
        connection.execSQL("DROP TABLE IF EXISTS `video_result`")
      }

      // Left empty, so a new database starts with no rows in any table.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Attaches the invalidation tracker to this connection so writes to the tracked tables
        // notify observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step and removes FTS synchronization triggers, so they cannot
        // fire while tables are being changed.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Each table is checked in turn. The expected TableInfo is built and the live one read from
      // the connection. At the first mismatch a failure is returned with Expected and Found text,
      // and later tables are not checked.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsCreationResult: MutableMap<String, Column> = LinkedHashMap()
        // Column arguments are name, SQL type, notNull, primary-key position and default value.
        // Only id has a primary-key position (1), and no column declares a default.
        _columnsCreationResult.put("id", Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCreationResult.put("type", Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCreationResult.put("content", Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCreationResult.put("allNumber", Column("allNumber", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCreationResult.put("time", Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // These tables declare no foreign keys or indices, so both sets stay empty.
        val _foreignKeysCreationResult: MutableSet<ForeignKey> = LinkedHashSet()
        val _indicesCreationResult: MutableSet<Index> = LinkedHashSet()
        val _infoCreationResult: TableInfo = TableInfo("creation_result", _columnsCreationResult,
            _foreignKeysCreationResult, _indicesCreationResult)
        val _existingCreationResult: TableInfo = read(connection, "creation_result")
        // The comparison covers column names, types, nullability and key position. A NOT NULL
        // change made in createAllTables but not here would fail validation on every open.
        if (!_infoCreationResult.equals(_existingCreationResult)) {
          // The message names the table and an entity label, then prints both TableInfo values for
          // side-by-side comparison.
          return ValidationResult(false, """
              |creation_result(com.evvidex.aiwdzs.dao.CreationEntry).
              | Expected:
              |""".trimMargin() + _infoCreationResult + """
              |
              | Found:
              |""".trimMargin() + _existingCreationResult)
        }
        val _columnsPaintingResult: MutableMap<String, Column> = LinkedHashMap()
        _columnsPaintingResult.put("id", Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaintingResult.put("paintContent", Column("paintContent", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaintingResult.put("paintType", Column("paintType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaintingResult.put("paintSize", Column("paintSize", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // paintUrl is the only nullable painting column, matching its lack of NOT NULL in the
        // CREATE statement.
        _columnsPaintingResult.put("paintUrl", Column("paintUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaintingResult.put("status", Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaintingResult.put("createTime", Column("createTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPaintingResult.put("updateTime", Column("updateTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaintingResult: MutableSet<ForeignKey> = LinkedHashSet()
        val _indicesPaintingResult: MutableSet<Index> = LinkedHashSet()
        val _infoPaintingResult: TableInfo = TableInfo("painting_result", _columnsPaintingResult,
            _foreignKeysPaintingResult, _indicesPaintingResult)
        val _existingPaintingResult: TableInfo = read(connection, "painting_result")
        if (!_infoPaintingResult.equals(_existingPaintingResult)) {
          return ValidationResult(false, """
              |painting_result(com.evvidex.aiwdzs.dao.PaintingEntry).
              | Expected:
              |""".trimMargin() + _infoPaintingResult + """
              |
              | Found:
              |""".trimMargin() + _existingPaintingResult)
        }
        val _columnsVideoResult: MutableMap<String, Column> = LinkedHashMap()
        _columnsVideoResult.put("id", Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoResult.put("taskId", Column("taskId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoResult.put("videoContent", Column("videoContent", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoResult.put("videoType", Column("videoType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoResult.put("videoSize", Column("videoSize", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoResult.put("videoDuration", Column("videoDuration", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // videoUrl, coverUrl and errorMsg are the nullable video columns. VideoShowAdapter treats
        // a null or empty URL as absent.
        _columnsVideoResult.put("videoUrl", Column("videoUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoResult.put("coverUrl", Column("coverUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoResult.put("status", Column("status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoResult.put("progress", Column("progress", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoResult.put("createTime", Column("createTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoResult.put("updateTime", Column("updateTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVideoResult.put("errorMsg", Column("errorMsg", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideoResult: MutableSet<ForeignKey> = LinkedHashSet()
        val _indicesVideoResult: MutableSet<Index> = LinkedHashSet()
        val _infoVideoResult: TableInfo = TableInfo("video_result", _columnsVideoResult,
            _foreignKeysVideoResult, _indicesVideoResult)
        val _existingVideoResult: TableInfo = read(connection, "video_result")
        if (!_infoVideoResult.equals(_existingVideoResult)) {
          return ValidationResult(false, """
              |video_result(com.evvidex.aiwdzs.dao.VideoEntry).
              | Expected:
              |""".trimMargin() + _infoVideoResult + """
              |
              | Found:
              |""".trimMargin() + _existingVideoResult)
        }
        // Reached only when all three tables match their expected layout.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // No shadow tables or views are mapped, so change notifications come only from the three named
    // tables.
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "creation_result",
        "painting_result", "video_result")
  }

  public override fun clearAllTables() {
    // Deletes the rows of the three listed tables; false states that the schema has no foreign
    // keys to handle.
    super.performClear(false, "creation_result", "painting_result", "video_result")
  }

  /**
   * Maps each DAO type to the converter classes it needs, read from each implementation's
   * companion getRequiredConverters().
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    _typeConvertersMap.put(CreationDao::class,
        CreationDao_Impl.Companion.getRequiredConverters())
    _typeConvertersMap.put(AppDao::class, PaintingConverters.Companion.getRequiredConverters())
    _typeConvertersMap.put(VideoDao::class, VideoConverters.Companion.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both auto-migration hooks return empty collections. Raising the version without added
   * migrations therefore makes opening fail, unless the builder allows destructive fallback.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Each accessor returns the same cached instance on every call after the first.
   */
  public override fun creationDao(): CreationDao = creationDaoLazy.value

  public override fun paintingDao(): AppDao = paintingDaoLazy.value

  public override fun videoDao(): VideoDao = videoDaoLazy.value
}
