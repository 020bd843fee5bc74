/*
 * Implements the UniPlayer facade over a player model by turning loaded media configs into running
 * playback. startPaaS chains the flag, license and manifest lookups into an online or offline
 * use-case flow, and then a success handler prepares the resulting source. Player callbacks reach
 * bvPlayerEventListener and drive analytics through the PaaS logger, the position ticker and retry
 * handling, while responseCollector routes use-case results to the content, bundle and capability
 * handlers. The expected order is load, then start or onStart; stop interrupts, and another start
 * resumes. release ends the instance because it cancels the coroutine scope. Shared state such as
 * retryCount, the manager's selected quality, capability, flagContent and the live offset base is
 * read across these paths, and all coroutine work runs on one main-immediate scope.
 */
package com.normetor.player.playback.presentation.presenter

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.normetor.ottfs.player.data.BVPlaybackError
import com.normetor.ottfs.player.data.BVPlaybackState
import com.normetor.ottfs.player.listener.BVPlayerEventListener
import com.normetor.player.common.data.extension.toFloatSeconds
import com.normetor.player.common.data.extension.toSeconds
import com.normetor.player.common.presentation.entity.log.LogEvent
import com.normetor.player.common.presentation.entity.log.LogProperty
import com.normetor.player.playback.R
import com.normetor.player.playback.cast.presentation.callback.CastEventListener
import com.normetor.player.playback.data.model.ErrorParser
import com.normetor.player.playback.domain.delegate.UniContract
import com.normetor.player.playback.domain.extension.getSeekIndex
import com.normetor.player.playback.domain.extension.isEnd
import com.normetor.player.playback.domain.extension.toBVPlayerSource
import com.normetor.player.playback.domain.manager.KKLog
import com.normetor.player.playback.domain.manager.PlaybackManager
import com.normetor.player.playback.domain.manager.log.PaaSLogger
import com.normetor.player.playback.domain.model.Capability
import com.normetor.player.playback.domain.model.Content
import com.normetor.player.playback.domain.model.FlagContent
import com.normetor.player.playback.domain.model.MediaBundle
import com.normetor.player.playback.domain.model.PaasEvent
import com.normetor.player.playback.domain.model.Playback
import com.normetor.player.playback.domain.model.VideoStateType
import com.normetor.player.playback.domain.usecase.CreatePlaybackSeekDataProviderUseCase
import com.normetor.player.playback.domain.usecase.GetLicenseConfigUseCase
import com.normetor.player.playback.domain.usecase.GetManifestValidationUseCase
import com.normetor.player.playback.domain.usecase.GetPlayerFlagsUseCase
import com.normetor.player.playback.domain.usecase.base.FlowBaseUseCase
import com.normetor.player.playback.domain.usecase.offline_playback.LegacyOfflinePlaybackUseCase
import com.normetor.player.playback.domain.usecase.offline_playback.OfflinePlaybackUseCase
import com.normetor.player.playback.domain.usecase.online_playback.OnlinePlaybackUseCase
import com.normetor.player.playback.domain.usecase.pse.SelectQualityUseCase
import com.normetor.player.playback.domain.usecase.pse.SetQualityToPlaybackManagerWhenFirstLoadedUseCase
import com.normetor.player.playback.presentation.UniPlayer
import com.normetor.player.playback.presentation.delegate.PlaybackSeekDataProvider
import com.normetor.player.playback.presentation.delegate.StateEventListener
import com.normetor.player.playback.presentation.dialog.DialogEventWrapper
import com.normetor.player.playback.presentation.entity.AudioTrack
import com.normetor.player.playback.presentation.entity.ContentType
import com.normetor.player.playback.presentation.entity.MediaConfig
import com.normetor.player.playback.presentation.entity.OfflineMediaConfig
import com.normetor.player.playback.presentation.entity.PlaybackState
import com.normetor.player.playback.presentation.entity.PlayerOptions
import com.normetor.player.playback.presentation.entity.Quality
import com.normetor.player.playback.presentation.entity.Subtitle
import com.normetor.player.playback.presentation.entity.TrackInfo
import com.normetor.player.playback.presentation.entity.UiConfig
import com.normetor.player.playback.presentation.entity.toMediaConfig
import com.normetor.player.playback.presentation.error.ErrorEventCallback
import com.normetor.player.playback.presentation.error.UniErrorEvent
import com.google.android.exoplayer.MediaItem
import com.google.android.exoplayer.PlaybackParameters
import com.google.android.exoplayer.analytics.AnalyticsListener
import com.google.android.exoplayer.source.TrackGroupArray
import com.google.android.exoplayer.trackselection.ExoTrackSelection
import com.google.android.exoplayer.trackselection.TrackSelectionArray
import com.google.android.exoplayer.upstream.HttpDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Only the application context is kept from _context, so holding this player does not pin a
 * shorter-lived context such as an Activity.
 */
internal class UniPlayerImpl(
    _context: Context,
    private val playerModel: UniContract.PlayerModel,
    private val playbackManager: PlaybackManager,
    private val logger: PaaSLogger,
    internal val createSeekDataProviderUseCase: CreatePlaybackSeekDataProviderUseCase,
    private val getPlayerFlagsUseCase: GetPlayerFlagsUseCase,
    private val getLicenseConfigUseCase: GetLicenseConfigUseCase,
    private val getManifestValidationUseCase: GetManifestValidationUseCase,
    private val onlinePlaybackUseCase: OnlinePlaybackUseCase,
    private val offlinePlaybackUseCase: OfflinePlaybackUseCase,
    private val legacyOfflinePlaybackUseCase: LegacyOfflinePlaybackUseCase,
    internal val setQualityWhenFirstLoadedUseCase: SetQualityToPlaybackManagerWhenFirstLoadedUseCase,
    private val selectQualityUseCase: SelectQualityUseCase
) : UniPlayer {

    companion object {
        const val PSE_QUALITY_SETTING = -720 // Selected-quality value that stands for PSE mode
        const val MAX_STANDARD_MODE_PSE_QUALITY_LIMITATION = 720
        val TAG: String = "UniPlayerImpl"

        /**
         * Keeps volume within 0 to 1. For example, 1.5 becomes 1f, -0.2 becomes 0f and 0.4 passes
         * through unchanged. Out-of-range values also write a warning to the log.
         */
        fun clampVolume(volume: Float) = when {
            volume > 1 -> {
                Log.w(TAG, "$volume is exceed max volume setting, change to 1.0")
                1f
            }
            volume < 0 -> {
                Log.w(TAG, "$volume is lower than min volume setting, change to 1.0")
                0f
            }
            else -> volume
        }
    }

    private val applicationContext = _context.applicationContext
    /**
     * With a SupervisorJob, one failed child (a retry, the thumbnail load, the ticker or the
     * use-case chain) does not cancel its siblings. stopPaaS cancels only the children and keeps
     * the scope usable, while release cancels the scope itself.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main.immediate + supervisorJob)
    /**
     * Holds the single position ticker. It stays null until playback first reaches a playing READY
     * state.
     */
    private var updateProgressJob: Job? = null

    private var playerEventListener: StateEventListener? = null
    private var errorEventCallback: ErrorEventCallback? = null
    internal var castEventListener: CastEventListener? = null
    /**
     * Copied from PlayerOptions and applied to the manager only when onPlaybackUpdated prepares a
     * source, so changing the option takes effect at the next prepare.
     */
    private var preCacheEnabled: Boolean = false
    internal var thumbnailSeekingEnabled: Boolean = false
    /**
     * One counter serves both the HTTP-status retries in onPlayerError and the error-code retries
     * in onPaaSErrorEvent. Each retry first checks it against maxRetryCount.
     */
    private var retryCount = 0
    private val maxRetryCount = 3
    /**
     * Registered with the player model in load. It turns raw player callbacks into logger calls,
     * listener notifications, ticker control and error recovery.
     */
    private val bvPlayerEventListener = object : BVPlayerEventListener {

        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: BVPlaybackState
        ) {
            KKLog.log("Play When Ready $playWhenReady, Player State ${playbackState.name}")
            // The flag is stored before any listener runs, so listeners that read playWhenReady
            // already see the new value.
            savePlayWhenReady(playWhenReady)
            // The public state is looked up by name, so every BVPlaybackState name must also exist
            // in PlaybackState; otherwise valueOf throws.
            playerEventListener?.onPlayerStateChanged(
                playWhenReady,
                PlaybackState.valueOf(playbackState.name)
            )

            when (playbackState) {
                BVPlaybackState.READY -> onPlaybackStateReady(playWhenReady)
                BVPlaybackState.BUFFERING -> onPlaybackStateBuffering()
                BVPlaybackState.ENDED -> onPlaybackStateEnded(playWhenReady)
                else -> {

                }
            }
            // The model callback is notified last, after logging and ticker handling for the new
            // state have run.
            modelCallback?.onPlayerStateChanged(playWhenReady, playbackState)
        }

        override fun onPlayerError(error: BVPlaybackError) {
            Log.e(TAG, "onPlayerError: $error")

            // Behind-live-window errors are recovered by re-preparing at the live default
            // position, and they do not count against the retry budget.
            if (error.isBehindLiveWindow) {
                onBehindLiveWindowError()
            } else {
                val cause = error.cause
                // Retry a limited number of times when the server answers with an unexpected HTTP status
                if (cause is HttpDataSource.InvalidResponseCodeException &&
                    retryCount < maxRetryCount
                ) {
                    stopUpdateProgressAction()
                    // The retry is scheduled on the scope. stopPaaS cancels the scope's children,
                    // so a later stop or onPaaSErrorEvent drops a pending retry.
                    scope.launch { retryStartPaaSWithDelay(5000L) }
                    // retryCount is shared with the 400 and 5xx retries in onPaaSErrorEvent and is never
                    // reset here, so all of these retries share one budget of 3 over the object's
                    // lifetime.
                    retryCount++
                } else {
                    // Errors that are not retried become a UniErrorEvent and take the same stop,
                    // retry-code and client-callback path as use-case errors.
                    onPaaSErrorEvent(ErrorParser.parsePlayerError(error))
                }
            }
        }

        override fun onTracksChanged(
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray
        ) {
            // Records whether this callback holds a text selection. After the loop it is compared
            // with subtitleSelected, which remembers the previous callback.
            var isSubtitleSelected = false

            trackSelections.all.forEach {
                (it as? ExoTrackSelection)?.let { trackSelection ->
                    val format = trackSelection.selectedFormat
                    when {
                        format.sampleMimeType?.contains("audio") == true -> {
                            // A format without a language is skipped. As a result, a text track
                            // with no language does not count as selected.
                            val language = format.language ?: return@let
                            // Only a change of audio language is logged, so repeated callbacks
                            // with the same track write nothing.
                            if (language == audioLanguage) return@let
                            logger.onPlaybackAudioTrackChange(language)
                            audioLanguage = language
                        }

                        format.sampleMimeType?.contains("text") == true -> {
                            val language = format.language ?: return@let
                            if (language != subtitleLanguage) {
                                logger.onPlaybackSubtitleTrackChange(language)
                                subtitleLanguage = language
                            }
                            subtitleSelected = true
                            isSubtitleSelected = true
                        }
                    }
                }
            }

            // Example: after "en" subtitles were on, a callback with no text selection logs "off"
            // once and clears subtitleSelected. Later callbacks without text then log nothing
            // more.
            if (!isSubtitleSelected && subtitleSelected) {
                subtitleSelected = isSubtitleSelected
                subtitleLanguage = "off"
                logger.onPlaybackSubtitleTrackChange("off")
            }
        }

        override fun onMediaItemRepeated(mediaItem: MediaItem?) {
            logger.onPlaybackRepeated()
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            logger.onPlaybackSpeedChange(playbackParameters.speed)
        }

        override fun onVolumeChanged(eventTime: AnalyticsListener.EventTime, volume: Float) {
            logger.onPlaybackAudioVolumeChange(volume)
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            // Logs rendering quality only when currentQuality finds a matching entry. In PSE mode
            // that match is made on maxVideoHeight rather than on the selected value.
            currentQuality?.let {
                logger.onRenderingQualityStart(it)
            }
            playerEventListener?.onVideoSizeChanged(
                width,
                height,
                unappliedRotationDegrees,
                pixelWidthHeightRatio
            )
        }
    }

    /**
     * Collected inside the startPaaS coroutine. flowOn only moves upstream work to the use case's
     * dispatcher, so every handler here runs on the main-immediate dispatcher.
     */
    private val responseCollector = FlowCollector<FlowBaseUseCase.Response> {
        if (it is FlowBaseUseCase.Response.Success) {
            // Action flags by ordinal: 0 content info, 2-3 online bundle, 4-5 offline bundle, 6 capability
            when (it.action.ordinal) {
                // Each ordinal assumes a fixed data type: Content here, a media bundle for 2 to 5,
                // and Capability for 6.
                0 -> handleContentUpdate(it.data as Content)
                2, 3 -> onStartOrRestartOnlineActionSuccess(it)
                4, 5 -> onStartOrRestartOfflineActionSuccess(it)
                6 -> {
                    // startPaaS passes the stored capability into the next online use case. Its
                    // license token reaches the analytics collector before the heartbeat starts.
                    capability = it.data as Capability
                    logger.eventHandler.analyticsCollector?.updateToken(capability?.licenseToken)
                    logger.eventHandler.analyticsCollector?.startHeartBeat()
                }
                else -> {
                }
            }
        } else if (it is FlowBaseUseCase.Response.Error) {
            onPaaSUseCaseResponseError(it)
        }
    }

    /**
     * Set by load and consumed at the next READY state. This captures live offset values once per
     * load, after the live window is known.
     */
    private var pendingLiveParameterUpdate = false
    /**
     * Live offset measured at that READY state. duration and isOnLiveEdge use it as their
     * baseline.
     */
    private var liveOffsetBase = 0L
    /**
     * Wall-clock start of the DVR window: the time at capture minus the time-shift buffer depth.
     * It is 0 when there is no DASH manifest.
     */
    private var liveStartTimeMs = 0L
    /**
     * Last logged subtitle language. "off" marks subtitles as switched off, and a new log entry is
     * written only when a track change differs from this value.
     */
    private var subtitleLanguage: String = ""
    private var audioLanguage: String = ""
    private var subtitleSelected: Boolean = false
    internal var playerLicense: String? = null
    private var capability: Capability? = null
    /**
     * Result of the flags use case. startPaaS passes it back into that use case on the next run.
     */
    private var flagContent: FlagContent? = null
    internal var currentContent: Content? = null
    private var uiConfig: UiConfig? = null
    internal var modelCallback: UniContract.ModelCallback? = null
    internal var isSuccessLoadThumbnail = false
    var playWhenReady: Boolean = false
        private set
    override var seekDataProvider: PlaybackSeekDataProvider? = null
    internal val corePlayer: UniContract.PlayerModel get() = playerModel
    /**
     * URL of the last prepared playback. onBehindLiveWindowError reuses it to prepare the same
     * stream again.
     */
    private var playbackUrl = ""

    /**
     * Any URL that does not start with "http" counts as local and selects the legacy offline use
     * case; this test also treats "https" URLs as remote.
     */
    private fun isLocalUrl(): Boolean =
        !playbackManager.currentMediaConfig.source.url.startsWith("http")

    /**
     * Resets the player, moves to the default position and prepares the last URL again with start
     * time 0 and playWhenReady true. Playback thus resumes at the live default point without
     * rerunning the use cases.
     */
    private fun onBehindLiveWindowError() {
        Log.w(TAG, "--------------------- onBehindLiveWindowError ---------------------")
        playerModel.stop(true)
        playerModel.seekToDefaultPosition()
        playbackManager.currentPlayback?.let {
            playerModel.prepareSource(
                applicationContext,
                it.toBVPlayerSource(playbackUrl, 0L, true)
            )
        }
    }

    private fun onPaaSUseCaseResponseError(response: FlowBaseUseCase.Response.Error) {
        onPaaSErrorEvent(response.error)
    }

    private fun onPlaybackStateBuffering() {
        logger.onPlaybackBuffering()
    }

    /**
     * Stops the ticker but still pushes one final position, so the view settles on the actual end
     * position.
     */
    private fun onPlaybackStateEnded(playWhenReady: Boolean) {
        logger.onPlaybackStopped()
        logger.onPlaybackReset()
        stopUpdateProgressAction()
        modelCallback?.onPositionUpdate(position)
    }

    /**
     * Begin-of-playback logging runs on every READY transition, including those after seeks and
     * rebuffering.
     */
    private fun onPlaybackStateReady(playWhenReady: Boolean) {
        logger.onVideoPlaybackBegan()
        if (pendingLiveParameterUpdate) {
            pendingLiveParameterUpdate = false
            updateDefaultLiveParameter()
        }
        when {
            // There are three READY cases. Playing starts the ticker. Ended-when-ready logs a full
            // start and stop pair. Anything else, such as paused, stops the ticker and pushes the
            // current position once.
            isPlaying() -> {
                logger.onPlaybackStarted()
                startUpdateProgressAction()
            }

            isPlaybackEndedWhenReady() -> {
                // Ended while becoming ready: report the start and the stop together.
                logger.onPlaybackStarted()
                startUpdateProgressAction()
                logger.onPlaybackStopped()
                logger.onPlaybackReset()
                stopUpdateProgressAction()
                modelCallback?.onPositionUpdate(position)
            }

            else -> {
                logger.onPlaybackStopped()
                stopUpdateProgressAction()
                modelCallback?.onPositionUpdate(position)
            }
        }
        if (getIsCurrentWindowLive()) {
            // Live video always disable onRepeat mode.
            playerModel.enableRepeatMode(false)
        }
    }

    /**
     * Applies DRM from the current media config. Widevine is applied only when headers are
     * present, and ClearKey with its key map; any other value leaves the manager untouched.
     */
    private fun setDrmInfo() {
        fun setWidevineHeader(headers: Map<String, String>) {
            playbackManager.setDrmLicenseMode(UniPlayerImplWidevineHeaderStrategy(HashMap<String?, String?>(headers)))
        }

        when (val drm = playbackManager.currentMediaConfig.source.drm) {
            is MediaConfig.DrmInfo.Widevine -> drm.headers?.let { setWidevineHeader(it) }
            is MediaConfig.DrmInfo.ClearKey -> playbackManager.setClearKeyConfig(drm.keyMap)
            else -> {
            }
        }
    }

    /**
     * Configures DRM, pre-cache and live offsets on the manager before prepareSource, since
     * preparation reads the manager's current state. It then notifies the logger and the model
     * callback.
     */
    internal fun onPlaybackUpdated(playback: Playback) {
        val url = playback.url
        setDrmInfo()
        playbackManager.setPreCacheEnable(preCacheEnabled)
        // PSE counts as enabled only when the playback has a configured PSE config and the
        // selected quality equals PSE_QUALITY_SETTING. For example, a configured PSE with
        // selectedQuality 720 gives false.
        var isPseEnabled = false
        playbackManager.currentPlayback?.let { currentPlayback ->
            if (currentPlayback.pseConfig.configured) {
                isPseEnabled = playbackManager.selectedQuality == PSE_QUALITY_SETTING
            }
            // Values are in milliseconds. With enableD3 the player targets 1 s behind live within
            // a 1 to 2 s range. Otherwise it targets 10 s within 10 to 20 s and pins live playback
            // speed at 1.0, so there is no speed-based catch-up.
            if (currentPlayback.enableD3) {
                playbackManager.setTargetLiveOffset(1000L)
                playbackManager.setMaxLiveOffset(2000L)
                playbackManager.setMinLiveOffset(1000L)
            } else {
                playbackManager.setTargetLiveOffset(10000L)
                playbackManager.setMaxLiveOffset(20000L)
                playbackManager.setMinLiveOffset(10000L)
                playbackManager.setMinLivePlaybackSpeed(1.0f)
                playbackManager.setMaxLivePlaybackSpeed(1.0f)
            }
        }
        // When there is no current playback nothing is prepared, but the logger and model callback
        // below are still notified.
        playbackManager.currentPlayback?.let { currentPlayback ->
            val playWhenReady = playbackManager.currentMediaConfig.playWhenReady
            val startTimeMs = currentPlayback.startTimeMs
            playbackUrl = url
            playerModel.prepareSource(
                applicationContext,
                currentPlayback.toBVPlayerSource(url, startTimeMs, playWhenReady)
            )
        }
        logger.onPlayerReady()
        logger.eventHandler.commonProperties.pseEnabled = isPseEnabled
        modelCallback?.onPlayerInitialized(player, isPseEnabled)
    }

    /**
     * The offline path stores the bundle's whole pseConfig in the logger's common properties,
     * while the online path stores only its configured flag.
     */
    private fun onStartOrRestartOfflineActionSuccess(response: FlowBaseUseCase.Response.Success) {
        val offlineMediaBundle = response.data as MediaBundle.OfflineMediaBundle
        logger.eventHandler.commonProperties.pseConfig = offlineMediaBundle.pseConfig
        playbackManager.mapBundleToPlayback(offlineMediaBundle, UniPlayerImplOnStartOrRestartOfflineActionSuccess(this))
        modelCallback?.onUseCaseComplete(uiConfig)
    }

    private fun onStartOrRestartOnlineActionSuccess(response: FlowBaseUseCase.Response.Success) {
        val onlineMediaBundle = response.data as MediaBundle.OnlineMediaBundle
        logger.eventHandler.commonProperties.pseConfig = onlineMediaBundle.pseConfig.configured
        playbackManager.mapBundleToPlayback(onlineMediaBundle, UniPlayerImplOnStartOrRestartOnlineActionSuccess(this))
        // When a quality is selected, the use case limits it according to the bundle's PSE mode. A
        // null result leaves maxVideoHeight unchanged.
        playbackManager.selectedQuality?.let { quality ->
            selectQualityUseCase.resolveSelectedQuality(
                SelectQualityUseCase.Param(
                    quality.toInt(),
                    onlineMediaBundle.pseConfig.mode
                )
            )?.let { limitedQuality ->
                playerModel.maxVideoHeight = limitedQuality.toInt()
            }
        }
        val thumbnailSeekingUrl = onlineMediaBundle.thumbnailSeekingUrl
        // Thumbnail loading runs as its own child of the scope. Collection continues meanwhile,
        // and stopPaaS cancels a load that is still running.
        scope.launch { handleGetThumbnailSeeking(thumbnailSeekingUrl) }
        modelCallback?.onUseCaseComplete(uiConfig)
    }

    private fun savePlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

    internal fun updateProgress() {
        modelCallback?.onPositionUpdate(position)
    }

    /**
     * A finished program stops playback and raises a PROGRAM_END dialog event. Content listeners
     * and the logger are still updated afterwards.
     */
    private fun handleContentUpdate(content: Content) {
        KKLog.log("Content Info: $content")
        currentContent = content
        if (content.isEnd()) {
            val event: PaasEvent = PaasEvent.VideoStateEvent(VideoStateType.PROGRAM_END)
            // stopPaaS cancels the coroutine that runs this collector. The remaining lines here do
            // not suspend, so they still execute.
            stopPaaS()
            modelCallback?.onEventNotHandled(
                DialogEventWrapper(event.eventType, event.eventCode, event.getMessageResourceId())
            )
        }
        modelCallback?.onContentUpdate(content)
        logger.onContentUpdate(content)
    }

    /**
     * block runs after the reset and before startPaaS, so startPaaS reads the media config and
     * quality that block has just chosen.
     */
    internal fun changePlayback(block: () -> Unit) {
        logger.onPlaybackStopped()
        logger.onPlaybackReset()
        playerModel.resetState()
        block()
        startPaaS()
    }

    override fun enableRepeatMode(repeatModeEnabled: Boolean) {
        playerModel.enableRepeatMode(repeatModeEnabled)
        logger.eventHandler.logEvent(
            LogEvent.LOOP_SETTING_CHANGE,
            mapOf(LogProperty.LOOP to repeatModeEnabled)
        )
    }

    /**
     * The target is clamped to duration, which for a live window is the computed live duration.
     * Unlike rewind, this calls seekInternal directly, so no onSeekPlayback entry is written.
     */
    override fun forward(milliseconds: Long) {
        if (milliseconds == 0L) return
        logger.onForwardPlayback()
        seekInternal(minOf(position + milliseconds, duration))
    }

    override fun load(mediaConfig: MediaConfig) {
        load(listOf(mediaConfig), 0)
    }

    /**
     * Does not start playback. It stores the configs, the start index and the default quality, and
     * registers the player listener. start or onStart then runs the use cases.
     */
    internal fun load(mediaConfigs: List<MediaConfig>, startIndex: Int) {
        logger.eventHandler.logEvent(LogEvent.PLAYBACK_BEGAN_PLAYER_STARTUP_TIME, emptyMap())
        pendingLiveParameterUpdate = true
        playbackManager.setMediaConfigs(mediaConfigs)
        playbackManager.setStartIndex(startIndex)
        playbackManager.selectedQuality = playbackManager.currentMediaConfig.defaultQuality
        playerModel.setBVPlayerEventListener(bvPlayerEventListener)
    }

    override fun load(offlineMediaConfig: OfflineMediaConfig) {
        load(listOf(offlineMediaConfig.toMediaConfig()), 0)
    }

    override fun mute() {
        logger.eventHandler.logEvent(LogEvent.MUTE_SETTING_CHANGE, mapOf(LogProperty.MUTED to true))
        playerModel.setMute(true)
        logger.onPlaybackAudioMutedChange(true)
        modelCallback?.onVolumeChanged()
    }

    override fun unmute() {
        logger.eventHandler.logEvent(LogEvent.MUTE_SETTING_CHANGE, mapOf(LogProperty.MUTED to false))
        playerModel.setMute(false)
        logger.onPlaybackAudioMutedChange(false)
        modelCallback?.onVolumeChanged()
    }

    internal fun onBeganPlayerLoadedByView() {
        logger.eventHandler.logEvent(LogEvent.PLAYBACK_BEGAN_PLAYER_LOADING, emptyMap())
    }

    internal fun onSeekingBegan() {
        logger.onVideoSeekingBegan()
    }

    /**
     * Example: with qualities of heights 360, 720 and 1080, height 720 keeps 360 and 720, so
     * minHeight is 360, maxHeight is 720 and the name is "720". PSE_QUALITY_SETTING keeps no
     * entries, so every value is 0 and the name is "PSE".
     */
    internal fun onSettingQualityChanged(height: Int) {
        val qualityList = qualities.filter { it.resolution.height <= height }
        val minHeight = qualityList.minOfOrNull { it.resolution.height } ?: 0
        val maxHeight = qualityList.maxOfOrNull { it.resolution.height } ?: 0
        val minWidth = qualityList.minOfOrNull { it.resolution.width } ?: 0
        val maxWidth = qualityList.maxOfOrNull { it.resolution.width } ?: 0
        val minBitrate = qualityList.minOfOrNull { it.bitrate } ?: 0
        val maxBitrate = qualityList.maxOfOrNull { it.bitrate } ?: 0
        val minFrameRate = qualityList.minOfOrNull { it.frameRate } ?: 0f
        val maxFrameRate = qualityList.maxOfOrNull { it.frameRate } ?: 0f
        val qualityName = if (height == PSE_QUALITY_SETTING) "PSE" else maxHeight.toString()
        logger.eventHandler.logEvent(
            LogEvent.QUALITY_SETTING_CHANGE,
            mapOf(
                LogProperty.MIN_HEIGHT to minHeight,
                LogProperty.MAX_HEIGHT to maxHeight,
                LogProperty.MIN_WIDTH to minWidth,
                LogProperty.MAX_WIDTH to maxWidth,
                LogProperty.MIN_BITRATE to minBitrate,
                LogProperty.MAX_BITRATE to maxBitrate,
                LogProperty.MIN_FRAME_RATE to minFrameRate,
                LogProperty.MAX_FRAME_RATE to maxFrameRate,
                LogProperty.QUALITY_NAME to qualityName
            )
        )
    }

    override fun pause() {
        playerModel.pause()
        logger.onPausePlayback()
    }

    internal fun playDefaultQuality() {
        playbackManager.setSelectedQualityToDefault()
        logger.onPlaybackInit()
        modelCallback?.onStartUseCase()
    }

    override fun playNext() {
        if (hasNextPlayback()) {
            playbackNext()
            modelCallback?.onNextLoading()
        }
    }

    /**
     * Live content without DVR that is already READY jumps to the default position before
     * resuming. isDvrLive is false when the time-shift buffer is 60 seconds or less.
     */
    internal fun playPlayback() {
        if (playerModel.playbackState == PlaybackState.READY && getIsCurrentWindowLive() && !isDvrLive()) {
            seekToDefaultPosition()
        }
        playerModel.play()
        // The play log is written only while position is before duration, so resuming at the very
        // end sends no play event.
        if (position < duration) {
            logger.onPlayPlayback()
        }
    }

    override fun playPrevious() {
        if (hasPreviousPlayback()) {
            playbackPrev()
            modelCallback?.onPreviousLoading()
        }
    }

    /**
     * The hasNextPlayback check is repeated here so that direct internal calls are also guarded.
     * Quality is reset to the new config's default before startPaaS runs.
     */
    internal fun playbackNext() {
        if (hasNextPlayback()) {
            logger.onPlayNextEpisode()
            changePlayback {
                playbackManager.changeToNext()
                playbackManager.selectedQuality = playbackManager.currentMediaConfig.defaultQuality
            }
        }
    }

    internal fun playbackPrev() {
        if (hasPreviousPlayback()) {
            logger.onPlayPreviousEpisode()
            changePlayback {
                playbackManager.changeToPrevious()
                playbackManager.selectedQuality = playbackManager.currentMediaConfig.defaultQuality
            }
        }
    }

    /**
     * Cancels the scope itself, not just its children. Later start or startPaaS calls launch
     * coroutines whose bodies never run, so the instance cannot be reused.
     */
    override fun release() {
        logger.onPlaybackStopped()
        logger.onPlaybackReset()
        logger.eventHandler.analyticsCollector?.release()
        logger.eventHandler.enabled = false
        playerModel.releasePlayer()
        scope.cancel()
    }

    /**
     * Seeks to 0 directly, without the seek logging, and then goes through the live and
     * play-logging checks in playPlayback.
     */
    override fun replay() {
        playerModel.seekTo(0L)
        playPlayback()
    }

    /**
     * Clamps at 0 and goes through seek. For example, rewinding 15000 from position 8000 seeks to
     * 0 and also writes onSeekPlayback.
     */
    override fun rewind(milliseconds: Long) {
        if (milliseconds == 0L) return
        logger.onRewindPlayback()
        seek(maxOf(position - milliseconds, 0L))
    }

    /**
     * Long.MAX_VALUE means "go to the default position"; any other value is seeked to directly.
     */
    override fun seek(milliseconds: Long) {
        logger.onSeekPlayback(milliseconds)
        if (milliseconds == Long.MAX_VALUE) {
            seekToDefaultPosition()
        } else {
            seekInternal(milliseconds)
        }
    }

    /**
     * Stops the ticker and pushes the target position, buffered position, duration and edge state
     * to the view before seeking, so the UI shows the target at once. The ticker starts again at
     * the next playing READY state.
     */
    internal fun seekInternal(milliseconds: Long) {
        stopUpdateProgressAction()
        val currentBufferedPosition = bufferedPosition
        val currentDuration = duration
        val onLiveEdge = isOnLiveEdge()
        modelCallback?.onProgressUpdatedToView(milliseconds, currentBufferedPosition, currentDuration, onLiveEdge)
        seekTo(milliseconds)
    }

    /**
     * The current position is read before seeking, since afterwards it would already report the
     * target. The start and end of the seek are logged together here.
     */
    internal fun seekTo(position: Long) {
        logger.onVideoSeekingBegan()
        val seekFrom = this.position
        logger.onVideoSeekingEnded(seekFrom, position)
        playerModel.seekTo(position)
    }

    internal fun sendEnterSettingMenuLog() {
        logger.onEnterSettingMenu()
    }

    internal fun sendExitSettingMenuLog() {
        logger.onExitSettingMenu()
    }

    /**
     * When set to null, the log entry carries the text "null" as its language.
     */
    internal var audioTrack: String?
        get() = playerModel.audioTrack
        set(value) {
            playerModel.audioTrack = value
            logger.eventHandler.logEvent(
                LogEvent.AUDIO_TRACK_SETTING_CHANGE,
                mapOf(LogProperty.LANG to (value ?: "null"))
            )
        }

    internal var playbackSpeed: Float
        get() = playerModel.playbackSpeed
        set(value) {
            playerModel.playbackSpeed = value
            // The position comes from the logger helper, not from the player, and is logged in
            // seconds as a float.
            val currentPosition = logger.eventHandler.loggerHelper.getPlaybackPosition()
            logger.eventHandler.logEvent(
                LogEvent.SPEED_SETTING_CHANGE,
                mapOf(
                    LogProperty.PLAYBACK_SPEED to value,
                    LogProperty.CURRENT_POSITION to currentPosition.toFloatSeconds()
                )
            )
        }

    internal var subtitleTrack: TrackInfo.Subtitle?
        get() = playerModel.subtitleTrack
        set(value) {
            playerModel.subtitleTrack = value
            val language = value?.language
            logger.eventHandler.logEvent(
                LogEvent.SUBTITLE_SETTING_CHANGE,
                mapOf(LogProperty.LANG to (language ?: "null"))
            )
        }

    /**
     * The clamped value, not the raw argument, is both logged and applied.
     */
    override fun setVolume(volume: Float) {
        val clampedVolume = clampVolume(volume)
        logger.eventHandler.logEvent(LogEvent.VOLUME_SETTING_CHANGE, mapOf(LogProperty.VOLUME to clampedVolume))
        playerModel.currentVolume = clampedVolume
        modelCallback?.onVolumeChanged()
    }

    /**
     * Cancels child coroutines such as the use-case chain, pending retries, the thumbnail load and
     * the ticker, but keeps the scope usable. Logging stays off until startPaaS turns it back on.
     */
    internal fun stopPaaS() {
        supervisorJob.cancelChildren()
        logger.onPlaybackStopped()
        logger.onPlaybackReset()
        logger.eventHandler.enabled = false
        if (playerModel.isPlaying()) {
            playerModel.pause()
        }
        playerModel.stop(true)
        stopUpdateProgressAction()
    }

    /**
     * Always stops first, so a retry through startPaaS begins from a stopped player.
     */
    internal fun onPaaSErrorEvent(event: UniErrorEvent) {
        stopPaaS()
        logger.onVideoPlaybackErrorOccurred(event)
        val errorCode = event.errorCode
        // 400, 500, 501 and 503 restart only while retries remain. Every other code goes to the
        // client callback first.
        if ((errorCode == 400 || errorCode == 503 || errorCode == 500 || errorCode == 501) && retryCount < maxRetryCount) {
            startPaaS()
            retryCount++
            return
        }
        // A client that returns true takes over the error; for the three quality-profile errors
        // the default quality is also restored. If the client does not return true, the model
        // callback handles the error.
        if (errorEventCallback?.onUniError(event) == true) {
            if (event.errorType == "NO_SELECTED_QUALITY_PROFILE" ||
                event.errorType == "SELECTED_QUALITY_PROFILE_TOO_HIGH" ||
                event.errorType == "SELECTED_QUALITY_PROFILE_TOO_LOW"
            ) {
                playDefaultQuality()
            }
            return
        }
        modelCallback?.onErrorIfNotHandledByClient(event)
    }

    /**
     * Cancels any previous loop first, so at most one position ticker runs.
     */
    private fun startUpdateProgressAction() {
        updateProgressJob?.cancel()
        updateProgressJob = scope.launch { runUpdateProgressLoop(this@UniPlayerImpl) }
    }

    override fun addErrorEventListener(errorEventCallback: ErrorEventCallback) {
        this.errorEventCallback = errorEventCallback
    }

    override fun addStateEventListener(stateEventListener: StateEventListener) {
        playerEventListener = stateEventListener
    }

    fun cancelPreCache() {
        playerModel.cancelPreCache()
    }

    fun cancelPreCacheAndPlay() {
        playerModel.cancelPreCacheAndPlay()
    }

    fun changeDefaultQualityToMediaConfig(quality: Int?) {
        playbackManager.currentMediaConfig.defaultQuality = quality
    }

    /**
     * Example: with heights 1080, 720 and 480, a limit of 800 gives 720, while null or a limit of
     * 300 gives 1080, because the highest quality is used when nothing fits. An empty list gives
     * null.
     */
    internal fun chooseQualityAtMost(pHeight: Int?): Int? {
        val sortedQualities = qualities.sortedByDescending { it.resolution.height }
        if (sortedQualities.isEmpty()) return null
        var height = sortedQualities[0].resolution.height
        pHeight?.let { maxHeight ->
            val candidates = qualities.sortedByDescending { it.resolution.height }
                .filter { it.resolution.height <= maxHeight }
            if (candidates.isNotEmpty()) {
                height = candidates[0].resolution.height
            }
        }
        return height
    }

    internal val audioTrackList: List<String>
        get() = playerModel.audioTrackList.toList()

    override val audioTracks: List<AudioTrack>
        get() = playerModel.audioTrackList.map { AudioTrack(it) }

    internal val autoRepeat: Boolean
        get() = playerModel.autoRepeatEnabled

    override val bufferedPosition: Long
        get() = playerModel.bufferedPosition

    internal val contentQualities: List<Int>
        get() = playbackManager.currentPlayback?.resolutions ?: emptyList()

    /**
     * The type from the server's content info takes precedence over the media config's type.
     */
    internal val contentType: ContentType
        get() = currentContent?.type ?: playbackManager.currentMediaConfig.contentType

    override val currentAudioTrack: AudioTrack?
        get() = playerModel.audioTrack?.let { AudioTrack(it) }

    val currentDashManifest
        get() = playerModel.currentDashManifest

    override val currentLiveOffset: Long
        get() = playerModel.currentLiveOffset.coerceAtLeast(0L)

    /**
     * Any exception thrown while reading the manager's current config yields null instead.
     */
    override val currentMediaConfig: MediaConfig?
        get() = try {
            playbackManager.currentMediaConfig
        } catch (e: Exception) {
            null
        }

    override val currentPlaybackSpeed: Float
        get() = playbackSpeed

    /**
     * Example: selectedQuality 720 returns the 720 entry. With PSE_QUALITY_SETTING the lookup uses
     * the player's maxVideoHeight, and the result is null when no track has that height.
     */
    override val currentQuality: Quality?
        get() {
            val qualities = qualities
            return if (selectedQuality != PSE_QUALITY_SETTING) {
                qualities.firstOrNull { it.resolution.height == selectedQuality }
            } else {
                qualities.firstOrNull { it.resolution.height == playerModel.maxVideoHeight }
            }
        }

    internal val currentResolutions: List<Int>
        get() = playbackManager.currentPlayback?.resolutions ?: emptyList()

    override val currentSubtitle: Subtitle?
        get() = playerModel.subtitleTrack?.let { Subtitle(it.language, it.label) }

    override val currentWindow
        get() = playerModel.currentWindow

    /**
     * For live windows this is the elapsed time since liveStartTimeMs minus liveOffsetBase.
     * Example: with a buffer depth of 3600000 and a base of 15000, it reads 3585000 right after
     * capture and then grows 1 ms per ms.
     */
    override val duration: Long
        get() = if (getIsCurrentWindowLive()) {
            System.currentTimeMillis() - liveStartTimeMs - liveOffsetBase
        } else {
            playerModel.duration
        }

    override fun getIsCurrentWindowDynamic(): Boolean = playerModel.getIsCurrentWindowDynamic()

    internal fun getIsCurrentWindowLive(): Boolean = playerModel.getIsCurrentWindowLive()

    override val maxLiveOffsetMs: Long
        get() = playerModel.maxLiveOffsetMs

    override val minLiveOffsetMs: Long
        get() = playerModel.minLiveOffsetMs

    internal fun getPSEMode(): MediaConfig.PSEMode? =
        playbackManager.currentPlayback?.pseConfig?.mode

    internal val playbackState: PlaybackState
        get() = playerModel.playbackState

    internal val player
        get() = playerModel.player

    override val position: Long
        get() = playerModel.position

    internal val positionWithoutWindowStartTime: Long
        get() = playerModel.positionWithoutWindowStartTime

    override val qualities: List<Quality>
        get() = playerModel.qualityTrackList

    internal var selectedQuality: Int?
        get() = playbackManager.selectedQuality
        set(value) {
            playbackManager.selectedQuality = value
        }

    /**
     * A "no subtitles" entry is prepended at index 0 only when at least one track exists, so an
     * empty track list stays empty.
     */
    internal val subtitleTrackList: List<TrackInfo.Subtitle>
        get() {
            val subtitleTrackList = playerModel.subtitleTrackList
            if (subtitleTrackList.isNotEmpty()) {
                subtitleTrackList.add(0, TrackInfo.Subtitle(applicationContext.getString(R.string.no_subtitles)))
            }
            return subtitleTrackList.toList()
        }

    override val subtitles: List<Subtitle>
        get() = playerModel.subtitleTrackList.map { Subtitle(it.language, it.label) }

    override val targetLiveOffsetMs: Long
        get() = playerModel.targetLiveOffsetMs

    /**
     * Resumes with the provider's bitmap, using seek index 0 when no index is found. When
     * seekDataProvider is null, nothing resumes the continuation, so the call stays suspended
     * until its coroutine is cancelled.
     */
    override suspend fun getThumbnail(positionMs: Long): Bitmap? =
        suspendCancellableCoroutine { continuation ->
            val seekIndex = seekDataProvider?.getSeekIndex(positionMs) ?: 0
            seekDataProvider?.getThumbnail(seekIndex) { bitmap, _ ->
                continuation.resume(bitmap)
            }
        }

    internal val totalBufferedDuration: Long
        get() = playerModel.totalBufferedDuration

    override val volume: Float
        get() = playerModel.currentVolume

    internal fun hasNextPlayback(): Boolean = playbackManager.hasNext()

    internal fun hasPreviousPlayback(): Boolean = playbackManager.hasPrevious()

    /**
     * A DASH time-shift buffer longer than 60 seconds counts as DVR; without a manifest the result
     * is false.
     */
    fun isDvrLive(): Boolean {
        val dashManifest = currentDashManifest
        return dashManifest != null && dashManifest.timeShiftBufferDepthMs.toSeconds() > 60
    }

    /**
     * Example: with a base of 10000, the window is on the live edge while the current offset is
     * below 20000.
     */
    override fun isOnLiveEdge(): Boolean =
        getIsCurrentWindowDynamic() && currentLiveOffset < liveOffsetBase + 10000L

    override fun isPaused(): Boolean = playerModel.isPaused()

    internal fun isPlaybackEndedWhenReady(): Boolean = playerModel.isPlaybackEndedWhenReady()

    override fun isPlaying(): Boolean = playerModel.isPlaying()

    override fun isStalled(): Boolean = playerModel.isStalled()

    /**
     * Requires the option to be on, the thumbnails to have loaded successfully, and a window that
     * is not live.
     */
    override fun isSupportThumbNailSeeking(): Boolean =
        thumbnailSeekingEnabled && isSuccessLoadThumbnail && !getIsCurrentWindowLive()

    internal fun onStart() {
        startPaaS()
    }

    /**
     * Stops playback through stopPaaS and also cancels pre-caching.
     */
    internal fun onStop() {
        stop()
        cancelPreCache()
    }

    internal fun pausePlayback() {
        playerModel.pause()
    }

    override fun play() {
        playPlayback()
    }

    /**
     * Only closes the logger's playback session; the player itself is not touched here.
     */
    internal fun restart() {
        logger.onPlaybackStopped()
        logger.onPlaybackReset()
    }

    internal fun seekToDefaultPosition() {
        playerModel.seekToDefaultPosition()
    }

    override fun setAudioTrack(audioTrack: AudioTrack) {
        playerModel.audioTrack = audioTrack.language
    }

    override fun setCastEventListener(castEventListener: CastEventListener) {
        this.castEventListener = castEventListener
    }

    internal fun setMute(isMute: Boolean) {
        playerModel.setMute(isMute)
    }

    /**
     * Without a current playback, the quality is resolved in STANDARD mode. A null result leaves
     * maxVideoHeight unchanged.
     */
    internal fun setPlaybackMaxVideoHeight(maxVideoHeight: Int) {
        val mode = playbackManager.currentPlayback?.pseConfig?.mode ?: MediaConfig.PSEMode.STANDARD
        selectQualityUseCase.resolveSelectedQuality(
            SelectQualityUseCase.Param(maxVideoHeight, mode)
        )?.let { limitedQuality ->
            playerModel.maxVideoHeight = limitedQuality.toInt()
        }
    }

    /**
     * Rejects zero and negative speeds. Accepted values go through the playbackSpeed setter, which
     * also logs them.
     */
    override fun setPlaybackSpeed(speed: Float): Boolean {
        if (speed <= 0f) return false
        playbackSpeed = speed
        return true
    }

    override fun setPlayerOptions(playerOptions: PlayerOptions) {
        thumbnailSeekingEnabled = playerOptions.isThumbnailSeekingEnabled
        preCacheEnabled = playerOptions.isPreCacheEnable
    }

    /**
     * Manual selection is allowed only after a playback exists and when it has no PSE config. It
     * updates both the stored selection and maxVideoHeight, and returns false when there are no
     * qualities.
     */
    override fun setQuality(height: Int?): Boolean {
        val currentPlayback = playbackManager.currentPlayback
        if (currentPlayback != null && !currentPlayback.pseConfig.configured) {
            val quality = chooseQualityAtMost(height) ?: return false
            selectedQuality = quality
            playerModel.maxVideoHeight = quality
            return true
        }
        KKLog.d(TAG, "Can't set quality before playback or in PSE mode")
        return false
    }

    override fun setSubtitle(subtitle: Subtitle) {
        playerModel.subtitleTrack = TrackInfo.Subtitle(subtitle.language, subtitle.label)
    }

    override fun setUiConfig(uiConfig: UiConfig) {
        this.uiConfig = uiConfig
    }

    override fun start() {
        startPaaS()
    }

    /**
     * Runs on the main-immediate scope, so it can be restarted from error handling. If the flags
     * use case returns null, the chain stops there, and any error is routed through onPaaSErrorEvent by
     * the callback passed in the param.
     */
    internal fun startPaaS() {
        scope.launch {
            logger.eventHandler.enabled = true
            logger.onPlaybackInit()
            logger.eventHandler.commonProperties.content = null
            modelCallback?.onStartUseCase()
            // The previous flagContent is passed in and replaced by the new result. The later
            // lookups run in sequence inside this same coroutine.
            val content = getPlayerFlagsUseCase(
                GetPlayerFlagsUseCase.Param(flagContent, UniPlayerImplPaaSErrorHandler(this@UniPlayerImpl))
            ) ?: return@launch
            flagContent = content
            val licenseConfig = getLicenseConfigUseCase.execute(
                GetLicenseConfigUseCase.Param(content, playerLicense)
            )
            val manifestEndpoint = getManifestValidationUseCase.execute(
                GetManifestValidationUseCase.Param(content)
            )
            // Content types other than Online and Offline start no use case, so no source is
            // prepared.
            when (playbackManager.currentMediaConfig.contentType) {
                ContentType.Online -> {
                    val param = OnlinePlaybackUseCase.OnlinePlaybackParam(capability, licenseConfig, manifestEndpoint)
                    onlinePlaybackUseCase.execute(param)
                        .flowOn(onlinePlaybackUseCase.dispatcher)
                        .collect(responseCollector)
                }
                ContentType.Offline -> {
                    if (isLocalUrl()) {
                        legacyOfflinePlaybackUseCase.execute(Unit)
                            .flowOn(legacyOfflinePlaybackUseCase.dispatcher)
                            .collect(responseCollector)
                    } else {
                        offlinePlaybackUseCase.execute(Unit)
                            .flowOn(offlinePlaybackUseCase.dispatcher)
                            .collect(responseCollector)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun stop() {
        stopPaaS()
    }

    internal fun stopUpdateProgressAction() {
        updateProgressJob?.cancel()
    }

    /**
     * Does nothing for windows that are not live, so earlier values stay in place. For live
     * windows it captures the current offset as the base and derives the DVR window start from the
     * manifest.
     */
    fun updateDefaultLiveParameter() {
        if (getIsCurrentWindowLive()) {
            liveOffsetBase = currentLiveOffset
            liveStartTimeMs = playerModel.currentDashManifest?.let {
                System.currentTimeMillis() - it.timeShiftBufferDepthMs
            } ?: 0L
        }
    }
}
