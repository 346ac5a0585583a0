/*
 * Keeps one current advertisement banner available offline by caching banner rows through adDao
 * and their images as files under filesDir/banners. requestAdAndWaitFirst serves the banner active
 * right now. It takes it from the cache, or else fetches the list and downloads the image in
 * place, and gives up waiting after three seconds. UpdateWork then matches the server list against
 * the stored rows by image URL. It updates, deletes or inserts rows, removes image files no kept
 * row points to, and queues one DownloadWork per row still lacking a file. A row's filePath is set
 * only after its image has been written completely, so a non-null filePath marks a finished
 * download.
 */
package com.brimemex.dls.marble.other.activity

import ads.data.AdBanner
import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api2.MarbleApiService
import app.http.ApiClient
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.ad.AdDatabase
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.Banner
import image3.ImageLoader
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Request

object AdManager {
    /**
     * Tag put on every DownloadWork request, so the update worker and requestAdAndWaitFirst can
     * cancel all pending image downloads as one group.
     */
    const val DOWNLOAD_AD_TAG = "downloadAdImage"
    /**
     * Unique work name for UpdateWork, used both to enqueue it and to cancel it.
     */
    const val GET_AD_TAG = "getAd"
    /**
     * Input data key carrying the local row id that DownloadWork loads.
     */
    const val ID_KEY = "id"

    /**
     * Both values are created on first access of AdManager, so MyApplication must already hold a
     * context by then.
     */
    val adDao = AdDatabase.getInstance().getAdBannerDao()
    val workManager: WorkManager = WorkManager.getInstance(MyApplication.getContext())


    /**
     * Copies every server field except the image file onto the row; id and filePath are left
     * unchanged. remoteId takes the server id, and backPath is stored as a JSON string so
     * isBannerChanged can compare it textually.
     */
    fun fillBanner(adBanner: AdBanner, banner: Banner) {
        adBanner.residenceTime = banner.residenceTime
        adBanner.url = banner.url
        adBanner.imgUrl = banner.imgUrl
        adBanner.remoteId = banner.id
        adBanner.note = banner.note
        adBanner.start = banner.startTime
        adBanner.end = banner.endTime
        adBanner.backPathJSON = JSON.toJSONString(banner.backPath)
        adBanner.buttonText = banner.buttonText
        adBanner.backgroundColor = banner.backgroundColor
        adBanner.textColor = banner.textColor
        adBanner.hasButton = banner.isHasButton()
    }

    /**
     * REPLACE cancels an update that is already queued or running and starts this one, so at most
     * one UpdateWork exists under the name. It waits for a connected network.
     */
    fun enqueueUpdate() {
        workManager.enqueueUniqueWork(
            GET_AD_TAG, ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(UpdateWork::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                ).build()
        )
    }

    /**
     * 加载当前广告（本地缓存或网络），3 秒内未就绪则先执行 runnable
     */
    fun requestAdAndWaitFirst(
        scope: CoroutineScope,
        runnable: Runnable, success: (AdBanner) -> Unit
    ) {
        // Stops the update and all downloads so they do not write the same rows and files during
        // this load. The paths below enqueue the update again once the wait ends.
        workManager.cancelUniqueWork(GET_AD_TAG)
        workManager.cancelAllWorkByTag(DOWNLOAD_AD_TAG)
        scope.launch {
            // Yields a banner whose image file exists. Every failure surfaces as
            // CancellationException, so the awaiting code needs just one catch.
            val future = async(Dispatchers.IO) {
                try {
                    // One timestamp serves both the cache lookup and the server choice. With
                    // start=1000, end=5000 and now=3000 the banner is chosen; both bounds are
                    // exclusive, so now=5000 is not.
                    val currentTimeMillis = System.currentTimeMillis()
                    (adDao.getActiveAt(currentTimeMillis)
                        ?: RetrofitManager.getInstance().getService(MarbleApiService.AuthApi::class.java)
                            .listAdBanners().blockingFirst().data!!.let {
                                // Checked after the blocking network call returns, because that
                                // call does not react to cancellation.
                                if (!isActive) throw CancellationException()
                                // New row that is not saved yet; its id keeps the default until
                                // insertReplace stores it after the image download.
                                AdBanner().also {adBanner->
                                    (it.find {banner->
                                        banner.startTime < currentTimeMillis && banner.endTime > currentTimeMillis
                                    }?: throw CancellationException()).also { banner->
                                        fillBanner(adBanner, banner)
                                    }
                                }
                            }).let {
                            if (!isActive) throw CancellationException()
                            // A cached row with a file is returned at once, without any network
                            // access.
                            if (it.filePath != null) {
                                return@async it
                            }
                            val bannersDir = File(MyApplication.getContext().filesDir, "banners")
                            // The file is named after imgUrl.hashCode() in decimal, which may be
                            // negative. DownloadWork uses the same rule, so both write one path
                            // for the same URL.
                            val absolutePath = File(bannersDir, "${it.imgUrl.hashCode()}").absolutePath
                            try {
                                bannersDir.mkdirs()
                                val url = ImageLoader.buildCropUrl(it.imgUrl, 0, 0, false)
                                val tmp = File(absolutePath)
                                val request = Request.Builder().url(url!!).get().build()
                                val response = ApiClient.getInstance().defaultClient.newCall(request).execute()
                                if (response.isSuccessful) {
                                    // Copies in 10 KB chunks and checks isActive before each
                                    // write, so the timer's cancel stops a slow download
                                    // mid-stream.
                                    response.body!!.byteStream().use { `is` ->
                                        FileOutputStream(tmp).use { os ->
                                            val buffer = ByteArray(10240)
                                            var len: Int
                                            // read returns -1 at end of stream, which ends the
                                            // loop; a 0-byte read just writes nothing.
                                            while ((`is`.read(buffer).also { len = it }) >= 0) {
                                                if (!isActive) throw CancellationException()
                                                os.write(buffer, 0, len)
                                            }
                                        }
                                    }
                                } else {
                                    // Closes the unread response so its connection is released; a
                                    // non-2xx status counts as failure.
                                    response.close()
                                    throw CancellationException()
                                }
                                // Set only after the stream is fully written, so a stored filePath
                                // never points to a partial file.
                                it.filePath = absolutePath
                                adDao.insertReplace(it)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Removes whatever part of the file was written before the failure
                                // or cancellation.
                                File(absolutePath).delete()
                                throw CancellationException()
                            }
                            it
                        }
                } catch (e: Exception) {
                    // 任何失败都以取消结束
                    throw CancellationException()
                }
            }
            // Shared by the timer and the awaiting path; whichever reaches its check first sets
            // it, and the other then skips the runnable.
            var runnableRun = false
            val cancelJob = launch {
                // Waits 3000 ms, which is three seconds, before giving up on the ad.
                delay(3000)
                if (!runnableRun) {
                    runnableRun = true
                    runnable.run()
                    // Joining lets the cancelled block finish its cleanup, including deleting a
                    // partial file, before the update is enqueued.
                    future.cancelAndJoin()
                    enqueueUpdate()
                }
            }
            try {
                // Throws when the block failed or the timer cancelled it.
                val adBanner = future.await()
                success(adBanner)
                // Set so that no later check runs the runnable as well; the timer is also
                // cancelled just below.
                runnableRun = true
                enqueueUpdate()
                cancelJob.cancel()
            } catch (e: Exception) {
                e.printStackTrace()
                // Handles early failures such as no banner being active on the server. The
                // runnable then runs at once instead of after the full three seconds.
                if(!runnableRun){
                    runnableRun = true
                    enqueueUpdate()
                    runnable.run()
                    // A timer that already fired is left to finish its join and enqueue the update.
                    cancelJob.cancel()
                }
            }
        }

    }


    /**
     * Syncs the stored rows with the server list and queues a download for each row without an
     * image file; on any exception it asks WorkManager to retry.
     */
    class UpdateWork(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {

        /**
         * Deletes every file in the banners directory whose absolute path is not the filePath of
         * one of the given rows, including files of removed rows.
         */
        fun deleteStaleFiles(assigned: ArrayList<AdBanner>) {
            val dir = File(applicationContext.filesDir, "banners")
            if (dir.exists()) {
                val listFiles = dir.listFiles()
                if (listFiles != null) {
                    val removeList = ArrayList<File>()
                    outer@ for (file in listFiles) {
                        for (adBanner in assigned) {
                            if (adBanner.filePath == file.absolutePath) {
                                continue@outer
                            }
                        }
                        removeList.add(file)
                    }
                    for (file in removeList)
                        file.delete()
                }
            }
        }

        /**
         * Compares every field fillBanner copies except imgUrl, which is the match key, and
         * remoteId; a change in the server id alone therefore leaves the row unchanged.
         */
        fun isBannerChanged(banner: Banner, adBanner: AdBanner) =
            banner.residenceTime != adBanner.residenceTime
                    || banner.note != adBanner.note
                    || banner.url != adBanner.url
                    || banner.startTime != adBanner.start
                    || banner.endTime != adBanner.end
                    || JSON.toJSONString(banner.backPath) != adBanner.backPathJSON
                    || banner.buttonText!=adBanner.buttonText
                    || banner.backgroundColor!=adBanner.backgroundColor
                    || banner.textColor!=adBanner.textColor
                    || banner.isHasButton()!=adBanner.hasButton


        override fun doWork(): Result {
            try {
                // Pending downloads are dropped because the loop below queues a fresh download for
                // every row still missing its file.
                workManager.cancelAllWorkByTag(DOWNLOAD_AD_TAG)
                val response = RetrofitManager.getInstance().getService(MarbleApiService.AuthApi::class.java)
                    .listAdBanners().blockingFirst()
                val bannerList = response.data
                val list = adDao.all
                val removeList = ArrayList<AdBanner>()
                val changedList = ArrayList<AdBanner>()
                val retainingList = ArrayList<AdBanner>()
                val assigned = ArrayList<AdBanner>()
                list@ for (adBanner in list) {
                    val iter = bannerList!!.iterator()
                    while (iter.hasNext()) {
                        val banner = iter.next()
                        // Rows and server banners are matched by imgUrl. The matched banner is
                        // removed from the list, so only unmatched server banners remain for
                        // insertion below.
                        if (banner.imgUrl == adBanner.imgUrl) {
                            if (isBannerChanged(banner,adBanner)) {
                                fillBanner(adBanner,banner)
                                changedList.add(adBanner)
                            }
                            // A matched row without a file goes to assigned for downloading; one
                            // that has a file goes to retainingList, whose files are kept.
                            if (adBanner.filePath == null) {
                                assigned.add(adBanner)
                            } else {
                                retainingList.add(adBanner)
                            }
                            iter.remove()
                            continue@list
                        }
                    }
                    // Reached only when no server banner has this row's imgUrl.
                    removeList.add(adBanner)
                }
                adDao.updateList(changedList)
                adDao.deleteList(removeList)
                // Only retained rows protect their files, so the images of deleted rows are
                // removed here.
                deleteStaleFiles(retainingList)
                for (banner in bannerList!!) {
                    val adBanner = AdBanner()
                    fillBanner(adBanner, banner)
                    assigned.add(adBanner)
                    // The id returned by the insert is copied onto the row, because the download
                    // request identifies the row by this id.
                    val id = adDao.insert(adBanner)
                    adBanner.id = id
                }
                for (adBanner in assigned) {
                    workManager.enqueue(
                        OneTimeWorkRequest.Builder(DownloadWork::class.java)
                            .setInputData(
                                Data.Builder()
                                    .putLong(ID_KEY, adBanner.id)
                                    .build()
                            )
                            .setConstraints(
                                Constraints.Builder()
                                    .setRequiredNetworkType(NetworkType.CONNECTED)
                                    .build()
                            ).addTag(DOWNLOAD_AD_TAG).build()
                    )
                }
                return Result.success()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Also reached when the response carries no data, since bannerList!! then throws.
            return Result.retry()
        }
    }

    class DownloadWork(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {
        override fun doWork(): Result {
            // The default -1 or a row deleted by a later update finds nothing, which ends the work
            // as failure without retrying.
            val banner = adDao.getById(inputData.getLong(ID_KEY, -1)) ?: return Result.failure()

            val bannersDir = File(applicationContext.filesDir, "banners")
            val absolutePath =
                File(bannersDir, "${banner.imgUrl.hashCode()}").absolutePath
            try {
                bannersDir.mkdirs()
                val url = ImageLoader.buildCropUrl(banner.imgUrl, 0, 0, false)
                val tmp = File(absolutePath)
                val request = Request.Builder().url(url!!).get().build()
                val response = ApiClient.getInstance().defaultClient.newCall(request).execute()
                if (response.isSuccessful) {
                    response.body!!.byteStream().use { `is` ->
                        FileOutputStream(tmp).use { os ->
                            val buffer = ByteArray(10240)
                            var len: Int
                            while ((`is`.read(buffer).also { len = it }) >= 0) {
                                // A stopped worker returns without recording filePath, so the row
                                // stays marked as lacking a file.
                                if (isStopped) {
                                    return Result.failure()
                                }
                                os.write(buffer, 0, len)
                            }
                        }
                    }
                } else {
                    response.close()
                    // A non-success status is retried later rather than failed.
                    return Result.retry()
                }
                // filePath is stored only after the whole image is written, and updateArray saves
                // the row.
                banner.filePath = absolutePath
                adDao.updateArray(banner)
            } catch (e: Exception) {
                e.printStackTrace()
                // Deletes the partial file before retrying, so a retry starts from an empty path.
                File(absolutePath).delete()
                return Result.retry()
            }
            return Result.success()
        }

    }
}
