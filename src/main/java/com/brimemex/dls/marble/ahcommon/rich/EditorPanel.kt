/*
 * Stacks a rich-content list above a style toolbar as one vertical editor, and forwards toolbar
 * and list events to the host's EditorCallback. Content is kept as JSON in EditorCache under a key
 * derived from the RichConfig. It is written on focus changes, on instance-state saves and before
 * publishing, and read back on binding or restore. bindRichConfig is the setup call the rest
 * depends on: it stores the config, seeds a topic tag or first text, restores content and prepares
 * an uploader for richType 1. publish then gathers local images and hands the list to UploadUtils.
 */
package com.brimemex.dls.marble.ahcommon.rich

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.adapter3.ArticleEditFragment
import cache.EditorCache
import callback.EditorAdapterCallBack
import callback.PasteCallback
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.rich.upload.UploadCallback
import com.brimemex.dls.marble.ahcommon.rich.upload.UploadUtils
import com.brimemex.dls.marble.ahcommon.rich.view.EditorBottom
import com.brimemex.dls.marble.ahcommon.rich.view.EditorRecyclerView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.rich.config.RichConfig
import com.brimemex.dls.marble.moudle.community.bean.CacheEditorBean
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.community.bean.PostTagBean
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.brimemex.dls.marble.moudle.imagepicker.BigDataCache
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import dialog.DialogController
import java.util.LinkedList
import app.loading.LoadingDialogManager
import app.media2.MediaItem
import app.page.BaseUserNavigationPage
import app.util.ResUtils

class EditorPanel(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    lateinit var richRecyclerView: EditorRecyclerView
    private lateinit var bottomBar: EditorBottom
    private var editable=false
    private var richConfig: RichConfig? = null
    private var callback: EditorCallback? = null

    init {
        orientation=VERTICAL
        // Must come before the list is built, because the list's constructor receives the editable
        // flag this call reads.
        readAttributes(context, attrs)
        richRecyclerView= EditorRecyclerView(context, editable)
        addView(richRecyclerView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { weight=1f })
        bottomBar=EditorBottom(context)
        addView(bottomBar, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        bottomBar.isEnabled=false
        // Runs last because the listeners reach into both lateinit views.
        bindListeners()
    }


    /**
     * Host-side hooks for toolbar and list events; the panel holds at most one, replaced by
     * setCallback.
     */
    interface EditorCallback{
        fun onTagClick(view: View?)
        fun onStyleItemClick(isPressed: Boolean, styleType: String? = null)
        fun onMediaClick(view: View?, max: Int)
        fun onVideoClick(view: View?)
        fun onEditStateChanged(isNotEditor: Boolean)
        fun onPartitionClick(view: View?)
    }


    /**
     * 读取属性
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditorPanel)
        editable = typedArray.getBoolean(0, false)
        typedArray.recycle()

    }

    fun bindListeners() {
        richRecyclerView.setOnEditorAdapterCallBack(object: EditorAdapterCallBack {

            override fun onContentValid(valid: Boolean) {
                callback?.onEditStateChanged(valid)
            }

            // Only positions 2 and above cause a scroll; 0 and 1 are left where they are.
            override fun onPositionUpdated(position: Int) {
                if(position>= 2){
                    richRecyclerView.scrollToPosition(position)
                }
            }

            // Every focus move refreshes the toolbar's style state and also writes the draft
            // cache.
            override fun onFocusChanged(position: Int, type: Int, styleType: String) {
                bottomBar.updateStyle(type, styleType)
                saveToCache()
            }
        })
        // Without a registered PasteCallback the paste is reported as not handled (false).
        richRecyclerView.setOnPasteCallback { view, insertPos -> pasteCallback?.onPaste(view, insertPos) ?: false}
        // Image picks are requested with a maximum of 9.
        bottomBar.bottomStyleImageClickListener = {
            callback?.onMediaClick(it, 9)
        }
        bottomBar.bottomStyleClickListener = {
            richRecyclerView.setTextStyle(it)
        }
        bottomBar.bottomStyleVideoClickListener = {
            callback?.onVideoClick(it)
        }
        bottomBar.bottomStyleTagClickListener = {
            callback?.onTagClick(it)
        }
        bottomBar.bottomChosePartitionClickListener = {
            callback?.onPartitionClick(it)
        }
        // Toolbar style items report true with their style type, while a click inside the list
        // reports false with no type.
        bottomBar.itemClick = { _, styleType ->
            callback?.onStyleItemClick(true, styleType)
        }

        richRecyclerView.itemClick = {
            callback?.onStyleItemClick(false)
        }

    }

    //保存状态防止重复
    private var saving: Boolean = false

    /**
     * Loads the bean stored in BigDataCache under the numeric index. The context must be a
     * FragmentActivity, and a non-numeric index throws from toInt. A missing bean leaves the
     * editor unchanged. For richType 0 with a saved draft, the draft is shown first, and a
     * non-cancelable dialog lets the user switch to the index-supplied bean through its left
     * button. Every other case shows the index-supplied bean directly.
     */
    private fun setCacheIndex(index: String){
        val serializable = BigDataCache.getSerializable<CacheEditorBean>(
            context as FragmentActivity,
            index.toInt()
        )
        val result=serializable as CacheEditorBean?
        if(result!=null){
            if(richConfig!=null&&richConfig!!.richType==0) {
                //如果读取到缓存，提示一下
                val readCached = EditorCache.read(PostStart.cacheKey(richConfig))
                val cacheEditorBean = if (readCached.isNotEmpty()) com.alibaba.fastjson.JSON.parseObject(
                    readCached,
                    CacheEditorBean::class.java
                ) else result
                //如果没读取到缓存，就直接显示数据
                if (readCached.isEmpty()) {
                    setCacheEditorToAdapter(result)
                } else {//如果读取到了缓存，就提示后再显示
                    setCacheEditorToAdapter(cacheEditorBean)
                    val dialog = DialogController()
                    dialog.showNotCancelable(
                        context, ResUtils.getString(R.string.post_edit_cache),
                        ResUtils.getString(R.string.post_give_up),
                        ResUtils.getColor(R.color.text_3),
                        ResUtils.getString(R.string.popupwindow_dialog_confirm),
                        ResUtils.getColor(R.color.themecolor),
                        CacheDialogCallback(dialog, this, result)
                    )
                }
            }else{
                setCacheEditorToAdapter(result)
            }
        }
    }

    /**
     * Removes the fragment tagged nextFragment if it is attached, calling prepareToRemove first,
     * and returns true. It returns false when no such fragment is attached. The fragment must be a
     * BaseUserNavigationPage or the cast throws.
     */
    fun popNextFragment(supportFragmentManager: FragmentManager):Boolean{
        val next = supportFragmentManager.findFragmentByTag("nextFragment")
        if (next != null && next.isAdded) {
            val navigationPage = next as BaseUserNavigationPage<*>
            navigationPage.prepareToRemove()
            supportFragmentManager.beginTransaction().remove(next).commit()
            return true
        }
        return false
    }

    fun isNotEditor():Boolean{
        return richRecyclerView.getIsNotEditor()
    }

    fun setEditorEnabled(isNotEditor: Boolean){
        richRecyclerView.setAdapterEditableAndRefresh(isNotEditor)
    }


    /**
     * Requires bindRichConfig to have set the config, since it is dereferenced with !! here.
     */
    @SuppressLint("RestrictedApi")
    fun publish(): Boolean {
        // For richType 0 the list is made editable and the draft is written before upload starts.
        if(richConfig!!.richType==0) {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.posting_content_ing))
            //发帖的时候需要刷新下缓存
            richRecyclerView.setAdapterEditable(true)
            saveToCache()
        }
        //收集还没有上传的本地图片
        val mediaItems = ArrayList<MediaItem>()
        // Only type 1 items that are not remote are collected, each keeping its list position as
        // its index. For example, [text, local image, remote image] yields one MediaItem with
        // index 1.
        getDates().forEachIndexed { index, item ->
            if (item.type == 1 && !item.isRemote) {
                mediaItems.add(
                    MediaItem(
                        index,
                        item.url,
                        item.width,
                        item.height,
                        item.mediaType
                    )
                )
            }
        }
        //有uploader时由它接收上传结果
        if (uploader != null) {
            // An uploader exists only after initRichFragment ran with richType 1. In that case it
            // receives the upload results and false is returned; otherwise true is returned.
            UploadUtils.asyncPost(richConfig!!, getDates(), mediaItems, 4, uploader!!)
            return false
        }
        UploadUtils.asyncPost(richConfig!!, getDates(), mediaItems, 4)
        return true
    }

    fun resetEditor() {
        richRecyclerView.resetContent()
    }
    /**
     * 从缓存恢复编辑内容
     */
    fun restoreFromCache(){
        // An empty cache leaves content untouched, and a parse or apply failure is printed and
        // swallowed.
        try {
            val cacheJson = EditorCache.read(PostStart.cacheKey(richConfig))
            if (cacheJson.isNotEmpty()) {
                val data = com.alibaba.fastjson.JSON.parseObject(cacheJson, CacheEditorBean::class.java)
                setCacheEditorToAdapter(data)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun saveToCache(){
        if(saving){
            return
        }
        this.saving=true
        // The editor flag is obtained before clearSelection runs, because also executes only after
        // the value is read.
        val isNotEditor = richRecyclerView.getIsNotEditor().also {
            //要缓存了，标记都清除一下
            richRecyclerView.clearSelection()
        }
        // The snapshot pairs that flag with the live item list, the same shape that
        // restoreFromCache and setCacheEditorToAdapter read back.
        val json= com.alibaba.fastjson.JSON.toJSON(CacheEditorBean(isNotEditor, getDates())).toString()
        EditorCache.write(PostStart.cacheKey(richConfig), json)
        this.saving=false
    }

    /**
     * Setters return the panel so calls can be chained.
     */
    fun setCallback(onCallBack: EditorCallback): EditorPanel{
        this.callback=onCallBack
        return this
    }

    fun setExplanationAction(action: () -> Unit): EditorPanel{
        bottomBar.explanationAction = action
        return this
    }

    fun setImportAction(action: (View) -> Unit): EditorPanel{
        bottomBar.importAction = action
        return this
    }

    private var pasteCallback: PasteCallback? = null
    fun setPasteCallback(pasteCallback: PasteCallback): EditorPanel{
        this.pasteCallback=pasteCallback
        return this
    }

    fun setRichConfig(richConfig: RichConfig, partitionName: String?){
        this.richConfig=richConfig
    }

    fun bindRichConfig(richConfig: RichConfig): EditorPanel{
        // Assigned first because addTopicTag and the cache reads below derive their key from it.
        this.richConfig=richConfig
        bottomBar.setRichConfig(richConfig)
        setRichConfig(richConfig, richConfig.partitionName)
        //把话题添加到文字内容
        addTopicTag(richConfig.topic, richConfig.topicId)
        //没有缓存时，第一段文字使用参数里的recContent
        val cacheJson = EditorCache.read(PostStart.cacheKey(richConfig))
        // For richType 2 with no draft and non-empty args, args is parsed as JSON, and its
        // recContent string, when present, becomes the first text.
        if(cacheJson.isEmpty()&&!richConfig.args.isNullOrEmpty()&&richConfig.richType==2) {
            val json = com.alibaba.fastjson.JSON.parseObject(richConfig.args)
            val content = json.getString("recContent")
            if(content!=null){
                richRecyclerView.setFirstTextSource(content)
            }
        }
        // An index takes priority over the draft cache; either path may replace the topic or first
        // text set above.
        if(richConfig.index!=null){
            setCacheIndex(richConfig.index!!)
        }else {
            restoreFromCache()
        }
        // Runs last so that fragment and uploader follow the final config.
        initRichFragment()
        return this
    }

    /**
     * 加一个话题标签
     * @param name   名称
     * @param rid  id
     */
    fun addTopicTag(name: String?, rid: String?) {
        // Does nothing unless both name and id are given, and also nothing when a draft exists.
        if (name.isNullOrEmpty() || rid.isNullOrEmpty()) {
            return
        }
        //当有缓存的时候也不用显示
        if (EditorCache.read(PostStart.cacheKey(richConfig)).isNotEmpty()) {
            return
        }
        // Writes into the item at index 1, so the list must already hold at least two items. A
        // name without a leading # is wrapped: news becomes #news# and the tag spans 0 to 6. A
        // name that already starts with # is used unchanged.
        val firstItem: EditorBean = richRecyclerView.getDates()[1]
        if (!name.startsWith("#")) {
            firstItem.source = "#$name#"
        } else {
            firstItem.source = name
        }
        val postTagBean = PostTagBean(name, rid, 0, firstItem.source.length)
        firstItem.postTags.add(postTagBean)
        richRecyclerView.adapter?.notifyItemChanged(1)
    }

    fun <T> runIfNotEmpty(list: List<T>, action: (List<T>) -> Unit) {
        // The action is skipped for an empty list.
        if (list.isNotEmpty()) {
            action(list)
        }
    }

    fun getDates(): LinkedList<EditorBean> {
        return richRecyclerView.getDates()
    }

    /**
     * Counts characters of type 0 items only; for example, texts abc and de plus one image give 5.
     */
    fun getTextLength(): Int {
        var textLength = 0
        getDates().forEach { bean ->
            if (bean.type == 0) {
                textLength += bean.source .length
            }
        }
        return textLength
    }

    fun insertItems(list: List<EditorBean>, position: Int) {
        richRecyclerView.insertBeans(list, position)
    }

    /**
     * With isImageRemote, the photos are uploaded first under a loading dialog and inserted
     * afterwards, using each item's fileName as the path. Otherwise they are inserted as picked.
     * Every MediaItem built here has index 0 and media type 0.
     */
    fun addPhotos(photos: List<PhotoInfo>) {
        if (photos.isEmpty()) return
        if (richConfig != null && richConfig!!.isImageRemote) {
            LoadingDialogManager.show()
            val items = photos.map {
                MediaItem(
                    0,
                    it.contentUri,
                    it.width,
                    it.height,
                    0
                )
            } as MutableList<MediaItem>
            UploadUtils.uploadImages(items) {
                LoadingDialogManager.close()
                val photosList: List<PhotoInfo?> = items.map {
                    PhotoInfo(it.fileName, it.width, it.height)
                }
                richRecyclerView.insertPhotos(ArrayList(photosList.filterNotNull()))
            }
        } else {
            richRecyclerView.insertPhotos(ArrayList(photos.filterNotNull()))
        }
    }

    fun appendPhotos(photos: List<PhotoInfo?>) {
        if (photos.isNotEmpty()) {
            // Null entries are dropped before insertion.
            richRecyclerView.insertPhotos(ArrayList(photos.filterNotNull()))
        }
    }


    public override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        // Content is reloaded from the draft cache, not from the parcel; onSaveInstanceState
        // writes that cache first.
        restoreFromCache()
    }

    public override fun onSaveInstanceState(): Parcelable? {
        saveToCache()
        return super.onSaveInstanceState()
    }

    fun addTag(tagBean: TagBean){
        richRecyclerView.insertTag(tagBean)
    }

    fun addMedia(result: MediaBean){
        richRecyclerView.insertMedia(result)
    }

    private var fragment: BaseUserNavigationPage<*>? = null
    private var uploader: UploadCallback? = null
    /**
     * Only richType 1 builds an ArticleEditFragment and takes its uploader. Any other type leaves
     * fragment and uploader as they were, which is null until a richType 1 config is bound.
     */
    fun initRichFragment() {
        when (richConfig?.richType) {
            1 -> {
                val articleEdit = ArticleEditFragment.create(richConfig)
                fragment = articleEdit
                uploader = articleEdit.getUploader()
            }
        }
    }

    /**
     * 判断是否有内容
     */
    fun hasContent(): Boolean {
        // More than two items always counts as content. With two or fewer, any item with text or
        // of type 1 counts, so two empty text items give false.
        if (getDates().size > 2) {
            return true
        } else {
            for (date in getDates()) {
                if (date.source.isNotEmpty() || date.type == 1) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The editable flag is applied first. The bean's own list is then modified: a list with fewer
     * than two items gets an empty text item carrying the hint appended, so one item becomes two,
     * before the list replaces the editor content.
     */
    fun setCacheEditorToAdapter(cacheEditorBean: CacheEditorBean) {
        richRecyclerView.setAdapterEditable(cacheEditorBean.isNotEditable)

        if (cacheEditorBean.list.size < 2) {
            cacheEditorBean.list.add(
                EditorBean(0, "", ResUtils.getString(R.string.posting_content_text_with_limit))
            )
        }
        richRecyclerView.replaceBeans(cacheEditorBean.list)
    }

    fun setNotEditable(edit:Boolean){
        richRecyclerView.setAdapterEditable(edit)
    }

}
