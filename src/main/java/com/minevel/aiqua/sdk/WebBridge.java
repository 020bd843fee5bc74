/*
 * Adds a JavaScript interface to a WebView whose pages log SDK events. attach turns on JavaScript
 * and registers a bridge under the given global name. Each logEvent call from a page parses the
 * optional JSON parameters and forwards the event to the Coordinator.
 */
package com.minevel.aiqua.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JavaScript interface of the SDK in the app's WebViews: pages log events with
 * aiqMobileSdk.logEvent(name, parametersJson).
 */
public class WebBridge {
    private final Context context;

    private WebBridge(Context context) {
        // Only application contexts reach here through attach, so a WebView outliving its activity
        // does not keep that activity.
        this.context = context;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static void attach(Context context, WebView webView, String name) {
        webView.getSettings().setJavaScriptEnabled(true);
        // Only methods annotated with JavascriptInterface are callable from the page, and name is
        // the global object it sees.
        webView.addJavascriptInterface(new WebBridge(context.getApplicationContext()), name);
    }

    @JavascriptInterface
    public void logEvent(String eventName, String parameters) {
        JSONObject params = null;
        // Null or empty parameters send the event with null params.
        if (parameters != null && !parameters.isEmpty()) {
            try {
                params = new JSONObject(parameters);
            } catch (JSONException e) {
                SdkUtils.log(LogLevel.DEVELOPER_ERRORS, "DEVELOPER_ERROR", "Invalid event parameters: %s", parameters);
                // Unparseable parameters drop the whole event instead of sending it without them.
                return;
            }
        }
        Coordinator.getInstance(context).logEventWithParams(eventName, params);
    }
}
