/*
 * Holds one download's mutable state, progress and manifest file path; id and mpdUrl never change.
 */
package com.normetor.ottfs.offline.model

open class Download(val id: Int, val mpdUrl: String,
               var state: State = State.UN_DOWNLOAD, var progress: Int = 0,
               var mpdFilePath: String = "") {
    enum class State {
        DOWNLOADED, NEED_LICENSE, DOWNLOADING, PAUSE, UN_DOWNLOAD
    }

    /**
     * Copies only the three mutable fields from download, so id and mpdUrl stay as they were.
     */
    fun update(download: Download) {
        this.state = download.state
        this.progress = download.progress
        this.mpdFilePath = download.mpdFilePath
    }
}
