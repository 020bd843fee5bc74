/*
 * Lists internal playback errors, each with a fixed numeric code.
 */
package com.normetor.player.playback.data.model

enum class InternalErrorType(val code: Int) {

    // internal error
    CONTENT_EXPIRED(700),
    CONTENT_NOT_DOWNLOADED(701),
    NO_SELECTED_QUALITY_PROFILE(708),
    SELECTED_QUALITY_PROFILE_TOO_HIGH(709),
    SELECTED_QUALITY_PROFILE_TOO_LOW(710),

    INVALID_URL(900),
    NO_DOWNLOAD_FILE(902),
    NO_DOWNLOADER(903),
    NO_MANIFEST(904),
    CASTING_OFFLINE(905),

    /**
     * Codes from 20000 up fall in the range that ServerResponseErrorType.findValueByCode groups as
     * license errors.
     */
    LICENSE_INVALID(20000),
    LICENSE_PLAYBACK_NOT_ALLOWED(20001),
    LICENSE_ULL_DENIED(20002)
}
