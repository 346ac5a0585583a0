/*
 * Drives a post editor as a RecyclerView whose rows are EditorBean items of head, text or image
 * type, with subclasses supplying row binding and Enter/Backspace behaviour. One touch listener
 * and one key listener are shared by every view holder; they read the row index from the view's
 * tag and move position, whose setter reports that row's type and style to the EditorCallback.
 * Media highlighting is tracked as the pair focusedHolder/focusedIndex: updateFocus sets it and
 * clearFocusState drops it. Structural changes, such as deleting media or moving past the head or
 * an image, end in refreshState, which recomputes content validity and rebinds every row.
 */
package editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.rich.bean.EditSpannableString
import com.brimemex.dls.marble.ahcommon.rich.view.RichEditText
import com.brimemex.dls.marble.moudle.community.bean.EditorBean

import dialog.DialogController

import editor2.ContentEditorViewHolder
import editor2.RichTextViewHolder
import editor2.TitleEditorViewHolder

import logger.Logger2

import callback.PasteCallback
import callback.EditorCallback

import drawable.BitmapPool

import app.util.KeyboardUtils
import app.util.ResUtils

import java.util.HashSet
import java.util.LinkedList

abstract class EditorAdapter(
    mData: LinkedList<EditorBean>,
    mContext: Context,
    notifyScrollToFocusPosition: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var data = mData
    var editCallback: PasteCallback? = null
    var callback: EditorCallback? = null
    val context = mContext

    /**
     * clearAllFocus walks this set; the delete confirmation removes the focused holder's editor
     * from it.
     */
    protected val editTexts = HashSet<RichEditText>()

    /**
     * A value of -1 means no media row is highlighted; clearFocusState checks this before indexing
     * data.
     */
    var focusedIndex = -1
    // 滚动到焦点位置
    var scrollToFocus: (() -> Unit)? = notifyScrollToFocusPosition

    /**
     * Every assignment, including ++ and --, reads data[value], so value must be a valid index at
     * that moment, and each assignment fires onFocusChanged.
     */
    var position: Int = 0
        set(value) {
            field = value
            callback?.onFocusChanged(
                value, data[value].type, data[value].style
            )
        }

    var scrollPending = false

    /**
     * Holder of the highlighted media row, always set and cleared together with focusedIndex.
     */
    private var focusedHolder: ContentEditorViewHolder? = null
    abstract fun bindHeadHolder(
        holder: TitleEditorViewHolder, bean: EditorBean
    )
    abstract fun bindEditHolder(
        holder: RichTextViewHolder, position: Int, item: EditorBean
    )

    abstract fun bindImageHolder(
        holder: ContentEditorViewHolder, position: Int, bean: EditorBean
    )

    /**
     * Acts only on ACTION_UP and always returns false, so the view still runs its own touch
     * handling. position is set before clearFocusState runs, so the highlight check compares
     * against the touched row.
     */
    @SuppressLint("ClickableViewAccessibility")
    val touchListener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            val index = v.tag ?: return@OnTouchListener false
            position = index as Int
            if (v is RichEditText && data[position].type != TYPE_IMAGE) {
                clearFocusState()
                v.enableFocus()
                KeyboardUtils.showKeyboard(v)
            }
        }
        false
    }
    /**
     * Only ACTION_DOWN is handled, so one key press triggers onEnter or onBackspace once rather
     * than again on key up. Enter is always consumed, while for Delete the subclass's return value
     * decides whether the system also handles it.
     */
    val keyListener = View.OnKeyListener { v, keyCode, event ->
        if (event == null || event.action != KeyEvent.ACTION_DOWN) {
            return@OnKeyListener false
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            val index = v.tag as Int
            onEnter(v, index)
            true
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            val index = v.tag as Int
            // false让系统处理这个删除事件
            // true 消费这个事件，系统不在处理
            onBackspace(v, index)
        } else {
            false
        }
    }
    protected abstract fun onBackspace(view: View, index: Int): Boolean
    protected abstract fun onEnter(index: View, position: Int)

    fun setOnEditorAdapterCallBack(mOnEditorAdapterCallBack: EditorCallback) {
        callback = mOnEditorAdapterCallBack
    }

    fun clearAllFocus() {
        for (key in editTexts) {
            key.clearFocus()
            KeyboardUtils.hideKeyboard(key.windowToken)
        }
    }

    /**
     * Returns early when the highlighted row is still the current position, so touching the same
     * media row keeps its highlight. Otherwise the row is unmarked, its frame is removed and the
     * state is reset to -1. Index errors from a stale focusedIndex are only logged.
     */
    fun clearFocusState() {
        try {
            if (focusedIndex == position) return

            if (focusedIndex > -1) data[focusedIndex].isSelectedShow = false
            updateFocus(focusedHolder, false)
            focusedHolder = null
            focusedIndex = -1
        } catch (e: IndexOutOfBoundsException) {
            Logger2.debug(e)
        } catch (e: Exception) {
            Logger2.debug(e)
        }
    }


    /**
     * A type of 1 names the media a video, and any other value names it an image, in the
     * confirmation text.
     */
    fun showDeleteConfirm(position: Int, type: Int) {
        val dialog = DialogController()

        val mediaName =
            if (type == 1) ResUtils.getString(R.string.video)
            else ResUtils.getString(R.string.image)
        val message = String.format(
            ResUtils.getString(R.string.confirm_clear_image), mediaName
        )

        dialog.showCancelable(context,
            message,
            ResUtils.getString(com.folioreader.R.string.cancel),
            ResUtils.getColor(com.folioreader.R.color.text_3),
            ResUtils.getString(R.string.delete),
            ResUtils.getColor(R.color.themecolor),
            object : DialogController.ConfirmListener {
                override fun onLeftClick() {
                    dialog.dismiss()
                }

                override fun onRightClick() {

                    // The focused editor is forgotten before the row is removed, so later focus
                    // changes do not touch a holder whose row no longer exists.
                    focusedHolder?.binding?.richText?.let {
                        editTexts.remove(it)
                        focusedHolder = null
                        focusedIndex = -1
                    }
                    dialog.dismiss()
                    // 删除图片或视频
                    data.removeAt(position)
                    // This decrements the adapter's position property, not the parameter, so it
                    // fires the setter and moves the current focus onto the row before the deleted
                    // one.
                    -- this@EditorAdapter.position ;
                    // This removes an empty text row left between two text rows. For example,
                    // deleting index 2 from [head, "a", image, "", image] leaves [head, "a", "",
                    // image]; its size is 4, data[2] is empty and data[1] is text, so the result
                    // is [head, "a", image]. With only three rows left, the empty row stays.
                    if (position < data.size &&
                        data[position].type == TYPE_EDIT &&
                        data[position].source.isEmpty() && data.size > 3 &&
                        position - 1 >= 0 &&
                        data[position - 1].type == TYPE_EDIT) {
                        data.removeAt(position)
                    }
                    refreshState()
                    scrollToFocus?.invoke()
                }
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    open fun refreshState() {
        // When only the head and one text row remain, that row gets the content hint back.
        if (data.size == 2 && data[1].type == TYPE_EDIT) {
            data[1].hint = EditSpannableString(
                ResUtils.getString(R.string.posting_content_text_with_limit)
            )
        }
        val valid = data[0].source.isNotEmpty()

        // Content counts as valid if the head has text, or if the second row is non-empty text or
        // any media row.
        callback?.onContentValid(valid || data.isSecondItemFilled())
        notifyDataSetChanged()
        callback?.onPositionUpdated(position)

    }

    /**
     * With focus set to true, this records the holder at the current position, hides the caption
     * editor if the item has no source, shows the delete icon and draws a stroked, rounded frame.
     * Unfocusing hides the icon and the frame, and checks layoutPosition against data bounds
     * because the holder may outlive its row.
     */
    protected fun updateFocus(
        holder: ContentEditorViewHolder?, focus: Boolean
    ) {
        if (focus) {
            focusedHolder = holder
            focusedIndex = position
            if (data[focusedIndex].source.isNullOrEmpty() && holder != null) {
                holder.binding?.richText?.visibility = View.GONE
            }
            if (holder != null) {
                holder.binding?.deleteIcon?.visibility = View.VISIBLE
            }
            BitmapPool.create()
                .setStroke(
                    5,
                    Color.parseColor("#FF7963")
                )
                .setCornerRadius(ResUtils.dpToPx(4f))
                .into(holder?.binding?.imgContainer)
        } else if (holder != null) {

            holder.binding.deleteIcon.visibility = View.GONE
            holder.binding.imgContainer.background = null
            if (holder.layoutPosition > -1 &&
                holder.layoutPosition < data.size &&
                data[holder.layoutPosition].source.isNullOrEmpty()) {

                holder.binding.richText.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holderType: Int = getItemViewType(position)

        when (holderType) {
            TYPE_HEAD -> {
                bindHeadHolder(holder as TitleEditorViewHolder, data[position])
            }

            TYPE_EDIT -> {
                bindEditHolder(holder as RichTextViewHolder, position, data[position]
                )
            }

            TYPE_IMAGE -> {
                bindImageHolder(holder as ContentEditorViewHolder, position, data[position]
                )
            }
        }
    }

    /**
     * Each holder receives the callback and editCallback values current at creation, so
     * reassigning those properties later does not reach existing holders. An unknown view type
     * gets a blank view wrapped in a title holder, which onBindViewHolder then leaves unbound.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_HEAD -> {
                val v = layoutInflater.inflate(
                    R.layout.editor_list_head_item, parent, false
                )
                TitleEditorViewHolder(
                    v, callback, data, touchListener, {
                        focusNextAfterHead()
                    })

            }

            TYPE_EDIT -> {
                val v = layoutInflater.inflate(
                    R.layout.editor_list_item_edit, parent, false
                )
                RichTextViewHolder(
                    v,
                    callback,
                    keyListener,
                    data,
                    touchListener,
                    editCallback
                )
            }

            TYPE_IMAGE -> {
                val v = layoutInflater.inflate(
                    R.layout.editor_list_item_img, parent, false
                )
                ContentEditorViewHolder(
                    v, data, touchListener, {
                        focusNextAfterImage()
                    })
            }

            else -> {
                val v = View(context)
                TitleEditorViewHolder(v, callback, data, touchListener, {})
            }
        }
    }

    /**
     * Moves focus to the first row after the head; the setter reports it, then all rows are
     * rebound.
     */
    private fun focusNextAfterHead() {
        position++
        refreshState()
    }

    private fun focusNextAfterImage() {
        // The media highlight is cleared once position has moved past the image, since
        // clearFocusState keeps the highlight of the item at position.
        position++
        clearFocusState()
        refreshState()
    }
}
