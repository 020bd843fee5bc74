/*
 * Runs Downloader against a local HTTP server that serves a DASH manifest and its segment files
 * from a temporary directory, and checks what it writes to a second temporary directory. The
 * callback only appends to the progress, state and deleted-id lists, and the assertions read those
 * lists afterwards. setUp writes the content and starts the server. Each test then builds a
 * Downloader, waits for its ready LiveData, and drives it through idleUntil, which pumps the main
 * looper while the download work finishes. tearDown drops the database singleton, stops the server
 * and removes both directories.
 */
package com.normetor.ottfs.offline.downloader

import android.os.Looper
import android.util.Log
import org.robolectric.RuntimeEnvironment
import com.normetor.ottfs.offline.db.DownloadDatabase
import com.normetor.ottfs.offline.model.Download
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import stubs.content.ContentServer

@RunWith(RobolectricTestRunner::class)
class DownloaderTest {
    /**
     * The server serves this directory, and Downloader is given the second one as its target, so
     * the test can compare what was served with what was saved.
     */
    private val root = Files.createTempDirectory("content").toFile()
    private val target = Files.createTempDirectory("downloads").toFile()
    /**
     * The server is only started in setUp, and start() returns the base address that the manifest
     * path is appended to.
     */
    private val server = ContentServer(root)
    private lateinit var mpdUrl: String
    /**
     * These lists keep every callback value in arrival order, so the assertions can check whole
     * sequences, not just final values.
     */
    private val progress = ArrayList<Int>()
    private val states = ArrayList<Download.State>()
    private val deleted = ArrayList<Int>()

    /**
     * Only deletions, state changes and progress are recorded; the other callbacks are accepted
     * and ignored.
     */
    private val callback = object : Downloader.Callback {
        override fun onDownloadInserted(download: Download) {}
        override fun onDownloadDeleted(download: Download) { deleted.add(download.id) }
        override fun onDownloadStateChange(download: Download, oldState: Download.State, newState: Download.State) {
            states.add(newState)
        }
        override fun onProgressChange(download: Download, progress: Int) { this@DownloaderTest.progress.add(progress) }
        override fun onCreateFolderError(msg: String) {}
        override fun onOperationWrong(msg: String) {}
    }

    @Before
    fun setUp() {
        // 4 s of 2 s segments: video v2 (the higher bandwidth) and audio a1 are kept, v1 is dropped.
        File(root, "clip").mkdirs()
        // In this raw string ${'$'} yields a literal dollar sign, so $RepresentationID$ and
        // $Number$ reach the file unexpanded. With 4 s at 2000/1000 = 2 s per segment, each
        // representation has segments 1 and 2, which matches the files written below.
        File(root, "clip/manifest.mpd").writeText(
            """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT4S">
 <Period duration="PT4S">
  <AdaptationSet>
   <SegmentTemplate timescale="1000" duration="2000" startNumber="1" initialization="${'$'}RepresentationID${'$'}/init.mp4" media="${'$'}RepresentationID${'$'}/seg${'$'}Number${'$'}.m4s"/>
   <Representation id="v1" mimeType="video/mp4" bandwidth="100000"/>
   <Representation id="v2" mimeType="video/mp4" bandwidth="300000"/>
  </AdaptationSet>
  <AdaptationSet>
   <SegmentTemplate timescale="1000" duration="2000" startNumber="1" initialization="${'$'}RepresentationID${'$'}/init.mp4" media="${'$'}RepresentationID${'$'}/seg${'$'}Number${'$'}.m4s"/>
   <Representation id="a1" mimeType="audio/mp4" bandwidth="64000"/>
  </AdaptationSet>
 </Period>
</MPD>"""
        )
        for (rep in listOf("v1", "v2", "a1")) {
            File(root, "clip/$rep").mkdirs()
            // Each file holds its own "rep-name" text, for example "v2-seg2.m4s", so a saved file
            // shows exactly which source file it came from.
            for (name in listOf("init.mp4", "seg1.m4s", "seg2.m4s")) File(root, "clip/$rep/$name").writeText("$rep-$name")
        }
        mpdUrl = server.start() + "clip/manifest.mpd"
    }

    @After
    fun tearDown() {
        // the database is a process singleton: each test starts from an empty one
        DownloadDatabase.getDatabase(RuntimeEnvironment.getApplication()).close()
        // Closing alone would leave the closed instance cached in the private static INSTANCE, so
        // it is cleared by reflection and getDatabase builds a new one in the next test.
        ReflectionHelpers.setStaticField(DownloadDatabase::class.java, "INSTANCE", null)
        server.stop()
        root.deleteRecursively()
        target.deleteRecursively()
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Waits up to 10 s. Each round runs the queued main-looper work, then sleeps 20 ms so
        // other threads can post more. The final assert re-checks, so a late success still passes
        // and a timeout fails with the message.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("condition not reached in time", condition())
    }

    @Test
    fun clearContentPausesResumesDownloadsToTheEndAndIsDeleted() {
        val downloader = Downloader(RuntimeEnvironment.getApplication(), callback, target.absolutePath)
        idleUntil { downloader.getLiveDownloaderReady().value == true }
        val download = Download(7, mpdUrl)

        // pause is called straight after download, so the download is paused before it finishes
        // and nothing is in the downloaded list yet.
        downloader.download(download)
        assertTrue(downloader.pause(download))
        idleUntil { downloader.getPauseList().size == 1 }
        assertTrue(downloader.getDownloadedList().isEmpty())

        assertTrue(downloader.resume(download))
        idleUntil { downloader.getDownloadedList().size == 1 }

        val folder = File(target, "7")
        assertEquals(Download.State.DOWNLOADED, downloader.getDownloadedList()[0].state)
        // One entry per state change, so this order shows the pause and resume each caused exactly
        // one transition.
        assertEquals(listOf(Download.State.DOWNLOADING, Download.State.PAUSE, Download.State.DOWNLOADING, Download.State.DOWNLOADED), states)
        // 6 segments: progress rises by whole percentages to 100
        assertEquals(100, progress.last())
        // Only v2 and a1 are kept, each with init plus two segments, which is 6 files. Progress
        // has several values and never repeats or falls.
        assertTrue(progress.size > 1 && progress.zipWithNext().all { (a, b) -> a < b })
        assertEquals("v2-seg2.m4s", File(folder, "v2/seg2.m4s").readText())
        assertEquals("a1-init.mp4", File(folder, "a1/init.mp4").readText())
        // v1 has the lower bandwidth, so neither its folder nor its id appears in the saved
        // manifest.
        assertFalse(File(folder, "v1").exists())
        assertFalse(File(folder, "manifest.mpd").readText().contains("\"v1\""))

        // delete returns false here, but removal still happens later, so the test waits for the
        // folder to disappear and then checks the callback fired exactly once, for id 7.
        assertFalse(downloader.delete(download))
        idleUntil { !folder.exists() }
        assertEquals(listOf(7), deleted)
        assertTrue(downloader.getDownloadList().isEmpty())
    }

    @Test
    fun protectedContentWaitsForItsLicence() {
        // Adds a ContentProtection element with a cenc:pssh child to v2 only, and declares the
        // cenc prefix on the MPD root so the rewritten manifest stays well-formed XML.
        File(root, "clip/manifest.mpd").writeText(
            File(root, "clip/manifest.mpd").readText().replace(
                "<Representation id=\"v2\" mimeType=\"video/mp4\" bandwidth=\"300000\"/>",
                "<Representation id=\"v2\" mimeType=\"video/mp4\" bandwidth=\"300000\">" +
                    "<ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\">" +
                    "<cenc:pssh>AAAAAQ==</cenc:pssh></ContentProtection></Representation>"
            ).replace("<MPD ", "<MPD xmlns:cenc=\"urn:mpeg:cenc:2013\" ")
        )
        val downloader = Downloader(RuntimeEnvironment.getApplication(), callback, target.absolutePath)
        idleUntil { downloader.getLiveDownloaderReady().value == true }

        downloader.download(Download(8, mpdUrl))
        // Waits until the latest recorded state is NEED_LICENSE. The download stays in the
        // downloading list with no progress and no v2 folder.
        idleUntil { states.lastOrNull() == Download.State.NEED_LICENSE }

        assertEquals(Download.State.NEED_LICENSE, downloader.getDownloadingList().single().state)
        assertTrue(progress.isEmpty())
        assertFalse(File(target, "8/v2").exists())
    }

    @Test
    fun aCutManifestIsReportedAndNotSaved() {
        val text = File(root, "clip/manifest.mpd").readText()
        // Cuts the text right after the first closing AdaptationSet tag, so the MPD element is
        // never closed and the manifest cannot be parsed as XML.
        File(root, "clip/manifest.mpd").writeText(text.substring(0, text.indexOf("</AdaptationSet>") + "</AdaptationSet>".length))
        val downloader = Downloader(RuntimeEnvironment.getApplication(), callback, target.absolutePath)
        idleUntil { downloader.getLiveDownloaderReady().value == true }

        downloader.download(Download(9, mpdUrl))
        // ShadowLog records Log calls, so the test waits for an error-level entry whose message
        // starts with "generateMPD", then checks that no download finished and no manifest was
        // written.
        idleUntil { ShadowLog.getLogs().any { it.type == Log.ERROR && it.msg.startsWith("generateMPD") } }
        assertTrue(downloader.getDownloadedList().isEmpty())
        assertFalse(File(target, "9/manifest.mpd").exists())
    }
}
