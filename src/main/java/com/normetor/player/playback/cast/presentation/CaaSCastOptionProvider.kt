package com.normetor.player.playback.cast.presentation

import android.content.Context
import com.normetor.player.playback.di.InjectorUtil
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage

/**
 * The CaaSCastOptionProvider class provides the necessary cast options for initializing and
 * managing the Google Cast framework on Chromecast devices.
 * It implements the OptionsProvider interface and configures the receiver application ID,
 * notification options, and media options.
 *
 * Extend CaaSCastOptionProvider and override getReceiverAppId and getTargetActivityClassName
 * to provide your custom configuration.
 */
abstract class CaaSCastOptionProvider : OptionsProvider {

    override fun getCastOptions(context: Context): CastOptions {
        val expandedControllerActivityClassName = CaaSExpandedController::class.java.name
        // Returning null from getTargetActivityClassName makes a notification tap open the
        // expanded controller.
        val notificationTarget = getTargetActivityClassName() ?: expandedControllerActivityClassName

        val actions = listOf(
            MediaIntentReceiver.ACTION_REWIND,
            MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
            MediaIntentReceiver.ACTION_FORWARD,
            MediaIntentReceiver.ACTION_STOP_CASTING,
        )
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(
                NotificationOptions
                    .Builder()
                    .setActions(actions, intArrayOf(1, 3))
                    .setSkipStepMs(10_000)
                    .setTargetActivityClassName(notificationTarget)
                    .build()
            )
            .setExpandedControllerActivityClassName(expandedControllerActivityClassName)
            .build()
        return CastOptions.Builder()
            .setReceiverApplicationId(getReceiverAppId(context))
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * By default the receiver id comes from the current environment setting; override to pin a
     * fixed id.
     */
    open fun getReceiverAppId(context: Context): String {
        val environmentSetting =
            InjectorUtil.provideEnvironmentSettingsDataStore(context).currentEnvironmentSetting
        return environmentSetting.castReceiverId
    }

    /**
     * Targeting Activity after clicking on notification button.
     *
     * You CAN RETURN NULL to use the default expanded controller.
     */
    abstract fun getTargetActivityClassName(): String?

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }

    class DefaultImagePicker : ImagePicker() {
        /**
         * Picks images that fit the given requirements for the given imageHints
         */
        override fun onPickImage(mediaMetadata: MediaMetadata?, hints: ImageHints): WebImage? {
            return if (mediaMetadata == null || !mediaMetadata.hasImages()) {
                null
            } else {
                val images = mediaMetadata.images
                // With a single image it is returned for every hint type.
                if (images.size == 1) {
                    images.first()
                } else {
                    when (hints.type) {
                        2 -> {
                            images.first()
                        }
                        4 -> {
                            // Hint type 4 takes the second image; any other hint type takes the
                            // first.
                            images[1]
                        }
                        else -> {
                            images.first()
                        }
                    }
                }
            }
        }
    }
}
