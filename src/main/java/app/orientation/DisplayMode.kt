package app.orientation

/**
 * How screen sizes are read under the chosen orientation. In landscape the screen height is not
 * the long side, so the real screen height must be measured.
 */
object DisplayMode {
    @JvmStatic
    fun useRealHeight(): Boolean = ScreenOrientationManager.isLandscape()
}
