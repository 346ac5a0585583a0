/*
 * Handles a back press while the fragment's video is in landscape fullscreen and restores the
 * portrait inline layout. It resizes the video view and swaps the fullscreen controls for the
 * inline next controls. It rescrolls and reselects the current list item, restores the host
 * activity's overlay and panels, and ends casting if it is active. The callback then removes
 * itself, so later back presses go to other callbacks. In portrait it still consumes the press and
 * does nothing.
 */
package com.brimemex.dls.marble.moudle.stairs.ui.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.moudle.stairs.ui.PointDetailActivity
import app.view.setMargins

class FullscreenBackCallback(
    private val fragment: StairChipVideoFragment
) : OnBackPressedCallback(true) {

    @SuppressLint("SourceLockedOrientationActivity")
    override fun handleOnBackPressed() {
        fragment.run {
            if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                // Exit fullscreen mode
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                // Sets the inline size: a fixed dp_220 height and full width, with a dp_6 value
                // passed to setMargins.
                binding.videoView.layoutParams.height = R.dimen.dp_220.getDimen().toInt()
                binding.videoView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.videoView.setMargins(0, R.dimen.dp_6.getDimen().toInt())
                showControls()
                binding.llFullScreenControl.visibility = View.GONE
                binding.fullscreenIvNext.visibility = View.VISIBLE
                binding.vNext.visibility = View.VISIBLE
                binding.tvNext.visibility = View.VISIBLE
                binding.ivNext.visibility = View.VISIBLE
                binding.ivFullBack.visibility = View.GONE
                // Posted so the scroll and selection run after the layout pass caused by the
                // resize and the control changes.
                binding.recyclerView.post {
                    binding.recyclerView.scrollToPosition(currentIndex)
                    onItemSelected(currentIndex)
                }
                
                // 退出全屏时显示Overlay
                if (requireActivity() is PointDetailActivity) {
                    (requireActivity() as PointDetailActivity).showOverlay()
                    (requireActivity() as PointDetailActivity).enablePanels()
                }
                if (isCasting) {
                    onCastDismissed()
                }
                remove()
            }
        }
    }
}
