/*
 * Replaces MediaDrm's native session and key-request calls so that DRM setup can run under
 * Robolectric. Every opened session gets the same one-byte id. The key request's private fields
 * are filled by reflection, using their names as they stand.
 */
package com.normetor.player.download

import android.media.MediaDrm
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

/**
 * Robolectric's MediaDrm opens no session and makes no key request: this one opens a session and
 * asks for a licence whose challenge is the init data, to be posted to the licence server.
 */
@Implements(MediaDrm::class)
class ShadowMediaDrm {
    @Implementation
    protected fun openSessionNative(level: Int): ByteArray = byteArrayOf(1)

    @Implementation
    protected fun getKeyRequestNative(
        scope: ByteArray?, init: ByteArray?, mimeType: String?, keyType: Int, optionalParameters: HashMap<String, String>?
    ): MediaDrm.KeyRequest {
        val request = ReflectionHelpers.callConstructor(MediaDrm.KeyRequest::class.java)
        // Null init data becomes an empty array, so the challenge is never null. The request is
        // always of the initial type with an empty default URL, whatever keyType asks for.
        ReflectionHelpers.setField(request, "mData", init ?: ByteArray(0))
        ReflectionHelpers.setField(request, "mDefaultUrl", "")
        ReflectionHelpers.setField(request, "mRequestType", MediaDrm.KeyRequest.REQUEST_TYPE_INITIAL)
        return request
    }
}
