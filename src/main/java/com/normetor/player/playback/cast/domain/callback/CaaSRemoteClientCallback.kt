/*
 * Tracks the remote media client's status for one CastEventListener. Each update reports the
 * player state and turns the presence of a current item into start and stop casting events. It
 * then rebuilds cast metadata from CaaS custom data and media info, and notifies the listener only
 * when the metadata differs from the last value sent.
 */
package com.normetor.player.playback.cast.domain.callback

import com.normetor.player.playback.cast.presentation.CaaS
import com.normetor.player.playback.cast.presentation.callback.CastEventListener
import com.normetor.player.playback.cast.presentation.entity.CastImage
import com.normetor.player.playback.cast.presentation.entity.CastMetaData
import com.normetor.player.playback.domain.manager.KKLog
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

internal class CaaSRemoteClientCallback(
    private val listener: CastEventListener?
): RemoteMediaClient.Callback() {

    private val gson = Gson()

    /**
     * isCasting holds whether a start event was the last casting event sent, and metaData holds
     * the last metadata sent to the listener.
     */
    private var isCasting: Boolean = false
    private var metaData: CastMetaData? = null

    private fun checkMetadataChanged() {
        CaaS.getCustomData()?.let { customData ->
            KKLog.log("Custom data: $customData")
            try {
                val headersType = object : TypeToken<Map<String?, String?>?>() {}.type
                // With a drm object, licenseUrl and the headers JSON string become a Widevine
                // DrmInfo. A missing key or malformed headers throws and is caught below, so no
                // metadata is sent on that update.
                val drmInfo = if (customData.has("drm")) {
                    customData.getJSONObject("drm").let { drm ->
                        val licenseUrl = drm.getString("licenseUrl")
                        val headers: Map<String, String> = gson.fromJson(
                            drm.getString("headers"),
                            headersType
                        )
                        MediaConfig.DrmInfo.Widevine(licenseUrl, headers)
                    }
                } else {
                    null
                }
                val images = CaaS.getMediaInfo()?.metadata?.let { metaData ->
                    metaData.images?.map { image ->
                        CastImage(
                            url = image.url.toString(),
                            width = image.width.toString(),
                            height = image.height.toString()
                        )
                    }
                }

                // Without a content id, nothing is built or sent. Otherwise the new metadata is
                // compared with != (equals) and skipped when equal to the last one, so two status
                // updates for the same item notify only once.
                CaaS.getContentId()?.let { id ->
                    CastMetaData(
                        contentId = id,
                        drmInfo = drmInfo,
                        title = CaaS.getMediaInfo()?.metadata?.getString(MediaMetadata.KEY_TITLE) ?: "",
                        castImages = images ?: listOf(),
                        backgroundImage = if(customData.has("backgroundImage")) {
                            customData.getString("backgroundImage") ?: ""
                        } else {
                            ""
                        }
                    ).let { data ->
                        if (metaData != data) {
                            metaData = data
                            listener?.onMetaDataChanged(data)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStatusUpdated() {
        CaaS.getCurrentRemoteClient()?.let { client ->
            listener?.onRemoteClientPlayerStatusUpdated(client.playerState)

            // Only transitions fire events. An item appearing while not casting gives
            // onStartCasting once, and the item disappearing while casting gives onStopCasting
            // once; repeated updates in the same state fire neither.
            if(client.currentItem != null && !isCasting) {
                isCasting = true

                client.currentItem?.let {
                    listener?.onStartCasting()
                }
            } else if (client.currentItem == null && isCasting) {
                isCasting = false
                listener?.onStopCasting()
            }

            this.checkMetadataChanged()
        }
    }
}
