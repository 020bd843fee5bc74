/*
 * Lets the caller choose the headers of licence requests: each implementation takes the
 * HttpMediaDrmCallback and returns the callback to use. Both shown here return the same object,
 * and the custom one sets its headers on that object first, so the passed callback is changed in
 * place.
 */
package com.normetor.ottfs.player.header

import com.google.android.exoplayer.drm.HttpMediaDrmCallback

/**
 * Decides which request headers the Widevine licence callback sends.
 */
interface DrmLicenseHeader {
    fun createDrmCallback(callback: HttpMediaDrmCallback): HttpMediaDrmCallback
}

/** Sends no headers of its own. */
class DefaultDrmLicenseHeader : DrmLicenseHeader {
    override fun createDrmCallback(callback: HttpMediaDrmCallback): HttpMediaDrmCallback = callback

    override fun toString(): String = "DefaultDrmLicenseHeader"
}

/** Sends the given headers with every licence request; entries with a null name or value are skipped. */
class CustomDrmLicenseHeader(private val headers: HashMap<String?, String?>) : DrmLicenseHeader {
    /**
     * Headers are set in HashMap iteration order; null names or values are skipped rather than
     * passed on.
     */
    override fun createDrmCallback(callback: HttpMediaDrmCallback): HttpMediaDrmCallback = callback.apply {
        headers.forEach { (name, value) ->
            if (name != null && value != null) setKeyRequestProperty(name, value)
        }
    }

    /**
     * The returned text includes every header name and value.
     */
    override fun toString(): String = "CustomDrmLicenseHeader headers: $headers"
}
