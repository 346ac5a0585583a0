package playercallback

/**
 * Asked by the player when its back button is pressed; answers true when the host left vertical
 * full screen instead, so the player does nothing more.
 */
fun interface VerticalBackCallback {
    fun onVerticalBack(): Boolean
}
