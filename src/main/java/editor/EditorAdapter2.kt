/*
 * Binds the rows of a block-based rich-text editor, one row per EditorBean in the shared `data`
 * list: a title row, text paragraphs and image or video rows with a caption. Each bind registers
 * the row's EditText in `editTexts`, tags it with its index and disables it while `scrollPending`
 * is set. The inherited `position` field marks the focused row, and only that row takes focus or
 * shows a selection. onEnter and onBackspace split and merge paragraphs, carry post-tag offsets
 * with the text, keep ordered-list numbering contiguous, then call refreshState and scrollToFocus.
 */
package editor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.EditText
import app.media2.ItemStyle
import app.util.KeyboardUtils
import app.util.ResUtils
import com.folioreader.R
import com.brimemex.dls.marble.ahcommon.rich.bean.EditSpannableString
import com.brimemex.dls.marble.ahcommon.rich.span.PostTagSpan
import com.brimemex.dls.marble.ahcommon.rich.view.EditorBottom
import com.brimemex.dls.marble.ahcommon.rich.view.RichEditText
import com.brimemex.dls.marble.ahcommon.util.ShareImageUtils
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.ugc.article.utils.MultiMediaType
import editor2.ContentEditorViewHolder
import editor2.RichTextViewHolder
import editor2.TitleEditorViewHolder
import imageloader.ImageLoader
import com.bumptech.glide.request.RequestOptions
import java.util.LinkedList
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * hideFirstItem defaults to true and hides the title row. onContentChanged, when given, runs on
 * every click inside a paragraph.
 */
open class EditorAdapter2(
    val  hideFirstItem:Boolean=true,
    mData: LinkedList<EditorBean>,
    mContext: Context,
    notifyScrollToFocusPosition: () -> Unit,
    val onContentChanged: (() -> Unit)? = null
) : EditorAdapter(mData,mContext,notifyScrollToFocusPosition) {
  /**
   * Only onEnter sets this, to true. Nothing in this class resets it.
   */
  var editing:Boolean=false

    /**
     * Shared by every paragraph EditText. Turning the cursor off and then on re-applies its
     * visibility each time a recycled view is attached again.
     */
    private val cursorAttachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            (v as EditText).isCursorVisible=false
            v.isCursorVisible=true
        }
        override fun onViewDetachedFromWindow(v: View) {  }
    }

    @SuppressLint("ResourceType")
    override fun bindEditHolder(holder: RichTextViewHolder, index: Int, item: EditorBean) {
        // The EditText is added to editTexts on every bind, and the tag holds the row index that
        // edit events report back.
        val editText=holder.binding.richView
        editTexts.add(editText)
        editText.isEnabled = !scrollPending
        // Only the focused row calls enableFocus. Every other row clears its focus, so after a
        // rebind at most one paragraph holds the cursor.
        if (position == index) {
            editText.enableFocus()
        } else {
            editText.clearFocus()
        }
        editText.tag=index
        editText.setHint(item.hint)
        // Points the holder's watcher at the current row, because a recycled holder may have
        // served a different index before.
        holder.watcher.setCurrentIndex(index)
        bindTextItem(item, editText,holder)
        // 动态正文基础文字样式
        (EditorBottom.styleButtonConfigs[item.style])?.let {
            editText.setTextSize(it.textSize)
            editText.setTextColor(ResUtils.getColor(it.textColor))
            editText.setTypeface(Typeface.DEFAULT, it.textTypeface)
        } ?: run {
            editText.setTextSize(16f)
            editText.setTextColor(ResUtils.getColor(R.color.color_1E1E1E))
            editText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        }
        editText.setOnClickListener {
            onContentChanged?.invoke()
        }
        // Removing before adding keeps rebinds of the same view from stacking duplicate copies of
        // the listener.
        editText.removeOnAttachStateChangeListener(cursorAttachListener)
        editText.addOnAttachStateChangeListener(cursorAttachListener)
    }

    override fun bindHeadHolder(holder: TitleEditorViewHolder, bean: EditorBean) {
        // The row is only made GONE. It is still registered, tagged 0 and filled from bean.source,
        // so its text stays part of the content.
        if (hideFirstItem){
            holder.itemView.visibility=View.GONE
        }
        editTexts.add(holder.binding.richEditText)
        holder.binding.richEditText.isEnabled = !scrollPending
        holder.binding.richEditText.tag = 0
        holder.binding.richEditText.setText(bean.source)
        holder.watcher.setCurrentIndex(0)
        // 默认首页获取焦点
        if (position > 0) {
            holder.binding.richEditText.clearFocus()
        } else {
            if (!scrollPending){
                holder.binding.richEditText.enableFocus()
            }
        }
    }

    override fun bindImageHolder(holder: ContentEditorViewHolder, index: Int, bean: EditorBean) {
        holder.binding.imgContainer.isEnabled = !scrollPending
        holder.binding.photoInfo.isEnabled = !scrollPending
        holder.binding.imgContainer.tag=index
        // Tapping the media row clears other focus state and toggles its selected flag, then
        // redraws the selection for the new value.
        holder.binding.imgContainer.setOnClickListener {
            clearFocusState()
            bean.isSelectedShow = !bean.isSelectedShow
            updateFocus(holder,bean.isSelectedShow)
        }
        // Keeps the memory cache and skips Glide's animation, so a rebind does not fade the
        // picture in again.
        val options = RequestOptions().skipMemoryCache(false).dontAnimate()
        if (ShareImageUtils.isGifUri(bean.url)) {
            if (bean.isRemote){
                ImageLoader.withContext(context).asGif().diskCacheStrategy(DiskCacheStrategy.DATA)
                    .load(bean.url.let {
                        if (it.isNotEmpty() && !it.startsWith("http")) {
                            "https:$it"
                        } else it
                    })
                    .into(holder.binding.richImage)
            }else{
                ImageLoader.withContext(context).asGif().diskCacheStrategy(DiskCacheStrategy.DATA)
                    .load(bean.url)
                    .into(holder.binding.richImage)
            }

        } else {
            if (bean.mediaType == MultiMediaType.MEDIA_VIDEO.type) {
                if (bean.isRemote) {
                    // A remote video thumbnail is as wide as the screen's short side minus 28dp.
                    // Its height keeps the bean's aspect ratio: with width 1000, height 500 and a
                    // 1052px row, the height becomes 526. The crop URL asks for exactly that size.
                    val screenWidth = ResUtils.getScreenShortSide() - ResUtils.dpToPx(28f)
                    val imgHeight =
                        (bean.height * screenWidth / bean.width).toInt()
                    holder.binding.richImage.layoutParams = holder.binding.richImage.layoutParams.apply {
                        height = imgHeight
                    }
                    ImageLoader.withContext(context)
                        .load(image3.ImageLoader.buildCropUrl(bean.url, screenWidth.toInt(), imgHeight, false))
                        .apply(options)
                        .into(holder.binding.richImage)
                } else {
                    // A local video is loaded from localUri. Images use url whether they are
                    // remote or local.
                    ImageLoader.withContext(context)
                        .load(bean.localUri)
                        .apply(options)
                        .into(holder.binding.richImage)
                }
            } else {
                if (bean.isRemote) {
                    ImageLoader.withContext(context)
                        .load(bean.url)
                        .apply(options)
                        .into(holder.binding.richImage)
                } else {
                    ImageLoader.withContext(context)
                        .load(bean.url)
                        .apply(options)
                        .into(holder.binding.richImage)
                }
            }
        }
        holder.binding.deleteIcon.setOnClickListener {
            showDeleteConfirm(index,bean.mediaType)
        }
        // 仅当前焦点项显示选中状态
        updateFocus(holder,index == position && bean.isSelectedShow)
        // 描述
        bindCaption(holder, index, bean)
        // The caption button label and the play icon depend on whether the row holds a video or a
        // photo.
        if (bean.mediaType == MultiMediaType.MEDIA_VIDEO.type) {
            holder.binding.photoInfo.text = ResUtils.getString(com.brimemex.dls.marble.R.string.video_description)
            holder.binding.videoIcon.visibility=View.VISIBLE
        } else {
            holder.binding.photoInfo.text = ResUtils.getString(com.brimemex.dls.marble.R.string.photo_description)
            holder.binding.videoIcon.visibility=View.GONE
        }

    }
    /**
     * Acts only when the cursor sits at offset 0 with no selection, on a row after the first. The
     * method returns false in every case.
     */
    override fun onBackspace(view: View, position: Int): Boolean {
        val editText = view as EditText
        if (editText.selectionStart == 0 && editText.selectionStart == editText.selectionEnd) {
            if (position in 1 until data.size) {
                // 上一个view如果是否是文案view
                val preBean = data[position - 1]
                if (preBean.type == TYPE_EDIT) {
                    val curBean = data[position]
                    // 如果curBean存在标签，往前移动标签
                    if (curBean.postTags.size > 0) {
                        for (paramsTag in curBean.postTags) {
                            paramsTag.paramOffset += preBean.source.length
                        }
                        preBean.postTags.addAll(curBean.postTags)
                    }
                    preBean.append(curBean.source)
                    data.removeAt(position)
                    editTexts.remove(editText)
                    // Focus moves to the merged row. If that row is in an ordered list, the items
                    // after it are renumbered from its number plus one, so items after item 2
                    // become 3, 4 and so on.
                    this.position--
                    if ("OL" == preBean.style ){
                        renumberOrderedItems( data[this.position].orderIndex+1,this.position+1)
                    }
                    refreshState()
                    this.scrollToFocus?.invoke()
                } else if (preBean.type == TYPE_IMAGE){
                    // 上一个是图片或视频
                    this.position=position - 1
                    if (preBean.isSelectedShow) {
                        // delete image
                        showDeleteConfirm(position - 1,preBean.mediaType)
                    } else {
                        preBean.isSelectedShow = true
                        notifyItemChanged(this.position)
                        this.scrollToFocus?.invoke()
                    }

                }else if (preBean.type == TYPE_HEAD){
                    // Backspace right after the title row does not merge anything. It resets this
                    // paragraph's style to plain content and redraws it.
                    data[position].style = "CONTENT"
                    this.position=this.position
                    notifyItemChanged(this.position)
                }

            }
        }
        return false
    }

    override fun onEnter(view: View, position: Int) {
        editing=true
        this.position=position
        // The first body paragraph loses its hint once Enter is pressed in it.
        if (position == 1 && data[position].type==TYPE_EDIT) {
            data[position].hint = EditSpannableString("")
        }
        val editText = view as EditText
        val selectionStart = editText.selectionStart
        val curBean = data[position]
        val newBean: EditorBean
        // With the cursor at the end, the new row starts empty. Otherwise the text after the
        // cursor moves to the new row.
        if (selectionStart == editText.text.length) {
            newBean = EditorBean(0, "", "")
        } else {
            // 光标后的文字且存在光标后的标签
            val willSource = curBean.source.substring(selectionStart, curBean.source.length)
            val curSource = curBean.source.substring(0, selectionStart)
            // 之后的部分，添加到新Item
            newBean = EditorBean(0, willSource, "")
            if (curBean.postTags.size > 0) {
                val iterator = curBean.postTags.iterator()
                while (iterator.hasNext()) {
                    val paramsTag = iterator.next()
                    // Tags starting at or after the cursor move to the new row, with offsets
                    // counted from the cursor. In "hello world" split at 5, a tag at 6 becomes 1.
                    // Tags starting before the cursor stay with the current row.
                    if (selectionStart <= paramsTag.paramOffset) {
                        paramsTag.paramOffset -= selectionStart
                        newBean.postTags.add(paramsTag)
                        iterator.remove()
                    }
                }
            }
            curBean.source = curSource
        }
        // Enter in a non-empty list item continues the list. Enter in an empty one removes it,
        // which ends the list, and the new row below is plain.
        if ("OL" == curBean.style ) {
            if (curBean.source.length > 0) {
                newBean.style=curBean.style
                newBean.orderIndex=curBean.orderIndex+1
                // The new row is not inserted yet, so the rows after it are numbered from two past
                // the current row. An item 3 gives a new item 4, and the old 4 and 5 become 5 and
                // 6.
                renumberOrderedItems(start = curBean.orderIndex+2,this.position+1)
            } else {
                data.removeAt(this.position)
                // position从1开始
                renumberOrderedItems(start = 1,this.position)
                this.position--
            }
        }
        if ("UL" == curBean.style ) {
            if (curBean.source.length > 0) {
                newBean.style=curBean.style
            } else {
                data.removeAt(this.position)
                this.position--
            }
        }
        // The new row goes right after the current one, or into the removed row's slot. The
        // current row's cursor is parked at the end of its text for its next bind, and focus moves
        // to the new row.
        data.add(this.position + 1, newBean)
        curBean.curIndex = curBean.source.length
        this.position++
        refreshState()
        this.scrollToFocus?.invoke()

    }

    /**
     * Numbers the unbroken run of "OL" rows from the given index with consecutive values from
     * start. It returns the index of the first row past the run, or data.size.
     */
    fun  renumberOrderedItems( start: Int,position: Int): Int {
        var nextStart = start
        var i = position
        while (i < data.size && data[i].style == "OL") {
            data[i].orderIndex = nextStart++
            i++
        }
        return i
    }

    fun applyPostTagSpans(mData: EditorBean, spanCs: SpannableString): SpannableString {
        //动态列表展示
        try {
            for (paramsTag in mData.postTags) {
                val length = paramsTag.paramOffset + paramsTag.wordLength
                // A tag is applied only if its end fits inside the text. With 10 characters, a tag
                // at offset 8 with length 3 ends at 11 and is skipped. An exception stops the
                // loop, so the tags after it get no span.
                if (length <= spanCs.length) {
                    spanCs.setSpan(
                        PostTagSpan(paramsTag),
                        paramsTag.paramOffset,
                        paramsTag.paramOffset + paramsTag.wordLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return spanCs
    }
    /**
     * description:响应文本修改UI变化比如粗体，标签span，各类内容style
     */
    fun bindTextItem(mData: EditorBean, editText: RichEditText, holder: RichTextViewHolder) {
        // Each style marker view shows only for its own style, and an ordered item shows its
        // number as "n.".
        holder.binding.imH1Icon.visibility=if ("H1" == mData.style) View.VISIBLE else View.GONE
        holder.binding.viewQuote.visibility=if ("REFER" == mData.style) View.VISIBLE else View.GONE
        holder.binding.flLeft.tvOrderList.visibility=if ("OL" == mData.style) View.VISIBLE else View.GONE
        holder.binding.flLeft.imUnOrderListIcon.visibility=if ("UL" == mData.style) View.VISIBLE else View.GONE
        if ("OL" == mData.style){
            holder.binding.flLeft.tvOrderList.text="${mData.orderIndex}."
        }
        editText.postTags = mData.postTags
        // H1 text goes through applyHeadingSpan, which adds an indent on top of the tag spans.
        if ("H1" == mData.style) {
            applyHeadingSpan(mData, editText)
        } else {
            val spanCs = SpannableString(mData.source)
            applyPostTagSpans(mData, spanCs)
            editText.setRichEditText(spanCs)
        }
        try {
            // curIndex can be past the end of the current text, for example after a merge or
            // split. The exception is caught and printed, so binding still finishes.
            editText.setSelection(mData.curIndex)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun applyHeadingSpan(
        mData: EditorBean,
        editText: RichEditText
    ) {
        val spanCs = SpannableString(mData.source)
        applyPostTagSpans(mData, spanCs)
        // Indents the first line by 20dp and the other lines by 0. INCLUSIVE_INCLUSIVE over the
        // whole text lets newly typed characters at either end take the indent too.
        val titleSpan: LeadingMarginSpan = LeadingMarginSpan.Standard(
            ResUtils.dpToPx(20f).toInt(),
            0
        )
        spanCs.setSpan(titleSpan, 0, spanCs.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        editText.setHint("")
        editText.setRichEditText(spanCs)
    }
    fun bindCaption(holder: ContentEditorViewHolder, position: Int, mData: EditorBean) {
        // The caption EditText is registered and tagged with the media row's index, like a
        // paragraph. It stays hidden while its text is blank.
        editTexts.add(holder.binding.richText)
        holder.binding.richText.isEnabled = !scrollPending
        holder.binding.richText.tag = position
        holder.watcher.setCurrentIndex(position)
        holder.binding.richText.setText(mData.source)
        if (!mData.source.isNullOrBlank()) {
            holder.binding.richText.visibility=View.VISIBLE
        } else {
            holder.binding.richText.visibility=View.GONE
        }
        // Tapping the caption button moves focus to this row, clears the image selection, shows
        // and focuses the caption, and opens the keyboard on it.
        holder.binding.photoInfo.setOnClickListener {
            // 显示并编辑描述文字
            this.position = position
            mData.isSelectedShow = false
            updateFocus(holder,false)
            holder.binding.richText.visibility=View.VISIBLE
            holder.binding.richText.enableFocus()
            KeyboardUtils.showKeyboard(holder.binding.richText)
        }
    }

}
