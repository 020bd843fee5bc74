/*
 * Contract for deciding, per DataType, how failed media loads are treated: the minimum retry
 * count, how long to blacklist, and the retry delay.
 */
package com.normetor.ottfs.player.error

import java.io.IOException

interface LoadErrorPolicy {
    fun getMinimumLoadableRetryCount(dataType: DataType): Int
    /**
     * A null return leaves the decision open; LoadErrorPolicyAdapter turns it into C.TIME_UNSET.
     */
    fun getBlacklistDurationMsFor(
        dataType: DataType,
        loadDurationMs: Long,
        exception: IOException,
        errorCount: Int
    ): Long?

    fun getRetryDelayMsFor(
        dataType: DataType,
        loadDurationMs: Long,
        exception: IOException,
        errorCount: Int
    ): Long?
}
