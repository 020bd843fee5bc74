/*
 * Turns the track choices held by a DownloadHelper into a single byte estimate for the download.
 */
package com.normetor.player.download.domain;

import com.google.android.exoplayer.C;
import com.google.android.exoplayer.Format;
import com.google.android.exoplayer.offline.DownloadHelper;
import com.google.android.exoplayer.source.dash.manifest.DashManifest;
import com.google.android.exoplayer.trackselection.ExoTrackSelection;

/**
 * Estimates the bytes a download takes: the bitrates of the selected tracks over the manifest's
 * duration. Unknown bitrates or durations count as 0.
 */
public final class EstimateTotalSizeUseCase {

    public long invoke(TrackSelectorParams params) {
        DownloadHelper helper = params.getDownloadHelper();
        Object manifest = helper.getManifest();
        // Only a DashManifest supplies a duration; any other manifest type is treated as unknown,
        // and the estimate is then 0.
        long durationMs = manifest instanceof DashManifest ? ((DashManifest) manifest).durationMs : C.TIME_UNSET;
        if (durationMs == C.TIME_UNSET || durationMs <= 0) {
            return 0;
        }
        long bitsPerSecond = 0;
        // Every format of every selection, for every renderer of every period, adds its bitrate,
        // so a track chosen in two periods is counted twice.
        for (int period = 0; period < helper.getPeriodCount(); period++) {
            for (int renderer = 0; renderer < helper.getMappedTrackInfo(period).getRendererCount(); renderer++) {
                for (ExoTrackSelection selection : helper.getTrackSelections(period, renderer)) {
                    for (int i = 0; i < selection.length(); i++) {
                        int bitrate = selection.getFormat(i).bitrate;
                        if (bitrate != Format.NO_VALUE) {
                            bitsPerSecond += bitrate;
                        }
                    }
                }
            }
        }
        // Dividing by 8000 converts milliseconds to seconds and bits to bytes: 5,128,000 bit/s
        // over 600,000 ms gives 384,600,000 bytes.
        return bitsPerSecond * durationMs / 8000;
    }
}
