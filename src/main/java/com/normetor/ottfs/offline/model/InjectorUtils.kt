/*
 * Builds an OfflineRepository on the database that DownloadDatabase.getDatabase returns for the
 * context, and each call creates a new repository.
 */
package com.normetor.ottfs.offline.model

import android.content.Context
import com.normetor.ottfs.offline.db.DownloadDatabase

object InjectorUtils {
    private fun getDownloadDatabase(context: Context): DownloadDatabase {
        return DownloadDatabase.getDatabase(context)
    }

    fun getOfflineRepository(context: Context): OfflineRepository {
        return OfflineRepository(getDownloadDatabase(context))
    }
}
