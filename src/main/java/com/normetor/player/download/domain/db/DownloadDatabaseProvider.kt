/*
 * Gives each user id its own SQLite file: user 42 opens bv_downloads_42.db. SQLiteOpenHelper's
 * getReadableDatabase and getWritableDatabase already satisfy DatabaseProvider.
 */
package com.normetor.player.download.domain.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.exoplayer.database.DatabaseProvider

/**
 * The database of one user's download index and cache index; ExoPlayer creates its own tables in
 * it.
 */
class DownloadDatabaseProvider(context: Context, userId: String) :
    SQLiteOpenHelper(context.applicationContext, "bv_downloads_$userId.db", null, VERSION), DatabaseProvider {

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        private const val VERSION = 1
    }
}
