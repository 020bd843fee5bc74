/*
 * Posts analytics off the main thread on one IO scope. sendEvent maps an event and launches its
 * post, or queues it while no token is set. updateToken stores the token and replays the queue,
 * and startHeartBeat loops a heartbeat post. release cancels the scope, which stops the loop and
 * every post in flight.
 */
package com.normetor.player.analytics.presentation.main

import com.normetor.player.analytics.domain.usecase.MappingDataToEventUseCase
import com.normetor.player.analytics.domain.usecase.MappingDataToHeartBeatUseCase
import com.normetor.player.analytics.domain.usecase.SentEventUseCase
import com.normetor.player.analytics.domain.usecase.SentHeartBeatUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Posts events and heartbeats with the licence token. Events that come before the token are kept
 * and posted once it arrives.
 */
internal class AnalyticsCollectViewModel(
    private val sentEventUseCase: SentEventUseCase,
    private val mappingDataToEventUseCase: MappingDataToEventUseCase,
    private val sentHeartBeatUseCase: SentHeartBeatUseCase,
    private val mappingDataToHeartBeatUseCase: MappingDataToHeartBeatUseCase,
) {
    /**
     * SupervisorJob keeps one failing post from cancelling the scope, and with it the heartbeat
     * and the other posts.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the name, properties and tags of events sent without a token. Every access is under
     * synchronized(pendingEvents).
     */
    private val pendingEvents = mutableListOf<Triple<String, Map<String, Any>, List<String>>>()
    private var heartBeatJob: Job? = null

    @Volatile
    var token: String? = null
        private set

    fun updateToken(token: String?) {
        this.token = token
        // A null or empty token only clears the current one, so events sent from then on are
        // queued again.
        if (token.isNullOrEmpty()) return
        // The queue is copied and cleared in one locked step, so each queued event is replayed
        // only once.
        val events = synchronized(pendingEvents) { pendingEvents.toList().also { pendingEvents.clear() } }
        events.forEach { (name, properties, tags) -> sendEvent(name, properties, tags) }
    }

    fun sendEvent(eventName: String, properties: Map<String, Any>, tags: List<String>) {
        val currentToken = token
        if (currentToken.isNullOrEmpty()) {
            synchronized(pendingEvents) { pendingEvents.add(Triple(eventName, properties, tags)) }
            return
        }
        scope.launch {
            sentEventUseCase(currentToken, mappingDataToEventUseCase(eventName, properties, tags)).collect {}
        }
    }

    /**
     * One heartbeat at once and then one every intervalMs while a token is set; a second call
     * restarts the period.
     */
    fun startHeartBeat(intervalMs: Long) {
        heartBeatJob?.cancel()
        heartBeatJob = scope.launch {
            while (isActive) {
                // The token is read every period, so while it is null or empty heartbeats are
                // skipped, not queued.
                token?.takeIf { it.isNotEmpty() }?.let {
                    sentHeartBeatUseCase(it, mappingDataToHeartBeatUseCase()).collect {}
                }
                delay(intervalMs)
            }
        }
    }

    fun release() {
        scope.cancel()
    }
}
