/*
 * Shows the editor's items (text, image and video) from the shared view model as RecyclerView
 * rows, and turns touches and Enter and Delete keys into changes to that list. The shared state
 * lives in the view model: editorItems and currentIndex. Touches and cursor moves set
 * currentIndex, while style and delete actions edit the items at it and then refresh rows through
 * notify calls. Subclasses supply the binding for each row kind and the Enter and Delete behavior.
 * Holders receive the shared listeners and item list when they are created, and the listeners
 * expect each view's tag to hold its row position as an Int.
 */
package app.editor.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.editor.EditorTextHolder
import app.editor.ImageEditorViewHolder
import app.editor.RichTextViewHolder
import app.editor3.EditorViewModel
import app.util.KeyboardUtils
import app.util.ResUtils

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorItem
import com.brimemex.dls.marble.ahcommon.editor.ui.BottomView
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorActivity
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorView
import com.brimemex.dls.marble.common.analysis.AnalysisApi

import dialog.DialogController

abstract class EditorListAdapter(
    val viewModel: EditorViewModel,
    val onSelectionChanged: (() -> Unit)? = null
) : GroupItem<RecyclerView.ViewHolder>() {

    /**
     * View type codes that are matched against each EditorItem's viewType; showClearImageDialog
     * compares against the literal 0, which is the same value as TYPE_TEXT.
     */
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
    }

    // Editor views whose focus is cleared together
    val activeViews = hashSetOf<EditorView>()

    /**
     * Always returns false, so the touch still reaches the view's own handling. On ACTION_UP it
     * stores the row position from the view's tag as currentIndex, and a view with no tag is
     * ignored. Only an EditorView on a text item goes further: it logs the click, clears image and
     * video selection, focuses the editor and opens the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected val touchListener = View.OnTouchListener { it, e ->
        if (e.action == MotionEvent.ACTION_UP) {
            val position = it.tag ?: return@OnTouchListener false
            viewModel.currentIndex = position as Int
            if (it is EditorView && viewModel.isCurrentTextItem()) {
                AnalysisApi.clickModItem(it.context as EditorActivity, "", "bodyBox")
                clearSelections()
                it.requestEditorFocus()
                KeyboardUtils.showKeyboard(it)
            }
        }
        false
    }

    /**
     * Acts only on key-down events. Enter is always consumed after onEnterKey runs, Delete is
     * consumed only if onDeleteKey returns true, and every other key passes through. The view's
     * tag must be an Int row position or the cast throws.
     */
    protected val keyListener = View.OnKeyListener { v: View, keyCode: Int, event: KeyEvent? ->
        if (event != null && KeyEvent.ACTION_DOWN == event.action) {
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    (v.tag as Int).let { position ->
                        onEnterKey(v, position)
                    }
                    true
                }
                KeyEvent.KEYCODE_DEL -> {
                    (v.tag as Int).let { position ->
                        onDeleteKey(v, position)
                    }
                }
                else -> {
                    false
                }
            }
        } else false
    }

    abstract fun onDeleteKey(v: View, position: Int): Boolean

    abstract fun onEnterKey(v: View, position: Int)

    /**
     * Clears focus on every tracked view and hides the keyboard once, using the window token of
     * whichever view the set yields last; an empty set does nothing.
     */
    fun clearAllFocus() {
        activeViews.forEachIndexed { index, view ->
            view.clearFocus()
            if (index == activeViews.size - 1)
                KeyboardUtils.hideKeyboard(view.windowToken)
        }
    }

    /**
     * Only image and video items carry a selection state here. Each selected one is unselected and
     * refreshed with the "image" payload, so the bind methods can update just the selection.
     */
    fun clearSelections() {
        viewModel.editorItems.forEachIndexed { index, editorItem ->
            editorItem.run {
                if (viewType != TYPE_TEXT && isSelectedShow) {
                    this.isSelectedShow = false
                    notifyItemChanged(index, "image")
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return viewModel.editorItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewModel.editorItems[position].viewType
    }

    /**
     * Left empty because binding goes through the payloads overload below, which dispatches by
     * view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    /**
     * Each holder gets the shared item list and touch listener, and text holders also get the view
     * model and key listener. Image and video holders get a callback that moves the cursor to the
     * item after them. Unknown view types fall back to a text row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = with(LayoutInflater.from(parent.context)) {
        val editorItems = viewModel.editorItems
        when (viewType) {
            TYPE_TEXT -> {
                RichTextViewHolder(
                    inflate(
                        R.layout.editor_list_text_layout, parent, false
                    ), viewModel, keyListener, editorItems, touchListener
                )
            }
            TYPE_IMAGE -> {
                ImageEditorViewHolder(
                    inflate(
                        R.layout.editor_list_image_layout, parent, false
                    ), editorItems, touchListener
                ) {
                    moveCursorAfterImage(it)
                }
            }
            TYPE_VIDEO -> EditorTextHolder(
                inflate(
                    R.layout.editor_list_video_layout, parent, false
                ), editorItems, touchListener
            ) {
                moveCursorAfterVideo(it)
            }
            else -> {
                RichTextViewHolder(
                    inflate(
                        R.layout.editor_list_text_layout, parent, false
                    ), viewModel, keyListener, editorItems, touchListener
                )
            }
        }
    }

    /**
     * Removes the recycled row's editor view from activeViews, finding it by the id each layout
     * uses, so clearAllFocus stops touching views that are no longer bound.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ImageEditorViewHolder -> {
                activeViews.remove(holder.containerView.findViewById<View>(R.id.editor_image_text))
            }
            is EditorTextHolder -> {
                activeViews.remove(holder.containerView.findViewById<View>(R.id.editor_video_text))
            }
            is RichTextViewHolder -> {
                activeViews.remove(holder.containerView.findViewById<View>(R.id.edit_view))
            }
        }
        super.onViewRecycled(holder)
    }

    /**
     * Routes to the subclass bind method for the row's type and passes payloads along, so partial
     * updates such as "image" can be told apart from full binds.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (getItemViewType(position)) {
            TYPE_TEXT -> {
                bindTextItem(
                    holder as RichTextViewHolder,
                    position,
                    viewModel.editorItems[position],
                    payloads
                )
            }
            TYPE_IMAGE -> {
                bindImageItem(
                    holder as ImageEditorViewHolder,
                    position,
                    viewModel.editorItems[position],
                    payloads
                )
            }
            TYPE_VIDEO -> {
                bindVideoItem(
                    holder as EditorTextHolder,
                    position,
                    viewModel.editorItems[position],
                    payloads
                )
            }
        }
    }

    /**
     * Asks for confirmation before deleting the item at position; type 1 labels it as a video and
     * any other type as an image. Cancel only dismisses the dialog.
     */
    fun showClearImageDialog(context: Context, position: Int, type: Int) {
        val controller = DialogController()
        val imageV = if (type == 1) {
            ResUtils.getString(R.string.video)
        } else {
            ResUtils.getString(R.string.image)
        }

        controller.showCancelable(
            context,
            String.format(
                ResUtils.getString(R.string.confirm_clear_image),
                imageV
            ),
            ResUtils.getString(com.folioreader.R.string.cancel),
            ResUtils.getColor(com.folioreader.R.color.text_3),
            ResUtils.getString(R.string.delete),
            ResUtils.getColor(R.color.themecolor),
            object : DialogController.ConfirmListener {
                override fun onLeftClick() {
                    controller.dismiss()
                }

                // After the item is removed, currentIndex steps back one. If the item that slid
                // into position is a text item with empty source and the item before it is also
                // text, the empty item is removed too. Example: deleting the image at 1 from [text
                // A, image, empty text] leaves [text A, empty text], then the empty one goes,
                // giving [text A]. A full refresh follows.
                override fun onRightClick() {
                    controller.dismiss()
                    viewModel.editorItems.removeAt(position)
                    viewModel.currentIndex -= 1
                    if (position < viewModel.editorItems.size
                        && viewModel.editorItems[position].viewType == 0
                    ) {
                        if (viewModel.editorItems[position].source.isNullOrEmpty()) {
                            if (position - 1 >= 0
                                && viewModel.editorItems[position - 1].viewType == 0
                            ) {
                                viewModel.editorItems.removeAt(position)
                            }
                        }
                    }
                    notifyChanged()
                }
            }
        )
    }

    abstract fun bindTextItem(
        holder: RichTextViewHolder,
        position: Int,
        item: EditorItem,
        payloads: MutableList<Any>
    )

    abstract fun bindImageItem(
        holder: ImageEditorViewHolder,
        position: Int,
        item: EditorItem,
        payloads: MutableList<Any>
    )

    abstract fun bindVideoItem(
        holder: EditorTextHolder,
        position: Int,
        item: EditorItem,
        payloads: MutableList<Any>
    )

    /**
     * Walks forward from startPos over consecutive items whose style is "OL", numbers them
     * startIndex, startIndex+1 and so on, and returns the first position past the run. Example:
     * with startIndex 3, startPos 5, items 5 to 7 ordered and item 8 not, they get 3, 4 and 5, and
     * 8 is returned.
     */
    protected fun renumberOrderedList(startIndex: Int, startPos: Int): Int {
        var position = startPos
        while (position < viewModel.editorItems.size
            && viewModel.editorItems[position].style == "OL"
        ) {
            viewModel.editorItems[position].orderIndex = startIndex + position - startPos
            position++
        }
        return position
    }

    /**
     * Applies or removes a style on the current item; turning any style off resets it to
     * "CONTENT".
     */
    fun updateStyle(textStyleState: Boolean, styleCode: String) {
        if (textStyleState) {
            // For an ordered list, numbering continues from the previous item when that item is an
            // ordered text item, and otherwise starts at 1. The previous item is checked only when
            // currentIndex is at least 2. Example: a previous orderIndex of 2 gives this item 3,
            // and the ordered items after it are renumbered 4, 5 and onward.
            if (styleCode == BottomView.BottomStyle.Ordered.style) {
                val currentItem = viewModel.editorItems[viewModel.currentIndex]
                val prevItem = if (
                    viewModel.currentIndex - 1 >= 1
                    && viewModel.currentIndex - 1 < viewModel.editorItems.size
                ) {
                    viewModel.editorItems[viewModel.currentIndex - 1]
                } else null
                val idx =
                    if (prevItem != null
                        && prevItem.viewType == TYPE_TEXT
                        && BottomView.BottomStyle.Ordered.style == prevItem.style
                    ) prevItem.orderIndex + 1
                    else 1

                currentItem.orderIndex = idx
                currentItem.style = styleCode
                // The style is set first so the run starts at the current item, and the refresh
                // covers exactly the renumbered rows.
                val endPosition = renumberOrderedList(idx, viewModel.currentIndex)
                notifyItemRangeChanged(viewModel.currentIndex, endPosition - viewModel.currentIndex)
            } else {
                viewModel.editorItems[viewModel.currentIndex].style = styleCode
                notifyItemChanged(viewModel.currentIndex)
            }
        } else {
            viewModel.editorItems[viewModel.currentIndex].style = "CONTENT"
            notifyItemChanged(viewModel.currentIndex)
        }
    }

    /**
     * Full refresh followed by the optional selection callback; used after structural changes such
     * as deletion and cursor moves.
     */
    fun notifyChanged() {
        notifyDataSetChanged()
        onSelectionChanged?.invoke()
    }

    /**
     * Called from an image row: unselects media items and puts the cursor on the following item
     * before a full refresh.
     */
    private fun moveCursorAfterImage(position: Int) {
        clearSelections()
        viewModel.currentIndex = position + 1
        notifyChanged()
    }

    /**
     * Same as moveCursorAfterImage, but called from a video row.
     */
    private fun moveCursorAfterVideo(position: Int) {
        clearSelections()
        viewModel.currentIndex = position + 1
        notifyChanged()
    }
}
