/*
 * Keeps downloadable data packs in the app's private data_pack folder up to date against versions
 * offered by the server. The two check methods fetch update info off the main thread, compare each
 * offered version with the one saved in DataPackPreferences and look for the file on disk. When a
 * pack is stale or missing, they queue a network-bound DownloadWorker and save the new version and
 * file name right away. The worker streams the response into the folder. Registered modules reload
 * their data only when refreshData is called.
 */
package com.brimemex.dls.marble.moudle.dataPack

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.basesdk.common.launch
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.common.integration.RetrofitManager
import app.http.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ChronologyUpdates
import model.DataPackInfo
import okhttp3.Request
import okhttp3.ResponseBody
import java.io.File

object DataPackManager {
    /**
     * Resolved when the object is first touched, so MyApplication.context must be set by then.
     */
    private val workManager = WorkManager.getInstance(MyApplication.context)

    /**
     * A plain list with no duplicate check: adding a module twice makes it refresh twice.
     */
    private val registeredModules: MutableList<DataPackModule> = ArrayList()

    /**
     * These three keys are shared by enqueueDownload, which writes the worker's input data, and
     * doWork, which reads it back.
     */
    private const val KEY_PACK_URL = "pack_url"
    private const val KEY_PACK_FILE_NAME = "pack_file_name"
    private const val KEY_PACK_VERSION = "pack_version"
    const val DATA_PACK_DIR = "data_pack"


    enum class DataPackType {
        CHRONOLOGY_CAPITAL,
        CHRONOLOGY_COUNTRIES,
        CHRONOLOGY_EVENTS,
        PILLAR
    }

    fun addModule(module: DataPackModule) {
        registeredModules.add(module)
    }

    fun checkChronologyData() {
        CoroutineScope(Dispatchers.IO).launch {
            val liveData = RetrofitManager.getInstance().getService(UniverseApi::class.java)
                .getChronologyUpdates()
            // Runs the block with the fetched updates; each of the three packs is handled on its
            // own and is skipped when null.
            liveData.launch { updates: ChronologyUpdates ->
                updates.capital?.let { capital ->
                    val fileName = fileNameOf(capital)
                    // Downloads when the saved version is older or the file has gone, so a deleted
                    // pack is fetched again even at the same version.
                    if (shouldDownload(DataPackType.CHRONOLOGY_CAPITAL, capital)
                        || !isDataPackPresent(fileName)
                    ) {
                        enqueueDownload(fileName, capital.url)
                        // Saved when the download is queued, not when it finishes.
                        DataPackPreferences.chronologyCapitalVersion = capital.version
                        DataPackPreferences.chronologyCapitalFileName = fileName
                    }
                }

                updates.countries?.let { countries ->
                    val fileName = fileNameOf(countries)
                    if (shouldDownload(DataPackType.CHRONOLOGY_COUNTRIES, countries)
                        || !isDataPackPresent(fileName)
                    ) {
                        // No version is passed, so it defaults to 0 and the worker's
                        // downloaded-version update cannot raise the pillar value above 0.
                        enqueueDownload(fileName, countries.url)
                        DataPackPreferences.chronologyCountriesVersion = countries.version
                        DataPackPreferences.chronologyCountriesFileName = fileName
                    }

                }

                updates.events?.let { events ->
                    val fileName = fileNameOf(events)
                    if (shouldDownload(DataPackType.CHRONOLOGY_EVENTS, events)
                        || !isDataPackPresent(fileName)
                    ) {
                        enqueueDownload(fileName, events.url)
                        DataPackPreferences.chronologyEventsVersion = events.version
                        DataPackPreferences.chronologyEventsFileName = fileName
                    }
                }
            }
        }
    }

    fun checkPillarData() {
        CoroutineScope(Dispatchers.IO).launch {
            val liveData =
                RetrofitManager.getInstance().getService(UniverseApi::class.java).getUniverseUpdates()
            liveData.launch { info: DataPackInfo ->
                val fileName = fileNameOf(info)
                // Only the pillar pack passes its version to the worker, which records it as
                // downloaded on success.
                if (shouldDownload(DataPackType.PILLAR, info) || !isDataPackPresent(fileName)) {
                    enqueueDownload(fileName, info.url, info.version)
                    DataPackPreferences.pillarVersion = info.version
                    DataPackPreferences.pillarFileName = fileName
                } else {
                    // The file is present and current, so the downloaded version catches up
                    // without a new download.
                    if (DataPackPreferences.pillarDownloadedVersion < info.version) {
                        DataPackPreferences.pillarDownloadedVersion = info.version
                    }
                }

                // The release note is stamped with the pack version before it is stored as JSON;
                // with no note, the stored notes are left as they were.
                info.releaseNote?.apply {
                    version = info.version
                }?.let { upgradeNotes ->
                    DataPackPreferences.pillarUpgradeNotes = JSON.toJSONString(upgradeNotes)
                }
            }
        }
    }

    // The pack's file name is the last path segment of its URL
    private fun fileNameOf(info: DataPackInfo) = info.url!!.run {
        // For example, ".../packs/p.zip" gives "p.zip"; with no slash, lastIndexOf returns -1 and
        // the whole URL is used; a null url throws.
        substring(lastIndexOf("/") + 1)
    }

    fun refreshData() {
        // Modules refresh one after another in list order on a single background coroutine.
        CoroutineScope(Dispatchers.Default).launch {
            registeredModules.forEach {
                it.refresh()
            }
        }
    }

    interface DataPackModule {
        fun refresh()
    }

    // A pack is downloaded when the stored version is older than the offered one
    private fun shouldDownload(type: DataPackType, info: DataPackInfo): Boolean {
        // Strictly older only: an equal saved version means no download for version reasons.
        return when (type) {
            DataPackType.CHRONOLOGY_CAPITAL -> DataPackPreferences.chronologyCapitalVersion < info.version
            DataPackType.CHRONOLOGY_COUNTRIES -> DataPackPreferences.chronologyCountriesVersion < info.version
            DataPackType.CHRONOLOGY_EVENTS -> DataPackPreferences.chronologyEventsVersion < info.version
            DataPackType.PILLAR -> DataPackPreferences.pillarVersion < info.version
        }
    }

    fun isDataPackPresent(filename: String): Boolean {
        // Same folder and file name that saveFile writes to.
        val dir = File(MyApplication.context.filesDir, DATA_PACK_DIR)
        val file = File(dir, filename)
        return file.exists()
    }

    /**
     * Each call queues a separate request with no uniqueness, so repeated checks before a download
     * finishes queue duplicates.
     */
    fun enqueueDownload(filename: String, url: String, version: Long = 0) {
        val task = OneTimeWorkRequest
            .Builder(DownloadWorker::class.java)
            .setInputData(
                workDataOf(
                    KEY_PACK_FILE_NAME to filename,
                    KEY_PACK_URL to url,
                    KEY_PACK_VERSION to version
                )
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        // Work waits until a network connection is available.
        workManager.enqueue(task)
    }

    class DownloadWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
        override fun doWork(): Result {
            return try {
                val url = inputData.getString(KEY_PACK_URL)
                val filename = inputData.getString(KEY_PACK_FILE_NAME)
                val version = inputData.getLong(KEY_PACK_VERSION, 0)
                // Missing url or file name input skips the request and ends in failure.
                if (!url.isNullOrEmpty() && !filename.isNullOrEmpty()) {
                    val request = Request.Builder().url(url).get().build()
                    // A blocking call, which is fine because doWork already runs on a background
                    // thread.
                    val response = ApiClient.getInstance().defaultClient.newCall(request).execute()

                    response.use {
                        // A non-2xx response falls out of the use block and is reported as
                        // failure.
                        if (response.isSuccessful) {
                            saveFile(filename, response.body)

                            // With the default version 0 this check does not raise the value, so
                            // only pillar downloads move it forward.
                            if (DataPackPreferences.pillarDownloadedVersion < version) {
                                DataPackPreferences.pillarDownloadedVersion = version
                            }
                            return Result.success()
                        }
                    }
                }

                Result.failure()
            } catch (e: Exception) {
                // Any exception, such as a network error, also becomes failure rather than retry,
                // so WorkManager does not run the job again.
                Result.failure()
            }
        }

        private fun saveFile(filename: String, body: ResponseBody?) {
            // A null body writes nothing and leaves any existing file untouched.
            body ?: return
            val dir = File(applicationContext.filesDir, DATA_PACK_DIR).also {
                it.mkdirs()
            }

            // An existing file is deleted first, so the new download replaces it entirely.
            val file = File(dir, filename).apply {
                if (exists()) {
                    delete()
                }
            }
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(4096)
                    // read returns -1 at the end of the stream, which ends the loop.
                    var n = input.read(buffer)
                    while (n > 0) {
                        output.write(buffer, 0, n)
                        n = input.read(buffer)
                    }
                    output.flush()
                }
            }
        }
    }
}
