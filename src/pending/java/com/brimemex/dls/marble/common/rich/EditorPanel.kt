/*
 * A vertical panel that stacks a RichRecyclerView editor above a BottomStyleBar and manages drafts
 * and submission for rich posts. setRichConfig must run before submit, because it sets the
 * partition used as the draft key and submit reads richConfig without a null check. setRichConfig
 * then either loads content handed over through BigDataTransformer or restores the partition's
 * draft from CacheStore. It also picks the fragment and upload callback from h. submit collects
 * local images and passes them to ContentUploader, and saveCache and restoreCache keep the draft
 * in step with the view's instance-state save and restore.
 */
package com.brimemex.dls.marble.common.rich

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.R.styleable
import com.brimemex.dls.marble.moudle.imagepicker.BigDataTransformer
import core.app.base.ui.module.community.partition.PartitionFragment
import core.app.base.ui.module.community.bean.ConcertContent
import core.app.base.ui.module.community.bean.ConcertContentBlock
import com.brimemex.dls.marble.moudle.community.bean.PostTagBean
import core.app.base.ui.module.publish.editor.media.image.upload.ImageUploadCallback
import core.app.base.ui.module.publish.editor.media.image.upload.RichImageFragment
import core.app.base.ui.dialog.ConfirmDialog
import core.app.base.ui.common.rich.BottomStyleClickListener
import core.app.base.ui.common.rich.EditorAdapterCallBack
import core.app.base.ui.common.rich.model.UploadItem
import core.app.base.ui.common.rich.cache.CacheStore
import com.brimemex.dls.marble.common.rich.config.RichConfig
import com.brimemex.dls.marble.ahcommon.editor.ui.EditorFragment
import core.app.base.ui.common.rich.upload.ContentUploader
import core.app.base.ui.common.rich.upload.UploadCallback
import core.app.base.ui.common.rich.view.BottomStyleBar
import core.app.base.ui.common.rich.view.RichRecyclerView
import core.app.base.ui.common.util.DensityUtils
import core.data.json.JsonParser
import core.widget.ScreenUtils
import java.util.LinkedList

/**
 * 带文字的富文本，带标签
 */
class EditorPanel(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var callBack: EditorCallBack

    /**
     * More than two blocks always counts as content. Otherwise a block counts if it is an image
     * (type 1) or has non-empty text; two empty text blocks give false.
     */
    fun hasContent(): Boolean {
        val date = dates
        if (date.size > 2) {
            return true
        }

        for (h in date) {
            if (h.source.isNotEmpty() || h.type == 1) {
                return true
            }
        }
        return false
    }

    @SuppressLint("RestrictedApi")
    fun submit(): Boolean {
        // In mode 0 the editor becomes read-only and the draft is saved before uploading starts.
        if (richConfig!!.h == 0) {
            ScreenUtils.showToast(DensityUtils.getString(R.string.posting_content_ing))
            richRecyclerView.mAdapter.isReadOnly = true
            saveCache()
        }
        //获取上传图片的位置
        val uploadItems = ArrayList<UploadItem>()
        var count = 0
        dates.forEach {
            // The index counts every block, not only images, so each UploadItem records its
            // block's position in dates. For example, [text, local image, text, remote image]
            // yields one item with index 1.
            val index = count++
            if (it.type == 1 && !it.isRemote) {
                uploadItems.add(
                    UploadItem(
                        index,
                        it.url,
                        it.width,
                        it.height,
                        it.mediaType
                    )
                )
            }
        }

        // With an upload callback, the return value is false. With none, the result is true.
        if (uploadCallback != null) {
            //可以重写上传图片的逻辑，将图片交给其它的方法去上传
            ContentUploader.upload(
                partition,
                dates,
                uploadItems,
                4,
                uploadCallback!!
            )
            return false
        }

        ContentUploader.upload(partition, dates, uploadItems, 4, null)
        return true
    }

    fun getIsNotEditor(): Boolean {
        return richRecyclerView.getIsNotEditor()
    }

    private val dates: LinkedList<ConcertContentBlock>
        get() = richRecyclerView.dates

    public fun setRichConfig(richConfig: RichConfig) {
        this.richConfig = richConfig
        bottomStyleView.setRichConfig(richConfig)
        val partition = richConfig.b
        val tips = richConfig.c

        this.partition = partition

        bottomStyleView.setTipsText(tips)
        //判断是否主动加上tag标签
        val topicId = richConfig.d
        val topicName = richConfig.f
        // The topic tag is inserted only when both the id and the name are present and the
        // partition has no draft yet.
        if (!topicId.isNullOrEmpty() && !topicName.isNullOrEmpty()) {
            val cacheContent: String = CacheStore.read(partition)
            if (cacheContent.isEmpty()) {
                //主动加上tag标签
                if (!topicId.startsWith("#")) {
                    // An id without a leading # is wrapped, so "abc" becomes "#abc#" and tagEnd is
                    // 5. This line needs dates to hold at least two blocks.
                    richRecyclerView.dates[1].source = "#$topicId#"
                } else {
                    richRecyclerView.dates[1].source = topicId
                }
                val tagId = topicId
                val tagName = topicName
                val tagStart = 0
                val tagEnd = richRecyclerView.dates[1].source.length
                val postTagBean = PostTagBean(
                    tagId,
                    tagName,
                    tagStart,
                    tagEnd
                )
                // The tag spans the whole text of block 1, and notifyItemChanged(1) redraws only
                // that row.
                richRecyclerView.dates[1].postTags.add(postTagBean)
                richRecyclerView.adapter?.notifyItemChanged(1)
            }
        }

        //BigDataTransformer 传递的富文本
        val contentIndex: String? = richConfig.e
        // richConfig and partition are assigned above, because setCacheIndex reads h and the draft
        // key.
        if (contentIndex != null) {
            //有外发的富文本，尝试拉取
            setCacheIndex(contentIndex)
        } else {
            //尝试回复草稿
            restoreCache()
        }

        // create config after value init
        when (this.richConfig?.h) {
            // In mode 0 uploadCallback is cleared, so submit returns true. In mode 1 an
            // ImageUploadCallback wraps the RichImageFragment, so submit returns false. Any other
            // h leaves both fields unchanged.
            0 -> {
                val realPartition = partition
                fragment = PartitionFragment.create(realPartition)
                uploadCallback = null
            }
            1 -> {
                fragment = RichImageFragment.create(richConfig)
                uploadCallback = ImageUploadCallback(fragment as RichImageFragment)
            }
        }

    }

    /**
     * Assigned in init and never replaced. dates and blocks are read through it.
     */
    var richRecyclerView: RichRecyclerView
    private lateinit var bottomStyleView: BottomStyleBar

    private var richConfig: RichConfig? = null
    private var isEditor: Boolean = false
    private var partition: String? = null

    private var fragment: EditorFragment? = null
    private var uploadCallback: UploadCallback? = null

    init {
        orientation = VERTICAL

        val t = context.obtainStyledAttributes(attrs, styleable.EditorPanel)

        // Styled attribute index 0 decides whether the editor is built in editor mode. It defaults
        // to false.
        isEditor = t.getBoolean(0, false)
        t.recycle()

        richRecyclerView = RichRecyclerView(context, isEditor)
        addView(
            richRecyclerView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply { weight = 1f })

        bottomStyleView = BottomStyleBar(context)
        addView(
            bottomStyleView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )

        // The style bar starts disabled.
        bottomStyleView.isEnabled = false

        // editor function bar
        richRecyclerView.setOnEditorAdapterCallBack(EditorAdapterCallBack(this@EditorPanel))
        //图片
        bottomStyleView.setBottomStyleImageClickListener {
            // Each insert action records the cursor position first, then inserts at the editor.
            richRecyclerView.saveCursorPosition()
            richRecyclerView.insertImages()
        }
        //字体颜色/格式
        bottomStyleView.setBottomStyleClickListener(
            BottomStyleClickListener(this@EditorPanel)
        )
        //视频
        bottomStyleView.setBottomStyleVideoClickListener {
            richRecyclerView.saveCursorPosition()
            richRecyclerView.insertVideo()
        }
        //Tag标签
        bottomStyleView.setBottomStyleTagClickListener {
            richRecyclerView.saveCursorPosition()
            richRecyclerView.insertTag()
        }
    }

    /**
     * 取外发的富文本信息
     * @param id
     */
    private fun setCacheIndex(id: String) {
        // toInt throws NumberFormatException for a non-numeric id.
        val intId: Int = id.toInt()

        // The context must be a FragmentActivity, otherwise the cast throws.
        val data: Any? = BigDataTransformer.getSerializableData(context as FragmentActivity, intId)

        // When nothing is stored under the id, or the value is null, the method returns with the
        // editor untouched.
        val cache = data as ConcertContent? ?: return

        val config: RichConfig? = richConfig

        // Outside mode 0, including a null config, handed-over content replaces the editor at
        // once. In mode 0 an existing draft is protected by a confirm dialog.
        if (config?.h != 0) {
            setCacheEditorToAdapter(cache)
        } else if (CacheStore.read(partition).isEmpty()) {
            //没有草稿，直接插入新内容
            setCacheEditorToAdapter(cache)
        } else {
            //已有草稿，先让用户确认
            val text = DensityUtils.getString(R.string.post_edit_cache)
            val negButton = DensityUtils.getString(R.string.post_give_up)
            val neColor = DensityUtils.getColor(R.color.text_3)
            val posButton = DensityUtils.getString(R.string.popupwindow_dialog_confirm)
            val posColor = DensityUtils.getColor(R.color.themecolor)

            val dialog = ConfirmDialog()
            dialog.show(
                context,
                text,
                negButton,
                neColor,
                posButton,
                posColor,
                CacheConfirmListener(dialog, this, cache)
            )

        }
    }


    /**
     * Confirming replaces the editor with the handed-over content. Cancelling only closes the
     * dialog, so the editor keeps its current blocks.
     */
    class CacheConfirmListener : ConfirmDialog.Callback {
        constructor(dialog: ConfirmDialog, panel: EditorPanel, cache: ConcertContent) {
            this.cache = cache
            this.dialog = dialog
            this.panel = panel
        }

        private var cache: ConcertContent
        private var dialog: ConfirmDialog
        private var panel: EditorPanel

        override fun onConfirm() {
            dialog.dismiss()
            panel.setCacheEditorToAdapter(cache)
        }

        override fun onCancel() {
            dialog.dismiss()
        }
    }

    /**
     * Counts characters of text blocks only; for example "ab", an image and "cde" give 5.
     */
    private fun getTextLength(): Int {
        //获取文字的总长度
        val list: List<ConcertContentBlock> = dates
        var length = 0
        for (block in list) {
            if (block.type == 0) {
                length += block.source.length
            }
        }
        return length
    }

    //加载缓存的富文本
    private fun setCacheEditorToAdapter(cache: ConcertContent) {

        // The cached read-only flag is applied to the adapter before the blocks are swapped.
        val readOnly = cache.isNotEditor

        richRecyclerView.mAdapter.isReadOnly = readOnly

        // This mutates the passed list, ensuring a second, empty text block with a hint exists.
        // setRichConfig writes the topic tag into index 1.
        if (cache.list.size < 2) {
            //在第一段结束之后预留一段文字的位置
            cache.list.add(
                ConcertContentBlock(
                    0, "", DensityUtils.getString(R.string.posting_content_text)
                )
            )
        }

        // The block list is replaced in place, then the adapter refreshes.
        richRecyclerView.blocks.clear()
        richRecyclerView.blocks.addAll(cache.list)

        richRecyclerView.mAdapter.refresh()
    }

    /**
     * Guards saveCache against re-entry while a save is running.
     */
    var saveIng = false

    public fun restoreCache() {
        try {
            val json = CacheStore.read(partition)
            // An empty draft leaves the editor as it is. Parse failures are printed and swallowed.
            if (json.isNotEmpty()) {
                setCacheEditorToAdapter(JsonParser.parse(json, ConcertContent::class.java) as ConcertContent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public fun saveCache() {
        if (saveIng) {
            return
        } else saveIng = true

        val isReadOnly = richRecyclerView.getIsNotEditor()

        // Image selection markers are cleared, so the saved draft carries no selection state.
        for (block in richRecyclerView.blocks) {
            if (block.type == 1) {
                block.isSelectedShow = false
            }
        }

        val concertContent = ConcertContent(isReadOnly, dates)

        val json = JsonParser.toJson(concertContent).toString()

        // The draft is keyed by partition, so each partition keeps one draft and a new save
        // overwrites it.
        CacheStore.write(partition, json)

        saveIng = false
    }


    override fun onRestoreInstanceState(state: Parcelable?) {
        // The draft is reloaded from CacheStore, not from the Parcelable.
        super.onRestoreInstanceState(state)
        // 从缓存恢复草稿
        restoreCache()
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Writing the draft here lets onRestoreInstanceState reload it.
        saveCache()
        return super.onSaveInstanceState()
    }

    interface EditorCallBack {
        fun onImageClick(view: View)
        fun onItemClick(view: View, pos: Int)
        fun onTagClick(view: View)
        fun onEditorStateChanged(isEdit: Boolean)
    }
}
