/*
 * Supplies a coroutine exception handler that, once installed in a coroutine context, logs each
 * uncaught exception at debug level under the Downloader tag and does nothing else with it.
 */
package com.normetor.player.download.domain.listener;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Log.d("Downloader", "Tracker error: " + exception);
    }
}
