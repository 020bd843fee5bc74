/*
 * Ties each DRM scheme to ExoPlayer's UUID constant, NONE to the nil UUID; requireNonNull makes
 * enum initialization fail at once if a constant is null.
 */
package com.normetor.ottfs.player.data

import com.google.android.exoplayer.C

import java.util.Objects
import java.util.UUID

enum class BVDrmScheme(val value: UUID) {
    NONE(Objects.requireNonNull(C.UUID_NIL, "UUID_NIL must not be null")),
    PLAYREADY(Objects.requireNonNull(C.PLAYREADY_UUID, "PLAYREADY_UUID must not be null")),
    WIDEVINE(Objects.requireNonNull(C.WIDEVINE_UUID, "WIDEVINE_UUID must not be null")),
    CLEARKEY(Objects.requireNonNull(C.CLEARKEY_UUID, "CLEARKEY_UUID must not be null"))
}
