/*
 * Wraps the default uncaught-exception handler. A crash becomes a JSON record with the app key,
 * thread name, exception text and stack trace. The record goes to the Coordinator, whose stop step
 * runs next, and then the exception is passed to the handler that was the default when this one
 * was built. The constructor only reads the current default and does not install itself, so the
 * caller must build the instance before setting it as the default.
 */
package com.minevel.aiqua.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Logs an uncaught exception as a qg_exception event, saves the unsent data, then hands the
 * exception on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final String appKey;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context, String appKey) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // If the current default is already a CrashHandler, its saved previous handler is taken
        // instead, so installing a second one does not chain to the first and record the crash
        // twice.
        this.previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Any failure while building or recording the crash is caught and logged, so the previous
        // handler below is still reached.
        try {
            JSONObject exception = new JSONObject()
                    .put("appId", appKey)
                    .put("thread", thread.getName())
                    .put("exception", throwable.toString())
                    .put("stackTrace", Log.getStackTraceString(throwable));
            Coordinator coordinator = Coordinator.getInstance(context);
            coordinator.logException(exception);
            coordinator.onStop();
        } catch (Exception e) {
            Log.e("CrashHandler", "Could not log the crash", e);
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
