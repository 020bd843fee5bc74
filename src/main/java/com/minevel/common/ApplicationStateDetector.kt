/*
 * Tracks whether the app is in the foreground or background by counting started activities through
 * activity lifecycle callbacks. `start` registers the callbacks once and seeds the state. After
 * that, each `onActivityStarted` pushes the activity class and each matching `onActivityStopped`
 * removes one. The move from zero to one entry sets FOREGROUND, and the move back to zero sets
 * BACKGROUND. All of this runs under one reentrant lock, and listeners are told of each change
 * synchronously while that lock is held.
 */
package com.minevel.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class ApplicationStateDetector {
    enum class AppState { BACKGROUND, FOREGROUND }

    interface StateListener {
        fun onStateChanged(oldState: AppState, newState: AppState)
    }

    companion object {
        private val TAG: String = ApplicationStateDetector::class.java.simpleName
        /**
         * Logging is compiled out while this stays false.
         */
        private const val DEBUG = false

        // thread safe singleton...
        @Volatile
        private var instance: ApplicationStateDetector? = null

        @JvmStatic
        fun getInstance(): ApplicationStateDetector {
            // Double-checked locking: the volatile read skips the monitor once an instance exists,
            // and the second check inside stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: ApplicationStateDetector()
                    .also { instance = it }
            }
        }

        @JvmStatic
        fun start(application: Application, initialState: AppState) {
            getInstance().registerLifecycle(application, initialState)
        }

        private fun log(text: String) {
            if (DEBUG) {
                Log.d(TAG, text)
            }
        }
    }

    private val lock = ReentrantLock()
    private var registered = false
    /**
     * Holds null until `start` runs, so `state` reports null before registration.
     */
    private val currentState = AtomicReference<AppState>()
    private val listeners = ConcurrentLinkedQueue<StateListener>()
    /**
     * Holds one entry per started activity, keyed by class, so two started instances of one class
     * give two entries. `ArrayDeque` is not thread-safe, so every access goes through `lock`.
     */
    private val startedActivities = ArrayDeque<Class<out Activity>>()

    /**
     * Runs while `lock` is held, so a listener may call `addListener` without deadlock because the
     * lock is reentrant. It fires without comparing against the old state.
     */
    private fun updateState(newState: AppState) {
        val oldState = currentState.getAndSet(newState)
        log("App state changed: $oldState => $newState")
        for (listener in listeners) {
            log("Firing state changed: $listener")
            listener.onStateChanged(oldState, newState)
        }
    }

    private fun registerLifecycle(application: Application, initialState: AppState) {
        lock.withLock {
            // A repeated `start` is ignored entirely, including its `initialState`.
            if (registered) return
            currentState.set(initialState)
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityStarted(activity: Activity) {
                    lock.withLock {
                        log("Activity started: " + activity.javaClass.name)
                        val oldStatedCount = startedActivities.size
                        startedActivities.push(activity.javaClass)
                        log("Number of started activities increased from " + oldStatedCount + " to " + startedActivities.size)
                        if (oldStatedCount == 0) {
                            updateState(AppState.FOREGROUND)
                        }
                    }
                }

                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {
                    lock.withLock {
                        log("Activity stopped: " + activity.javaClass.name)
                        val oldStatedCount = startedActivities.size
                        // An activity started before registration was never pushed, so its stop is
                        // skipped here and cannot drive the count to BACKGROUND.
                        if (!startedActivities.remove(activity.javaClass)) {
                            log("Ignoring activity not in stack: " + activity.javaClass.name)
                            return
                        }
                        log("Number of started activities decreased from " + oldStatedCount + " to " + startedActivities.size)
                        if (startedActivities.size == 0) {
                            updateState(AppState.BACKGROUND)
                        }
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
            registered = true
        }
    }

    val state: AppState?
        get() = currentState.get()

    fun addListener(listener: StateListener): Boolean {
        // The lock makes the contains-then-add check atomic against other adders, and the
        // concurrent queue lets `updateState` iterate while entries are added.
        lock.withLock {
            return if (listeners.contains(listener)) {
                log("Duplicated listener: $listener")
                false
            } else {
                listeners.add(listener)
                true
            }
        }
    }
}
