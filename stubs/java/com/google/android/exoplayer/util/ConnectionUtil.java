// Stand-in for ConnectionUtil, a class of the ExoPlayer fork the SDK was built on (stock ExoPlayer 2.14.2 has
// none): it hands out the one shared OkHttp client that the PlayReady licence requests go through.
package com.google.android.exoplayer.util;

import okhttp3.OkHttpClient;

public final class ConnectionUtil {
    private static OkHttpClient client;

    private ConnectionUtil() {}

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }
}
