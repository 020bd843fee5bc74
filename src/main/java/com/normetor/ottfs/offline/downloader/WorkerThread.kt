/*
 * A HandlerThread that runs posted Runnables one at a time, in post order. The handler exists only
 * after onLooperPrepared has run on the started thread, so post must not be called before then.
 */
package com.normetor.ottfs.offline.downloader

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

internal class WorkerThread(threadName: String) : HandlerThread(threadName) {
    lateinit var handler: WorkerHandler

    internal class WorkerHandler(workerLooper: Looper) : Handler(workerLooper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val task = msg.obj
            if (task is Runnable) {
                task.run()
            }
        }
    }

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        handler = WorkerHandler(looper)
    }

    fun post(task: Runnable) {
        handler.post(task)
    }
}
