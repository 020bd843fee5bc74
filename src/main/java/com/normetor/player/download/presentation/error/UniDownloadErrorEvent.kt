/*
 * Closed set of download failure kinds, each a data class holding the same two values, so callers
 * can branch exhaustively with when and still read the URL and cause through the base type.
 */
package com.normetor.player.download.presentation.error

sealed class UniDownloadErrorEvent {
    abstract val mpdUrl: String
    /**
     * May be null, and because each subclass is a data class, two events are equal only when both
     * their URL and their cause are equal.
     */
    abstract val e: Exception?

    data class DownloadAlreadyExist(
        override val mpdUrl: String,
        override val e: Exception?,
    ) : UniDownloadErrorEvent()

    data class DownloadNotExist(
        override val mpdUrl: String,
        override val e: Exception?,
    ) : UniDownloadErrorEvent()

    data class NoSpaceLeftError(
        override val mpdUrl: String,
        override val e: Exception?,
    ) : UniDownloadErrorEvent()

    data class StartDownloadWidevineOfflineLicenseError(
        override val mpdUrl: String,
        override val e: Exception?,
    ) : UniDownloadErrorEvent()

    data class UnknownError(
        override val mpdUrl: String,
        override val e: Exception?,
    ) : UniDownloadErrorEvent()

    data class CreateDownloadHelperError(
        override val mpdUrl: String,
        override val e: Exception?,
    ) : UniDownloadErrorEvent()
}
