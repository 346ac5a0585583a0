/*
 * Builds and publishes a post from the cached editor draft as background work. It parses the draft
 * JSON, swaps item sources for the uploaded addresses held in the shared resultMap, and sets the
 * cover item's source from the input data when a position is given. It then turns every item after
 * the first into a TEXT or IMAGE content entry and sends the JSON list with the title in one
 * publish request. The output data holds the returned id, or a message on any throwable.
 */
package com.brimemex.dls.marble.common.rich.worker

import android.annotation.SuppressLint
import android.content.Context

import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.common.cache.EditorDraftCache
import com.brimemex.dls.marble.moudle.community.bean.CacheEditorBean
import com.brimemex.dls.marble.moudle.community.bean.PostContentItem
import com.brimemex.dls.marble.moudle.community.bean.ReqPostContent
import com.brimemex.dls.marble.moudle.community.model.CommunityModel
import com.brimemex.dls.marble.moudle.publish.PublishService

import e0.y.w

import java.util.HashMap

class PositingWorker(context: Context, val workerParams: WorkerParameters) : Worker(context, workerParams) {

    /**
     * Shared by every worker instance in the process, and doWork never clears it, so it must be
     * filled before the work runs.
     */
    companion object {
        // uploaded image source -> index of the editor item it belongs to
        val resultMap = HashMap<String, Int>()
    }

    private val repositoryManager: CommunityModel = CommunityModel()
    @SuppressLint("RestrictedApi")
    override fun doWork(): Result {
        val app = EditorDraftCache.getDraft()
        val title = workerParams.inputData.getString("title")
        val coverSource = workerParams.inputData.getString("imageUrl")
        // Defaults to -1 when the key is absent, which skips the cover replacement below.
        val coverPosition = workerParams.inputData.getInt("result_position", -1)
        try {
            val list = mutableListOf<PostContentItem>()
            val result = JSON.parseObject(app, CacheEditorBean::class.java) as CacheEditorBean
            val imgList = result.list
            for (imgUrl in resultMap.keys) {
                // An index outside the draft list throws and ends in the failure result.
                imgList[resultMap[imgUrl]!!].source = imgUrl
            }
            if (coverPosition > -1) {
                imgList[coverPosition].source = coverSource
            }

            // the first editor item is not part of the posted content
            imgList.forEachIndexed { index, item ->
                if (index > 0) {
                    // Type 1 puts the source in the image field with empty text; type 0 and any
                    // other type carry the source as text.
                    if (item.type == 0) {
                        list.add(PostContentItem("TEXT", item.source, null, item.width, item.height))
                    } else if (item.type == 1) {
                        list.add(PostContentItem("IMAGE", "", item.source, item.width, item.height))
                    } else {
                        list.add(PostContentItem("TEXT", item.source, null, item.width, item.height))
                    }
                }
            }
            val description = JSON.toJSONString(list)
            val jsonObject = (repositoryManager.mRepositoryManager.getService(PublishService::class.java)
                    .publishContent(ReqPostContent(title, description)).syncOrThrow() as String)
            return Result.success(Data.Builder().put("id", jsonObject).build())
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any throwable, including a missing draft or a bad index, becomes a failure carrying
            // only a message key.
            return Result.failure(Data.Builder().put("message", w.a(e).responseMessage).build())
        }
    }
}
