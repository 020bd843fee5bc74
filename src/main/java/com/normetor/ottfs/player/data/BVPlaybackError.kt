/*
 * Turns an ExoPlaybackException into a BVPlaybackError by walking its chain of causes. The
 * extension picks a BVPlaybackErrorType from the links, keeps the direct cause, and flags whether
 * any link is a BehindLiveWindowException. The private per-Throwable mapper names a type for a
 * single link, or returns null so the search moves one cause deeper.
 */
package com.normetor.ottfs.player.data

import android.media.MediaCodec
import com.google.android.exoplayer.ExoPlaybackException
import com.google.android.exoplayer.audio.AudioSink
import com.google.android.exoplayer.decoder.DecoderException
import com.google.android.exoplayer.drm.DefaultDrmSessionManager
import com.google.android.exoplayer.drm.DrmSession
import com.google.android.exoplayer.drm.UnsupportedDrmException
import com.google.android.exoplayer.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer.mediacodec.MediaCodecUtil
import com.google.android.exoplayer.source.BehindLiveWindowException
import com.google.android.exoplayer.text.SubtitleDecoderException
import java.io.IOException

/**
 * A playback failure: its kind, the exception behind it, and whether it came from falling behind
 * a live window (which the caller recovers from by seeking to the default position).
 */
data class BVPlaybackError(
    val type: BVPlaybackErrorType,
    val cause: Throwable?,
    val isBehindLiveWindow: Boolean = false
)

/**
 * These are the kinds the mapping below can report; UNKNOWN is used when nothing in the chain and
 * nothing in the exception's own type matches.
 */
enum class BVPlaybackErrorType {
    UNKNOWN,
    DECODER_INITIALIZATION,
    DECODER_QUERY,
    AUDIO_CONFIGURATION,
    AUDIO_INITIALIZATION,
    AUDIO_WRITE,
    AUDIO_VIDEO_DECODER,
    METADATA_DECODER,
    SUBTITLE_DECODER,
    MEDIA_SOURCE,
    DRM_SESSION,
    UNSUPPORTED_DRM,
    NO_DRM_INFO,
    CRYPTO,
    CRYPTO_NO_KEY,
    CRYPTO_KEY_EXPIRED,
    CRYPTO_RESOURCE_BUSY,
    CRYPTO_INSUFFICIENT_OUTPUT_PROTECTION,
    CRYPTO_SESSION_NOT_OPENED,
    CRYPTO_UNSUPPORTED_OPERATION,
    MULTI_MEDIA_CLOCKS
}

/**
 * The type is chosen in three tries: first a DRM scheme failure anywhere in the chain, then the
 * outermost link the mapper knows, then the exception's own type. For example, a
 * DrmSessionException caused by an UnsupportedDrmException gives UNSUPPORTED_DRM rather than
 * DRM_SESSION, because the first pass looks at every link before the second pass starts.
 */
fun ExoPlaybackException.toBVPlaybackError(): BVPlaybackError {
    // The walk starts at the cause, not at this exception, and ends at the first link whose cause
    // is null; with no cause the list is empty and only the TYPE_SOURCE check decides.
    val causes = generateSequence(cause) { it.cause }.toList()
    // A DRM session error caused by an unsupported scheme or missing scheme data is reported as
    // that; otherwise the outermost known failure names the type.
    val errorType = causes.firstNotNullOfOrNull {
        when (it) {
            is UnsupportedDrmException -> BVPlaybackErrorType.UNSUPPORTED_DRM
            is DefaultDrmSessionManager.MissingSchemeDataException -> BVPlaybackErrorType.NO_DRM_INFO
            else -> null
        }
    } ?: causes.firstNotNullOfOrNull { it.toBVPlaybackErrorType() }
        ?: if (type == ExoPlaybackException.TYPE_SOURCE) BVPlaybackErrorType.MEDIA_SOURCE else BVPlaybackErrorType.UNKNOWN
    // Only the direct cause is kept; the live-window flag is true if any link, however deep, is a
    // BehindLiveWindowException.
    return BVPlaybackError(errorType, cause, causes.any { it is BehindLiveWindowException })
}

/**
 * A when takes its first matching branch, so an exception that fits several checks gets the
 * earlier type. An IllegalStateException counts only when its message mentions multiple renderer
 * media clocks. Null means this link says nothing, and the caller tries the next cause.
 */
private fun Throwable.toBVPlaybackErrorType(): BVPlaybackErrorType? = when (this) {
    is MediaCodecRenderer.DecoderInitializationException -> BVPlaybackErrorType.DECODER_INITIALIZATION
    is MediaCodecUtil.DecoderQueryException -> BVPlaybackErrorType.DECODER_QUERY
    is AudioSink.ConfigurationException -> BVPlaybackErrorType.AUDIO_CONFIGURATION
    is AudioSink.InitializationException -> BVPlaybackErrorType.AUDIO_INITIALIZATION
    is AudioSink.WriteException -> BVPlaybackErrorType.AUDIO_WRITE
    is SubtitleDecoderException -> BVPlaybackErrorType.SUBTITLE_DECODER
    is DecoderException -> BVPlaybackErrorType.AUDIO_VIDEO_DECODER
    is DrmSession.DrmSessionException -> BVPlaybackErrorType.DRM_SESSION
    is MediaCodec.CryptoException -> when (errorCode) {
        // Each known MediaCodec.CryptoException code gets its own type; any other code falls to
        // the general CRYPTO.
        MediaCodec.CryptoException.ERROR_NO_KEY -> BVPlaybackErrorType.CRYPTO_NO_KEY
        MediaCodec.CryptoException.ERROR_KEY_EXPIRED -> BVPlaybackErrorType.CRYPTO_KEY_EXPIRED
        MediaCodec.CryptoException.ERROR_RESOURCE_BUSY -> BVPlaybackErrorType.CRYPTO_RESOURCE_BUSY
        MediaCodec.CryptoException.ERROR_INSUFFICIENT_OUTPUT_PROTECTION -> BVPlaybackErrorType.CRYPTO_INSUFFICIENT_OUTPUT_PROTECTION
        MediaCodec.CryptoException.ERROR_SESSION_NOT_OPENED -> BVPlaybackErrorType.CRYPTO_SESSION_NOT_OPENED
        MediaCodec.CryptoException.ERROR_UNSUPPORTED_OPERATION -> BVPlaybackErrorType.CRYPTO_UNSUPPORTED_OPERATION
        else -> BVPlaybackErrorType.CRYPTO
    }
    is IllegalStateException -> if (message?.contains("Multiple renderer media clocks") == true) BVPlaybackErrorType.MULTI_MEDIA_CLOCKS else null
    is IOException -> BVPlaybackErrorType.MEDIA_SOURCE
    else -> null
}
