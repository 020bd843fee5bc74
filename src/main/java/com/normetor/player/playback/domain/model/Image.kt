/*
 * Wraps an image URL and builds it either from a plain string or from cast image entities.
 */
package com.normetor.player.playback.domain.model

import com.normetor.player.playback.cast.presentation.entity.CastImage

data class Image(val url: String = "") {
    companion object {
        fun create(url: String): Image {
            return Image(url)
        }

        fun create(castImage: CastImage): Image {
            return Image(castImage.url)
        }

        /**
         * Keeps input order, and an empty list yields an empty list.
         */
        fun createCaaSImageList(castImageList: List<CastImage>): List<Image> {
            return castImageList.map { caasImage -> create(caasImage) }
        }
    }
}
