package com.normetor.player.common.di

import android.content.Context
import com.normetor.player.common.data.repository.EnvironmentSettingsRepository
import com.normetor.player.common.domain.repository.EnvironmentSettingsDataStore

object CommonInjectUtils {

    /**
     * Java system property that, when set (e.g. "http://127.0.0.1:8080/"), takes the place of every
     * SDK host of the environment settings, so a run can point the SDK at this machine.
     */
    const val HOST_PROPERTY = "normetor.sdk.host"

    fun hostOf(url: String): String = System.getProperty(HOST_PROPERTY) ?: url

    fun provideEnvironmentSettingsDataStorere(context: Context): EnvironmentSettingsDataStore {
        // Double-checked locking on the volatile instance makes concurrent first calls share one
        // repository; the application context keeps it from holding an Activity.
        return EnvironmentSettingsRepository.instance ?: synchronized(EnvironmentSettingsRepository) {
            EnvironmentSettingsRepository.instance ?: EnvironmentSettingsRepository(context.applicationContext)
                .also { EnvironmentSettingsRepository.instance = it }
        }
    }
}
