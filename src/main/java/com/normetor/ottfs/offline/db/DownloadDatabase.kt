/*
 * Keeps one shared Room database of DownloadEntity rows for the whole process, with Converter
 * registered for column types Room cannot store directly. Callers reach it only through
 * getDatabase, which builds the instance on first use.
 */
package com.normetor.ottfs.offline.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.normetor.ottfs.offline.db.dao.OfflineItemDao
import com.normetor.ottfs.offline.db.entity.DownloadEntity

@Database(
    entities = [DownloadEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converter::class)
abstract class DownloadDatabase : RoomDatabase() {

    abstract fun downloadDao(): OfflineItemDao

    companion object{
        private const val DATABASE_NAME = "Download.db"

        @Volatile
        private var INSTANCE: DownloadDatabase? = null

        fun getDatabase(context: Context): DownloadDatabase {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside the lock means callers racing on first use build only
            // one database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    val downloadDatabase = buildDatabase(context)
                    INSTANCE = downloadDatabase
                    downloadDatabase
                }
            }
        }

        private fun buildDatabase(context: Context): DownloadDatabase {
            // Using the application context keeps the singleton from holding on to an Activity.
            return Room.databaseBuilder(
                context.applicationContext,
                DownloadDatabase::class.java,
                DATABASE_NAME
            ).build()
        }
    }
}
