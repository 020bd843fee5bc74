/*
 * Qualifier names that keep the event and heartbeat Retrofit singletons apart.
 */
package com.normetor.player.analytics.di

internal object RetrofitType {
    const val EVENT = "MainEvent"
    const val HEART_BEAT = "HeartBeat"
}
