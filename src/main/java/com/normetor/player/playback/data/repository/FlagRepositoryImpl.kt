/*
 * Adapts FlagService's Flow of ApiResponse into a Flow of FlagContent.
 */
package com.normetor.player.playback.data.repository

import com.normetor.player.playback.data.model.ApiResponse
import com.normetor.player.playback.data.remote.api.FlagService
import com.normetor.player.playback.domain.extension.toFlagContent
import com.normetor.player.playback.domain.model.FlagContent
import com.normetor.player.playback.domain.repository.FlagRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Emits the flags of the uri when the server answers with them; a failure emits nothing.
 */
class FlagRepositoryImpl(private val flagService: FlagService) : FlagRepository {

    /**
     * mapNotNull drops every emission that isn't a Success or whose data is null, so collectors
     * only receive FlagContent values.
     */
    override fun getFlags(uri: String): Flow<FlagContent> =
        flagService.getFlags(uri).mapNotNull { (it as? ApiResponse.Success)?.data?.toFlagContent() }
}
