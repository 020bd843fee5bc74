/*
 * Declares the values every environment configuration must provide; being sealed, only classes in
 * this module and package can implement it.
 */
package com.normetor.player.common.domain.entity

import kotlinx.serialization.Serializable

@Serializable
sealed interface EnvironmentSetting {
    val environmentType: EnvironmentType
    val eventHostUrl: String
    val heartbeatEventHostUrl: String
    val flagHostUrl: String
    val castReceiverId: String
}
