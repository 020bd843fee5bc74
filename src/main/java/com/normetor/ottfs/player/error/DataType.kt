package com.normetor.ottfs.player.error

/**
 * Indicates the type of media data a load refers to.
 */
enum class DataType {
    /**
     * Order matches the integer codes mapped in LoadErrorPolicyAdapter.
     */
    Unknown,
    Media,
    MEDIA_INITIALIZATION,
    DRM,
    MANIFEST,
    TIME_SYNCHRONIZATION,
    AD,
    MEDIA_PROGRESSIVE_LIVE
}
