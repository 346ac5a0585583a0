package playercallback

/**
 * Asked by the player when its full screen button is pressed; answers true when the host
 * handled it as a portrait video (vertical full screen), so the player does not rotate.
 */
fun interface VerticalFullScreenCallBack {
    fun onVerticalFullScreen(): Boolean
}
