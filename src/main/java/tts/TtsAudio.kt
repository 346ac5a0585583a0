package tts

import java.io.Serializable

/** The read-aloud (TTS) audio of an article or node: its id, file address, title and length in seconds. */
data class TtsAudio(
    var id: String = "",
    var url: String = "",
    var title: String? = null,
    var duration: Double = 0.0
) : Serializable
