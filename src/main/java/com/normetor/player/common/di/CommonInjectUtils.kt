package com.normetor.player.common.di

import android.content.Context
import com.normetor.player.common.data.repository.EnvironmentSettingsRepository
import com.normetor.player.common.domain.repository.EnvironmentSettingsDataStore

object CommonInjectUtils {

    fun provideEnvironmentSettingsDataStorere(context: Context): EnvironmentSettingsDataStore {
        // Double-checked locking on the volatile instance makes concurrent first calls share one
        // repository; the application context keeps it from holding an Activity.
        return EnvironmentSettingsRepository.instance ?: synchronized(EnvironmentSettingsRepository) {
            EnvironmentSettingsRepository.instance ?: EnvironmentSettingsRepository(context.applicationContext)
                .also { EnvironmentSettingsRepository.instance = it }
        }
    }
}
