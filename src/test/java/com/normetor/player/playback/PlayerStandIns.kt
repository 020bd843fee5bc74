/*
 * Starts the local licence and PaaS servers for one test and can write the flag file under the
 * PaaS root. It also points the SDK's host system property at the PaaS URL. stop() undoes all
 * three and must run in every teardown, because a system property stays set for the whole JVM. The
 * companion holds helpers the tests share: a pass-through AAC decoder, an offline DASH content
 * builder, and waitFor, the loop that lets the main looper and its clock advance.
 */
package com.normetor.player.playback

import android.media.MediaFormat
import android.os.Looper
import com.normetor.ottfs.player.DashContent
import com.normetor.player.common.di.CommonInjectUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import stubs.license.LicenseServer
import stubs.paas.PaasServer
import java.io.File
import java.time.Duration

/**
 * The servers a player run talks to, on this machine: the PaaS host (flags, events) that
 * normetor.sdk.host points at, the refusing licence server, and the flag file of the run.
 */
class PlayerStandIns(root: File, withFlags: Boolean = true) {
    val licence = LicenseServer()
    /**
     * Properties initialise in order before init, so both server URLs exist when the flag file is
     * written.
     */
    private val licenceUrl = licence.start()
    val paas = PaasServer(File(root, "paas").apply { mkdirs() })
    val paasUrl: String = paas.start()

    init {
        if (withFlags) {
            File(root, "paas/v1/player/android").mkdirs()
            // Only the v2 licence flag and the manifest flag are enabled, each with an endpoint
            // built from the server URLs above.
            File(root, "paas/v1/player/android/flags.json").writeText(
                """{"flags":{
                  "license.v1":{"enabled":false,"value":{"endpoint":"${licenceUrl}v1/validate"}},
                  "license.v2":{"enabled":true,"value":{"endpoint":"${licenceUrl}v2/validate"}},
                  "manifest.v1":{"enabled":true,"value":{"endpoint":"${paasUrl}v1/manifest/validate"}}},
                  "metadata":{"env":"test","time":"0","uri":"flags.json"}}"""
            )
        }
        // Set whether or not flags were written, so a flagless run still talks to this PaaS host.
        System.setProperty(CommonInjectUtils.HOST_PROPERTY, paasUrl)
    }

    fun stop() {
        System.clearProperty(CommonInjectUtils.HOST_PROPERTY)
        licence.stop()
        paas.stop()
    }

    companion object {
        /** Robolectric has no codecs: an AAC decoder that hands its input on as PCM output. */
        fun addAacDecoder() {
            ShadowMediaCodecList.addCodec(
                MediaCodecInfoBuilder.newBuilder().setName("test.aac.decoder").setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1))
                        .build()
                ).build()
            )
            // CodecConfig(1024, 4096) sets the input and output buffer sizes. Since 4096 ≥ 1024,
            // copying a full input buffer into the output never overflows it.
            ShadowMediaCodec.addDecoder("test.aac.decoder", ShadowMediaCodec.CodecConfig(1024, 4096) { input, output ->
                output.put(input)
            })
        }

        /** A local offline DASH content of two one-second segments; returns its MPD file. */
        fun offlineContent(root: File): File {
            val dir = File(root, "offline")
            val mpd = File(dir, DashContent.write(dir))
            // Two whole segments only: the period ends with the second one (a file has no 404 to end on).
            mpd.writeText(mpd.readText().replace("PT2S", "PT1.99S"))
            return mpd
        }

        /** Runs the main looper (and its clock) until done() holds, for at most timeoutMs. */
        fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                // Each round advances the paused main looper by 10 ms of its clock, running
                // whatever messages fall due, then checks done.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                if (done()) return true
                // The short real sleep gives background threads time to post results between
                // rounds.
                Thread.sleep(20)
            }
            // One last check after the deadline, so a condition that became true during the final
            // sleep still counts.
            return done()
        }
    }
}
