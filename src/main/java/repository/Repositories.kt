/*
 * Base repository with a lazily built database: the first call to database() creates it from the
 * app context through DatabaseProvider, and later calls reuse it. Each instance has its own lazy,
 * so each subclass instance calls getDatabase once.
 */
package repository

import app.database.DatabaseProvider
import com.dream.baselib.utils.AppConfigUtils
import com.evvidex.aiwdzs.dao.AppDatabase

/** Hands the app database to the screens' view models. */
open class DatabaseRepository {
    /**
     * lazy defaults to synchronized mode, so two threads arriving first still build one database
     * per instance.
     */
    val database: Lazy<AppDatabase> = lazy { DatabaseProvider().getDatabase(AppConfigUtils.getContext()) }

    fun database(): AppDatabase = database.value
}

class CreationRepository : DatabaseRepository()

class PaintingRepository : DatabaseRepository()

class VideoRepository : DatabaseRepository()
