package com.normetor.player.playback.domain.model

/**
 * One thumbnail cue: its time range in ms and its tile (x, y, width, height) in the sprite image.
 */
data class ThumbnailMetadata(
    var start: Long = 0L,
    var end: Long = 0L,
    var x: Int = 0,
    var y: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var thumbnailSpriteUrl: String = "",
)
