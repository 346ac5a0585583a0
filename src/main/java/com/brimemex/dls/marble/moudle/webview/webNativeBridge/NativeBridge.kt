package com.brimemex.dls.marble.moudle.webview.webNativeBridge

import androidx.fragment.app.Fragment

/** What a web page asks of the screen hosting it. */
object NativeBridge {

    /** A screen that shares what its web page shows. */
    interface ShareHost {
        /** The page's share button is highlighted, or no longer. */
        fun setShareHighlight(isSelected: Boolean)

        /** The page starts preparing its share image. */
        fun startShare()

        /** The page's share image is ready at [url], [width] by [height] pixels. */
        fun showShareDialog(url: String, width: Int, height: Int)

        /** The page closes [fragment], the fragment it is shown in. */
        fun finishFragment(fragment: Fragment) {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}
