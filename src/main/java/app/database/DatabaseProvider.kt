/*
 * Lazily builds the single Room database named app_database into AppDatabase.INSTANCE, with
 * BuildDatabaseCallback attached, and uses double-checked locking so concurrent first callers get
 * one shared instance.
 */
package app.database

import android.content.Context
import androidx.room.Room
import com.evvidex.aiwdzs.dao.AppDatabase
import com.evvidex.aiwdzs.dao.BuildDatabaseCallback

class DatabaseProvider {

    fun getDatabase(context: Context): AppDatabase {
        if (AppDatabase.INSTANCE == null) {
            synchronized(this) {
                if (AppDatabase.INSTANCE == null) {
                    // The application context is used so the database never holds on to a
                    // short-lived Activity.
                    AppDatabase.INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "app_database"
                    )
                        .addCallback(BuildDatabaseCallback())
                        .build()
                }
            }
        }
        return AppDatabase.INSTANCE!!
    }
}
