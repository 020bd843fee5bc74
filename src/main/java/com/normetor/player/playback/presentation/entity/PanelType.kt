/*
 * Two placements for a panel: embedded or standalone.
 */
package com.normetor.player.playback.presentation.entity

enum class PanelType {
    EMBEDDED, STANDALONE
}
