/*
 * Binds the shared provider as a single instance and the four use cases as factories, so each
 * injection gets a new use case.
 */
package com.normetor.player.analytics.di

import com.normetor.player.analytics.domain.provider.CommonProvider
import com.normetor.player.analytics.domain.usecase.MappingDataToEventUseCase
import com.normetor.player.analytics.domain.usecase.MappingDataToHeartBeatUseCase
import com.normetor.player.analytics.domain.usecase.SentEventUseCase
import com.normetor.player.analytics.domain.usecase.SentHeartBeatUseCase
import org.koin.dsl.module

val usecaseModule = module {
    // Created on first request and reused after that.
    single { CommonProvider(get()) }
    factory { SentEventUseCase(get()) }
    factory { MappingDataToEventUseCase(get()) }
    factory { SentHeartBeatUseCase(get()) }
    factory { MappingDataToHeartBeatUseCase(get()) }
}
