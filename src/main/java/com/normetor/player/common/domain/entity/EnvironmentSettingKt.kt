/*
 * Builds one default setting per environment type, so callers look up a configuration by its type;
 * Java code reaches it through the EnvironmentSettingKt class.
 */
@file:JvmName("EnvironmentSettingKt")

package com.normetor.player.common.domain.entity

val environmentMap: Map<EnvironmentType, EnvironmentSetting> = mapOf(
    EnvironmentType.DEV to DevEnvironmentSetting(),
    EnvironmentType.QA to QaEnvironmentSetting(),
    EnvironmentType.STAGE to StageEnvironmentSetting(),
    EnvironmentType.RC to RcEnvironmentSetting()
)
