/*
 * Models a playable item as one of three variants (on-demand video, live stream or offline item)
 * that share the metadata declared on the base class, so callers can read any of them through
 * Content. Video and Live have internal constructors and are normally built through their
 * companion create functions, which fill in the Online type and turn one image URL into a one-item
 * list. Offline has a public constructor and defaults to the Offline type. Only Live adds extra
 * state: the end flag, seekability and a section id.
 */
package com.normetor.player.playback.domain.model

import com.normetor.player.playback.presentation.entity.ContentType

sealed class Content {
    abstract val id: String
    abstract val type: ContentType
    abstract val title: String
    abstract val subtitle: String?
    abstract val sharedUrl: String?
    abstract val description: String?
    abstract val startTimeMs: Long?
    abstract val endTimeMs: Long?
    abstract val endStartTimeMs: Long?
    abstract val images: List<Image>

    /**
     * Every field except id has a default, so a Video can be built from an id alone.
     */
    data class Video internal constructor(
        override val id: String,
        override val type: ContentType = ContentType.Online,
        override val title: String = "",
        override val subtitle: String? = null,
        override val sharedUrl: String? = null,
        override val description: String? = null,
        override val startTimeMs: Long? = null,
        override val endTimeMs: Long? = null,
        override val endStartTimeMs: Long? = null,
        override val images: List<Image> = emptyList()
    ) : Content() {

        companion object {
            /**
             * Always produces an Online video with no subtitle and null end times, and wraps
             * imageUrl in a one-item images list.
             */
            fun create(id: String, title: String, startTimeMs: Long?, imageUrl: String, sharedUrl: String?, description: String?): Video {
                return Video(
                    id = id,
                    type = ContentType.Online,
                    title = title,
                    sharedUrl = sharedUrl,
                    description = description,
                    startTimeMs = startTimeMs,
                    images = listOf(Image.create(imageUrl)),
                    endTimeMs = null,
                    endStartTimeMs = null
                )
            }
        }

    }

    /**
     * startTimeMs and endTimeMs have no defaults, so every caller must pass them explicitly, even
     * as null.
     */
    data class Live internal constructor(
        override val id: String,
        override val type: ContentType = ContentType.Online,
        override val title: String,
        override val subtitle: String? = null,
        override val sharedUrl: String? = null,
        override val description: String? = null,
        override val startTimeMs: Long?,
        override val endTimeMs: Long?,
        override val endStartTimeMs: Long? = null,
        val end: Boolean,
        override val images: List<Image> = emptyList(),
        val seekable: Boolean = false,
        val sectionId: String? = null
    ) : Content() {

        companion object {
            /**
             * Copies the snake_case fields of LiveInfoData. A null image_url gives an empty images
             * list, otherwise a one-item list. sharedUrl and description stay null, and type stays
             * Online.
             */
            fun create(liveInfoData: LiveInfoData): Live {
                return Live(
                    id = liveInfoData.id,
                    title = liveInfoData.title,
                    subtitle = liveInfoData.subtitle,
                    startTimeMs = liveInfoData.start_time,
                    endTimeMs = liveInfoData.end_time,
                    end = liveInfoData.end,
                    images = liveInfoData.image_url?.let { listOf(Image.create(it)) } ?: emptyList(),
                    seekable = liveInfoData.seekable,
                    sectionId = liveInfoData.section_id
                )
            }

            /**
             * Builds a Live with no schedule: both times are null, end is false, seekable keeps
             * its false default and the single imageUrl becomes the only image.
             */
            fun create(id: String, title: String, imageUrl: String, sharedUrl: String?, description: String?): Live =
                Live(
                    id = id,
                    title = title,
                    sharedUrl = sharedUrl,
                    description = description,
                    startTimeMs = null,
                    endTimeMs = null,
                    end = false,
                    images = listOf(Image.create(imageUrl))
                )
        }
    }

    /**
     * Offline narrows subtitle to a non-null String that defaults to empty, so an Offline subtitle
     * is never null.
     */
    data class Offline constructor(
        override val id: String,
        override val type: ContentType = ContentType.Offline,
        override val title: String,
        override val subtitle: String = "",
        override val sharedUrl: String? = null,
        override val description: String? = null,
        override val startTimeMs: Long? = null,
        override val endTimeMs: Long? = null,
        override val endStartTimeMs: Long? = null,
        override val images: List<Image> = emptyList()
    ) : Content()
}
