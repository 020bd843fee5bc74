/*
 * Holds mutable playback state and turns it into a map keyed by LogProperty. toPropertyMap first
 * puts the session id, player name and module version, then runs each private add step in a fixed
 * order. Each step reads the fields, and often the kind of content, to decide which keys to put.
 * Callers update the var fields between calls, and every call builds a fresh map.
 */
package com.normetor.player.playback.domain.model

import com.normetor.player.common.data.extension.toFloatSeconds
import com.normetor.player.common.data.extension.toISO8601Format
import com.normetor.player.common.presentation.entity.log.LogProperty
import java.util.UUID

data class CommonProperty(
    var playbackSessionId: String = "",
    var content: Content? = null,
    val playerName: String = "exoplayer",
    val moduleVersion: String,
    var licenseId: String? = null,
    var videoTotalDuration: Float = 0f,
    var currentPosition: Float = 0f,
    var userMap: Map<String, String>? = null,
    var customObject: Any? = null,
    var playbackSpeed: Float = 1f,
    var liveOffsetInSeconds: Int = 0,
    var userId: String = "",
    var resourceType: String = "",
    var pseConfig: Boolean = false,
    var pseEnabled: Boolean = false,
) {
    /**
     * The position goes through toFloatSeconds and is divided by videoTotalDuration, so the
     * duration must be in the unit that toFloatSeconds yields. A zero duration returns 0f instead
     * of a float division that would give Infinity or NaN.
     */
    fun getPlaybackPercentage(posInMillis: Long): Float {
        return if (videoTotalDuration != 0f) {
            posInMillis.toFloatSeconds() / videoTotalDuration
        } else {
            0f
        }
    }

    /**
     * Video and Offline count as on-demand, while Live and a missing content both give false.
     */
    fun isVodContent(): Boolean = when (content) {
        is Content.Video, is Content.Offline -> true
        is Content.Live, null -> false
    }

    // Goal: Convert properties to map
    fun toPropertyMap(): MutableMap<LogProperty, Any> {
        // These three keys are always present. Each add step below writes keys of its own, so no
        // step overwrites another.
        val propertyMap = mutableMapOf<LogProperty, Any>(
            LogProperty.PLAYBACK_SESSION_ID to playbackSessionId,
            LogProperty.PLAYER_NAME to playerName,
            LogProperty.MODULE_VERSION to moduleVersion,
        )

        addDurationAndPositionProperty(propertyMap)
        addIdProperties(propertyMap)
        addNameProperties(propertyMap)
        addSectionIdProperty(propertyMap)
        addUserMap(propertyMap)
        addCustomObject(propertyMap)
        addPlaybackSpeedProperty(propertyMap)
        addLiveOffset(propertyMap)
        // The timestamp is taken when the map is built, not when the fields were set.
        addSystemTime(propertyMap)
        // This step has a side effect: it may assign userId.
        addUserId(propertyMap)
        addResourceType(propertyMap)
        addPse(propertyMap)
        return propertyMap
    }

    /**
     * Live content gets only CURRENT_POSITION, with VIDEO_TOTAL_DURATION left out. With no
     * content, neither key is written.
     */
    private fun addDurationAndPositionProperty(properties: MutableMap<LogProperty, Any>) {
        when (content) {
            is Content.Video, is Content.Offline -> {
                properties[LogProperty.VIDEO_TOTAL_DURATION] = videoTotalDuration
                properties[LogProperty.CURRENT_POSITION] = currentPosition
            }
            is Content.Live -> {
                properties[LogProperty.CURRENT_POSITION] = currentPosition
            }
            null -> null
        }
    }

    private fun addIdProperties(properties: MutableMap<LogProperty, Any>) {
        content?.let {
            properties[LogProperty.ID] = it.id
        }
    }

    private fun addNameProperties(properties: MutableMap<LogProperty, Any>) {
        content?.let {
            properties[LogProperty.NAME] = it.title
            // NAME_2 is written only for Live content whose subtitle is non-null, so other kinds
            // carry only NAME.
            if (it is Content.Live && null != it.subtitle) {
                properties[LogProperty.NAME_2] = it.subtitle
            }
        }
    }

    private fun addSectionIdProperty(properties: MutableMap<LogProperty, Any>) {
        // Only Live content supplies a sectionId, and a null one leaves SECTION_ID absent.
        val sectionId = when (val currentContent = content) {
            is Content.Live -> currentContent.sectionId
            is Content.Video, is Content.Offline, null -> null
        }
        sectionId?.let {
            properties[LogProperty.SECTION_ID] = it
        }
    }

    private fun addUserMap(properties: MutableMap<LogProperty, Any>) {
        // This is skipped when null because the map's values are non-null Any.
        userMap?.let {
            properties[LogProperty.USER_MAP] = it
        }
    }

    private fun addCustomObject(properties: MutableMap<LogProperty, Any>) {
        // Like userMap, this is omitted when null to fit the non-null value type.
        customObject?.let {
            properties[LogProperty.CUSTOM_OBJECT] = it
        }
    }

    private fun addPlaybackSpeedProperty(properties: MutableMap<LogProperty, Any>) {
        properties[LogProperty.PLAYBACK_SPEED] = playbackSpeed
    }

    private fun addLiveOffset(properties: MutableMap<LogProperty, Any>) {
        properties[LogProperty.LIVE_OFFSET] = liveOffsetInSeconds
    }

    private fun addUserId(properties: MutableMap<LogProperty, Any>) {
        // An empty userId is replaced by a random UUID and stored back. The first toPropertyMap
        // call therefore fixes the id for this object, and later calls send the same value.
        if (userId.isEmpty()) {
            userId = UUID.randomUUID().toString()
        }
        properties[LogProperty.USER_ID] = userId
    }

    private fun addResourceType(properties: MutableMap<LogProperty, Any>) {
        // An empty resourceType counts as unset, so the key is omitted rather than sent blank.
        if (resourceType.isNotEmpty()) {
            properties[LogProperty.RESOURCE_TYPE] = resourceType
        }
    }

    private fun addPse(properties: MutableMap<LogProperty, Any>) {
        // Both flags are always written, including when false.
        properties[LogProperty.IS_PSE_CONFIGURED] = pseConfig
        properties[LogProperty.IS_PSE_ENABLED] = pseEnabled
    }

    private fun addSystemTime(properties: MutableMap<LogProperty, Any>) {
        // Formats the current wall-clock millis with toISO8601Format on every call.
        properties[LogProperty.SYSTEM_TIME] = System.currentTimeMillis().toISO8601Format()
    }
}
