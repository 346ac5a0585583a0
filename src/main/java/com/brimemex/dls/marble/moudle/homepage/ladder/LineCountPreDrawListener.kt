/*
 * Checks the title's laid-out line count just before drawing. It hides txt21 when the title takes
 * exactly two lines and shows it otherwise.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import android.view.View
import android.view.ViewTreeObserver
import app.binding.LadderTabCardBinding

class LineCountPreDrawListener(private val binding: LadderTabCardBinding) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Unregistering first makes the check run only on the first pre-draw pass; returning true
        // lets that frame draw.
        binding.txtTitle.viewTreeObserver.removeOnPreDrawListener(this)
        if (binding.txtTitle.lineCount == 2) binding.txt21.visibility = View.GONE
        else binding.txt21.visibility = View.VISIBLE
        return true
    }
}
