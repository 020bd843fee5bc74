/*
 * Keeps every DownloadEntity in exactly one of four in-memory lists matching its state:
 * downloaded, downloading (which also holds NEED_LICENSE), paused, and the unDownloaded waiting
 * queue. The first value of the repository's downloads LiveData fills them and sets
 * downloaderReady to true. Every change goes through insert, move, changeState, update or remove,
 * each of which queues a database write on the dispatcher, publishes to LiveData and calls the
 * Downloader.Callback.
 */
package com.normetor.ottfs.offline.downloader

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.normetor.ottfs.offline.db.entity.DownloadEntity
import com.normetor.ottfs.offline.model.Download
import com.normetor.ottfs.offline.model.InjectorUtils
import java.util.LinkedList

/**
 * The downloader's state: every entity sits in one of four lists by its state, the lists are
 * loaded once from the database, and every change is written back through a DownloadDispatcher
 * and reported to the callback and the LiveData.
 */
internal class DownloadStore(context: Context, private val callback: Downloader.Callback) {

    /**
     * Started at construction because the dispatcher is handed the thread right away.
     */
    private val workerThread = WorkerThread("download_db_thread").apply { start() }
    private val repository = InjectorUtils.getOfflineRepository(context.applicationContext)
    private val dispatcher = DownloadDispatcher(workerThread, repository)

    private val downloaded = ArrayList<DownloadEntity>()
    private val downloading = ArrayList<DownloadEntity>()
    private val paused = ArrayList<DownloadEntity>()
    /**
     * A LinkedList, so unDownloaded() can hand out the waiting order as a queue copy;
     * enqueueWaiting appends at the tail.
     */
    private val unDownloaded = LinkedList<DownloadEntity>()

    /**
     * False until load has run; readers can wait on liveDownloaderReady before relying on the
     * lists.
     */
    private val downloaderReady = MutableLiveData(false)
    private val downloadList = MutableLiveData<List<Download>>()
    private val download = MutableLiveData<Download>()

    private val loadObserver = object : Observer<List<DownloadEntity>> {
        override fun onChanged(value: List<DownloadEntity>) {
            // Removing itself on the first value makes the database read happen once; later
            // database changes never reload the lists.
            repository.downloads.removeObserver(this)
            load(value)
        }
    }

    init {
        // observeForever must be called on the main thread, so from any other thread the call is
        // posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            repository.downloads.observeForever(loadObserver)
        } else {
            android.os.Handler(Looper.getMainLooper()).post { repository.downloads.observeForever(loadObserver) }
        }
    }

    private fun load(entities: List<DownloadEntity>) {
        // Downloads added before the database answered are already held.
        entities.filter { loaded -> all().none { it.id == loaded.id } }.forEach {
            when (it.state) {
                Download.State.DOWNLOADED -> downloaded.add(it)
                // NEED_LICENSE entities sit in the downloading list, so they count toward
                // isDownloadingFull.
                Download.State.DOWNLOADING, Download.State.NEED_LICENSE -> downloading.add(it)
                Download.State.PAUSE -> paused.add(it)
                Download.State.UN_DOWNLOAD -> unDownloaded.add(it)
            }
        }
        publishList()
        set(downloaderReady, true)
    }

    private fun <T> set(liveData: MutableLiveData<T>, value: T) {
        // Direct assignment on the main thread delivers every value; postValue from other threads
        // delivers only the latest of quickly repeated posts.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }

    private fun publishList() {
        set(downloadList, all().map { it.toDownload() })
    }

    private fun publish(entity: DownloadEntity) {
        set(download, entity.toDownload())
        publishList()
    }

    /**
     * Searched in the order downloaded, downloading, paused, unDownloaded; null when no list holds
     * the id.
     */
    private fun listHolding(entity: DownloadEntity): MutableList<DownloadEntity>? =
        arrayOf(downloaded, downloading, paused, unDownloaded).firstOrNull { list -> list.any { it.id == entity.id } }

    private fun find(list: List<DownloadEntity>, download: Download): DownloadEntity? =
        list.firstOrNull { it.id == download.id }

    /**
     * Moves the entity into the target list with the new state, writes it and reports the change.
     */
    private fun move(entity: DownloadEntity, target: MutableList<DownloadEntity>, state: Download.State) {
        // Removing by id from whichever list holds it before adding leaves the entity in the
        // target list only; moving into its own list puts it at the end.
        listHolding(entity)?.removeAll { it.id == entity.id }
        target.add(entity)
        changeState(entity, state)
    }

    private fun changeState(entity: DownloadEntity, state: Download.State) {
        val oldState = entity.state
        // The new state is set before the write is queued, so the database gets it.
        entity.state = state
        dispatcher.enqueueUpdate(entity)
        publish(entity)
        // Same-state calls still write and publish, but onDownloadStateChange fires only on a real
        // change: DOWNLOADING to PAUSE fires, PAUSE to PAUSE does not.
        if (oldState != state) {
            callback.onDownloadStateChange(entity.toDownload(), oldState, state)
        }
    }

    fun liveDownloaderReady(): LiveData<Boolean> = downloaderReady

    fun liveDownloadList(): LiveData<List<Download>> = downloadList

    fun liveDownload(): LiveData<Download> = download

    /**
     * A fresh list in downloaded, downloading, paused, unDownloaded order; the published download
     * list follows this order.
     */
    fun all(): List<DownloadEntity> = downloaded + downloading + paused + unDownloaded

    /**
     * These getters return copies, so callers can iterate while the store changes its own lists.
     */
    fun downloaded(): List<DownloadEntity> = downloaded.toList()

    fun downloading(): List<DownloadEntity> = downloading.toList()

    fun paused(): List<DownloadEntity> = paused.toList()

    fun unDownloaded(): LinkedList<DownloadEntity> = LinkedList(unDownloaded)

    fun isExist(download: Download): Boolean = all().any { it.id == download.id }

    /**
     * With MAX_DOWNLOADING at 1, a single downloading or NEED_LICENSE entity makes this true.
     */
    fun isDownloadingFull(): Boolean = downloading.size >= MAX_DOWNLOADING

    fun findDownloading(download: Download): DownloadEntity? = find(downloading, download)

    fun findUnDownloaded(download: Download): DownloadEntity? = find(unDownloaded, download)

    fun findPaused(download: Download): DownloadEntity? = find(paused, download)

    fun insert(entity: DownloadEntity) {
        // A new entity goes to the tail of the waiting queue with its state untouched; only
        // onDownloadInserted fires, not a state change.
        unDownloaded.add(entity)
        dispatcher.enqueueInsert(entity)
        publish(entity)
        callback.onDownloadInserted(entity.toDownload())
    }

    fun moveToDownloading(entity: DownloadEntity) = move(entity, downloading, Download.State.DOWNLOADING)

    fun enqueueWaiting(entity: DownloadEntity) = move(entity, unDownloaded, Download.State.UN_DOWNLOAD)

    fun moveToPaused(entity: DownloadEntity) = move(entity, paused, Download.State.PAUSE)

    fun markFinished(entity: DownloadEntity) {
        // Progress is set before move, so the queued update carries 100.
        entity.progress = 100
        move(entity, downloaded, Download.State.DOWNLOADED)
    }

    /**
     * These two change the state but not the list, so the entity stays in downloading.
     */
    fun markNeedLicense(entity: DownloadEntity) = changeState(entity, Download.State.NEED_LICENSE)

    fun markFetchingLicense(entity: DownloadEntity) = changeState(entity, Download.State.DOWNLOADING)

    /**
     * Writes the entity's progress and reports it.
     */
    fun update(entity: DownloadEntity) {
        // No state changes here; only progress reaches onProgressChange.
        dispatcher.enqueueUpdate(entity)
        publish(entity)
        callback.onProgressChange(entity.toDownload(), entity.progress)
    }

    /**
     * Removes the matching entity from its list and from the database; null when none matches.
     */
    fun remove(download: Download): DownloadEntity? {
        val entity = all().firstOrNull { it.id == download.id } ?: return null
        // The single-download LiveData is not updated on removal; only the list is republished
        // before onDownloadDeleted.
        listHolding(entity)?.removeAll { it.id == entity.id }
        dispatcher.enqueueDelete(entity)
        publishList()
        callback.onDownloadDeleted(entity.toDownload())
        return entity
    }

    companion object {
        private const val MAX_DOWNLOADING = 1
    }
}
