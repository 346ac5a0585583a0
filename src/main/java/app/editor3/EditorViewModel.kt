/*
 * Holds the state of a block-based post editor: an ordered list of text, image and video items
 * with a cursor index, plus the title, topic tags, circle and enable flags exposed as LiveData for
 * the screen to observe. applyStartConfig must run after startConfig is assigned, and it seeds the
 * circle, topic, hint text or a cached draft. Photo and video inserts first call
 * removeEmptyTrailingItem. They then splice a media item and an empty text item after the cursor
 * and move the cursor onto that text item. submit and saveDraft pass the collected state to
 * EditorUpload and EditorCacheManager, and submit is gated by a circle role check.
 */
package app.editor3

import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.livedata.SingleLiveData
import app.loading.LoadingDialogManager
import app.media2.MediaItem
import style.FontStyle
import app.util.BitmapUtils
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.BottomItem
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorCircle
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorContentBean
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorItem
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorTopicItem
import com.brimemex.dls.marble.ahcommon.editor.cache.EditorCacheManager
import com.brimemex.dls.marble.ahcommon.editor.upload.EditorUpload
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.base.SingleEventLiveData
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.moudle.imagepicker.BigDataCache
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import community.post.CommunityBlockPresenter
import java.util.LinkedList

class EditorViewModel : BaseViewModel() {
    /**
     * Must be assigned before applyStartConfig or any other method that reads it, since a lateinit
     * property throws if it is read first.
     */
    lateinit var startConfig: EditorStartConfig
    var title: String? = null

    /**
     * Index into editorItems of the block holding the cursor; -1 means no block has been chosen
     * yet.
     */
    var currentIndex: Int = -1
        set(value) {
            field = value
            // Every assignment, including the -- and += steps below, reports the new index through
            // indexEvent. notifyIndexChanged reports the same value separately through
            // currentIndexEvent.
            indexEvent.value = value
        }

    var attachments: List<BottomItem> = ArrayList()

    // item view types: 0 text, 1 image, 2 video
    var editorItems = LinkedList<EditorItem>().apply {
        // Starts as one text item, so a fresh editor has a block to type into and for
        // applyStartConfig to fill with the hint.
        add(EditorItem(0))
    }

    var editEnabled: SingleLiveData<Boolean> = SingleLiveData()
    var titleText: MutableLiveData<String> = MutableLiveData()
    var submitEnabled: MutableLiveData<Boolean> = MutableLiveData()
    var scrollPosition: SingleLiveData<Int> = SingleLiveData()
    var selectionEvent: SingleLiveData<FontStyle> = SingleLiveData()
    var currentIndexEvent: SingleLiveData<Int> = SingleLiveData()
    var insertedEvent: SingleLiveData<Int> = SingleLiveData()
    var indexEvent: SingleLiveData<Int> = SingleLiveData()
    var imageEnabled: SingleEventLiveData<Boolean> = SingleEventLiveData()
    var videoEnabled: SingleEventLiveData<Boolean> = SingleEventLiveData()
    var topicEnabled: SingleEventLiveData<Boolean> = SingleEventLiveData()
    var tags: MutableLiveData<MutableList<TagBean>> = MutableLiveData()
    var circleName: MutableLiveData<String> = MutableLiveData()
    var postingFlag: SingleLiveData<Boolean> = SingleLiveData()

    var circleRepo: CommunityBlockPresenter = CommunityBlockPresenter()

    fun applyStartConfig(context: FragmentActivity) {
        startConfig.circle?.let {
            circleName.value = it.circleName
            // Called without a callback, so here its only visible effect is a toast when the user
            // is blocked or the request fails.
            checkCircleRole()
        }

        startConfig.topicBean?.let {
            tags.value = mutableListOf(it)
        }

        startConfig.contentHint?.takeIf {
            !it.isBlank()
        }?.let {
            // Index 0 is the initial text item. A cached draft loaded below replaces the whole
            // list, so the hint is dropped when both are given.
            editorItems[0].source = SpannableStringBuilder(it)
        }

        startConfig.isNoCache

        startConfig.editorContentId?.takeIf {
            !it.isBlank()
        }?.let {
            // The id must parse as an Int to key into BigDataCache; a null entry leaves the editor
            // unchanged.
            val editorContent =
                BigDataCache.getSerializable(context, it.toInt()) as EditorContentBean?
            if (editorContent != null) {
                titleText.value = editorContent.title
                for (editorItem in editorContent.list) {
                    // Rebuilds the spans on each cached source from its styleType before the list
                    // replaces editorItems.
                    EditorCacheManager.getInstance().applySpans(
                        editorItem.source,
                        editorItem.styleType
                    )
                }
                editorItems = editorContent.list
                // currentIndex is not restored from the draft, so observers receive whatever index
                // is current.
                notifyIndexChanged()
            }
        }
    }

    fun submit() {
        // Publishing happens only if the role check passes, either because there is no circle or
        // because the role is anything but BLOCK.
        checkCircleRole {
            LoadingDialogManager.show()
            EditorUpload.getInstance().publish(
                startConfig,
                tags.value,
                title,
                editorItems
            )
        }
    }

    /**
     * Drops the block at the cursor when it is an empty text item directly after another text
     * item. Example: items [text, image, text, empty text] with currentIndex 3 become [text,
     * image, text] with currentIndex 2. Index 0 is never removed, and nothing happens while
     * currentIndex is -1.
     */
    private fun removeEmptyTrailingItem() {
        if ((editorItems.size > 0) and (currentIndex < editorItems.size) and (currentIndex > 0)) {
            val editorItem: EditorItem = editorItems[currentIndex]
            if (editorItem.viewType == 0 && editorItem.source.isEmpty()) {
                val previousEditorItem: EditorItem = editorItems[currentIndex - 1]
                if (previousEditorItem.viewType == 0) {
                    editorItems.removeAt(currentIndex)
                    currentIndex--
                }
            }
        }
    }

    fun removeTopic(bean: EditorTopicItem) {
        tags.value?.let {
            val index = it.indexOfFirst { it.topicId == bean.topicId }
            it.removeAt(index)
            // Reassigning the same list makes LiveData notify observers after the in-place
            // removal.
            tags.value = tags.value
        }
    }

    fun postSelection(fontStyle: FontStyle?) {
        selectionEvent.value = fontStyle
    }

    /**
     * For each photo, adds an image item followed by an empty text item and leaves the cursor on
     * the last new text item. Example: items [A, B] with currentIndex 0 and two photos become [A,
     * img1, text, img2, text, B] with currentIndex 4.
     */
    fun insertPhotos(list: ArrayList<PhotoInfo>) {
        removeEmptyTrailingItem()
        // When the cursor is on the last block, items are simply appended. Otherwise they are
        // spliced in after the cursor, which moves two places per photo.
        if (currentIndex == editorItems.size - 1) {
            for (photoInfo in list) {
                val item = EditorItem.newImageEditorItem(
                    1,
                    photoInfo.contentUri,
                    photoInfo.width,
                    photoInfo.height
                )
                item.isRemote = photoInfo.isImageRemote
                editorItems.add(item)
                editorItems.add(EditorItem.newTextEditorItem(0, SpannableStringBuilder()))
            }
            currentIndex = editorItems.size - 1
        } else {
            for (photoInfo in list) {
                val item = EditorItem.newImageEditorItem(
                    1,
                    photoInfo.contentUri,
                    photoInfo.width,
                    photoInfo.height
                )
                item.isRemote = photoInfo.isImageRemote
                editorItems.add(currentIndex + 1, item)
                editorItems.add(
                    currentIndex + 2,
                    EditorItem.newTextEditorItem(0, SpannableStringBuilder())
                )
                currentIndex += 2
            }
        }
        notifyIndexChanged()
        // insertedEvent carries the new cursor index once the list has changed.
        insertedEvent.value = currentIndex
    }

    fun addPhotos(result: ArrayList<PhotoInfo>?) {
        if (result != null && result.isNotEmpty()) {
            // With isImageChoseUpdate the images are uploaded first and inserted only if the
            // upload callback reports success. The loading dialog is closed in either case.
            if (startConfig.isImageChoseUpdate) {
                LoadingDialogManager.show()
                val mediaList: MutableList<MediaItem> =
                    result.map {
                        MediaItem(
                            0, it.contentUri, it.width, it.height, 0
                        )
                    } as MutableList<MediaItem>
                EditorUpload.getInstance().uploadImages(mediaList) { finish: Boolean ->
                    LoadingDialogManager.close()
                    if (finish) {
                        // Each PhotoInfo is rebuilt from a MediaItem's fileName, width and height
                        // rather than from the picked content URI.
                        val photoInfoList: ArrayList<PhotoInfo> =
                            ArrayList(
                                mediaList.map { media: MediaItem -> PhotoInfo(media.fileName, media.width, media.height) })
                        insertPhotos(photoInfoList)
                    } else {
                        AHToastUtils.showPlainToast(
                            ResUtils.getString(
                                R.string.editor_image_upload_fail
                            )
                        )
                    }
                }
            } else {
                insertPhotos(result)
            }
        }
    }

    fun setPosting(posting: Boolean) {
        postingFlag.value = posting
        notifyIndexChanged()
    }

    fun refreshSubmitEnabled() {
        // Editor type 2 may always submit. Other types follow editEnabled, which stays null until
        // updateEditEnabled is called.
        if (startConfig.editorType == 2) {
            submitEnabled.value = true
        } else {
            submitEnabled.value = editEnabled.value
        }
    }

    fun updateTitle(title: String) {
        this.title = title
        refreshSubmitEnabled()
    }

    fun saveDraft() {
        // No draft is written when the start config turns caching off.
        if (startConfig.isNoCache) {
            return
        }
        EditorCacheManager.getInstance().saveEditor(
            startConfig,
            currentIndex,
            title,
            editorItems,
            tags.value
        )
    }

    fun insertVideo(result: MediaBean) {
        // Missing dimensions are read from the file at contentUri, with index 0 as width and index
        // 1 as height.
        if (result.width == 0 || result.height == 0) {
            val dimensions: IntArray = BitmapUtils.getPathDimensions(result.contentUri)
            result.width = dimensions[0]
            result.height = dimensions[1]
        }
        removeEmptyTrailingItem()
        // Same placement rules as insertPhotos, but with one video item followed by an empty text
        // item.
        if (currentIndex == editorItems.size - 1) {
            editorItems.add(
                EditorItem.newVideoEditorItem(
                    2,
                    result.remotePath,
                    result.width,
                    result.height,
                    true,
                    result.thumb,
                    result.duration,
                    result.compressPath
                )
            )
            editorItems.add(EditorItem.newTextEditorItem(0, SpannableStringBuilder()))
            currentIndex = editorItems.size - 1
        } else {
            editorItems.add(
                currentIndex + 1,
                EditorItem.newVideoEditorItem(
                    2,
                    result.remotePath,
                    result.width,
                    result.height,
                    true,
                    result.thumb,
                    result.duration,
                    result.compressPath
                )
            )
            editorItems.add(
                currentIndex + 2,
                EditorItem.newTextEditorItem(0, SpannableStringBuilder())
            )
            currentIndex += 2
        }
        notifyIndexChanged()
        insertedEvent.value = currentIndex
    }

    fun isPosting(): Boolean {
        return postingFlag.value ?: false
    }

    fun isCurrentTextItem(): Boolean {
        // The -1 check covers the initial state, before any block is selected.
        return currentIndex > -1 && editorItems[currentIndex].viewType == 0
    }

    fun isTwoEditMode(): Boolean {
        // Two-edit mode is recognised only by this exact cache name.
        return "byTwoEdit" == startConfig.editorCacheName
    }

    /**
     * Runs function only when allowed: at once if the start config has no circle id, or after the
     * role request returns anything but BLOCK. A BLOCK result or a failed request shows a toast
     * and skips function.
     */
    fun checkCircleRole(function: (() -> Unit)? = null) {
        if (!startConfig.circle?.circleId.isNullOrEmpty()) {
            CoroutineCall.request(circleRepo.getCircleRole(startConfig.circle?.circleId!!),
                errorAction = {
                    AHToastUtils.showPlainToast(it.message)
                },
                resultAction = {
                    if ("BLOCK" == it) {
                        AHToastUtils.showPlainToast(
                            ResUtils.getString(
                                R.string.circle_release_post_black_user_hint
                            )
                        )
                    } else {
                        function?.invoke()
                    }
                })
        } else {
            function?.invoke()
        }
    }

    fun selectCircle(item: CircleItem?) {
        //圈子
        item?.let {
            // The circle id is stored as a string alongside the name.
            startConfig.circle = EditorCircle(it.id.toString(), it.name)
            circleName.value = it.name
        } ?: kotlin.run {
            // A null item clears both the shown name and the circle in the start config.
            circleName.value = ""
            startConfig.circle = null
        }
    }

    fun resetEditor() {
        // Circle and topic are kept when the referer is APP_CIRCLE or APP_TOPIC; otherwise both
        // are cleared.
        if (startConfig.referer != "APP_CIRCLE" && startConfig.referer != "APP_TOPIC") {
            selectCircle(null)
            tags.value?.clear()
            startConfig.topicBean = null
            // Reassigned so that observers see the cleared list.
            tags.value = tags.value
        }
        titleText.value = ""
        editorItems.clear()
        // Resets to a single empty text item with the cursor on it, as in a fresh editor.
        editorItems.add(EditorItem(0))
        currentIndex = 0
        notifyIndexChanged()
    }

    fun updateEditEnabled(enable: Boolean) {
        editEnabled.value = enable
        refreshSubmitEnabled()
    }

    fun notifyIndexChanged() {
        currentIndexEvent.value = currentIndex
    }

    fun postScrollPosition() {
        scrollPosition.postValue(currentIndex)
    }
}
