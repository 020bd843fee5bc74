/*
 * Immutable set of playback and purchase capability flags with an optional license token.
 */
package com.normetor.player.playback.domain.model

data class Capability(
    val licenseToken: String? = null,
    val allowPlayback: Boolean,
    val buyPse: Boolean,
    val buyUll: Boolean,
    val allowExternalUll: Boolean
) {
    /**
     * Every flag starts false and each call switches one on, returning the same builder for
     * chaining. A token is always supplied, so built capabilities never have a null token.
     */
    internal class Builder(
        private val licenseToken: String) {
        private var allowPlayback = false
        private var buyUll = false
        private var buyPse = false
        private var allowExternalUll = false

        fun allowPlayback(): Builder {
            allowPlayback = true
            return this
        }

        fun buyUll(): Builder {
            buyUll = true
            return this
        }

        fun buyPse(): Builder {
            buyPse = true
            return this
        }

        fun allowExternalUll(): Builder {
            allowExternalUll = true
            return this
        }

        fun build(): Capability {
            // The arguments are passed by position, with buyPse before buyUll to match the
            // constructor order.
            return Capability(
                licenseToken,
                allowPlayback,
                buyPse,
                buyUll,
                allowExternalUll
            )
        }
    }
}
