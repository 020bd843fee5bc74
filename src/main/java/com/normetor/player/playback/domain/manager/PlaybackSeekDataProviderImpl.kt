/*
 * Supplies seek-bar thumbnails cut from sprite images, each metadata entry giving a sprite URL, a
 * crop rectangle and a start time. getThumbnail answers from the primary cache, promotes a
 * secondary hit, or starts or reuses a LoadBitmapRequest. That request loads the sprite with
 * Glide, and a BitmapCropTask crops it off the main thread, stores the crop and calls back. Each
 * new index also queues prefetch loads in the direction of travel, and reset clears both caches,
 * the pending map and lastIndex.
 */
package com.normetor.player.playback.domain.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.util.SparseArray
import androidx.collection.LruCache
import com.normetor.player.playback.domain.model.ThumbnailMetadata
import com.normetor.player.playback.presentation.delegate.PlaybackSeekDataProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.lang.ref.WeakReference

class PlaybackSeekDataProviderImpl(
    private val context: Context,
    private val thumbnailMetadata: ArrayList<ThumbnailMetadata>,
    primaryCacheSize: Int,
    secondaryCacheSize: Int
) : PlaybackSeekDataProvider {
    /**
     * Built once from the metadata, so position k matches thumbnail index k.
     */
    override val seekPositions: LongArray = thumbnailMetadata.map { it.start }.toLongArray()

    override val metaDataSize: Int
        get() = thumbnailMetadata.size

    /**
     * Holds the provider weakly, so a running crop does not keep it alive; a collected provider
     * makes the crop yield null.
     */
    private class BitmapCropTask(
        private val providerReference: WeakReference<PlaybackSeekDataProviderImpl>,
        private val index: Int,
        var callback: PlaybackSeekDataProvider.ResultCallback?
    ) : AsyncTask<Any, Void, Bitmap>() {

        override fun doInBackground(vararg params: Any): Bitmap? {
            val bitmap = params[0] as? Bitmap
            if (bitmap != null && !isCancelled) {
                val metadata =
                    providerReference.get()?.thumbnailMetadata?.get(index)
                if (metadata != null) {
                    return Bitmap.createBitmap(
                        bitmap,
                        metadata.x, metadata.y,
                        metadata.width, metadata.height
                    )
                }
            }
            return null
        }

        override fun onPostExecute(result: Bitmap?) {
            KKLog.i(TAG, "thumbnail loaded $index")
            val provider = providerReference.get() ?: return
            if (result == null) return
            // A callback marks a requested thumbnail, kept in the primary cache; a prefetch
            // without one goes to the secondary cache. setCallback can attach a callback later, so
            // a prefetch asked for meanwhile lands in primary.
            if (callback != null) {
                provider.primaryCache.put(index, result)
            } else {
                provider.secondaryCache.put(index, result)
            }
            if (!isCancelled) {
                provider.loadRequests.remove(index)
                callback?.onThumbnailLoaded(result, index)
            }
        }
    }

    // Primary cache is used for storing the thumbnail we need and loaded,
    // A secondary bitmap is used for storing thumbnails we deemed as possibly needed in the future.
    // pre-fetch the secondary bitmaps before the current thumbnail needed
    private val primaryCache: LruCache<Int, Bitmap>
    private val secondaryCache: LruCache<Int, Bitmap>

    // Track open load requests by index
    private val loadRequests: SparseArray<LoadBitmapRequest>
    /**
     * -1 means no index has been asked for yet, which skips prefetching on the first call.
     */
    private var lastIndex = -1

    init {
        // androidx LruCache counts each entry as 1 by default, so these sizes are numbers of
        // bitmaps.
        primaryCache = LruCache(primaryCacheSize)
        secondaryCache = LruCache(secondaryCacheSize)
        loadRequests = SparseArray()
    }

    override fun getThumbnail(index: Int, callback: PlaybackSeekDataProvider.ResultCallback) {
        // An out-of-range index gets a null answer at once and does not move lastIndex.
        if (index !in 0..<thumbnailMetadata.size) {
            KKLog.i(TAG, "illegal index $index")
            callback.onThumbnailLoaded(null, index)
            return
        }
        val primaryBitmap = primaryCache[index]
        if (primaryBitmap == null) {
            val secBitmap = secondaryCache[index]
            if (secBitmap == null) {
                val request = loadRequests[index]
                if (request == null || request.isCancelled) {
                    val newRequest = LoadBitmapRequest(index, callback)
                    loadRequests.put(index, newRequest)
                } else {
                    // A load already running for this index just takes the newer callback instead
                    // of starting a second load.
                    request.setCallback(callback)
                }
            } else {
                // Promoting the hit keeps it out of the out-of-range pruning that only touches the
                // secondary cache.
                primaryCache.put(index, secBitmap)
                secondaryCache.remove(index)
                callback.onThumbnailLoaded(secBitmap, index)
            }
        } else {
            callback.onThumbnailLoaded(primaryBitmap, index)
        }

        // pre-fetch bitmaps of the the thumnail into secondary cache
        if (lastIndex != index) {
            if (lastIndex != -1) {
                val forward: Boolean = index > lastIndex
                // clear out of range cache
                val map = secondaryCache.snapshot()
                val outofRangeIndices: MutableList<Int> = ArrayList()
                for ((key) in map) {
                    // Moving forward drops secondary entries below the previous index; moving back
                    // drops those above it.
                    if (if (forward) key < lastIndex else key > lastIndex) {
                        outofRangeIndices.add(key)
                    }
                }
                if (outofRangeIndices.isNotEmpty()) {
                    for (n in outofRangeIndices) {
                        secondaryCache.remove(n)
                    }
                }

                // pre-fetch
                val increment = if (forward) 1 else -1
                var i = lastIndex
                while (true) {
                    // The walk starts at the previous index, and pending loads count against the
                    // secondary budget. Example: budget 4, a pending load for index 7, secondary
                    // empty, index 5 in primary, moving from 5 to 7: the walk skips 5 and 7,
                    // queues 6, 8 and 9, then stops at 4.
                    if (loadRequests.size() + secondaryCache.size() >= secondaryCache.maxSize()) {
                        break
                    }
                    if (increment > 0) {
                        if (i >= thumbnailMetadata.size) {
                            break
                        }
                    } else {
                        if (i < 0) {
                            break
                        }
                    }
                    // Indices already cached or pending are passed over but still advance the walk
                    // toward the list's edge.
                    if (primaryCache.get(i) == null && secondaryCache.get(i) == null && loadRequests[i] == null) {
                        val newRequest = LoadBitmapRequest(i, null)
                        loadRequests.put(i, newRequest)
                    }
                    i += increment
                }
            }
            lastIndex = index
        }
    }

    override fun reset() {
        val totalLoadRequests = loadRequests.size()
        for (i in 0 until totalLoadRequests) {
            // Cancelling marks each request so its Glide callbacks do nothing and stops any crop
            // task already started.
            loadRequests.valueAt(i).cancel()
        }
        loadRequests.clear()
        primaryCache.evictAll()
        secondaryCache.evictAll()
        lastIndex = -1
    }

    /**
     * Constructing one starts its load at once; the instance is a handle for cancelling it or
     * switching its callback.
     */
    inner class LoadBitmapRequest(
        private val index: Int,
        private var callback: PlaybackSeekDataProvider.ResultCallback?
    ) {
        private var cropTask: BitmapCropTask? = null
        var isCancelled: Boolean = false
            private set

        init {
            // The sprite file's modification time is part of Glide's cache key, so a changed local
            // file is loaded again instead of reused.
            val cacheName = File(thumbnailMetadata[index].thumbnailSpriteUrl).lastModified().toString()
            Glide.with(context)
                .asBitmap()
                .load(
                    thumbnailMetadata[index].thumbnailSpriteUrl)
                .signature(ObjectKey(cacheName))
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        if (!isCancelled) {
                            // The callback held at this moment goes to the task; setCallback
                            // updates the task afterwards.
                            cropTask = BitmapCropTask(
                                WeakReference(this@PlaybackSeekDataProviderImpl), index, callback
                            )
                            cropTask!!.execute(resource)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (!isCancelled) {
                            // A failed load is forgotten and reported as null; a prefetch has no
                            // callback, so nobody is told.
                            loadRequests.remove(index)
                            callback?.onThumbnailLoaded(null, index)
                        }
                    }
                }
                )
        }

        fun cancel() {
            this.isCancelled = true
            if (cropTask != null) {
                // cancel(true) allows interrupting a running crop, and a cancelled AsyncTask does
                // not deliver through onPostExecute.
                cropTask!!.cancel(true)
            }
        }

        fun setCallback(callback: PlaybackSeekDataProvider.ResultCallback?) {
            this.callback = callback
            // Updating the task too covers a change that arrives after the sprite loaded but
            // before cropping ends.
            if (cropTask != null) {
                cropTask!!.callback = callback
            }
        }
    }

    companion object {
        private val TAG: String = PlaybackSeekDataProviderImpl::class.java.simpleName
    }
}
