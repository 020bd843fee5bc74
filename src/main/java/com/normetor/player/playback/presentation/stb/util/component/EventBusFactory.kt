/*
 * Routes ComponentEvent instances between components that share a LifecycleOwner, keeping one
 * StateFlow per event class, created by whichever of emit or getSafeManagedObservable runs first
 * for that class. Buses sit in a companion registry keyed by owner; get creates one and attaches
 * the lifecycle observer, and that observer clears the flows and unregisters the bus on
 * ON_DESTROY.
 */
package com.normetor.player.playback.presentation.stb.util.component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * One event bus per lifecycle owner; the bus is dropped when its owner is destroyed.
 */
class EventBusFactory private constructor(val owner: LifecycleOwner) {
    val lifecycleScope: LifecycleCoroutineScope = owner.lifecycleScope
    /**
     * Values are typed Any? and start at null so one map can hold every event class; collectors
     * never see that initial null because it is filtered out.
     */
    private val flows = HashMap<Class<out ComponentEvent>, MutableStateFlow<Any?>>()
    internal val observer = LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
        handleLifecycleEvent(this@EventBusFactory, source, event)
    }

    fun <T : ComponentEvent> emit(clazz: Class<T>, event: T) {
        val flow = flows[clazz] ?: MutableStateFlow<Any?>(null).apply {
            flows[clazz] = this
        }
        // Delivery is asynchronous on the owner's lifecycleScope; the StateFlow keeps the last
        // event, so a collector that subscribes later receives it at once.
        owner.lifecycleScope.launch { flow.emit(event) }
    }

    fun <T : ComponentEvent> getSafeManagedObservable(clazz: Class<T>): Flow<T> {
        var flow = flows[clazz]
        if (flow == null) {
            MutableStateFlow<Any?>(null).apply {
                flow = this
                flows[clazz] = this
            }
        }
        // The unchecked cast holds because emit only ever stores a T under its Class<T> key.
        return flow!!.asStateFlow().filterNotNull() as Flow<T>
    }

    companion object {
        private val buses = LinkedHashMap<LifecycleOwner, EventBusFactory>()
        @JvmStatic
        operator fun get(lifecycleOwner: LifecycleOwner): EventBusFactory {
            return buses[lifecycleOwner] ?: EventBusFactory(lifecycleOwner).apply {
                lifecycleOwner.lifecycle.addObserver(this.observer)
                buses[lifecycleOwner] = this
            }
        }

        private fun handleLifecycleEvent(
            factory: EventBusFactory,
            source: LifecycleOwner,
            event: Lifecycle.Event
        ) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    // Clearing the values view empties the map itself, dropping every flow held
                    // for this owner.
                    factory.flows.values.clear()
                    buses.remove(factory.owner)
                }
                else -> {
                }
            }
        }
    }
}
