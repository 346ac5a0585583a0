/*
 * Lists cast resolution options in the bottom-sheet dialog and switches quality on tap. Each row
 * shows the item label, highlighted when it is the only option or its position equals the cast
 * view model's qualityIndex. Tapping stores the playback progress on the current video, selects
 * the quality by position, updates the quality label on the cast controls and dismisses the
 * dialog.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui

import android.view.View
import app.binding.DialogCastResolutionSelectBinding
import cast.CastResolutionItem
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.dialog.CommonBindingBottomSheetDialog

class ResolutionAdapter(private val activity: VideoDisplayDetailActivity, private val dialog: CommonBindingBottomSheetDialog<DialogCastResolutionSelectBinding>):
    PreloadingRecyclerAdapter<CastResolutionItem>(R.layout.item_cast_resolution) {
    companion object {
        private fun selectResolution(activity: VideoDisplayDetailActivity, position: Int, item: CastResolutionItem, dialog: CommonBindingBottomSheetDialog<DialogCastResolutionSelectBinding>, view: View){
            // Throws if the cast view model has no current video.
            val playItem = activity.getCastViewModel().currentVideoInfo!!
            playItem.elapsed = activity.bind.superVideoPlayerView.getPlayProgress()
            activity.getCastViewModel().selectQuality(position)
            activity.bind.castControlArea.tvQuality.text = item.label
            dialog.dismiss()
        }
    }
    override fun viewBindData(holder: RecyclerViewHolder?, item: CastResolutionItem?, position: Int) {
        holder ?: return
        item ?: return
        holder.setText(R.id.tv_resolution_name, item.label)
        val textColorId: Int
        // A single option is always shown as selected, whatever qualityIndex holds.
        if (data.size == 1){
            textColorId = R.color.color_2890f1
        } else {
            val playingBitrate = activity.getCastViewModel().qualityIndex.value
            // Row position is the quality index: qualityIndex 2 highlights the third row, and a
            // null index leaves every row white.
            textColorId = if (playingBitrate == null || position != playingBitrate){
                R.color.white
            }else{
                R.color.color_2890f1
            }
        }

        holder.setTextColor(R.id.tv_resolution_name, textColorId)
        // The listener captures this bind's position, which selectResolution passes to
        // selectQuality.
        holder.setOnClickListener {
            selectResolution(activity, position, item, dialog, it)
        }
    }
}
