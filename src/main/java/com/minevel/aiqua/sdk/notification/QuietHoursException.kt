/*
 * Signals malformed quiet-hours input; the throwable form keeps the original as its cause.
 */
package com.minevel.aiqua.sdk.notification

internal class QuietHoursException(msg: String) : Exception(msg) {
    constructor(t: Throwable) : this(t.toString()) { initCause(t) }
}
