/*
 * Declares a store with one current environment setting and a map of settings by environment type.
 * The current setting can be switched by type, and the switch may throw InterruptedException.
 */
package com.normetor.player.common.domain.repository

import com.normetor.player.common.domain.entity.EnvironmentSetting
import com.normetor.player.common.domain.entity.EnvironmentType

interface EnvironmentSettingsDataStore {

    val currentEnvironmentSetting: EnvironmentSetting

    val environmentSettingMap: Map<EnvironmentType, EnvironmentSetting>

    /**
     * 切換目前使用的 [EnvironmentSetting]
     * @param environmentType 指定目標 [EnvironmentType]
     */
    @Throws(InterruptedException::class)
    fun changeCurrentEnvironmentSetting(environmentType: EnvironmentType)
}
