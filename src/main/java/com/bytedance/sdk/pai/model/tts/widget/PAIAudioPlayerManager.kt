/*
 * Supplies a streaming PCM player whose AudioTrack writes and final stop run in call order on one
 * background thread, so enqueue returns without waiting for audio output. init must come first:
 * before it, and after release, every other call does nothing because the track is null.
 */
package com.bytedance.sdk.pai.model.tts.widget

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Hands out the player for a speech session's audio. */
object PAIAudioPlayerManager {
    /** A player for 16-bit mono PCM at 24 kHz, the only encoding played in this build. */
    fun getAudioPlayer(encoding: String?): IPAIStreamAudioPlayer = PcmStreamPlayer()
}

/** Writes queued PCM chunks to a streaming AudioTrack on its own thread, in order. */
private class PcmStreamPlayer : IPAIStreamAudioPlayer {
    private var track: AudioTrack? = null
    private var writer: ExecutorService? = null

    override fun init() {
        val rate = 24000
        val min = AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // The buffer is at least 4096 bytes, even when the platform minimum is smaller.
        track = AudioTrack.Builder()
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            .setAudioFormat(AudioFormat.Builder().setSampleRate(rate)
                .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
            .setBufferSizeInBytes(maxOf(min, 4096))
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
        // One daemon thread keeps writes and the final stop in submission order and does not keep
        // the process alive.
        writer = Executors.newSingleThreadExecutor { r -> Thread(r, "pai-tts-player").apply { isDaemon = true } }
    }

    override fun play() {
        track?.play()
    }

    override fun enqueue(data: ByteArray) {
        val audioTrack = track ?: return
        // In stream mode write blocks until the track takes the chunk, which is why it runs on the
        // writer thread.
        writer?.execute { audioTrack.write(data, 0, data.size) }
    }

    override fun sentenceComplete() {
    }

    override fun complete() {
        val audioTrack = track ?: return
        // Queued behind pending writes, so a streaming track's stop lets the audio already written
        // play out.
        writer?.execute { audioTrack.stop() }
    }

    override fun stop() {
        // Pausing and then flushing drops the audio already buffered in the track.
        track?.pause()
        track?.flush()
    }

    override fun release() {
        // shutdownNow drops writes still queued before the track is released.
        writer?.shutdownNow()
        writer = null
        track?.release()
        track = null
    }
}
