package sound

/** Stops the sounds that the app's sound pools are playing. */
object SoundPlayer {
    fun stopAll() = SoundPoolManager.stopAll()
}
