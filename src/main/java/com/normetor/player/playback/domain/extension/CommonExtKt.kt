/*
 * Small conversions shared by the domain layer: releasing a MediaDrm, unwrapping use-case success
 * data, mapping player error types to PlayerErrorType, wrapping a UniErrorEvent as an error
 * response, and updating a SingleLiveEvent only when its value changes.
 */
package com.normetor.player.playback.domain.extension

import android.media.MediaDrm
import android.os.Build
import com.normetor.ottfs.player.data.BVPlaybackError
import com.normetor.ottfs.player.data.BVPlaybackErrorType
import com.normetor.player.playback.data.model.PlayerErrorType
import com.normetor.player.playback.domain.model.SingleLiveEvent
import com.normetor.player.playback.domain.usecase.base.FlowBaseUseCase
import com.normetor.player.playback.presentation.error.UniErrorEvent

internal fun MediaDrm.closeOrRelease() {
    when (Build.VERSION.SDK_INT) {
        else -> {
            release()
        }
    }
}

/**
 * Because T is reified, the cast is checked at run time, so asking for the wrong type throws
 * ClassCastException at the call site.
 */
internal inline fun <reified T> FlowBaseUseCase.Response.Success.getData(): T {
    return data as T
}

internal fun BVPlaybackError.toPlaybackErrorType(): PlayerErrorType {
    // The when has no else branch, so adding a BVPlaybackErrorType value stops compilation until
    // that value is mapped here. Each value maps to the PlayerErrorType of the same name, except
    // UNKNOWN, which becomes UNKNOWN_ERROR.
    return when (type) {
        BVPlaybackErrorType.UNKNOWN ->
           PlayerErrorType.UNKNOWN_ERROR

        BVPlaybackErrorType.DECODER_INITIALIZATION ->
            PlayerErrorType.DECODER_INITIALIZATION

        BVPlaybackErrorType.DECODER_QUERY ->
           PlayerErrorType.DECODER_QUERY

        BVPlaybackErrorType.AUDIO_CONFIGURATION ->
           PlayerErrorType.AUDIO_CONFIGURATION

        BVPlaybackErrorType.AUDIO_INITIALIZATION ->
           PlayerErrorType.AUDIO_INITIALIZATION

        BVPlaybackErrorType.AUDIO_WRITE ->
           PlayerErrorType.AUDIO_WRITE

        BVPlaybackErrorType.AUDIO_VIDEO_DECODER ->
           PlayerErrorType.AUDIO_VIDEO_DECODER

        BVPlaybackErrorType.METADATA_DECODER ->
           PlayerErrorType.METADATA_DECODER

        BVPlaybackErrorType.SUBTITLE_DECODER ->
           PlayerErrorType.SUBTITLE_DECODER

        BVPlaybackErrorType.MEDIA_SOURCE ->
           PlayerErrorType.MEDIA_SOURCE

        BVPlaybackErrorType.DRM_SESSION ->
           PlayerErrorType.DRM_SESSION

        BVPlaybackErrorType.UNSUPPORTED_DRM ->
           PlayerErrorType.UNSUPPORTED_DRM

        BVPlaybackErrorType.NO_DRM_INFO ->
           PlayerErrorType.NO_DRM_INFO

        BVPlaybackErrorType.CRYPTO ->
           PlayerErrorType.CRYPTO

        BVPlaybackErrorType.CRYPTO_NO_KEY ->
           PlayerErrorType.CRYPTO_NO_KEY

        BVPlaybackErrorType.CRYPTO_KEY_EXPIRED ->
           PlayerErrorType.CRYPTO_KEY_EXPIRED

        BVPlaybackErrorType.CRYPTO_RESOURCE_BUSY ->
           PlayerErrorType.CRYPTO_RESOURCE_BUSY

        BVPlaybackErrorType.CRYPTO_INSUFFICIENT_OUTPUT_PROTECTION ->
           PlayerErrorType.CRYPTO_INSUFFICIENT_OUTPUT_PROTECTION

        BVPlaybackErrorType.CRYPTO_SESSION_NOT_OPENED ->
           PlayerErrorType.CRYPTO_SESSION_NOT_OPENED

        BVPlaybackErrorType.CRYPTO_UNSUPPORTED_OPERATION ->
           PlayerErrorType.CRYPTO_UNSUPPORTED_OPERATION

        BVPlaybackErrorType.MULTI_MEDIA_CLOCKS ->
           PlayerErrorType.MULTI_MEDIA_CLOCKS
    }
}

internal fun UniErrorEvent.toResponse(): FlowBaseUseCase.Response {
    // Lets an error event be returned wherever a use-case Response is expected.
    return FlowBaseUseCase.Response.Error(this)
}

internal fun <T> SingleLiveEvent<T>.updateIfChanged(newValue: T) {
    // Values are compared with equals(). When the new value equals the current one, no assignment
    // happens and the setter's side effects are skipped.
    if (value != newValue) {
        value = newValue
    }
}
