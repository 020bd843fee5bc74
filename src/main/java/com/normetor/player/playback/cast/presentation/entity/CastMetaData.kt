/*
 * Describes the media shown on a cast receiver: content id, optional DRM info, title, images and
 * background image. Equality compares every field, with images matched pairwise in list order, so
 * the same images in another order count as different.
 */
package com.normetor.player.playback.cast.presentation.entity

import com.normetor.player.playback.presentation.entity.MediaConfig

data class CastMetaData(
    val contentId: String,
    val drmInfo: MediaConfig.DrmInfo?,
    val title: String,
    val castImages: List<CastImage>,
    val backgroundImage: String,
) {
    // Cast images are compared element by element
    override fun equals(other: Any?): Boolean {
        if (other !is CastMetaData) return false
        if (contentId != other.contentId) return false
        if (drmInfo != other.drmInfo) return false
        if (title != other.title) return false
        // Sizes are compared first so that the indexed loop below never reads past the end of the
        // other list.
        if (castImages.size != other.castImages.size) return false
        for (i in castImages.indices) {
            if (castImages[i] != other.castImages[i]) return false
        }
        return backgroundImage == other.backgroundImage
    }

    companion object {
        const val FIELD_DRM_INFO = "drm"
        const val FIELD_BACKGROUND_IMAGE = "backgroundImage"
    }
}
