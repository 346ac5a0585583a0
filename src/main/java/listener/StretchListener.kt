package listener

/** Told when a LoadingViewPager is stretched past its first or last page. */
interface StretchListener {
    fun onLeftStretch()

    fun onRightStretch()
}
