package app.territory.binder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils

/**
 * 疆域演变事件列表的行间距：除第一行外，每行上方留 10dp。
 */
class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = ResUtils.dpToPxInt(10f)
        }
    }
}
