/*
 * Lets a LoadErrorPolicy act as the player library's LoadErrorHandlingPolicy. Each callback
 * converts the library's integer data type to DataType through dataTypeMap. Callbacks that receive
 * a LoadErrorInfo also unpack its load duration, exception and error count. They pass these values
 * to the delegate, and any null answer becomes the library's C.TIME_UNSET sentinel.
 */
package com.normetor.ottfs.player.error

import com.google.android.exoplayer.C
import com.google.android.exoplayer.upstream.LoadErrorHandlingPolicy

class LoadErrorPolicyAdapter(private val delegate: LoadErrorPolicy) : LoadErrorHandlingPolicy{
    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        // Codes outside 0 to 7, such as custom data types, fall back to DataType.Unknown instead
        // of failing.
        val dataType = dataTypeMap[dataType]?: DataType.Unknown
        return delegate.getMinimumLoadableRetryCount(dataType)
    }

    override fun getBlacklistDurationMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val dataType = dataTypeMap[loadErrorInfo.mediaLoadData.dataType]?: DataType.Unknown
        val loadDurationMs = loadErrorInfo.loadEventInfo.loadDurationMs
        val exception = loadErrorInfo.exception
        val errorCount = loadErrorInfo.errorCount

        // C.TIME_UNSET tells the library not to blacklist the failed track.
        return delegate.getBlacklistDurationMsFor(dataType, loadDurationMs, exception, errorCount) ?: C.TIME_UNSET
    }

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        val dataType = dataTypeMap[loadErrorInfo.mediaLoadData.dataType]?: DataType.Unknown
        val loadDurationMs = loadErrorInfo.loadEventInfo.loadDurationMs
        val exception = loadErrorInfo.exception
        val errorCount = loadErrorInfo.errorCount

        // Here C.TIME_UNSET means the library does not retry, so the error is treated as fatal.
        return delegate.getRetryDelayMsFor(dataType, loadDurationMs, exception, errorCount) ?: C.TIME_UNSET
    }

    companion object {
        /**
         * Keys follow the library's C.DATA_TYPE_* integer values in order, so 4 maps to MANIFEST.
         */
        private val dataTypeMap = mapOf(
            0 to DataType.Unknown,
            1 to DataType.Media,
            2 to DataType.MEDIA_INITIALIZATION,
            3 to DataType.DRM,
            4 to DataType.MANIFEST,
            5 to DataType.TIME_SYNCHRONIZATION,
            6 to DataType.AD,
            7 to DataType.MEDIA_PROGRESSIVE_LIVE
        )


    }

}
