/*
 * Download states paired with integer codes, which are used for lookup.
 */
package com.normetor.player.download.presentation.entity

enum class DownloadState(val value: Int) {
    QUEUED(0),
    STOPPED(1),
    DOWNLOADING(2),
    COMPLETED(3),
    FAILED(4),
    REMOVING(5),
    RESTARTING(7),
    EXPIRED(8);

    companion object {
        /**
         * Linear search over entries; returns null for any unlisted code, for example 6 or a
         * negative.
         */
        fun getByValue(value: Int): DownloadState? {
            return entries.firstOrNull { it.value == value }
        }
    }
}
