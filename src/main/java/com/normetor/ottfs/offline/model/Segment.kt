/*
 * Maps a segment URL to its local file path and to a short name.
 */
package com.normetor.ottfs.offline.model

import com.normetor.ottfs.offline.db.entity.DownloadEntity

class Segment(download: DownloadEntity, val url: String) {
    val filePath: String
    val downloadId: Int
    val name: String

    /**
     * Keeps the last two path parts, so ".../a/b/seg1.m4s" gives "b/seg1.m4s"; a URL without "/"
     * throws.
     */
    private fun extractName(): String {
        var lastIndex = url.lastIndexOf("/")
        var tempUrl = url.substring(0, lastIndex)
        lastIndex = tempUrl.lastIndexOf("/")
        return url.substring(lastIndex + 1)
    }

    init {
        downloadId = download.id
        val index = download.mpdUrl.lastIndexOf("/")
        val mpdRelativePath = download.mpdUrl.substring(0, index)

        filePath = url.replace(mpdRelativePath, download.folderPath)
        name = extractName()
    }
}
