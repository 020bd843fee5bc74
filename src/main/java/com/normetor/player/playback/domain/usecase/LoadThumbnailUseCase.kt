/*
 * Reads thumbnail track text, from a local file or a remote URL stream, and turns it into a list
 * of ThumbnailMetadata entries. Each time-range line starts a new entry, and a following fragment
 * line fills the position and size of the newest entry. A null URL, a failed remote read or empty
 * text gives Failure(false); otherwise Success carries the parser's thumbnails list. The blocking
 * reads run on the dispatcher passed to BaseUseCase.
 */
package com.normetor.player.playback.domain.usecase

import com.normetor.player.common.data.extension.isLocalDataPath
import com.normetor.player.playback.domain.manager.ThumbnailMetaParser
import com.normetor.player.playback.domain.manager.ThumbnailMetaParser.Companion.applySpriteUrl
import com.normetor.player.playback.domain.manager.ThumbnailMetaParser.Companion.fragmentRegex
import com.normetor.player.playback.domain.manager.ThumbnailMetaParser.Companion.parseTimestamp
import com.normetor.player.playback.domain.manager.ThumbnailMetaParser.Companion.timeRangeRegex
import com.normetor.player.playback.domain.model.ThumbnailMetadata
import com.normetor.player.playback.domain.usecase.base.BaseUseCase
import com.normetor.player.playback.domain.usecase.base.UseCaseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.StringReader
import java.net.URL
import kotlin.coroutines.resume

internal class LoadThumbnailUseCase(dispatcher: CoroutineDispatcher) :
    BaseUseCase<LoadThumbnailUseCase.Param, UseCaseResult<ArrayList<ThumbnailMetadata>, Boolean>>(
        dispatcher
    ) {

    /**
     * Set when a remote fetch fails; it is reset at the start of every execute.
     */
    private var fetchFailed: Boolean = false

    override suspend fun execute(param: Param): UseCaseResult<ArrayList<ThumbnailMetadata>, Boolean> {
        fetchFailed = false
        return param.url?.let { url ->

            val thumbnailMetaParser = ThumbnailMetaParser(url)
            val content = when {

                url.isLocalDataPath() -> {
                    // The read is blocking and done inside the block, so the continuation resumes
                    // exactly once, with the text or an empty string, before the coroutine
                    // continues.
                    suspendCancellableCoroutine<String> { continuation ->
                        try {
                            File(url).bufferedReader(Charsets.UTF_8).use {
                                // An exception thrown while reading a local file is turned
                                // into an empty result.
                                continuation.resume(it.readText())
                            }
                        } catch (e: Exception) {
                            continuation.resume("")
                        }
                    }
                }

                else -> {
                    suspendCancellableCoroutine<String> { continuation ->
                        try {
                            // Any exception from opening or reading the stream lands in the catch
                            // below, which sets fetchFailed so the check after the read reports
                            // Failure.
                            URL(url).openStream().use { stream ->
                                val text = stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                                continuation.resume(text)
                            }
                        } catch (e: Exception) {
                            fetchFailed = true
                            continuation.resume("")
                        }
                    }
                }
            }

            // A local read error produces no flag but still yields empty content, so both sources
            // end in Failure(false) when nothing was read.
            if (!fetchFailed && content.isNotEmpty()) {
                StringReader(content).readLines().forEach { lineText ->
                    when {
                        /* Check thumbnail's time range line (such as 00:00:00.000 --> 00:00:06.006) */
                        timeRangeRegex.matches(lineText) -> {
                            thumbnailMetaParser.thumbnails.add(
                                ThumbnailMetadata().apply {
                                    // For "00:00:00.000 --> 00:00:06.006", start is parsed from
                                    // "00:00:00.000" and end from "00:00:06.006".
                                    start = lineText.substringBefore("-->").trim().parseTimestamp()
                                    end = lineText.substringAfter("-->").trim().parseTimestamp()
                                }
                            )
                        }
                        /* Check thumbnail's locations in the image (such as #xywh=136,784,199,112) */
                        fragmentRegex.matches(lineText) -> {
                            // A fragment line is applied to the most recently added entry, so it
                            // relies on a time-range line having come before it.
                            thumbnailMetaParser.thumbnails.last().run {
                                // For "#xywh=136,784,199,112", the text after the last "=" splits
                                // into x=136, y=784, width=199 and height=112.
                                lineText.substringAfterLast("=").split(",").run {
                                    x = this[0].toInt()
                                    y = this[1].toInt()
                                    width = this[2].toInt()
                                    height = this[3].toInt()
                                    lineText.applySpriteUrl(thumbnailMetaParser.thumbnails.last())
                                }
                            }
                        }
                    }
                }
                // Returns the parser's own list instance, holding every entry added while reading
                // the lines.
                return UseCaseResult.Success(thumbnailMetaParser.thumbnails)
            } else {
                return UseCaseResult.Failure(false)
            }
        } ?: UseCaseResult.Failure(false)
    }

    /**
     * A null url skips all reading and returns Failure(false).
     */
    data class Param(val url: String?)

    companion object
}
