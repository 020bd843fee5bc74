package com.normetor.player.playback.domain.model

/**
 * Holds the string keys used to look up feature flags; the values must match the keys exactly as
 * written.
 */
object FlagKey {

    /**
     * flag key for playback
     *
     * @property KEY_PLAYBACK
     */
    const val KEY_PLAYBACK = "playback"

    /**
     * flag key for external ull
     *
     * @property KEY_EXTERNAL_ULL
     */
    const val KEY_EXTERNAL_ULL = "external-ull"

    /**
     * flag key for ull
     *
     * @property KEY_ULL
     */
    const val KEY_ULL = "ull"

    /**
     * flag key for pse
     *
     * @property KEY_PSE
     */
    const val KEY_PSE = "pse"
}
