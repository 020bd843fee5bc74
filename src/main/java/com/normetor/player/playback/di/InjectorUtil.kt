/*
 * Assembles the playback stack for one UniPlayer: one HTTP client and one Retrofit instance aimed
 * at the current environment's flag host, a data repository over them, a single
 * PlaybackManagerImpl, an initialized BVPlayer wrapped in a player model, and a logger fed by
 * optional analytics. provideUniPlayer builds these in dependency order and hands them to
 * UniPlayerImpl, then applies the licence and loop setting from PlayerConfig. Every use case that
 * takes a playback manager gets the same instance, and all background work shares Dispatchers.IO.
 */
package com.normetor.player.playback.di

import android.content.Context
import com.google.gson.GsonBuilder
import com.normetor.ottfs.player.BVPlayerFactory
import com.normetor.player.analytics.presentation.main.AnalyticsCollector
import com.normetor.player.analytics.presentation.main.AnalyticsConfig
import com.normetor.player.common.di.CommonInjectUtils
import com.normetor.player.common.domain.repository.EnvironmentSettingsDataStore
import com.normetor.player.playback.data.remote.api.FlagService
import com.normetor.player.playback.data.remote.api.PlaybackAPIService
import com.normetor.player.playback.data.remote.network.adapter.FlowCallAdapterFactory
import com.normetor.player.playback.data.remote.source.PlaybackDataSourceImpl
import com.normetor.player.playback.data.repository.FlagRepositoryImpl
import com.normetor.player.playback.data.repository.PaaSPlayerModelImpl
import com.normetor.player.playback.data.repository.PlaybackDataRepositoryImpl
import com.normetor.player.playback.domain.manager.PlaybackManagerImpl
import com.normetor.player.playback.domain.manager.log.PaaSLogEventHandler
import com.normetor.player.playback.domain.manager.log.PaaSLogger
import com.normetor.player.playback.domain.manager.log.PaaSLoggerHelper
import com.normetor.player.playback.domain.model.CommonProperty
import com.normetor.player.playback.domain.usecase.CreatePlaybackSeekDataProviderUseCase
import com.normetor.player.playback.domain.usecase.GetLicenseConfigUseCase
import com.normetor.player.playback.domain.usecase.GetManifestValidationUseCase
import com.normetor.player.playback.domain.usecase.GetPlayerFlagsUseCase
import com.normetor.player.playback.domain.usecase.LoadThumbnailUseCase
import com.normetor.player.playback.domain.usecase.offline_playback.LegacyOfflinePlaybackUseCase
import com.normetor.player.playback.domain.usecase.offline_playback.OfflinePlaybackUseCase
import com.normetor.player.playback.domain.usecase.online_playback.DownloadManifestUseCase
import com.normetor.player.playback.domain.usecase.online_playback.GetContentInfoUsecase
import com.normetor.player.playback.domain.usecase.online_playback.OnlinePlaybackUseCase
import com.normetor.player.playback.domain.usecase.online_playback.PrepareContentBundleUseCase
import com.normetor.player.playback.domain.usecase.online_playback.ValidatePlayerLicenseV1UseCase
import com.normetor.player.playback.domain.usecase.online_playback.ValidatePlayerLicenseV2UseCase
import com.normetor.player.playback.domain.usecase.online_playback.ValidateUltraLowLatencyUseCase
import com.normetor.player.playback.domain.usecase.pse.SelectQualityUseCase
import com.normetor.player.playback.domain.usecase.pse.SetQualityToPlaybackManagerWhenFirstLoadedUseCase
import com.normetor.player.playback.presentation.UniPlayer
import com.normetor.player.playback.presentation.entity.PlayerConfig
import com.normetor.player.playback.presentation.entity.toBVPlayerConfig
import com.normetor.player.playback.presentation.presenter.UniPlayerImpl
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the player and everything it rests on. The flag host comes from the current environment
 * setting (or the normetor.sdk.host system property); licence and manifest-validation endpoints
 * come from the flags themselves.
 */
object InjectorUtil {

    /**
     * Passed into CommonProperty as moduleVersion, which the log event handler receives.
     */
    private const val MODULE_VERSION = "5.1.1"

    /**
     * A store from here can be passed to provideUniPlayer, which reads the flag host URL from its
     * current environment setting.
     */
    fun provideEnvironmentSettingsDataStore(context: Context): EnvironmentSettingsDataStore =
        CommonInjectUtils.provideEnvironmentSettingsDataStorere(context)

    internal fun provideUniPlayer(
        context: Context,
        playerConfig: PlayerConfig,
        analyticsConfig: AnalyticsConfig?,
        environmentSettingsDataStore: EnvironmentSettingsDataStore,
    ): UniPlayer {
        // Only the application context is passed on, so nothing built here keeps a reference to
        // the caller's context, which may be an Activity.
        val appContext = context.applicationContext
        // One client with 20-second connect and read timeouts serves Retrofit and is also handed
        // straight to PlaybackDataSourceImpl.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
        // The base URL is derived from the environment's flagHostUrl through
        // CommonInjectUtils.hostOf; this one Retrofit instance creates both PlaybackAPIService and
        // FlagService, so both resolve their paths against that base and parse JSON with Gson.
        val retrofit = Retrofit.Builder()
            .baseUrl(CommonInjectUtils.hostOf(environmentSettingsDataStore.currentEnvironmentSetting.flagHostUrl))
            .client(okHttpClient)
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()
        val repository = PlaybackDataRepositoryImpl(
            PlaybackDataSourceImpl(retrofit.create(PlaybackAPIService::class.java), okHttpClient)
        )
        // The one manager shared by DownloadManifestUseCase, ValidateUltraLowLatencyUseCase,
        // GetContentInfoUsecase, PrepareContentBundleUseCase, both offline use cases, the two
        // quality use cases and UniPlayerImpl itself.
        val playbackManager = PlaybackManagerImpl()
        // Passed to every use case that takes a dispatcher, so their background work runs on the
        // IO pool.
        val io = Dispatchers.IO

        // The player is initialized with the config's BVPlayer form before PaaSPlayerModelImpl
        // wraps it.
        val bvPlayer = BVPlayerFactory.create().apply { init(appContext, playerConfig.toBVPlayerConfig()) }
        val playerModel = PaaSPlayerModelImpl(bvPlayer)
        // Null when no AnalyticsConfig is given, and the log event handler then receives null.
        val analyticsCollector = analyticsConfig?.let { AnalyticsCollector(appContext, it) }
        val commonProperty = CommonProperty(
            moduleVersion = MODULE_VERSION,
            userMap = playerConfig.userMap,
            customObject = playerConfig.customObject
        )
        // The logger and PaaSLoggerHelper both wrap the same playerModel that UniPlayerImpl
        // receives.
        val logger = PaaSLogger(
            playerModel,
            PaaSLogEventHandler(commonProperty, playerConfig.playLogger, PaaSLoggerHelper(playerModel), analyticsCollector)
        )

        return UniPlayerImpl(
            appContext,
            playerModel,
            playbackManager,
            logger,
            CreatePlaybackSeekDataProviderUseCase(appContext, LoadThumbnailUseCase(io), io),
            GetPlayerFlagsUseCase(FlagRepositoryImpl(retrofit.create(FlagService::class.java))),
            GetLicenseConfigUseCase(),
            GetManifestValidationUseCase(),
            OnlinePlaybackUseCase(
                ValidatePlayerLicenseV1UseCase(repository),
                ValidatePlayerLicenseV2UseCase(repository, io),
                DownloadManifestUseCase(repository, playbackManager, io),
                ValidateUltraLowLatencyUseCase(repository, playbackManager, io),
                GetContentInfoUsecase(playbackManager, io),
                PrepareContentBundleUseCase(playbackManager, io),
                io
            ),
            OfflinePlaybackUseCase(appContext, playbackManager, io),
            LegacyOfflinePlaybackUseCase(appContext, playbackManager, io),
            SetQualityToPlaybackManagerWhenFirstLoadedUseCase(playbackManager),
            SelectQualityUseCase(playbackManager)
        ).apply {
            // Applied on the built instance after construction; repeat mode is only switched on
            // here, and nothing is called when isLoopEnabled is false.
            playerLicense = playerConfig.license
            if (playerConfig.isLoopEnabled) enableRepeatMode(true)
        }
    }
}
