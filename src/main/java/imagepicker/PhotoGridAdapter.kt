/*
 * A photo picker grid item that shows square thumbnails, an optional camera tile and a tap target
 * that toggles each photo's chosen flag. The adapter keeps the running selectedCount itself and
 * caps new selections at maxSelect, showing a toast when the cap is reached. Camera requests,
 * selection changes and item taps are passed to the optional listener. photos must be assigned
 * before binding, since getItemCount and onBindViewHolder both read it.
 */
package imagepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.binding.PickerPhotoGridItemBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.bumptech.glide.Glide
import app.picker.PhotoPickerFragment
import app.util.ResUtils

@StabilityInferred(parameters = 0)
class PhotoGridAdapter(
    var selectedCount: Int,
    var showCamera: Boolean,
    private var maxSelect: Int,
    var listener: PhotoPickerFragment.PhotoPickerCallback? = null
) : GroupItem<PhotoGridAdapter.PhotoViewHolder>() {

    /**
     * Assigning a new list here does not trigger a refresh in this class.
     */
    var photos: List<PhotoInfo> = arrayListOf()
    /**
     * Cell edge is a quarter of the screen's short side. A 1080px short side gives 270px cells and
     * 135px select hotspots.
     */
    val thumbnailSize = ResUtils.getScreenShortSide() / 4

    companion object {
        private fun onCameraClick(adapter: PhotoGridAdapter, view: View) {
            adapter.listener?.onRequestCamera()
        }

        private fun onPhotoSelectClick(
            photo: PhotoInfo,
            adapter: PhotoGridAdapter,
            holder: PhotoViewHolder,
            position: Int,
            view: View
        ) {
            // The count is changed on a local copy and written back only when the toggle goes
            // through, so a rejected selection leaves the adapter's count as it was.
            var selectedCount = adapter.selectedCount
            val maxSelect = adapter.maxSelect
            if (photo.isChoose) {
                photo.isChoose = false
                selectedCount--
            } else {
                // Only new selections are checked against the cap, and deselecting is always
                // allowed. With maxSelect 9 and 9 already chosen, tapping an unchosen photo shows
                // the toast and returns before any rebind or listener call.
                if (selectedCount >= maxSelect) {
                    Toast.makeText(
                        holder.binding.root.context,
                        String.format(
                            holder.binding.root.context.resources.getString(R.string.picker_image_exceed_max_image_select),
                            maxSelect
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                photo.isChoose = true
                selectedCount++
            }
            adapter.selectedCount = selectedCount
            // Rebinds just this cell so its select icon is redrawn from the updated isChoose.
            adapter.notifyItemChanged(position)
            // 通知监听者图片的选中状态变化
            adapter.listener?.onPhotoChosen(photo)
        }

        private fun onItemClick(adapter: PhotoGridAdapter, position: Int, view: View) {
            // Hands over the whole list along with the tapped position.
            adapter.listener?.onPhotosChanged(adapter.photos, position)
        }
    }

    override fun onBindViewHolder(viewHolder: PhotoViewHolder, position: Int) {
        val lp = viewHolder.binding.imageView.layoutParams
        lp.width = thumbnailSize
        lp.height = thumbnailSize
        val photo = photos[position]
        // The camera tile appears only when showCamera is on and the photo is flagged as the
        // camera entry. Comparing with true treats a null isCamera as an ordinary photo.
        if (showCamera && photo.isCamera == true) {
            viewHolder.binding.cameraLayout.layoutParams = lp
            viewHolder.binding.cameraLayout.visibility = View.VISIBLE
            viewHolder.binding.cameraLayout.setOnClickListener {
                onCameraClick(
                    this, it
                )
            }
        } else {
            viewHolder.binding.cameraLayout.visibility = View.GONE
            // The select hotspot is shown only while showCamera is on, but its click listener is
            // set either way.
            if (showCamera) {
                viewHolder.binding.selectHotpotLayout.visibility = View.VISIBLE
            } else {
                viewHolder.binding.selectHotpotLayout.visibility = View.GONE
            }
            // 改变选择图标大小
            val cameraLP = viewHolder.binding.selectHotpotLayout.layoutParams
            cameraLP.width = thumbnailSize / 2
            cameraLP.height = thumbnailSize / 2
            viewHolder.binding.selectHotpotLayout.layoutParams = cameraLP

            viewHolder.binding.imageView.layoutParams = lp

            // The listener captures the position from this bind, and that position is the one
            // later passed to notifyItemChanged.
            viewHolder.binding.selectHotpotLayout.setOnClickListener {
                onPhotoSelectClick(
                    photo, this, viewHolder, position, it
                )
            }
            if (photos[position].isChoose) {
                // 被选中
                viewHolder.binding.selectImage.setImageResource(R.drawable.nim_picker_image_selected)
            } else {
                // 未选中
                viewHolder.binding.selectImage.setImageResource(R.drawable.nim_picker_image_normal)
            }
            // Tapping the cell outside the hotspot reports the item instead of toggling it.
            viewHolder.itemView.setOnClickListener {
                onItemClick(this, position, it)
            }


            Glide.with(viewHolder.binding.imageView)
                .load(photo.contentUri)
                .placeholder(R.drawable.image_loading)
                .into(viewHolder.binding.imageView)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.nim_picker_photo_grid_item, parent, false)
        return PhotoViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    @StabilityInferred(parameters = 0)
    class PhotoViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {
        /**
         * The binding is created once per holder and reused on every rebind.
         */
        val binding = PickerPhotoGridItemBinding.bind(containerView)
    }
}
