/*
 * Binds each cast resolution option into the picker list and handles a pick. Row color marks the
 * selection. A click saves the playback position, switches resolution through the fragment's cast
 * view model, updates the control label and closes the dialog.
 */
package com.brimemex.dls.marble.moudle.stairs.ui.fragment

import app.binding.DialogCastResolutionSelectBinding
import cast.CastResolutionItem
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.dialog.CommonBindingBottomSheetDialog

class CastResolutionAdapter(
    private val fragment: StairChipVideoFragment,
    private val dialog: CommonBindingBottomSheetDialog<DialogCastResolutionSelectBinding>
) : PreloadingRecyclerAdapter<CastResolutionItem>(R.layout.item_cast_resolution) {
    override fun viewBindData(holder: RecyclerViewHolder?, item: CastResolutionItem?, position: Int) {
        holder ?: return
        item ?: return
        // A lone option is always highlighted. Otherwise only the row whose position equals
        // selectedIndex is highlighted, and none while it is null. For example, with three options
        // and selectedIndex 1, only row 1 is blue.
        val rank = if (data.size != 1) {
            val selectIndex = fragment.castViewModel.selectedIndex.value
            if (selectIndex != null && position == selectIndex) {
                R.color.color_2890f1
            } else {
                R.color.white
            }
        } else {
            R.color.color_2890f1
        }
        holder.setTextColor(R.id.tv_resolution_name, rank)
        holder.setText(R.id.tv_resolution_name, item.label)
        holder.setOnClickListener {
            // Writes the player's current position into the current play item's elapsed field
            // before switching resolution; the !! throws if there is no current item.
            fragment.castViewModel.getCurrentPlayItem()!!.elapsed = fragment.ladderPlayer.currentPosition().toInt()
            fragment.castViewModel.selectResolution(position)
            fragment.binding.castControlArea.resolutionText.text = item.label
            dialog.dismiss()
        }
    }
}
