/*
 * Sealed error types for server responses, each with a code and reason. findValueByCode maps a
 * numeric code to one of them.
 */
package com.normetor.player.playback.data.model

sealed class ServerResponseErrorType(
    open val code: Int,
    open val reason: String
) {
    data class PARSE_ERROR(
        override val code: Int = 1,
        override val reason: String = ""
    ) : ServerResponseErrorType(code, reason)

    data class UNKNOWN_ERROR(
        override val code: Int = 0,
        override val reason: String = ""
    ) : ServerResponseErrorType(code, reason)

    data class LICENSE_ERROR(
        override val code: Int = 0,
        override val reason: String = ""
    ) : ServerResponseErrorType(code, reason)

    companion object {
        fun findValueByCode(code: Int, reason: String): ServerResponseErrorType {
            // Codes above 20000 round down to the thousand. For example, 20002 gives 20000, while
            // 21500 gives 21000 and falls to UNKNOWN_ERROR.
            return when (if (code > 20000) code / 1000 * 1000 else code) {
                1 -> PARSE_ERROR()
                // Only this branch keeps the given code and reason.
                20000 -> LICENSE_ERROR(code, reason)

                else -> UNKNOWN_ERROR()
            }
        }
    }
}
