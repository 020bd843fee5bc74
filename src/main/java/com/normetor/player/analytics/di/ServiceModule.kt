/*
 * Registers the two Retrofit service interfaces as Koin singletons, each built from a differently
 * named Retrofit.
 */
package com.normetor.player.analytics.di

import com.normetor.player.analytics.data.remote.service.EventService
import com.normetor.player.analytics.data.remote.service.HeartBeatService
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val serviceModule = module {
    // Resolution fails unless some module binds a Retrofit under this exact qualifier.
    single { get<Retrofit>(named("MainEvent")).create(EventService::class.java) }
    single { get<Retrofit>(named("HeartBeat")).create(HeartBeatService::class.java) }
}
