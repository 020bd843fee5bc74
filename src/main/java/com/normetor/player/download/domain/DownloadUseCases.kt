package com.normetor.player.download.domain

import android.content.Context
import android.os.Environment
import android.os.StatFs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class DownloadUseCases(
    val context: Context,
    val checkDownloadHelperPreparedUseCase: DispatcherProvider,
    val estimateTotalSizeUseCase: EstimateTotalSizeUseCase,
    val downloadWidevineOfflineLicenseUseCase: WidevineLicenseUseCase,
    val dispatcher: CoroutineDispatcher,
) {
    /**
     * Prepares the helper, checks the free space and fetches the licence of protected content
     * (CheckAndDownloadLicenseFlow); a failure is emitted as a failed Result.
     */
    operator fun invoke(params: DownloadParams): Flow<Result<List<Byte>>> =
        CheckAndDownloadLicenseFlow(this, params).checkAndDownload()
            .catch { ErrorResultEmitter().emit(this, it) }
            .flowOn(dispatcher)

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
