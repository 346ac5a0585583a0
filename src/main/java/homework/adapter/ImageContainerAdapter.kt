/*
 * Hosts a nested image grid and a caption line inside a single-view section. bindImages hands the
 * image list to a fresh ImageAnswerAdapter wired to this adapter's PhotoActionListener, so add and
 * remove taps from the grid reach the listener passed to this adapter.
 */
package homework.adapter

import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.PhotoActionListener
import homework.HomeworkImageItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.GridSpacingDecoration

class ImageContainerAdapter(rv: RecyclerView, private val listener: PhotoActionListener)
    : SingleViewAdapter(rv, R.layout.item_homework_img_container) {

    /**
     * Each call builds a new ImageAnswerAdapter with the given removable flag and puts it in a
     * three-column grid; the grid's spacing is added on the first call only.
     */
    fun bindImages(imgs: MutableList<HomeworkImageItem>, text: String, removable: Boolean = true) {
        val imgAdapter = ImageAnswerAdapter(listener, removable)
        findViewById<RecyclerView>(R.id.rv_img).apply {
            layoutManager = GridLayoutManager(this.context, 3)
            val spacing = this.context.resources.getDimension(R.dimen.dp_8).toInt()
            // The count check stops repeated bindImages calls from stacking another decoration and
            // compounding the spacing.
            if (itemDecorationCount == 0) this.addItemDecoration(GridSpacingDecoration(0, 0, 0, spacing), 0)
            adapter = imgAdapter
        }
        imgAdapter.updateAll(imgs)
        findViewById<TextView>(R.id.tv_line1).apply {
            this.text = text
            // The caption shows only in removable mode, so the read-only grid has no caption as
            // well as no remove buttons.
            visibility = if (removable) View.VISIBLE else View.GONE
        }
    }
}
