/*
 * A bottom sheet dialog whose window is made full screen: on creation it sets a 30% translucent
 * black background, hides the status bar with the fullscreen flag, and stretches the window to
 * match its parent in both directions.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brimemex.dls.marble.R

class FullScreenDialog(context: Context) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        window!!.setBackgroundDrawableResource(R.color.black_translucent_30)
        window!!.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // The changed attributes are assigned back to the window so that the new width and height
        // take effect.
        window!!.attributes = window!!.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
    }

}
