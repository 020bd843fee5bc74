/*
 * Lists four block states, each with a fixed string; BLOCK maps to "true" and ALLOW to "false",
 * the others to their own names.
 */
package com.minevel.aiqua.sdk.notification

internal enum class BlockState {
    UNSPECIFIED {
        override val value: String
            get() = "unspecified"
    },
    INVALID {
        override val value: String
            get() = "invalid"
    },
    BLOCK {
        override val value: String
            get() = "true"
    },
    ALLOW {
        override val value: String
            get() = "false"
    };

    abstract val value: String
}
