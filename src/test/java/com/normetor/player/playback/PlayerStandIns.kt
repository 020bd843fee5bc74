package com.normetor.player.playback

import android.os.Looper
import com.normetor.player.common.di.CommonInjectUtils
import org.robolectric.Shadows.shadowOf
import stubs.license.LicenseServer
import stubs.paas.PaasServer
import java.io.File

/**
 * The servers a player run talks to, on this machine: the PaaS host (flags, events) that
 * normetor.sdk.host points at, the refusing licence server, and the flag file of the run.
 */
class PlayerStandIns(root: File, withFlags: Boolean = true) {
    val licence = LicenseServer()
    private val licenceUrl = licence.start()
    val paas = PaasServer(File(root, "paas").apply { mkdirs() })
    val paasUrl: String = paas.start()

    init {
        if (withFlags) {
            File(root, "paas/v1/player/android").mkdirs()
            File(root, "paas/v1/player/android/flags.json").writeText(
                """{"flags":{
                  "license.v1":{"enabled":false,"value":{"endpoint":"${licenceUrl}v1/validate"}},
                  "license.v2":{"enabled":true,"value":{"endpoint":"${licenceUrl}v2/validate"}},
                  "manifest.v1":{"enabled":true,"value":{"endpoint":"${paasUrl}v1/manifest/validate"}}},
                  "metadata":{"env":"test","time":"0","uri":"flags.json"}}"""
            )
        }
        System.setProperty(CommonInjectUtils.HOST_PROPERTY, paasUrl)
    }

    fun stop() {
        System.clearProperty(CommonInjectUtils.HOST_PROPERTY)
        licence.stop()
        paas.stop()
    }

    companion object {
        /** Runs the main looper until done() holds, for at most timeoutMs. */
        fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(20)
            }
            return done()
        }
    }
}
