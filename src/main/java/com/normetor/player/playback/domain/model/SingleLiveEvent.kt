/*
 * A LiveData that hands each value set through setValue to each observer at most once. Every
 * registration is wrapped in an ObserverWrapper kept in a shared set. setValue arms every
 * wrapper's pending flag, and a wrapper forwards only the first onChanged after being armed. All
 * calls must happen on the main thread.
 */
package com.normetor.player.playback.domain.model

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class SingleLiveEvent<T> : MediatorLiveData<T>() {

    /**
     * Maps the callers' observers to their wrappers, so removal and arming can reach them.
     */
    private val observers: ArraySet<ObserverWrapper<in T>> = ArraySet()

    private fun isAbsent(observer: Observer<in T>): Boolean {
        return !observers.any { it.observer == observer }
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A second registration of the same observer is ignored, even under a different owner.
        if (isAbsent(observer).not()) return
        val wrapper = ObserverWrapper(observer).also {
            observers.add(it)
        }
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        if (isAbsent(observer).not()) return
        val wrapper = ObserverWrapper(observer).also {
            observers.add(it)
        }
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Accepts either the wrapper or the observer the caller originally passed.
        val realObserver = if (observer is ObserverWrapper<in T>) {
            observer.observer
        } else {
            observer
        }
        val findItem = observers.find { it.observer == realObserver }
        if (findItem != null) {
            observers.remove(findItem)
            super.removeObserver(findItem)
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // Arming must come before super.setValue, which dispatches at once to active observers. In
        // the other order, the new value would be dropped.
        observers.forEach { it.newValue() }
        super.setValue(t)
    }

    class ObserverWrapper<T>(val observer: Observer<T>) : Observer<T> {

        /**
         * For example, after a set of "A" the flag is true, so onChanged("A") forwards the value
         * and clears it. A redelivery of "A" when the owner restarts is then skipped.
         */
        private var pending = false

        fun newValue() {
            pending = true
        }

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }

    companion object {
        private val TAG = "SingleLiveEvent"
    }
}
