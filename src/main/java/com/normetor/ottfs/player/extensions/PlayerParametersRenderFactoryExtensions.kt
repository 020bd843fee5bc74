package com.normetor.ottfs.player.extensions

import android.content.Context
import com.normetor.ottfs.player.BVPlayerParameters
import com.google.android.exoplayer.DefaultRenderersFactory
import com.google.android.exoplayer.RenderersFactory

private fun isSamsungHdrSupported(context: Context, hdrEnabled: Boolean): Boolean {
    // Both the hdrEnabled flag and the Samsung system feature must be true; when either is false,
    // Samsung HDR is disabled.
    return hdrEnabled && context.packageManager.hasSystemFeature("com.samsung.feature.hdr_capable")
}

/**
 * Creates a [RenderersFactory] from this runtime [com.normetor.ottfs.player.BVPlayerParameters].
 */
fun BVPlayerParameters.buildRenderFactory(context: Context): RenderersFactory {
    // Stock ExoPlayer has no Samsung HDR switch (setEnableSamsungHdr), so hdrEnabled is not
    // applied.
    return DefaultRenderersFactory(context)
}
