/*
 * Binds AnalyticsRepository to one AnalyticsRepositoryImpl built from EventService and
 * HeartBeatService, which another Koin module must register before this singleton is first
 * resolved.
 */
package com.normetor.player.analytics.di

import com.normetor.player.analytics.data.remote.service.EventService
import com.normetor.player.analytics.data.remote.service.HeartBeatService
import com.normetor.player.analytics.data.repository.AnalyticsRepositoryImpl
import com.normetor.player.analytics.domain.repository.AnalyticsRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val repositoryModule: Module = module {

    single<AnalyticsRepository> {
        AnalyticsRepositoryImpl(get<EventService>(), get<HeartBeatService>())
    }
}
