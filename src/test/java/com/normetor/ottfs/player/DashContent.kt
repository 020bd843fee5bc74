/*
 * Builds a small static DASH presentation on disk from hand-assembled ISO BMFF boxes. write lays
 * down an init segment, two media segments and an MPD whose SegmentTemplate refers to those files
 * by number. box and fullBox nest byte arrays by prefixing each with its size and four-character
 * type, and full boxes also get version and flags. Sample timing is counted in SAMPLE_RATE units
 * throughout, so the MPD timescale, the mdhd and mvhd timescales and each tfdt base time agree.
 * With a protection pair, the MPD gains a ContentProtection whose pssh box comes from psshBox.
 */
package com.normetor.ottfs.player

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File

/**
 * Writes a small clear DASH content into a folder: one AAC audio representation as a fragmented
 * MP4 (init segment and two one-second media segments) and its MPD. With protection, the MPD
 * declares a ContentProtection of that scheme carrying a pssh box.
 */
object DashContent {
    private const val SAMPLE_RATE = 44100
    private const val FRAME_SAMPLES = 1024
    /**
     * 43 frames of 1024 samples make 44032 samples, or 0.9984 s at 44100 Hz. Two segments
     * therefore fall just short of the MPD's PT2S, and its template also names a third segment.
     */
    private const val FRAMES_PER_SEGMENT = 43

    /**
     * Returns the MPD file name relative to dir, for example "clear.mpd", which callers append to
     * the server's base URL. Writing again into the same dir overwrites the segments and the MPD
     * of that name.
     */
    fun write(dir: File, name: String = "clear", protection: Pair<String, ByteArray>? = null): String {
        dir.mkdirs()
        File(dir, "init.mp4").writeBytes(initSegment())
        // Segment i starts at (i-1)*43*1024 samples: 0 for seg1 and 44032 for seg2.
        for (i in 1..2) File(dir, "seg$i.mp4").writeBytes(mediaSegment(i, (i - 1L) * FRAMES_PER_SEGMENT * FRAME_SAMPLES))
        // The pair holds the system ID UUID and the pssh payload. With null, contentProtection is
        // the empty string and the MPD stays clear.
        val contentProtection = protection?.let { (uuid, pssh) ->
            """<ContentProtection schemeIdUri="urn:uuid:$uuid"><cenc:pssh>${
                java.util.Base64.getEncoder().encodeToString(psshBox(uuid, pssh))
            }</cenc:pssh></ContentProtection>"""
        } ?: ""
        // Inside the raw string, ${'$'} yields a literal dollar sign, so the template reads
        // seg$Number$.mp4 and, from startNumber 1, resolves to seg1.mp4, seg2.mp4 and so on.
        File(dir, "$name.mpd").writeText(
            """<?xml version="1.0"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" xmlns:cenc="urn:mpeg:cenc:2013" type="static" mediaPresentationDuration="PT2S" minBufferTime="PT1S" profiles="urn:mpeg:dash:profile:isoff-live:2011">
 <Period id="0" start="PT0S">
  <AdaptationSet contentType="audio" mimeType="audio/mp4" codecs="mp4a.40.2" audioSamplingRate="$SAMPLE_RATE" lang="en">$contentProtection
   <SegmentTemplate timescale="$SAMPLE_RATE" duration="${FRAMES_PER_SEGMENT * FRAME_SAMPLES}" startNumber="1" initialization="init.mp4" media="seg${'$'}Number${'$'}.mp4"/>
   <Representation id="audio" bandwidth="64000"/>
  </AdaptationSet>
 </Period>
</MPD>"""
        )
        return "$name.mpd"
    }

    private fun bytes(block: DataOutputStream.() -> Unit): ByteArray =
        ByteArrayOutputStream().also { DataOutputStream(it).block() }.toByteArray()

    /**
     * The size field counts its own 4 bytes and the 4-byte type plus all children; for example, an
     * mdat with 1032 bytes of samples is 1040 bytes long. writeBytes writes only the low byte of
     * each char, so type must be four single-byte characters, as "url " with its trailing space
     * shows.
     */
    private fun box(type: String, vararg children: ByteArray): ByteArray = bytes {
        writeInt(8 + children.sumOf { it.size })
        writeBytes(type)
        children.forEach { write(it) }
    }

    /**
     * Packs version into the top byte and flags into the low 24 bits ahead of body; version 1 with
     * flags 0 gives 0x01000000.
     */
    private fun fullBox(type: String, version: Int, flags: Int, body: ByteArray): ByteArray =
        box(type, bytes { writeInt((version shl 24) or flags) }, body)

    private fun zeros(n: Int) = ByteArray(n)

    /**
     * This is a fragmented init segment. The stbl tables hold zero entries because each moof
     * describes its own samples, and trex under mvex supplies the defaults for track 1.
     */
    private fun initSegment(): ByteArray {
        val matrix = bytes { intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000).forEach { writeInt(it) } }
        val mvhd = fullBox("mvhd", 0, 0, bytes {
            writeInt(0); writeInt(0); writeInt(SAMPLE_RATE); writeInt(0); writeInt(0x10000); writeShort(0x100)
            write(zeros(10)); write(matrix); write(zeros(24)); writeInt(2)
        })
        // Flags 7 mark the track as enabled, in movie and in preview, and its track ID is 1,
        // matching trex and each tfhd.
        val tkhd = fullBox("tkhd", 0, 7, bytes {
            writeInt(0); writeInt(0); writeInt(1); writeInt(0); writeInt(0); write(zeros(8))
            writeShort(0); writeShort(0); writeShort(0x100); writeShort(0); write(matrix); writeInt(0); writeInt(0)
        })
        val mdhd = fullBox("mdhd", 0, 0, bytes { writeInt(0); writeInt(0); writeInt(SAMPLE_RATE); writeInt(0); writeShort(0x15C7); writeShort(0) })
        val hdlr = fullBox("hdlr", 0, 0, bytes { writeInt(0); writeBytes("soun"); write(zeros(12)); writeByte(0) })
        // AudioSpecificConfig 0x12 0x08: AAC LC, 44.1 kHz, mono.
        val esds = fullBox("esds", 0, 0, byteArrayOf(
            0x03, 25, 0, 1, 0,
            0x04, 17, 0x40, 0x15, 0, 0, 0, 0, 0, 0xFA.toByte(), 0, 0, 0, 0xFA.toByte(), 0,
            0x05, 2, 0x12, 0x08,
            0x06, 1, 0x02
        ))
        val mp4a = box("mp4a", bytes {
            write(zeros(6)); writeShort(1); write(zeros(8)); writeShort(1); writeShort(16); writeShort(0); writeShort(0)
            // The sample rate is stored as 16.16 fixed point, 44100 shl 16.
            writeInt(SAMPLE_RATE shl 16)
        }, esds)
        // One sample entry: the mp4a box with its esds.
        val stsd = fullBox("stsd", 0, 0, bytes { writeInt(1); write(mp4a) })
        val empty = bytes { writeInt(0) }
        val stbl = box("stbl", stsd, fullBox("stts", 0, 0, empty), fullBox("stsc", 0, 0, empty),
            fullBox("stsz", 0, 0, bytes { writeInt(0); writeInt(0) }), fullBox("stco", 0, 0, empty))
        val minf = box("minf", fullBox("smhd", 0, 0, zeros(4)),
            box("dinf", fullBox("dref", 0, 0, bytes { writeInt(1); write(fullBox("url ", 0, 1, zeros(0))) })), stbl)
        val trak = box("trak", tkhd, box("mdia", mdhd, hdlr, minf))
        // Track ID 1 and default sample description index 1 match the tkhd and the single stsd
        // entry above.
        val trex = fullBox("trex", 0, 0, bytes { writeInt(1); writeInt(1); writeInt(0); writeInt(0); writeInt(0) })
        return box("ftyp", bytes { writeBytes("iso6"); writeInt(0); writeBytes("iso6dash") }) +
            box("moov", mvhd, trak, box("mvex", trex))
    }

    /**
     * sequence goes into mfhd, and baseTime goes into a version 1 tfdt as a 64-bit decode time.
     */
    private fun mediaSegment(sequence: Int, baseTime: Long): ByteArray {
        // Every sample is 24 bytes, and the mdat below holds exactly 43 of them.
        val frameSize = 24
        // The tfhd flag 0x020000 (default-base-is-moof) makes trun's data offset count from the
        // start of moof. The trun flags 0x000301 declare a data offset plus a duration and a size
        // for each sample.
        fun moof(dataOffset: Int) = box("moof",
            fullBox("mfhd", 0, 0, bytes { writeInt(sequence) }),
            box("traf",
                fullBox("tfhd", 0, 0x020000, bytes { writeInt(1) }),
                fullBox("tfdt", 1, 0, bytes { writeLong(baseTime) }),
                fullBox("trun", 0, 0x000301, bytes {
                    writeInt(FRAMES_PER_SEGMENT); writeInt(dataOffset)
                    repeat(FRAMES_PER_SEGMENT) { writeInt(FRAME_SAMPLES); writeInt(frameSize) }
                })))
        // The offset's value does not change moof's size, so a first build with 0 measures it.
        // mfhd 16, tfhd 16, tfdt 20 and trun 364 bytes give a traf of 408 and a moof of 432, so
        // the samples start at 440, after mdat's 8-byte header.
        val moofSize = moof(0).size
        // Filler bytes cycling from 0 to 250.
        val mdat = box("mdat", ByteArray(FRAMES_PER_SEGMENT * frameSize) { (it % 251).toByte() })
        // styp comes before moof, so it does not shift the data offset, which counts from moof.
        return box("styp", bytes { writeBytes("msdh"); writeInt(0); writeBytes("msdh") }) + moof(moofSize + 8) + mdat
    }

    /**
     * Writes the system ID from uuid as 16 big-endian bytes, then the payload length and the
     * payload, inside a version 0 pssh box.
     */
    private fun psshBox(uuid: String, data: ByteArray): ByteArray {
        val id = java.util.UUID.fromString(uuid)
        return fullBox("pssh", 0, 0, bytes {
            writeLong(id.mostSignificantBits); writeLong(id.leastSignificantBits); writeInt(data.size); write(data)
        })
    }
}
