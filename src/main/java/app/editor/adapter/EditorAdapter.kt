/*
 * Binds the text, image and video entries of a rich-text editor list, and rewrites the shared
 * entry list when the user presses Enter or Delete in a text field. Each bind method stores its
 * position in view tags and in the watcher, and adds the editor view to activeViews. Input is
 * turned off while the view model reports posting; text and video entries are also turned off when
 * startConfig.editorType is 2. Click and touch listeners change an entry's selection or enlarge
 * flag and ask for a partial rebind through notifyItemChanged with a payload, and a non-empty
 * payload skips reloading the picture. onEnterKey and onDeleteKey split, merge, insert or remove
 * entries in viewModel.editorItems, move viewModel.currentIndex, renumber ordered lists and then
 * call notifyChanged.
 */
package app.editor.adapter

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.editor.EditorTextHolder
import app.editor.ImageEditorViewHolder
import app.editor.RichTextViewHolder
import app.editor3.EditorViewModel
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorItem
import com.brimemex.dls.marble.ahcommon.editor.ui.BottomView.BottomStyle
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorView
import com.brimemex.dls.marble.ahcommon.util.ShareImageUtils
import time.TimeFormatter
import com.bumptech.glide.request.RequestOptions
import image3.ImageLoader.buildCropUrl
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import kotlin.math.min

class EditorAdapter(viewModel: EditorViewModel, onSelectionChanged: (() -> Unit)? = null) :
    EditorListAdapter(viewModel, onSelectionChanged) {
    /**
     * Shared by non-GIF image loads and by video cover loads: the memory cache stays on and
     * Glide's fade-in is turned off.
     */
    var requestOptions: RequestOptions =
        RequestOptions().skipMemoryCache(false).dontAnimate()

    override fun bindTextItem(
        holder: RichTextViewHolder,
        position: Int,
        item: EditorItem,
        payloads: MutableList<Any>
    ) {
        // Posting disables editing, and editorType 2 then forces it off whatever the posting state
        // is.
        holder.editView.isEnabled = !viewModel.isPosting()
        if (viewModel.startConfig.editorType == 2) {
            holder.editView.isEnabled = false
        }
        activeViews.add(holder.editView)
        // Holders are recycled, so the tag and the watcher index are reset on every bind to keep
        // later edits tied to this entry's current position.
        holder.editView.tag = position
        holder.textWatcher.setCurrentIndex(position)
        holder.editView.setEditorText(item.source)
        // curCursor may lie outside the text that was just set, and setSelection would then throw;
        // the exception is printed and binding goes on without a caret position.
        try {
            holder.editView.setSelection(item.curCursor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // "OL" shows the number label and "UL" shows the bullet icon; any other style hides both.
        holder.orderListText.visibility = if ("OL" == item.style) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.orderListIcon.visibility = if ("UL" == item.style) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if ("OL" == item.style) {
            // An entry with orderIndex 3 shows "3.".
            holder.orderListText.text = item.orderIndex.toString() + "."
        }

        // Only the entry at currentIndex takes focus, so after notifyChanged the caret follows the
        // index that onEnterKey and onDeleteKey leave behind.
        if (viewModel.currentIndex == position) {
            holder.editView.requestEditorFocus()
        } else {
            holder.editView.clearFocus()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindImageItem(
        holder: ImageEditorViewHolder, position: Int, item: EditorItem, payloads: MutableList<Any>
    ) {
        setImageHolderEnabled(holder, !viewModel.isPosting())
        activeViews.add(holder.imageTextEditor)
        holder.richImageLayout.tag = position
        holder.imageTextEditor.tag = position
        holder.textWatcher.setCurrentIndex(position)
        // A selected entry shows the delete icon and the framed background. The caption area is
        // then shown or hidden by the check on the caption text below.
        if (item.isSelectedShow) {
            holder.deleteIcon?.visibility = View.VISIBLE
            holder.richImageLayout.setBackgroundResource(R.drawable.shape_editor_image_bg)
        } else {
            holder.deleteIcon?.visibility = View.GONE
            holder.richImageLayout?.background = null
            holder.describeLayout.visibility = View.GONE
        }

        holder.imageTextEditor.setText(item.source)
        if (item.source != null && item.source.isNotEmpty()) {
            holder.describeLayout.visibility = View.VISIBLE
        } else {
            holder.describeLayout.visibility = View.GONE
        }

        // Tapping the card clears focus and the other selections, then flips this entry's
        // selection. The "image" payload rebinds it without reloading the picture.
        holder.richImageLayout.setOnClickListener { v: View? ->
            clearAllFocus()
            clearSelections()
            item.isSelectedShow = !item.isSelectedShow
            notifyItemChanged(position, "image")
        }

        // Touching the caption field makes this entry current through its tag and selects it by
        // changing the views directly, with no rebind. Returning false lets the field still handle
        // the touch itself.
        holder.imageTextEditor.setOnTouchListener { v: View, _: MotionEvent? ->
            viewModel.currentIndex = v.tag as Int
            item.isSelectedShow = true
            holder.deleteIcon?.visibility = View.VISIBLE
            holder.richImageLayout.setBackgroundResource(R.drawable.shape_editor_image_bg)
            (v as EditorView).requestEditorFocus()
            false
        }

        // Kind 0 marks an image for the clear dialog; the video delete uses 1. The position is the
        // one captured at this bind.
        holder.deleteIcon.setOnClickListener { v: View ->
            showClearImageDialog(v.context, position, 0)
        }

        holder.clearTextIcon.setOnClickListener { v: View ->
            holder.imageTextEditor.setEditorText(null)
        }

        // The rebind with a payload recomputes the size block below but keeps the picture already
        // loaded.
        holder.enlargeText.setOnClickListener { v: View? ->
            item.isEnlargeStatus = !item.isEnlargeStatus
            notifyItemChanged(position, "isEnlargeStatus")
        }

        // Opening the caption area also makes the entry current, selects it and focuses its
        // caption field; closing it only hides the area.
        holder.photoInfoText.setOnClickListener { v: View ->
            if (holder.describeLayout.visibility == View.VISIBLE) {
                holder.describeLayout.visibility = View.GONE
            } else {
                holder.describeLayout.visibility = View.VISIBLE
                viewModel.currentIndex = holder.imageTextEditor.tag as Int
                item.isSelectedShow = true
                holder.deleteIcon?.visibility = View.VISIBLE
                holder.richImageLayout.setBackgroundResource(R.drawable.shape_editor_image_bg)
                holder.imageTextEditor.requestEditorFocus()
            }
        }

        var convertHeight: Float = 0.toFloat()
        val convertWidth: Float
        // The enlarged width is the screen's short side minus 40dp, otherwise a fixed 201dp. The
        // height keeps the picture's ratio: with 960px of width, an 800x600 entry gets 960*600/800
        // = 720px.
        if (item.isEnlargeStatus) {
            holder.enlargeText.text = ResUtils.getString(R.string.editor_image_narrow)
            holder.enlargeText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ah_editor_image_narrow, 0, 0, 0
            )
            convertWidth = ResUtils.getScreenShortSide() - ResUtils.dpToPx(40f)
            convertHeight = (convertWidth * item.height) / item.width
        } else {
            holder.enlargeText.text = ResUtils.getString(R.string.editor_image_enlarge)
            holder.enlargeText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ah_editor_image_enlarge, 0, 0, 0
            )
            convertWidth = ResUtils.dpToPx(201f)
            convertHeight = (convertWidth * item.height) / item.width
        }
        // The container and the image view get the same computed size.
        holder.imageLayout.layoutParams.width = convertWidth.toInt()
        holder.imageLayout.layoutParams.height = convertHeight.toInt()
        holder.imageView.layoutParams.width = convertWidth.toInt()
        holder.imageView.layoutParams.height = convertHeight.toInt()
        // Only a full bind, with no payload, starts a picture load. Selection and enlarge rebinds
        // keep what is already displayed.
        if (payloads.isEmpty()) {
            loadImage(item, holder, convertWidth.toInt(), convertHeight.toInt())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindVideoItem(
        holder: EditorTextHolder, position: Int, item: EditorItem, payloads: MutableList<Any>
    ) {
        setVideoHolderEnabled(holder, !viewModel.isPosting())
        activeViews.add(holder.binding.videoTextEditor)
        holder.binding.richVideoLayout.tag = position
        holder.binding.videoTextEditor.tag = position
        holder.watcher.setCurrentIndex(position)
        holder.binding.durationText.text = TimeFormatter.format(item.duration)

        // This follows the image entry: selection shows the delete icon and frame, and the caption
        // area depends on the caption text.
        if (item.isSelectedShow) {
            holder.binding.deleteIcon.visibility = View.VISIBLE
            holder.binding.richVideoLayout.setBackgroundResource(R.drawable.shape_editor_image_bg)
        } else {
            holder.binding.deleteIcon.visibility = View.GONE
            holder.binding.richVideoLayout.background = null
            holder.binding.describeLayout.visibility = View.GONE
        }

        holder.binding.videoTextEditor.setText(item.source)
        if (item.source != null && item.source.isNotEmpty()) {
            holder.binding.describeLayout.visibility = View.VISIBLE
        } else {
            holder.binding.describeLayout.visibility = View.GONE
        }

        holder.binding.richVideoLayout.setOnClickListener { v: View? ->
            clearAllFocus()
            clearSelections()
            item.isSelectedShow = !item.isSelectedShow
            notifyItemChanged(position, "image")
        }

        holder.binding.videoTextEditor.setOnTouchListener { v: View, _: MotionEvent? ->
            viewModel.currentIndex = v.tag as Int
            item.isSelectedShow = true
            holder.binding.deleteIcon.visibility = View.VISIBLE
            holder.binding.richVideoLayout.setBackgroundResource(R.drawable.shape_editor_image_bg)
            (v as EditorView).requestEditorFocus()
            false
        }

        // Kind 1 marks a video for the same dialog the image entry uses.
        holder.binding.deleteIcon.setOnClickListener { v: View ->
            showClearImageDialog(v.context, position, 1)
        }

        holder.binding.clearTextIcon.setOnClickListener { v: View? ->
            holder.binding.videoTextEditor.setEditorText(null)
        }

        holder.binding.videoInfoText.setOnClickListener { v: View ->
            if (holder.binding.describeLayout.visibility == View.VISIBLE) {
                holder.binding.describeLayout.visibility = View.GONE
            } else {
                holder.binding.describeLayout.visibility = View.VISIBLE
                viewModel.currentIndex = holder.binding.videoTextEditor.tag as Int
                item.isSelectedShow = true
                holder.binding.deleteIcon.visibility = View.VISIBLE
                holder.binding.richVideoLayout.setBackgroundResource(R.drawable.shape_editor_image_bg)
                holder.binding.videoTextEditor.requestEditorFocus()
            }
        }

        // Landscape video (width greater than height) fills the short screen side minus 40dp at
        // its own ratio, capped at 192dp high. For example, 960px of width and a 1920x1080 video
        // give 540px. Square or portrait video gets a fixed 251x335dp box.
        var layoutWidth = 0f
        var layoutHeight = 0f
        if (item.width > item.height) {
            layoutWidth = ResUtils.getScreenShortSide() - ResUtils.dpToPx(40f)
            layoutHeight = (layoutWidth * item.height) / item.width
            layoutHeight = min(layoutHeight, ResUtils.dpToPx(192f))
        } else {
            layoutWidth = ResUtils.dpToPx(251f)
            layoutHeight = ResUtils.dpToPx(335f)
        }
        holder.binding.videoLayout.layoutParams.width = layoutWidth.toInt()
        holder.binding.coverImage.layoutParams.height = layoutHeight.toInt()
        // Assigning layoutParams back to the view requests a new layout, so the new cover height
        // takes effect.
        holder.binding.coverImage.layoutParams = holder.binding.coverImage.layoutParams
        if (payloads.isEmpty()) {
            // A remote cover is fetched through a crop URL sized to the layout; a local one loads
            // from localPath.
            if (item.isRemote) {
                Glide.with(holder.containerView.context).load(
                    buildCropUrl(
                        item.url, layoutWidth.toInt(), layoutHeight.toInt(), false
                    )
                ).apply(requestOptions).into(holder.binding.coverImage)
            } else {
                Glide.with(holder.containerView.context).load(item.localPath)
                    .apply(requestOptions).into(holder.binding.coverImage)
            }
        }
        // This runs after the posting-based enable, so editorType 2 always leaves the video entry
        // disabled and hides its info button.
        if (viewModel.startConfig.editorType == 2) {
            setVideoHolderEnabled(holder, false)
            holder.binding.videoInfoText.visibility = View.GONE
        }
    }

    /**
     * Acts only when the caret is at the very start with nothing selected. It always returns
     * false.
     */
    override fun onDeleteKey(view: View, position: Int): Boolean {
        val editText = view as EditorView
        if (editText.selectionStart == 0 && editText.selectionStart == editText.selectionEnd) {
            // The first entry, or a position outside the list, has nothing before it to merge
            // into.
            if (position < 1 || position >= viewModel.editorItems.size) {
                return false
            }
            val preIndex = position - 1
            val preItem = viewModel.editorItems[preIndex]
            // A previous text entry absorbs this entry's text: it is appended, or taken over when
            // the previous text is null or empty. This entry is then removed and currentIndex
            // steps back one.
            if (preItem.viewType == 0) {
                val item = viewModel.editorItems[position]
                if (!preItem.source.isNullOrEmpty()) {
                    preItem.source.append(item.source)
                } else {
                    preItem.source = item.source
                }

                viewModel.editorItems.removeAt(position)//直接删除对应的item
                activeViews.remove(view)
                viewModel.currentIndex = viewModel.currentIndex - 1
                // If the merged entry is ordered, the entries after it are renumbered, starting
                // from the number after its orderIndex and the index after it.
                if (BottomStyle.Ordered.style == preItem.style) {
                    renumberOrderedList(
                        viewModel.editorItems[viewModel.currentIndex].orderIndex + 1,
                        viewModel.currentIndex + 1
                    )
                }

                notifyChanged()
            } else if (preItem.viewType != 0) {
                viewModel.currentIndex = preIndex //切换最新的选中坐标
                if (preItem.isSelectedShow) {
                    showClearImageDialog(
                        view.getContext(),
                        preIndex,
                        if (preItem.viewType == 2) 1 else 0
                    )
                } else {
                    clearAllFocus()
                    preItem.isSelectedShow = true
                    notifyItemChanged(viewModel.currentIndex, "image")
                    onSelectionChanged?.invoke()
                }
            }
        }
        return false
    }

    /**
     * Splits the entry at the caret. The text after the caret moves into a new text entry placed
     * right after it, and the head stays in the original. With the caret at the end, the new entry
     * is empty.
     */
    override fun onEnterKey(view: View, position: Int) {
        viewModel.currentIndex = position
        val editText = view as EditText
        val selectionStart = editText.selectionStart
        var entry = viewModel.editorItems[position]
        var item: EditorItem
        // Taken before the split, so an entry whose caret was at the start still counts as having
        // text.
        val hasText = !entry.source.isNullOrEmpty()
        if (selectionStart == editText.text.length) {
            item = EditorItem(0)
        } else {
            if (!entry.source.isNullOrEmpty()) {
                item = EditorItem.newTextEditorItem(
                    0,
                    entry.source.subSequence(
                        selectionStart, entry.source.length
                    ) as SpannableStringBuilder
                )
                entry.source = entry.source.subSequence(
                    0, selectionStart
                ) as SpannableStringBuilder
            } else {
                item = EditorItem(0)
            }
        }
        // Enter in a non-empty ordered entry continues the list: the new entry gets the next
        // number and the entries after it are renumbered.
        if (BottomStyle.Ordered.style == entry.style && hasText) {//有序列表且有内容
            item.style = entry.style
            item.orderIndex = entry.orderIndex + 1
            renumberOrderedList(item.orderIndex + 1, viewModel.currentIndex + 1)
        } else if (BottomStyle.Ordered.style == entry.style && !hasText) {//有序列表空数据回车
            viewModel.editorItems.removeAt(viewModel.currentIndex)//直接删除对应的item
            renumberOrderedList(1, viewModel.currentIndex)
            viewModel.currentIndex = viewModel.currentIndex - 1
        }

        // Unordered lists work the same way but have no numbers to fix: a non-empty entry passes
        // its bullet style on, and an empty one is replaced by a plain entry.
        if (BottomStyle.UnOrdered.style == entry.style && hasText) {//无序列表且有内容
            item.style = entry.style
        } else if (BottomStyle.UnOrdered.style == entry.style && !hasText) {//无序列表空数据回车
            viewModel.editorItems.removeAt(viewModel.currentIndex)//直接删除对应的item
            viewModel.currentIndex = viewModel.currentIndex - 1
        }

        viewModel.editorItems.add(viewModel.currentIndex + 1, item)
        // The caret of the entry that was split is placed at the end of the text it keeps.
        if (!entry.source.isNullOrEmpty()) {
            entry.curCursor = entry.source.length
        }
        // The new entry becomes current, so the rebind focuses it.
        viewModel.currentIndex = viewModel.currentIndex + 1
        notifyChanged()
    }

    private fun setImageHolderEnabled(holder: ImageEditorViewHolder, isEnabled: Boolean) {
        holder.richImageLayout.isEnabled = isEnabled
        holder.imageTextEditor.isEnabled = isEnabled
        holder.deleteIcon.isEnabled = isEnabled
        holder.clearTextIcon.isEnabled = isEnabled
        holder.enlargeText.isEnabled = isEnabled
        holder.photoInfoText.isEnabled = isEnabled
    }

    /**
     * GIFs load as animated drawables with the source data cached on disk, and a remote GIF's url
     * gets "https:" in front. Other remote images go through a crop URL sized to the layout, and
     * local ones load from url directly.
     */
    private fun loadImage(
        item: EditorItem, holder: ImageEditorViewHolder, loadWidth: Int, loadHeight: Int
    ) {
        if (ShareImageUtils.isGifUri(item.url)) {
            if (item.isRemote) {
                Glide.with(holder.containerView.context).asGif()
                    .diskCacheStrategy(DiskCacheStrategy.DATA).load("https:" + item.url)
                    .into(holder.imageView)
            } else {
                Glide.with(holder.containerView.context).asGif()
                    .diskCacheStrategy(DiskCacheStrategy.DATA).load(item.url).into(holder.imageView)
            }
        } else {
            if (item.isRemote) {
                Glide.with(holder.containerView.context).load(
                    buildCropUrl(item.url, loadWidth, loadHeight, false)
                ).apply(requestOptions).into(holder.imageView)
            } else {
                Glide.with(holder.containerView.context).load(item.url)
                    .apply(requestOptions).into(holder.imageView)
            }
        }
    }

    /**
     * Turns every interactive part of the video entry on or off together.
     */
    private fun setVideoHolderEnabled(holder: EditorTextHolder, isEnabled: Boolean) {
        holder.binding.richVideoLayout.isEnabled = isEnabled
        holder.binding.videoTextEditor.isEnabled = isEnabled
        holder.binding.deleteIcon.isEnabled = isEnabled
        holder.binding.clearTextIcon.isEnabled = isEnabled
        holder.binding.videoInfoText.isEnabled = isEnabled
    }
}
