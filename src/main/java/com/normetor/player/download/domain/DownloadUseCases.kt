package com.normetor.player.download.domain

import android.content.Context
import android.os.Environment
import android.os.StatFs
import kotlinx.coroutines.CoroutineDispatcher

class DownloadUseCases(
    val context: Context,
    val checkDownloadHelperPreparedUseCase: DispatcherProvider,
    val estimateTotalSizeUseCase: EstimateTotalSizeUseCase,
    val downloadWidevineOfflineLicenseUseCase: WidevineLicenseUseCase,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * Measures free space on external storage, not the app's internal directory.
     */
    fun availableSpace(): Long {
        val availableSpace: Long
        with(StatFs(Environment.getExternalStorageDirectory().path)) {
            // Free bytes are block size times free blocks, e.g. 4096 × 1,000,000 = 4,096,000,000.
            availableSpace = blockSizeLong * availableBlocksLong
        }

        return availableSpace
    }
}
