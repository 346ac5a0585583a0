/*
 * Lists answer images plus an add-picture entry, picking each row's layout from the item's type.
 * Types 0 and 1 show an image with a remove button, which is visible only when the adapter is
 * removable. Type 2 shows the entry with a count out of five. Add and remove taps go to the
 * PhotoActionListener. Tapping an image opens a full-screen browser over every non-empty item url.
 */
package homework.adapter

import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.PhotoActionListener
import homework.HomeworkImageItem
import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import app.browseimage.BrowseImageBuilder

class ImageAnswerAdapter(val listener: PhotoActionListener, private val removable: Boolean) : SingleLayoutAdapter<HomeworkImageItem>() {

    override fun getItemViewType(position: Int, element: HomeworkImageItem): Int {
        return element.type
    }

    // 类型 2 为添加图片的入口
    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == 2) R.layout.item_homework_answer_entry else R.layout.item_homework_answer
    }

    override fun viewBindData(holder: RecyclerViewHolder, datas: MutableList<HomeworkImageItem>, position: Int) {
        val data = datas[position]
        when (data.type) {
            0, 1 -> {
                holder.run {
                    // Type 0 urls go through Uri.parse before Glide, while type 1 urls are handed
                    // to the holder's setImageUrl as plain strings.
                    if (data.type == 0){
                        Glide.with(itemView).load(Uri.parse(data.url)).into(getView<ImageView>(R.id.iv_answer))
                    }else{
                        setImageUrl(R.id.iv_answer,data.url)
                    }
                    // The listener captures this bind's list and position, so a later list change
                    // needs a rebind to keep the tap pointing at the right item.
                    setOnClickListener { previewImages(holder, datas, position, it) }
                    setOnClickListener(R.id.iv_remove) { onRemoveClick(position, it) }
                    setVisible(R.id.iv_remove, removable)
                }
            }
            2 -> {
                // The count treats exactly one list item as the entry. For example, 3 images plus
                // the entry give size 4, shown as 3/5.
                holder.setText(R.id.tv_count, "${datas.size - 1}/5")
                holder.setOnClickListener { onAddClick() }
            }
        }
    }

    private fun previewImages(holder: RecyclerViewHolder, list: MutableList<HomeworkImageItem>, position: Int, view: View) {
        //埋点
        AnalysisApi.trackItem("", "myTaskPicture")
        val activity = holder.itemView.context as Activity
        BrowseImageBuilder.fromActivity(activity)
                .setUrlList(list.map { it.url.orEmpty() }.filter{!it.isNullOrEmpty()})
                .setFirstPosition(position).show()
    }

    private fun onRemoveClick(position: Int, view: View) {
        // Only the position captured at bind time is reported; removing the item from the list is
        // left to the listener.
        listener.onPictureDeleted(position)
    }

    private fun onAddClick() {
        listener.onPictureAdded()
    }

}
