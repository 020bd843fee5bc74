/*
 * Keeps the chosen environment setting in a JSON-file DataStore and exposes it through blocking
 * calls. The available settings come from environmentMap. Reads wait for the first DataStore
 * emission, and a change looks up the type in environmentMap and overwrites the stored value.
 */
package com.normetor.player.common.data.repository

import android.content.Context
import androidx.datastore.dataStore
import com.normetor.player.common.data.serializer.EnvironmentSettingsSerializer
import com.normetor.player.common.domain.entity.EnvironmentSetting
import com.normetor.player.common.domain.entity.EnvironmentType
import com.normetor.player.common.domain.entity.environmentMap
import com.normetor.player.common.domain.repository.EnvironmentSettingsDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class EnvironmentSettingsRepository(private val context: Context): EnvironmentSettingsDataStore {

    companion object {

        /**
         * Volatile so that an instance set on one thread is seen by others.
         */
        @Volatile
        var instance: EnvironmentSettingsDataStore? = null

        private val Context.dataStore by dataStore(fileName = "normetor-environment-settings.json", serializer = EnvironmentSettingsSerializer)
    }

    /***********************************************************************************************************
    * Override
    ***********************************************************************************************************/

    override val environmentSettingMap: Map<EnvironmentType, EnvironmentSetting>
        get() = environmentMap

    override val currentEnvironmentSetting: EnvironmentSetting
        get() = runBlocking {
            // Blocks the caller until the stored setting, or the serializer's default, is read.
            context.dataStore.data.first()
        }

    override fun changeCurrentEnvironmentSetting(environmentType: EnvironmentType) {
        runBlocking {
            // Throws NullPointerException if environmentMap has no entry for the type.
            val environmentSetting = environmentMap[environmentType]!!
            // Replaces the whole stored value, ignoring the previous one.
            context.dataStore.updateData {
                environmentSetting
            }
        }
    }
}
