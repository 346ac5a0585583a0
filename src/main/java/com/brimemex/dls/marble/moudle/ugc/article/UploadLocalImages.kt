/*
 * Converts each local image URI through the upload use case on the IO dispatcher, records each
 * successful result in localImageMap, and posts the URI/result pairs once the flow finishes. A
 * loading dialog is shown only for batches of two or more and is closed on completion, whatever
 * the outcome.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.extensions.workOnMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import app.loading.LoadingDialogManager
import logger.Logger
import java.io.IOException
import java.net.UnknownHostException

/**
 * 本地图片上传逻辑
 */
suspend fun ArticleEditorViewModel.uploadLocalImages(uris: List<String>) {
    val uuc = uploadUseCase
    uris.asFlow()
        .map {
            uuc.convertContentUri(it)
        }
        .flowOn(Dispatchers.IO)
        .onStart {
            workOnMain {
                if (uris.size >= 2) {
                    LoadingDialogManager.show()
                }
            }
        }
        .retry(3) { cause ->
            Logger.printer("retry $cause")
            // A retry restarts the whole flow, so URIs that were already converted are converted
            // again, up to three extra attempts.
            cause is NetworkException || cause is IOException
                    || cause is UnknownHostException
        }// 失败重试3次
        .catch {
            // Other errors, and errors left after the last retry, are logged and swallowed, so the
            // caller never sees them.
            Logger.printer(it)
        }
        .onCompletion {
            if (it != null) {
                Logger.d(it)
            }
            //上传结束
            // 关闭等待弹窗
            Logger.dump(localImageMap, "====LocalImageMap")
            // Posts pairs in input order and leaves out URIs whose result is missing or empty.
            localImagePairs.postValue(uris.map { it to (localImageMap[it] ?: "") }.filter { it.second != "" })
            workOnMain {
                LoadingDialogManager.close()
            }

        }
        .collect {
            Logger.printer("${it.first} = ${it.second}", "localM===")
            if(it.second != null) {
                // An invalid-URI result is stored as empty, which drops it from the posted list. A
                // null result leaves any earlier entry for that URI in place.
                localImageMap[it.first] = when(it.second){
                    "URL_OR_URI_INVALID" -> ""
                    else -> it.second as String
                }
            }
        }
}
