package com.normetor.player.playback.data.remote.api

import com.normetor.player.playback.data.model.ApiResponse
import com.normetor.player.playback.data.model.FlagContentResponse
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The caller supplies the full URL, so no base-path rule applies to flag requests.
 */
interface FlagService {

    /**
     * GET the flags content from the given url
     */
    @GET
    fun getFlags(@Url url: String): Flow<ApiResponse<FlagContentResponse>>
}
