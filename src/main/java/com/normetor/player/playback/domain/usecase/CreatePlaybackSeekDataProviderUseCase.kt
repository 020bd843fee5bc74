/*
 * Builds a seek-preview data provider from the thumbnails loaded for a URL, handing the dispatcher
 * to BaseUseCase. Loading is delegated to LoadThumbnailUseCase, and its result decides the
 * outcome: Success wrapping a new PlaybackSeekDataProviderImpl, or Failure(false).
 */
package com.normetor.player.playback.domain.usecase

import android.content.Context

import com.normetor.player.playback.domain.manager.PlaybackSeekDataProviderImpl
import com.normetor.player.playback.domain.usecase.base.BaseUseCase
import com.normetor.player.playback.domain.usecase.base.UseCaseResult

import kotlinx.coroutines.CoroutineDispatcher

internal class CreatePlaybackSeekDataProviderUseCase(
    private val context: Context,
    private val loadThumbnailUseCase: LoadThumbnailUseCase,
    defaultDispatcher: CoroutineDispatcher,
) : BaseUseCase<CreatePlaybackSeekDataProviderUseCase.Param, UseCaseResult<PlaybackSeekDataProviderImpl, Boolean>>(defaultDispatcher) {

    override suspend fun execute(param: Param): UseCaseResult<PlaybackSeekDataProviderImpl, Boolean> {
        // load the thumbnails for the url
        val useCaseResult = loadThumbnailUseCase.invoke(LoadThumbnailUseCase.Param(param.url))
        // Both a failed load and a successful load with null data fall through to Failure(false).
        if (useCaseResult is UseCaseResult.Success) {
            val thumbnails = useCaseResult.data
            if (thumbnails != null) {
                // The values 16 and 24 are fixed constructor arguments, not derived from the
                // thumbnails.
                return UseCaseResult.Success(
                    PlaybackSeekDataProviderImpl(
                        context,
                        thumbnails,
                        16,
                        24,
                    ),
                )
            }
        }

        return UseCaseResult.Failure(false)
    }

    /**
     * A null url is passed on unchanged to LoadThumbnailUseCase.
     */
    data class Param(
        val url: String?,
    )
}
