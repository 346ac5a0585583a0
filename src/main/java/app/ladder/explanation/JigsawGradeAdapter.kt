/*
 * Lists GradeInfo names as single-select chips. The item at selectedIndex is drawn with the
 * highlighted background and white text. setSelectedIndex redraws only the old and new positions.
 */
package app.ladder.explanation

import android.widget.TextView
import app.learning.GradeInfo
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class JigsawGradeAdapter :
    BaseRecyclerAdapter<GradeInfo>(R.layout.item_jigsaw_grade) {

    /**
     * Starts at 0, so the first grade shows as selected before any call.
     */
    private var selectedIndex = 0

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setSelectedIndex(index: Int) {
        if (selectedIndex == index) {
            return
        }
        // Indexes outside the data, such as -1 or data.size, are ignored and the selection stays
        // as it was.
        if (!(index in data.indices)) {
            return
        }
        val preIndex = selectedIndex
        selectedIndex = index
        // For example, moving from 0 to 2 rebinds rows 0 and 2, removing the highlight from one
        // and adding it to the other.
        notifyItemChanged(preIndex)
        notifyItemChanged(selectedIndex)
    }


    override fun viewBindData(
        holder: RecyclerViewHolder,
        t: GradeInfo,
        position: Int
    ) {
        holder.setText(R.id.tv_grade, t.gradeName)
        val tvText = holder.getView<TextView>(R.id.tv_grade)
        tvText.text = t.gradeName
        tvText.setBackgroundResource(
            if (selectedIndex == position) R.drawable.bg_549868_14dp else R.drawable.bg_771f6c36_14dp
        )
        tvText.setTextColor(ResUtils.getColor(if (selectedIndex == position) R.color.white else R.color.color_e5ffed))
    }
}
