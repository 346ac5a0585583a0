/*
 * Uploads the editor's media to the community server in chunks of concurrent requests, then either
 * hands the finished post content to a callback or submits it as a community post. asyncPost cuts
 * the media list with splitList and awaits each chunk through asyncImage, which runs uploadMedia
 * for every item of the chunk in parallel. The returned file names and dimensions are then copied
 * into the editor list, which toPostContents turns into JSON content items. result reports the
 * outcome on the main thread, and uploadImages reuses the same chunked upload but only runs a
 * callback.
 */
package com.brimemex.dls.marble.ahcommon.rich.upload

import android.net.Uri
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.rich.PostStart
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.ShareImageUtils
import com.brimemex.dls.marble.common.rich.config.RichConfig
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.community.bean.PostContentItem
import com.brimemex.dls.marble.moudle.community.bean.PostResult
import com.brimemex.dls.marble.moudle.community.bean.ReqPostContent
import com.brimemex.dls.marble.moudle.community.ui.PartitionSelectFragment
import community.post.CommunityPostPresenter
import entrance.EntrancePlugin
import app.http.ApiClient
import image.ImageInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.media2.MediaItem
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import org.greenrobot.eventbus.EventBus
import app.psychology.PushReminder
import app.core.ServerUrls
import settings.PostSettings
import app.util.BitmapUtils
import app.util.ResUtils
import java.util.LinkedList

class UploadUtils {

    companion object {

        /**
         * Uploads every item of list, at most index at a time, then posts or calls back. Each
         * MediaItem and its matching entry in mainList are changed in place. The work runs in a
         * new IO scope, so nothing here ties it to the caller's lifecycle or cancels it.
         */
        @JvmStatic
        fun asyncPost(
            richConfig: RichConfig,
            mainList: LinkedList<EditorBean>,
            list: List<MediaItem>,
            index: Int,
            rePostBack: RePostCallback? = null
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val communityPostPresenter = CommunityPostPresenter()
                    // Chunks run one after another and items within a chunk run together. For
                    // example, 10 items with index 4 give chunks of 4, 4 and 2, so no more than 4
                    // requests are in flight at once.
                    var splitList = splitList(list, index)
                    for (value in splitList) {
                        asyncImage(value)
                    }
                    // Each item's position must be a valid index into mainList. An out-of-range
                    // position throws here and is reported below as the generic posting failure.
                    for (value in list) {
                        mainList[value.position].url = value.fileName
                        mainList[value.position].width = value.width
                        mainList[value.position].height = value.height
                    }
                    //有回调时交给回调处理，不直接发布
                    if (rePostBack != null) {
                        // The callback receives the first entry's source and the serialized
                        // content on the main thread. Returning here skips posting, the toast and
                        // the PostResult event.
                        CoroutineScope(Dispatchers.Main).launch {
                            rePostBack.onSuccess(
                                mainList[0].source,
                                JSON.toJSONString(toPostContents(mainList))
                            )
                        }
                        return@launch
                    }
                    // circleId stays empty when args cannot be parsed as a JSON object. It is
                    // nullable because getString gives null when the key is absent.
                    var circleId: String? = ""
                    try {
                        circleId = JSON.parseObject(richConfig.args)
                            .getString("circle_id")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    var body = ReqPostContent(
                        circleId, richConfig.postId, let {
                            //分区为空且不允许为空时使用 ORIGINAL
                            val partition = PartitionSelectFragment.extractPartition(richConfig)
                            // For example, a null partition with empty partitions not allowed is
                            // sent as ORIGINAL. If empty partitions are allowed, the null or empty
                            // value is sent as it is.
                            if (partition.isNullOrEmpty() && !PostSettings.allowsEmptyPartition()) {
                                "ORIGINAL"
                            } else {
                                partition
                            }
                        }, mainList[0].source, JSON.toJSONString(
                            toPostContents(
                                mainList
                            )
                        )
                    )
                    /*自定义活动号*/
                    richConfig.itemId?.let {
                        body.activityItemId = it
                    }
                    // Posting runs on this IO coroutine, and anything it throws is handled by the
                    // catch below.
                    communityPostPresenter.posting(body)
                    val result =
                        ResUtils.getString(R.string.posting_content_succeeded)
                    result(
                        richConfig, true,
                        result
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // A NetworkException reports its own message. Any other error reports the
                    // generic posting failure. uploadMedia turns response-parsing failures into one.
                    if (e is NetworkException) {
                        if (rePostBack != null) {
                            CoroutineScope(Dispatchers.Main).launch {
                                rePostBack.onFailure(e.message)
                            }
                        } else {
                            result(
                                richConfig, false, e.message ?: ""
                            )
                        }
                    } else if (rePostBack != null) {
                        CoroutineScope(Dispatchers.Main).launch {
                            rePostBack.onFailure(ResUtils.getString(R.string.posting_content_failed))
                        }
                    } else {
                        result(
                            richConfig, false, ResUtils.getString(R.string.posting_content_failed)
                        )
                    }
                }
            }
        }

        /**
         * 对传进来的数组按照每list切割成几份
         * @param  dataList 原数据
         * @param [shardSize]几条切割
         */
        private fun splitList(dataList: List<MediaItem>, shardSize: Int): List<List<MediaItem>> {
            // Cuts dataList into consecutive chunks of shardSize, with the leftover items as a
            // shorter last chunk. For example, 10 items with shardSize 4 give resultSize 2, then
            // [0,4) and [4,8), and remainder 2 gives [8,10). An empty list gives no chunks.
            // shardSize must be positive, because zero makes the division throw. The chunks are
            // subList views over dataList.
            val result = java.util.ArrayList<List<MediaItem>>()
            if (dataList.isNotEmpty()) {
                val listSize = dataList.size//原数组大小
                //当条件切割一组的话
                if (listSize < shardSize) {
                    // When fewer items than one shard exist, the whole original list is the single
                    // chunk.
                    return result.apply {
                        add(dataList)
                    }
                }
                //切割成的数组大小
                val resultSize = listSize / shardSize
                //每次切割的大小
                for (i in 0 until resultSize) {
                    val plus = i * shardSize
                    val subList = dataList.subList(plus, plus + shardSize)
                    result.add(subList)
                }
                //不够一组的情况
                val remainderSize = listSize % shardSize
                if (remainderSize > 0) {
                    val remainder = dataList.subList(listSize - remainderSize, listSize)
                    result.add(remainder)
                }
            }
            return result
        }

        /**
         * 异步图片上传服务器
         */
        private suspend fun asyncImage(list: List<MediaItem>): List<MediaItem> {
            // withContext returns only after every async child has finished. If one upload throws,
            // its siblings are cancelled and the exception leaves asyncImage. The same list is
            // returned, now holding the uploaded file names.
            withContext(Dispatchers.IO) {
                val deferred = ArrayList<Deferred<Unit>>()
                list.asIterable().run {
                    forEach {
                        deferred.add(async {
                            uploadMedia(it)
                        })
                    }
                }
                deferred.forEach {
                    it.await()
                }
            }
            return list
        }


        /**
         * Serializes every editor entry except index 0, whose source is sent separately by
         * asyncPost. Type 0 and -1 become TEXT, and type 1 becomes VIDEO when mediaType is 1 and
         * IMAGE otherwise. Entries of any other type are left out.
         */
        private fun toPostContents(mainList: LinkedList<EditorBean>): List<PostContentItem> {
            val postContents = ArrayList<PostContentItem>()
            mainList.forEachIndexed { index, it ->
                if (index > 0) {
                    when (it.type) {
                        0 -> {

                            (if ("OL" == it.style)
                                PostContentItem(
                                    "TEXT",
                                    it.getStyle(),
                                    it.source,
                                    null,
                                    it.width,
                                    it.height,
                                    it.orderIndex.toString()
                                )
                            else
                                PostContentItem(
                                    "TEXT",
                                    it.getStyle(),
                                    it.source,
                                    null,
                                    it.width,
                                    it.height
                                )).apply {
                                postTags = it.postTags
                                // Every tag's topic name has all '#' characters removed before it
                                // is sent.
                                postTags?.forEach { item ->
                                    item.topicName = item.topicName.replace("#", "")
                                }
                                postContents.add(this)
                            }
                        }
                        1 -> {
                            // Videos also send thumb and duration, while images send only the URL
                            // and size.
                            if (it.mediaType == 1) {
                                postContents.add(
                                    PostContentItem(
                                        "VIDEO",
                                        it.getStyle(),
                                        it.source,
                                        it.url,
                                        it.width,
                                        it.height,
                                        it.thumb,
                                        it.duration
                                    )
                                )
                            } else {
                                postContents.add(
                                    PostContentItem(
                                        "IMAGE",
                                        it.getStyle(),
                                        it.source,
                                        it.url,
                                        it.width,
                                        it.height
                                    )
                                )
                            }
                        }
                        -1 -> {
                            postContents.add(
                                PostContentItem(
                                    "TEXT",
                                    it.getStyle(),
                                    it.source,
                                    null,
                                    it.width,
                                    it.height
                                )
                            )
                        }
                    }
                }
            }
            return postContents
        }

        /**
         * Uploads one item synchronously and stores the server URL through setFileName. The part
         * is named posting_ plus the current millisecond time, with an extension of mp4, gif or
         * jpg chosen by the branch below.
         */
        private fun uploadMedia(mediaItem: MediaItem) {

            val name = "posting_" + System.currentTimeMillis()
            val body: RequestBody
            var url = ServerUrls.getInstance().getCommunityUploadUrl()
            var imageInfo = ImageInfo()
            var suffix = "jpg"
            when {
                // Videos are read whole into memory and sent to the video upload URL, with their
                // size taken from the file.
                mediaItem.mediaType == 1 -> {
                    imageInfo.byteArray = BitmapUtils.openPathStream(
                        mediaItem.uploadContentUri
                    )!!.use { it.readBytes() }
                    val size = BitmapUtils.getPathDimensions(mediaItem.uploadContentUri)
                    mediaItem.setWidth(size[0])
                    mediaItem.setHeight(size[1])
                    url = ServerUrls.getInstance().getCommunityVideoUploadUrl()
                    suffix = "mp4"
                }
                // GIFs are sent as their raw bytes rather than being compressed.
                ShareImageUtils.isGifUri(mediaItem.uploadContentUri) -> {
                    imageInfo.byteArray = BitmapUtils.openPathStream(
                        mediaItem.uploadContentUri
                    )!!.use { it.readBytes() }
                    val size = BitmapUtils.getPathDimensions(mediaItem.uploadContentUri)
                    mediaItem.setWidth(size[0])
                    mediaItem.setHeight(size[1])
                    suffix = "gif"
                }
                else -> {
                    var uri = mediaItem.uploadContentUri
                    // Local URIs, and http URIs containing either host fragment, are compressed
                    // and take the compressed width and height. Any other http URI keeps imageInfo
                    // as it was constructed.
                    if (!uri.startsWith("http") ||
                        uri.contains("img.example") ||
                        uri.contains("video.example")
                    ) {
                        imageInfo =
                            BitmapUtils.compressUriToResult(Uri.parse(mediaItem.uploadContentUri))
                        mediaItem.setWidth(imageInfo.width)
                        mediaItem.setHeight(imageInfo.height)
                    }
                }
            }
            // The part body writes imageInfo's bytes unchanged into the request.
            body = object : RequestBody() {
                override fun contentType(): MediaType? {
                    return "multipart/form-data".toMediaType()
                }

                override fun writeTo(sink: BufferedSink) {
                    sink.write(imageInfo.byteArray)
                }
            }
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart(
                "userfile", "$name.$suffix", body
            )
            val multipartBody: MultipartBody? = builder.build()

            val request = Request.Builder().url(url!!).post(multipartBody!!).build()
            // execute blocks this IO thread. An IOException from it is thrown outside the try, so
            // asyncPost reports it with the generic failure text, not as a NetworkException.
            val response = ApiClient.getInstance().defaultClient.newCall(request).execute()
            try {

                // The response must be JSON with a data object holding videoUrl for videos or
                // imageUrl otherwise. A missing body or data object becomes a NetworkException
                // with code 0 and the generic failure message.
                response.body!!.let {
                    val text = it.string()
                    if (mediaItem.mediaType == 1) {
                        mediaItem.setFileName(
                            JSON.parseObject(text)
                                .getJSONObject("data").getString("videoUrl")
                        )
                    } else {
                        mediaItem.setFileName(
                            JSON.parseObject(text)
                                .getJSONObject("data").getString("imageUrl")
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw NetworkException(0, ResUtils.getString(R.string.posting_content_failed))
            }
        }

        /**
         * Runs on the main thread. On success, the entrance plugin is told first, and the toast
         * appears only when PushReminder says no reminder is due. On failure, the toast comes
         * before onPostFailed. Both outcomes post a PostResult event.
         */
        private fun result(richConfig: RichConfig, isSucceed: Boolean, message: String) {
            CoroutineScope(Dispatchers.Main).launch {
                if (isSucceed) {
                    val id = richConfig.postId
                    EntrancePlugin.onPostSucceeded(id)
                    if (!PushReminder().shouldRemind())
                        AHToastUtils.showPlainToast(message)
                } else {
                    AHToastUtils.showPlainToast(message)
                    val id = richConfig.postId
                    EntrancePlugin.onPostFailed(id)
                }
                EventBus.getDefault().post(PostResult(isSucceed))
            }
        }

        /**
         * Uploads with the same chunking, 4 at a time by default, but errors are only printed.
         * call always runs on the main thread, so callers learn success only from each item's file
         * name.
         */
        @JvmStatic
        fun uploadImages(list: List<MediaItem>, index: Int = 4, call: () -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    var chunks = splitList(list, index)
                    for (value in chunks) {
                        asyncImage(value)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                CoroutineScope(Dispatchers.Main).launch {
                    call()
                }
            }
        }
    }

}
