/*
 * Keeps a local copy of web resources from the server and serves them to a WebView instead of
 * network loads. init sets up the lateinit directories and must run before anything else. It then
 * starts a background check that compares the server's version string with the one saved in
 * preferences. On a mismatch the check clears the resource folder, unpacks the downloaded tar.gz
 * and records the new version. In both outcomes it sets the ready flag on the main thread. Serving
 * methods consult that flag, and a not-ready query triggers another check.
 */
package com.bratelor.dls.marble.baseui.webview.offline

import android.content.Context
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import app.core.ServerUrls
import app.http.ApiClient
import app.util.FileUtils
import app.util.PrefsUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

object OfflineResource {
    private val storeName = "offline_web"
    private val storeKey = "offline_web"
    private lateinit var appContext: Context
    private lateinit var offlineDir: File
    private lateinit var resFileDir: File
    /**
     * Volatile because it is written on the main thread and read from whichever thread serves
     * requests.
     */
    @Volatile private var ready = false
    private val mutex = Mutex()
    private val config = ServerUrls.getInstance()
    fun init(context :Context) {
        appContext = context
        offlineDir = File(appContext.filesDir, "$storeName/")
        resFileDir = File(offlineDir, "resource/")
        checkAndUpdateAsync()
    }

    fun checkAndUpdateAsync() {
        GlobalScope.launch(Dispatchers.IO) {
            // tryLock drops a check while another is running instead of queueing it. This return
            // happens before the try, so the lock is never unlocked without being held.
            if (!mutex.tryLock()) return@launch
            try {
                val localVersion = PrefsUtils.getString(storeName, storeKey, "")
                val client = ApiClient.getInstance().defaultClient
                val versionUrl = "${config.getBaseUrl()}/resources/version.json"
                val req = Request.Builder()
                    .url(versionUrl).method("GET", null).build()
                val verResp = client.newCall(req).execute()
                // A missing body returns inside the try, so finally still unlocks, and ready keeps
                // its old value.
                val json = verResp.body?.string() ?: return@launch
                val newVersion = JSONObject(json).getString("version")
                // An unchanged version keeps the files already on disk and only marks them usable.
                if (newVersion == localVersion) {
                    withContext(Dispatchers.Main){ setReady(true) }
                    return@launch
                }
                // Deletion runs as a child coroutine alongside the download. The join before untar
                // ensures old files are gone before new ones are written.
                val deleteJob = launch {
                    FileUtils.deleteFile(resFileDir, false)
                }
                resFileDir.mkdirs()
                val tarUrl = "${config.getBaseUrl()}/resources/resource.tar.gz"
                val tarReq = Request.Builder().url(tarUrl).build()
                val tarResp = client.newCall(tarReq).execute()
                // A null body makes !! throw. The response is closed before rethrowing, and the
                // outer catch swallows the error.
                val gzipStream = try {
                    GZIPInputStream(tarResp.body?.byteStream()!!)
                } catch (e: Exception) {
                    tarResp.close()
                    throw e
                }
                deleteJob.join()
                // use closes the gzip stream, and with it the response body stream, once untar
                // finishes or fails.
                gzipStream.use { stream ->
                    TarUtils.untar(stream,
                        resFileDir.absolutePath,
                        true)
                }
                // The version is saved only after untar completes, so an interrupted update still
                // mismatches on the next check and downloads again.
                withContext(Dispatchers.Main){
                    PrefsUtils.putString(storeName, storeKey, newVersion)
                    setReady(true)
                }
            } catch (e: Exception) {
                // Update failures are ignored; the lock is released below.
            } finally {
                mutex.unlock()
            }
        }
    }

    /**
     * Returns the flag as it is now. Any check launched here can only affect later calls.
     */
    fun isReady() = run {
        if(!ready) {
            checkAndUpdateAsync()
        }
        ready
    }

    /**
     * canonicalFile resolves ".." segments. For example, "../x" becomes resource/x, which lacks
     * the public/ prefix, so the result is null. An empty path resolves to public itself and is
     * also rejected by the separator check.
     */
    private fun resolvePublicFile(path: String): File? {
        val base = File(resFileDir, "public").canonicalFile
        val file = File(resFileDir, "/public/$path").canonicalFile
        return if (file.path.startsWith(base.path + File.separator)) file else null
    }

    fun openResourceStream(path: String): InputStream {
        val file = resolvePublicFile(path) ?: throw FileNotFoundException(path)
        return file.inputStream()
    }
    /**
     * Only the file name's extension is used, e.g. "index.html" gives "html", which maps to
     * "text/html". The path is not canonicalized here.
     */
    fun getMimeType(path: String): String? {
        val file = File(resFileDir, "/public/$path")
        val ext = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
    }

    /**
     * Returning null lets the WebView fetch from the network. The encoding is always "utf-8",
     * whatever the MIME type.
     */
    fun shouldInterceptRequest(path: String): WebResourceResponse? {
        if (!isReady()) return null
        return try {
            val mimeType = getMimeType(path)
            val stream = openResourceStream(path)
            WebResourceResponse(mimeType, "utf-8", stream)
        } catch (e: Exception) {
            null
        }
    }

    fun hasResource(path: String) :Boolean{
        // The && evaluates isReady only when the file exists, so asking about a missing file never
        // starts an update check.
        return resolvePublicFile(path)?.exists() == true && isReady()
    }

    fun setReady(value:Boolean){
        ready = value
    }
}
