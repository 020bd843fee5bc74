/*
 * Checks that a PlayReady session manager, built from BVDrmData by buildKKDRMSessionManager, sends
 * one licence request and fails on the reply. An in-process HTTP server records the method,
 * headers and body of each request and answers with a body that is not a licence. The session is
 * acquired on the main looper, which the test turns until the session reaches STATE_ERROR. The
 * test then checks the recorded request, the session's error and the single manager error the
 * dispatcher delivered. ShadowKKDRM is installed as a Robolectric shadow through @Config.
 */
package com.normetor.ottfs.player

import android.os.Looper
import com.brivalor.video.player.drm.ShadowKKDRM
import com.normetor.ottfs.player.data.BVDrmData
import com.normetor.ottfs.player.data.BVDrmScheme
import com.normetor.ottfs.player.extensions.buildKKDRMSessionManager
import com.normetor.ottfs.player.header.DefaultDrmLicenseHeader
import com.google.android.exoplayer.C
import com.google.android.exoplayer.Format
import com.google.android.exoplayer.drm.DrmInitData
import com.google.android.exoplayer.drm.DrmSession
import com.google.android.exoplayer.drm.DrmSessionEventListener
import com.google.android.exoplayer.util.MimeTypes
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowKKDRM::class])
class PlayReadyLicenseTest {

    @Test
    fun playReadySessionRequestsALicenceAndReportsItsRefusal() {
        val requests = mutableListOf<Triple<String, Map<String, String>, ByteArray>>()
        // Port 0 lets the system pick a free port, which is read back below through address.port.
        val licenceServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/license") { exchange ->
                synchronized(requests) {
                    requests.add(Triple(exchange.requestMethod,
                        exchange.requestHeaders.mapValues { it.value.first() }, exchange.requestBody.readBytes()))
                }
                // A 200 status makes the request itself succeed, so the failure comes only from
                // processing a body that is no licence.
                val body = "not a licence".toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val pssh = byteArrayOf(5, 6, 7, 8)
            val manager = BVDrmData(
                BVDrmScheme.PLAYREADY, "http://127.0.0.1:${licenceServer.address.port}/license", DefaultDrmLicenseHeader(),
                hashMapOf("device" to "tv"), hashMapOf("token" to "a b")
            ).buildKKDRMSessionManager(RuntimeEnvironment.getApplication())
            val format = Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC)
                .setDrmInitData(DrmInitData(DrmInitData.SchemeData(C.PLAYREADY_UUID, MimeTypes.AUDIO_MP4, pssh)))
                .build()
            val managerErrors = mutableListOf<Exception>()
            val dispatcher = DrmSessionEventListener.EventDispatcher().apply {
                // Events are posted to the main looper, so managerErrors fills only while the loop
                // below idles it.
                addEventListener(android.os.Handler(Looper.getMainLooper()), object : DrmSessionEventListener {
                    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: com.google.android.exoplayer.source.MediaSource.MediaPeriodId?, error: Exception) {
                        managerErrors.add(error)
                    }
                })
            }

            // ExoPlayer's DrmSessionManager contract requires prepare before acquireSession.
            manager.prepare()
            val session = manager.acquireSession(Looper.getMainLooper(), dispatcher, format)!!
            val end = System.currentTimeMillis() + 10000
            // Waits at most 10 s of wall-clock time; if the state never reaches STATE_ERROR, the
            // assertions below fail.
            while (session.state != DrmSession.STATE_ERROR && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(5)
            }

            val (method, headers, body) = synchronized(requests) { requests.single() }
            assertEquals("POST", method)
            assertEquals("device=tv", headers["X-custom-header"])
            // The space in "a b" arrives percent-encoded as %20.
            assertEquals("token=a%20b", headers["X-custom-data"])
            // The request body must equal the pssh payload from the format's DrmInitData.
            assertArrayEquals(pssh, body)
            assertEquals(DrmSession.STATE_ERROR, session.state)
            assertEquals("ProcessLicenseResponse failed", session.error!!.cause!!.message)
            assertEquals(1, managerErrors.size)
            // The session is released before its manager.
            session.release(dispatcher)
            manager.release()
        } finally {
            // Stops the server with no delay, even when an assertion above has thrown.
            licenceServer.stop(0)
        }
    }
}
