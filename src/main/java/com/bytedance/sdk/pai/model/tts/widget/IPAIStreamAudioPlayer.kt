package com.bytedance.sdk.pai.model.tts.widget

/** Plays speech audio as it arrives. */
interface IPAIStreamAudioPlayer {
    fun init()
    fun play()
    /**
     * One chunk of audio, played after the chunks enqueued before it.
     */
    fun enqueue(data: ByteArray)
    /** The current sentence has all its audio. */
    fun sentenceComplete()
    /** No more audio follows; play out what is queued. */
    fun complete()
    fun stop()
    fun release()
}
