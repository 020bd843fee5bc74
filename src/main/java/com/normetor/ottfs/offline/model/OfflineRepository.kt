/*
 * Wraps the download DAO, exposing one observed list of DownloadEntity rows and forwarding each
 * delete, insert and update of an entity straight to the matching DAO call.
 */
package com.normetor.ottfs.offline.model

import androidx.lifecycle.LiveData
import com.normetor.ottfs.offline.db.DownloadDatabase
import com.normetor.ottfs.offline.db.entity.DownloadEntity

class OfflineRepository(downloadDB: DownloadDatabase) {

    private val database: DownloadDatabase

    val downloads: LiveData<List<DownloadEntity>>

    init {
        database = downloadDB
        // Obtained once here, so every caller of this repository shares the same LiveData
        // instance.
        downloads = downloadDB.downloadDao()
                .observeAll()
    }

    fun deleteDownload(download: DownloadEntity) {
        database.downloadDao()
                .delete(download)
    }

    fun insertDownload(download: DownloadEntity) {
        database.downloadDao()
                .insert(download)
    }

    fun updateDownload(download: DownloadEntity) {
        database.downloadDao().update(download)
    }

    companion object {
    }
}
