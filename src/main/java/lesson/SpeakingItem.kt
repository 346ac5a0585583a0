package lesson

/**
 * One sentence of a read-aloud question and the state of reading it: [status] 0 not read yet,
 * 1 being read, 2 read right, 3 read wrong; [listenTimes] counts the attempts.
 */
data class SpeakingItem(
    var type: Int = 0,
    var content: String = "",
    var status: Int = 0,
    var listenTimes: Int = 0,
    var voiceText: String = "",
    var score: Int = 0,
    var rightIndexArray: List<Int>? = null
) {
    fun clone(): SpeakingItem = copy()
}
