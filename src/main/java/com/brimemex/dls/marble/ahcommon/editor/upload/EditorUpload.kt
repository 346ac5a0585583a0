/*
 * Uploads the local images, GIFs and videos of an editor draft, rewrites the draft's items with
 * the returned server URLs and sizes, turns the items into a JSON content array and submits it as
 * a community post. publish drives the chain: buildReleaseEditor marks the draft as in progress,
 * uploads media in chunks through splitIntoChunks, asyncImage and uploadImage, then calls
 * buildPostContent. Its callback goes to postContent, which sends the request, and postResult then
 * reports the outcome on the main thread. Upload results are written straight into the MediaItem
 * objects, so callers read them from the list they passed in.
 */
package com.brimemex.dls.marble.ahcommon.editor.upload

import android.net.Uri
import android.text.SpannableStringBuilder
import app.util.BitmapUtils
import app.util.ResUtils
import app.core.ServerUrls
import app.http.ApiClient
import app.media2.MediaItem
import app.netrx.NetworkErrorHandler
import app.psychology.PushReminder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorItem
import com.brimemex.dls.marble.ahcommon.editor.bean.EditorStartConfig
import com.brimemex.dls.marble.ahcommon.editor.cache.EditorCacheManager
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.ShareImageUtils
import com.brimemex.dls.marble.moudle.community.bean.PostContentItem
import com.brimemex.dls.marble.moudle.community.bean.PostResult
import com.brimemex.dls.marble.moudle.community.bean.ReqPostContent
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import community.post.CommunityPostPresenter
import image.ImageInfo
import java.util.ArrayList
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import org.greenrobot.eventbus.EventBus

/**
 * Shared through getInstance, so every caller uses the same postingApi.
 */
class EditorUpload {

    val postingApi: CommunityPostPresenter = CommunityPostPresenter()

    companion object {

        private var instance: EditorUpload? = null

        fun getInstance(): EditorUpload {
            if (instance == null) {
                instance = EditorUpload()
            }
            return instance!!
        }
    }

    /**
     * 异步上传
     */
    suspend fun asyncImage(list: List<MediaItem>): List<MediaItem> {
        // Each item in the list gets its own async child, so the whole list uploads in parallel.
        // withContext returns only when every child has finished, and the first child that throws
        // makes this call throw. The items are changed in place, so the returned list is the same
        // one that was passed in.
        withContext(Dispatchers.Default) {
            val deferreds = mutableListOf<Deferred<Unit>>()
            list.forEach {
                val deferred = async { uploadImage(it) }
                deferreds.add(deferred)
            }
            deferreds.forEach {
                it.await()
            }
        }
        return list
    }

    /**
     * 构建编辑器内容
     */
    fun buildReleaseEditor(
        startConfig: EditorStartConfig, editorDates: LinkedList<EditorItem>,
        postContent: ((success: Boolean, content: JSONArray?, message: String?) -> Unit)? = null
    ) {
        // Runs in a detached coroutine on Dispatchers.Default, so this method returns at once and
        // the callback is also invoked on a background thread.
        CoroutineScope(Dispatchers.Default).launch {

            // Marks the draft as being published; postResult clears this flag when publishing
            // fails.
            EditorCacheManager.getInstance().updateEditorStatus(startConfig, true)
            try {
                val listUpload = ArrayList<MediaItem>()
                // Only image items (viewType 1) that are not already remote are uploaded, and each
                // records its index so the result can be written back to the same slot.
                editorDates.forEachIndexed { index, item ->
                    if (item.viewType == 1 && !item.isRemote) {
                        listUpload.add(MediaItem(index, item.url, item.width, item.height))
                    }
                }
                val imgList = splitIntoChunks(listUpload, 4)
                // Chunks run one after another, with up to 4 uploads in flight at once; for 10
                // images that is batches of 4, 4 and 2.
                imgList.forEach { asyncImage(it) }
                // Copies the server file name and the measured size back into the editor items by
                // their recorded position.
                listUpload.forEach { img ->
                    editorDates[img.position].url = img.fileName
                    editorDates[img.position].width = img.width
                    editorDates[img.position].height = img.height
                }
            } catch (e: Exception) {
                e.printStackTrace()
                postContent?.invoke(
                    false,
                    null,
                    ResUtils.getString(R.string.editor_image_upload_fail)
                )
                return@launch
            }

            val content = try {
                buildPostContent(editorDates)
            } catch (e: Exception) {
                e.printStackTrace()
                postContent?.invoke(
                    false, null,
                    ResUtils.getString(R.string.editor_data_transformation_fail)
                )
                return@launch
            }
            postContent?.invoke(
                true,
                content,
                ResUtils.getString(R.string.posting_content_succeeded)
            )
        }

    }

    /**
     * 构建发布内容
     */
    private fun buildPostContent(data: LinkedList<EditorItem>): JSONArray {
        // Style types are filled in before mapping, so text items carry their styleType.
        EditorCacheManager.getInstance().fillStyleTypes(data)
        val contentList = data.map {
            when (it.viewType) {
                1 -> {
                    PostContentItem.newImage(
                        it.url, toPlainText(it.source), it.width, it.height,
                        when (it.isEnlargeStatus) {
                            true -> "NORMAL"
                            else -> "NARROW"
                        }
                    )
                }

                2 -> {
                    PostContentItem.newVideo(
                        it.url, toPlainText(it.source), it.width, it.height,
                        it.duration, it.thumb
                    )
                }

                else -> {
                    PostContentItem.newText(
                        toPlainText(it.source), it.style, it.orderIndex.toString(),
                        it.styleType
                    )
                }
            }
        }
        // Serialises the items with Gson and parses the result back with fastjson, so callers get
        // a fastjson JSONArray.
        return JSON.parseArray(Gson().toJson(contentList))
    }

    /**
     * 集合分段发布
     * list 数据集合
     * size 每段数量
     */
    private fun splitIntoChunks(list: List<MediaItem>?, size: Int): List<List<MediaItem>> {
        val chunks = mutableListOf<List<MediaItem>>()
        // An empty or null list gives an empty result, so no upload happens.
        if (list.isNullOrEmpty()) {
            return chunks
        }
        val itemCount = list.size
        // A list shorter than one chunk is returned whole as a single chunk.
        if (itemCount < size) {
            chunks.add(list)
            return chunks
        }
        // Full chunks come first, then the remainder; for 10 items of size 4, full is 2, giving
        // [0,4) and [4,8), and last is 2, giving [8,10). Chunks are subList views of the input.
        val full = itemCount / size
        for (i in 0 until full) {
            val top = i * size
            val bottom = top + size
            chunks.add(list.subList(top, bottom))
        }
        val last = itemCount % size
        if (last > 0) {
            chunks.add(list.subList(itemCount - last, itemCount))
        }
        return chunks
    }

    /**
     * 上传图片个视频
     */
    private fun uploadImage(item: MediaItem) {
        val multiBuilder = MultipartBody.Builder()
        multiBuilder.setType(MultipartBody.FORM)

        var uploadUrl = ServerUrls.getInstance().communityUploadUrl
        val imgExName: String
        var image = ImageInfo()
        // Videos (mediaType 1) and GIFs are uploaded as their raw bytes, and their dimensions are
        // read from the path. Every other image is compressed first and gets a jpg name.
        if (item.mediaType == 1 || ShareImageUtils.isGifUri(item.uploadContentUri)) {
            // 上传视频或者gif文件，使用原始文件
            val inputStream = BitmapUtils.openPathStream(item.uploadContentUri)
            val bytes = inputStream!!.use { it.readBytes() }
            image.byteArray = bytes
            val wh = BitmapUtils.getPathDimensions(item.uploadContentUri)
            item.width = wh[0]
            item.height = wh[1]
            if (item.mediaType == 1) {
                imgExName = "mp4"
                // Videos go to a separate upload endpoint.
                uploadUrl = ServerUrls.getInstance().communityVideoUploadUrl
            } else {
                imgExName = "gif"
            }
        } else {
            val imageUri = Uri.parse(item.uploadContentUri)
            image = BitmapUtils.compressUriToResult(imageUri)
            item.width = image.width
            item.height = image.height
            imgExName = "jpg"
        }
        // The part name is "userfile", and the file name pairs the current time with the chosen
        // extension.
        multiBuilder.addFormDataPart(
            "userfile", "posting_${System.currentTimeMillis()}.${imgExName}",
            ByteArrayRequestBody(image)
        )
        val requestBody = multiBuilder.build()
        val request = Request.Builder().url(uploadUrl!!).post(requestBody!!).build()
        // A blocking call that runs on the thread of the enclosing async child; network errors are
        // thrown from here up to the chunk caller.
        val response = ApiClient.getInstance().getDefaultClient().newCall(request).execute()
        val r = response.body!!.string()
        // The server's data object is expected to hold videoUrl for videos and imageUrl for
        // everything else, and that value becomes the item's fileName.
        item.fileName = if (item.mediaType == 1) {
            JSON.parseObject(r).getJSONObject("data").getString("videoUrl")
        } else {
            JSON.parseObject(r).getJSONObject("data").getString("imageUrl")
        }
    }

    /**
     * Streams the prepared bytes of the ImageInfo as a multipart body part.
     */
    class ByteArrayRequestBody(private val image: ImageInfo) : RequestBody() {
        override fun contentType(): MediaType? {
            return "multipart/form-data".toMediaType()
        }

        override fun writeTo(sink: BufferedSink) {
            sink.write(image.byteArray)
        }
    }

    /**
     * 转换成纯文本
     */
    private fun toPlainText(source: SpannableStringBuilder?): String {
        // The inner return exits toPlainText directly with the text content, dropping spans; a
        // null source gives "".
        return source?.run {
            return toString()
        } ?: ""
    }

    /**
     * 发帖结果
     */
    private fun postResult(
        isSucceed: Boolean,
        postID: String? = null,
        message: String? = null,
        startConfig: EditorStartConfig,
    ) {
        // Moves to the main thread, since it shows toasts and deletes or updates the cached draft.
        CoroutineScope(Dispatchers.Main).launch {
            if (isSucceed) {
                // On success the cached draft is deleted, and the toast is skipped when
                // PushReminder says a reminder should be shown.
                EditorCacheManager.getInstance().deleteEditor(startConfig)
                if (!PushReminder().shouldRemind()) {
                    AHToastUtils.showPlainToast(message)
                }
            } else {
                AHToastUtils.showPlainToast(message)
                EditorCacheManager.getInstance().updateEditorStatus(startConfig, false)
            }
            // PostResult is posted in both cases, carrying the post id on success and null on
            // failure.
            EventBus.getDefault().post(PostResult(isSucceed, postID))
        }
    }

    /**
     * 构建，上传，发布，返回结果
     */
    fun publish(
        startConfig: EditorStartConfig,
        postTagList: List<TagBean>?,
        category: String?,
        editorDates: LinkedList<EditorItem>
    ) {
        // The callback runs on the background coroutine of buildReleaseEditor, so the posting
        // request also runs off the main thread.
        buildReleaseEditor(startConfig, editorDates) { success, content, message ->
            postContent(postTagList, startConfig, category, this, success, content, message)
        }
    }

    private fun postContent(
        postTagList: List<TagBean>?,
        startConfig: EditorStartConfig,
        category: String?,
        editorUpload: EditorUpload,
        success: Boolean,
        content: JSONArray?,
        message: String?
    ) {
        if (success) {
            try {
                // Only the first tag's topicName is sent; a null or empty tag list gives null.
                val topicName = postTagList?.run {
                    if (this.isNotEmpty()) {
                        get(0).topicName
                    } else null
                }
                // editorType 2 marks a video post; every other type is sent as "ORDINARY".
                val contentType =
                    if (startConfig.editorType == 2) "VIDEO" else "ORDINARY"
                val postContent = ReqPostContent(
                    contentType,
                    startConfig.referer,
                    startConfig.circle?.circleId,
                    startConfig.editorPartition,
                    startConfig.editorId,
                    topicName,
                    category,
                    content
                )
                postContent.activityItemId = startConfig.activityItemId
                // The message shown on success is the one from buildReleaseEditor, not anything
                // returned by posting.
                val postId = postingApi.posting(postContent)
                editorUpload.postResult(true, postId, message, startConfig)
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures are turned into a network exception, and its message is what the user
                // sees.
                val networkException = NetworkErrorHandler.extractNetworkException(e)
                editorUpload.postResult(false, null, networkException.message, startConfig)
            }

        } else {
            editorUpload.postResult(false, null, message, startConfig)
        }
    }

    /**
     * 上传本地图片
     *
     */
    fun uploadImages(
        list: List<MediaItem>, index: Int = 4,
        call: ((Boolean) -> Unit)
    ) {
        // index is the chunk size, so at most that many uploads run at once; the callback always
        // runs on the main thread, with false if any chunk threw.
        CoroutineScope(Dispatchers.Default).launch {
            var isSucceed = true
            try {
                // 上传本地图片
                val imgList = splitIntoChunks(list, index)
                imgList.forEach { asyncImage(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                isSucceed = false
            }
            CoroutineScope(Dispatchers.Main).launch {
                call.invoke(isSucceed)
            }
        }
    }
}
