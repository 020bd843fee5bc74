/*
 * Two-case result: Success wraps data and Failure wraps an error, with Nothing filling the unused
 * type.
 */
package com.normetor.player.playback.domain.usecase.base

internal sealed class UseCaseResult<out SuccessData, out FailureError> {

    internal data class Success<Data>(val data: Data) : UseCaseResult<Data, Nothing>()

    internal data class Failure<Error>(val error: Error) : UseCaseResult<Nothing, Error>()
}
