package com.normetor.ottfs.offline.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.normetor.ottfs.offline.dash.ContentProtection
import com.normetor.ottfs.offline.model.Download

@Entity
data class DownloadEntity(
    @PrimaryKey
    var id: Int,
    var mpdUrl: String,
    var state: Download.State = Download.State.UN_DOWNLOAD,
    var progress: Int = 0,
    var mpdFilePath: String = "",
    var folderPath: String = "",
    var isLicenseDownloaded: Boolean = false,
    var contentProtections: List<ContentProtection> = emptyList(),
    var totalSegmentsCount: Int = 0,
    var downloadedSegmentsCount: Int = 0,
    var needDownloadSegmentUrls: List<String> = emptyList()
) {

    /**
     * No-argument constructor: id 0, empty mpdUrl, and every other field at its default.
     */
    constructor() : this(0, "")

    fun toDownload(): Download {
        return Download(
            id = id,
            mpdUrl = mpdUrl,
            state = state,
            progress = progress,
            mpdFilePath = mpdFilePath
        )
    }

    companion object {

        @JvmStatic
        fun toDownloads(entities: List<DownloadEntity>): List<Download> {
            return entities.map { it.toDownload() }
        }
    }
}
