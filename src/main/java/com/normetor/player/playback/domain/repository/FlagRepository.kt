/*
 * Source of player flag content, exposed as a Flow for a given URI.
 */
package com.normetor.player.playback.domain.repository

import com.normetor.player.playback.domain.model.FlagContent

import kotlinx.coroutines.flow.Flow

interface FlagRepository {
    fun getFlags(uri: String): Flow<FlagContent>
}
