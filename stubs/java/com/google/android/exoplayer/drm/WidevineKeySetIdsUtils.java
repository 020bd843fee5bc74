// Stand-in for WidevineKeySetIdsUtils, a class of the ExoPlayer fork the SDK was built on (stock ExoPlayer
// 2.14.2 has none). The SDK only constructs it to hand to a fork-only DefaultDrmSessionManager setter.
package com.google.android.exoplayer.drm;

import android.content.Context;

public class WidevineKeySetIdsUtils {
    private final Context context;

    public WidevineKeySetIdsUtils(Context context) {
        this.context = context.getApplicationContext();
    }
}
