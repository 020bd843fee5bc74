/*
 * Builds a new view model per request, resolving its four arguments by type.
 */
package com.normetor.player.analytics.di

import com.normetor.player.analytics.presentation.main.AnalyticsCollectViewModel
import org.koin.dsl.module

val viewModelModule = module {
    factory { AnalyticsCollectViewModel(get(), get(), get(), get()) }
}
