/*
 * Moves inserts, updates and deletes of download records off the calling thread. Each enqueue call
 * wraps the entity and the operation kind in a DbOperation and posts it to the WorkerThread, where
 * the matching OfflineRepository method runs. Operations posted through one WorkerThread run one
 * at a time, in the order they were posted, so an insert enqueued before an update of the same
 * entity reaches the repository first.
 */
package com.normetor.ottfs.offline.downloader

import com.normetor.ottfs.offline.db.entity.DownloadEntity
import com.normetor.ottfs.offline.model.OfflineRepository

internal class DownloadDispatcher(workerThread: WorkerThread, repository: OfflineRepository) {
    private val workerThread: WorkerThread = workerThread
    private val repository: OfflineRepository = repository

    internal enum class OperationType {
        INSERT,
        UPDATE,
        DELETE
    }

    internal class DbOperation(type: OperationType, repository: OfflineRepository, downloadEntity: DownloadEntity) : Runnable {
        private val type: OperationType = type
        private val repository: OfflineRepository = repository
        private val downloadEntity: DownloadEntity = downloadEntity

        override fun run() {
            when (type) {
                OperationType.INSERT -> {
                    repository.insertDownload(downloadEntity)
                }

                OperationType.UPDATE -> {
                    repository.updateDownload(downloadEntity)
                }

                OperationType.DELETE -> {
                    repository.deleteDownload(downloadEntity)
                }
            }
        }
    }

    /**
     * Returns at once, because the insert runs later on the worker thread. The caller gets no
     * result or exception from the repository, and the worker thread must already be running (see
     * WorkerThread.post).
     */
    fun enqueueInsert(entity: DownloadEntity) {
        workerThread.post(
            DbOperation(
                OperationType.INSERT,
                repository,
                entity
            )
        )
    }

    fun enqueueUpdate(entity: DownloadEntity) {
        workerThread.post(
            DbOperation(
                OperationType.UPDATE,
                repository,
                entity
            )
        )
    }

    fun enqueueDelete(entity: DownloadEntity) {
        workerThread.post(
            DbOperation(
                OperationType.DELETE,
                repository,
                entity
            )
        )
    }
}
