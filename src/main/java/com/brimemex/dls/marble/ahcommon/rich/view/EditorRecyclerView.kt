/*
 * Runs a rich post editor as a RecyclerView over a LinkedList of EditorBean blocks: a title block
 * (type -1), text blocks (type 0) and media blocks (type 1). The view owns the list and hands the
 * same instance to EditorAdapter2, whose `position` field marks the current block. Insert methods
 * edit the list around that position, move the position, then call refreshState and scroll or
 * focus. A global-layout listener reads keyboard visibility from the window insets, while touch
 * handling clears focus on a long drag and focuses the last editor when released below the last
 * row.
 */
package com.brimemex.dls.marble.ahcommon.rich.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.util.BitmapUtils
import app.util.KeyboardUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.rich.bean.HintSpannableString
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.community.bean.PostTagBean
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import editor.EditorAdapter2
import callback.EditorCallback
import callback.PasteCallback
import java.util.LinkedList

class EditorRecyclerView : RecyclerView, ViewTreeObserver.OnGlobalLayoutListener {

    var itemClick: (() -> Unit)? = null
    private val context: Context = getContext()
    var pasteCallback: PasteCallback? = null
    /**
     * Shared with the adapter by reference, so changes made here show once the adapter refreshes;
     * it starts as the title at index 0 and one text block at index 1.
     */
    private val beans = LinkedList<EditorBean>()
    private lateinit var mAdapter: EditorAdapter2
    /**
     * Starts true so the first long drag clears focus before any layout event; set false after
     * clearing so later move events skip clearAllFocus until onGlobalLayout sees the keyboard
     * state change.
     */
    private var keyboardShown = true
    private var keyboardVisible = false
    private var readOnly = false
    private var touchDownY: Float = 0f
    constructor(context: Context?) : this(context!!, false)
    /**
     * readOnly must be assigned before setupAdapter, because the adapter receives it at
     * construction.
     */
    constructor(context: Context?, readOnly: Boolean) : super(context!!, null) {
        this.readOnly = readOnly
        setupAdapter()
        registerKeyboardListener()
    }

    private fun setupAdapter() {
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        layoutManager = LinearLayoutManager(context)
        beans.add(
            EditorBean(
                -1,
                "",
                ResUtils.getString(R.string.posting_title_text)
            )
        )
        beans.add(
            EditorBean(
                0, "", ResUtils.getString(R.string.posting_content_text_with_limit)
            )
        )
        // The click lambda reads itemClick when it is invoked, so itemClick can be assigned after
        // construction.
        mAdapter = EditorAdapter2(readOnly,beans, context, { focusCurrentEditor() }){
            itemClick?.invoke()
        }
        setAdapter(mAdapter)
    }

    /**
     * Used on release below the bottom of the last visible row: it takes that row's last child as
     * a RichEditText whose tag holds its adapter position. No children, another layout or another
     * tag type throws, and the exception is printed and ignored.
     */
    private fun onTouchRelease(touchY: Float) {
        try {
            if (touchY > getChildAt(childCount - 1).bottom) {
                val view = getChildAt(childCount - 1)
                val richEditText = (view as ViewGroup).getChildAt(view.getChildCount() - 1) as RichEditText
                richEditText.enableFocus()
                mAdapter.position = richEditText.tag as Int
                KeyboardUtils.showKeyboard(richEditText)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun insertBeans(list: List<EditorBean>, position: Int) {
        removeEmptyParagraph()
        // Clamps to the last index, e.g. size 3 and position 7 give 2, so the list is appended at
        // index 3.
        val editTextPosition = if (position > this.beans.size - 1) {
            this.beans.size - 1
        } else {
            position
        }
        this.beans.addAll(editTextPosition + 1, list)
        // Moves the position forward by list.size - 1 no matter where the list went, e.g. position
        // 1 plus three beans gives 3.
        mAdapter.position = mAdapter.position + list.size - 1
        mAdapter.refreshState()
        mAdapter.scrollToFocus?.let { it() }
    }

    /**
     * Each photo becomes an image block followed by an empty text block with a " " hint, so text
     * can always be typed after an image.
     */
    fun insertPhotos(photos: ArrayList<PhotoInfo>) {
        if (!photos.isNullOrEmpty()) {
            removeEmptyParagraph()
            //如果插入的位置就是最后位置
            if (mAdapter.position == beans.size - 1) {
                photos.forEach {
                    beans.add(EditorBean(1, it.contentUri, it.width, it.height).apply {
                        setRemote(it.isImageRemote)
                    })
                    beans.add(EditorBean(0, "", HintSpannableString(" ")))
                }
                mAdapter.position = beans.size - 1
            } else { //否则更新位置
                // Each pair goes right after the current block, then the position moves two onto
                // the new text block, keeping photo order; position 1 with two photos puts images
                // at 2 and 4, text at 3 and 5, and ends at 5.
                photos.forEach {
                    beans.add(mAdapter.position + 1, EditorBean(1, it.contentUri, it.width, it.height).apply {
                        setRemote(it.isImageRemote)
                    })
                    beans.add(mAdapter.position + 2, EditorBean(0, "", HintSpannableString(" ")))
                    mAdapter.position = mAdapter.position + 2
                }
            }
            mAdapter.refreshState()
            scrollToPosition(mAdapter.position)
        }
    }

    /**
     * Does nothing unless the current row is laid out. The topic name is spliced into the block's
     * source at the cursor, and a PostTagBean records that offset and length.
     */
    fun insertTag(tagBean: TagBean) {
        val editorBean = beans[mAdapter.position]
        val findViewByPosition = layoutManager!!.findViewByPosition(mAdapter.position)
        if (findViewByPosition != null) {
            val tagName = tagBean.topicName
            val tagNameLength = tagName.length
            val editText = findViewByPosition.findViewById<RichEditText>(R.id.rich_view)
            val curCursorIndex = editText.selectionStart
            // substring needs the cursor to be within the source length.
            val startStr = StringBuffer().append(editorBean.source.substring(0, curCursorIndex)).append(tagName).append(editorBean.source.substring(curCursorIndex)).toString()
            editorBean.setSource(startStr)
            editorBean.postTags.add(PostTagBean(tagName, tagBean.topicId, curCursorIndex, tagNameLength))
            // The cursor goes after the tag, e.g. cursor 5 and name length 4 give 9.
            editorBean.curIndex = curCursorIndex + tagNameLength
            // Only tags that start strictly after the cursor shift, so neither the new tag nor a
            // tag starting at the cursor moves.
            editorBean.postTags.forEach {
                if (curCursorIndex < it.paramOffset) {
                    it.paramOffset = it.paramOffset + tagNameLength
                }
            }
            mAdapter.notifyItemChanged(mAdapter.position)
            // Focus waits 300 ms so the rebound row exists before the keyboard is requested.
            findViewByPosition.postDelayed({
                focusCurrentEditor()
            }, 300)
        }
    }

    fun insertMedia(result: MediaBean) {
        result.apply {
            // When either size is 0, both are read from the file at contentUri.
            if (width == 0 || height == 0) {
                val pathDimensions = BitmapUtils.getPathDimensions(contentUri)
                width = pathDimensions[0]
                height = pathDimensions[1]
            }
        }
        removeEmptyParagraph()
        if (mAdapter.position == beans.size - 1) {
            // Same pairing as insertPhotos for a single item, but the bean takes remotePath and
            // the video fields.
            beans.add(EditorBean(1, result.remotePath, result.width, result.height, 1, true, result.thumb, result.duration, result.compressPath))
            beans.add(EditorBean(0, "", HintSpannableString(" ")))
            mAdapter.position = beans.size - 1
        } else {
            beans.add(mAdapter.position + 1, EditorBean(1, result.remotePath, result.width, result.height, 1, true, result.thumb, result.duration, result.compressPath))
            beans.add(mAdapter.position + 2, EditorBean(0, "", HintSpannableString(" ")))
            mAdapter.position = mAdapter.position + 2
        }
        mAdapter.refreshState()
        scrollToPosition(mAdapter.position)
    }

    /**
     * Only clears focus; the data is not rebound.
     */
    fun refreshAdapter() {
        mAdapter.clearAllFocus()
    }

    /**
     * Only media blocks are reset, and the adapter is not notified, so rows already on screen keep
     * their look until the next bind.
     */
    fun clearSelection() {
        beans.forEach {
            if (it.type == 1) {
                it.isSelectedShow = false
            }
        }
    }

    /**
     * Removing first keeps a single registration, since this runs both in the constructor and on
     * attach.
     */
    fun registerKeyboardListener() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerKeyboardListener()
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    fun setAdapterEditable(isEdit: Boolean) {
        mAdapter.scrollPending = isEdit
    }

    /**
     * Refills the same list instance the adapter holds; the adapter position is left as it was.
     */
    fun replaceBeans(data: LinkedList<EditorBean>) {
        this.beans.clear()
        this.beans.addAll(data)
        mAdapter.refreshState()
    }

    /**
     * Returns the live list, so callers' changes affect the editor directly.
     */
    fun getDates(): LinkedList<EditorBean> = beans

    fun getIsNotEditor(): Boolean = mAdapter.scrollPending

    fun setAdapterEditableAndRefresh(isEdit: Boolean) {
        mAdapter.scrollPending = isEdit
        mAdapter.refreshState()
    }

    /**
     * Sets the first text block, but always notifies row 1, the place of the first text block in
     * the default title-then-text layout.
     */
    fun setFirstTextSource(title: String?) {
        val bean = getDates().find { it.type == 0 }
        bean?.setSource(title)
        mAdapter.notifyItemChanged(1)
    }

    /**
     * Drops the current block only if it is an empty text block past index 0 whose previous block
     * is not media, so the text slot after an image survives. For [title, "a", ""] at position 2
     * the last block goes and the position becomes 1.
     */
    fun removeEmptyParagraph() {
        val size = beans.size
        val curTextIndex = mAdapter.position
        if (size > 0 && curTextIndex < beans.size && curTextIndex > 0) {
            if (beans[curTextIndex].type == 0 && beans[curTextIndex].source.isEmpty()) {
                if (beans[curTextIndex - 1].type != 1) {
                    beans.removeAt(curTextIndex)
                    mAdapter.position = mAdapter.position - 1
                }
            }
        }
    }

    /**
     * The adapter position is not reset here.
     */
    fun resetContent(){
        beans.clear()
        beans.add(EditorBean(-1, "", ResUtils.getString(R.string.posting_title_text)))
        beans.add(EditorBean(0,"", ResUtils.getString(R.string.posting_content_text_with_limit)))
        mAdapter.refreshState()
    }

    fun focusCurrentEditor() {
        // Scrolls first, then waits for the next pre-draw, when the row at the position has been
        // laid out and can be found.
        scrollToPosition(mAdapter.position)
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (mAdapter.position < beans.size) {
                    if (beans[mAdapter.position].type == 0) {
                        val findViewByPosition = layoutManager?.findViewByPosition(mAdapter.position)
                        if (findViewByPosition is ConstraintLayout) {
                            // Searches the row's children from the end for the first RichEditText;
                            // getChildAt past the end gives null, which fails the type check.
                            for (i in (findViewByPosition.childCount) downTo 0) {
                                if (findViewByPosition.getChildAt(i) is RichEditText) {
                                    KeyboardUtils.showKeyboard(findViewByPosition.getChildAt(i))
                                    break
                                }
                            }
                        }
                    }
                }
                // Removes itself so it runs once, and returns true so this frame still draws.
                viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }

    override fun onGlobalLayout() {
        // editing is cleared on every layout pass, not only when the keyboard changes.
        mAdapter.editing = false
        // The keyboard state is read from the window insets; it counts only when it changes.
        val shown = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime())
        if (shown != null && shown != keyboardVisible) {
            keyboardVisible = shown
            keyboardShown = shown
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> touchDownY = e.y
            MotionEvent.ACTION_MOVE -> {
                // A drag of more than 200 px from the down point clears focus once per keyboard
                // show.
                if (Math.abs(touchDownY - e.y) > 200 && keyboardShown) {
                    keyboardShown = false
                    mAdapter.clearAllFocus()
                }
            }
            MotionEvent.ACTION_UP -> {
                onTouchRelease(e.y)
            }
        }
        // The event always reaches RecyclerView, so scrolling still works.
        return super.onTouchEvent(e);
    }

    fun setOnEditorAdapterCallBack(mOnEditorAdapterCallBack: EditorCallback) {
        mAdapter.callback = mOnEditorAdapterCallBack
    }

    fun setOnPasteCallback(callback: PasteCallback?) {
        // Goes to the adapter's editCallback; the pasteCallback field is not set here.
        mAdapter.editCallback = callback
    }

    fun setTextStyle(style: String?) {
        // 确保有内容块可操作（至少标题和正文都存在）
        if (mAdapter.position < 1 || mAdapter.position >= beans.size) return

        val currentBean = beans[mAdapter.position]
        // 不是文本类型内容不处理
        if (currentBean.type != 0) return
        // 处理有序列表格式转换
        if (style == "OL") {
            // 获取前一个内容块用于连续编号
            val prevPosition = mAdapter.position - 1
            val prevBean = if (prevPosition >= 1 && prevPosition < beans.size) beans[prevPosition] else null
            // 条件：如果前一项已经是有序列表，则继续编号；否则从1开始
            // 计算当前有序列表项的序号
            val currentIndex = if (prevBean != null && prevBean.type == 0 && prevBean.style == "OL") {
                prevBean.orderIndex + 1 // 延续已有列表编号
            } else {
                1 // 开启新列表
            }
            // 更新当前项为有序列表
            currentBean.setOrderIndex(currentIndex)
            currentBean.setStyle(style)
            // 重编号后续项
            val nextIndex = mAdapter.renumberOrderedItems(currentIndex, mAdapter.position)
            mAdapter.notifyItemRangeChanged(mAdapter.position, nextIndex - mAdapter.position)
        } else {
            // 处理离开有序列表的情况
            if (currentBean.style == "OL" && style != "OL") {
                // Leaving a list renumbers the following items from 1, starting at the next block,
                // before the current style changes.
                val nextIndex = mAdapter.renumberOrderedItems(1, mAdapter.position + 1)
                currentBean.setStyle(style)
                mAdapter.notifyItemRangeChanged(mAdapter.position, nextIndex - mAdapter.position)
            } else {
                // 常规样式更新
                currentBean.setStyle(style)
                mAdapter.notifyItemChanged(mAdapter.position)
            }
        }
        // Rebinding can drop focus, so the current block is focused again and the keyboard shown.
        focusCurrentEditor()
    }

}
