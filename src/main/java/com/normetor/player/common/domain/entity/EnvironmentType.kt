/*
 * Lists the four environments; each value keys one entry of environmentMap.
 */
package com.normetor.player.common.domain.entity

enum class EnvironmentType {
    DEV, QA, STAGE, RC
}
