/*
 * Public entry of the analytics module. Each call forwards to an AnalyticsCollectViewModel taken
 * from a Koin application that the companion builds once per process and keeps in a volatile
 * field. The config supplies the heartbeat period and the tags added to every event.
 */
package com.normetor.player.analytics.presentation.main

import android.content.Context
import com.normetor.player.analytics.di.environmentSettingsModule
import com.normetor.player.analytics.di.networkModule
import com.normetor.player.analytics.di.repositoryModule
import com.normetor.player.analytics.di.serviceModule
import com.normetor.player.analytics.di.usecaseModule
import com.normetor.player.analytics.di.viewModelModule
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The player's link to analytics: events from the playback log and the heartbeat, posted with
 * the licence token. Its objects come from the analytics Koin modules, started once per process
 * in a Koin application of the SDK's own (the host's Koin, if any, is left alone).
 */
class AnalyticsCollector(context: Context, private val config: AnalyticsConfig) {

    /**
     * Resolved at construction, so the first collector created in the process also builds the Koin
     * application.
     */
    private val viewModel: AnalyticsCollectViewModel = koin(context).koin.get()

    fun updateToken(token: String?) = viewModel.updateToken(token)

    fun startHeartBeat() = viewModel.startHeartBeat(config.heartBeatIntervalMs)

    fun sentEvent(eventName: String, properties: Map<String, Any>) =
        viewModel.sendEvent(eventName, properties, config.tags)

    fun release() = viewModel.release()

    companion object {
        @Volatile
        private var koinApplication: KoinApplication? = null

        // Double-checked: the volatile read skips the lock once the application is built, and the
        // second check inside the lock keeps two threads from building two. Only the first
        // caller's applicationContext is ever bound.
        private fun koin(context: Context): KoinApplication = koinApplication ?: synchronized(this) {
            koinApplication ?: koinApplication {
                modules(
                    module { single<Context> { context.applicationContext } },
                    environmentSettingsModule, networkModule, serviceModule,
                    repositoryModule, usecaseModule, viewModelModule
                )
            }.also { koinApplication = it }
        }
    }
}
