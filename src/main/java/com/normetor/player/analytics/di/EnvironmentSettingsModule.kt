/*
 * Registers one Koin singleton that builds the environment settings data store from a Context,
 * which must already be available in Koin.
 */
package com.normetor.player.analytics.di

import android.content.Context
import com.normetor.player.common.di.CommonInjectUtils
import com.normetor.player.common.domain.repository.EnvironmentSettingsDataStore
import org.koin.core.module.Module
import org.koin.dsl.module

val environmentSettingsModule: Module = module {
    single<EnvironmentSettingsDataStore> {
        CommonInjectUtils.provideEnvironmentSettingsDataStorere(get<Context>())
    }
}
