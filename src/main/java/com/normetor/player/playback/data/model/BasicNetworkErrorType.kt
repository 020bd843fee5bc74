/*
 * Transport-level failure kinds, each paired with a fixed numeric code from 3001 to 3006.
 */
package com.normetor.player.playback.data.model

enum class BasicNetworkErrorType(val code : Int) {
    NETWORK_ERROR(3001),
    CONNECT_ERROR(3002),
    SOCKET_TIMEOUT_ERROR(3003),
    SSL_HANDSHAKE_ERROR(3004),
    SSL_HANDSHAKE_CERT_NOT_YET_VALID_ERROR(3005),
    SSL_HANDSHAKE_CERT_EXPIRED_ERROR(3006);
}
