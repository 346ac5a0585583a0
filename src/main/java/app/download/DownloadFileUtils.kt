/*
 * Extension functions on DownloadBean derive a local file name from the bean's URL and name,
 * format its size and report a numeric download state. They also start, cancel, delete or share
 * the file stored under ShareDataConfig's share-data path, with download work going through a
 * DownloadManagerHelper looked up by URL in ShareDataConfig.dataMap.
 */
package app.download

import android.annotation.SuppressLint
import android.net.Uri
import activity.ActivityTracker
import app.core2.AppHolder
import app.share.ShareRequest
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.download.DownloadManagerHelper
import com.brimemex.dls.marble.moudle.download.ShareDataConfig
import com.brimemex.dls.marble.moudle.download.bean.DownloadBean
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import java.io.File

/**
 * Example: a url ending in /files/report.pdf with name "Q1" gives "Q1.pdf", an empty name gives
 * "report.pdf", and a name ending in a dot is returned unchanged.
 */
fun DownloadBean.getLocalFileName(): String {
    if (url.isNullOrEmpty()) return ""
    val uri = Uri.parse(url)
    val fileName = uri.pathSegments.lastOrNull() ?: ""
    val extension = fileName.getFileExtension()

    return if (name.isNullOrEmpty()) fileName else if (name.endsWith(".")) name else "${name}.$extension"
}

/**
 * The extension starts after the first dot, so "a.tar.gz" gives "tar.gz"; no dot or a trailing dot
 * gives an empty string.
 */
fun String?.getFileExtension(): String {
    if (null == this) return ""
    val pos = indexOf('.')
    if (pos == -1 || pos == lastIndex) return ""
    return substring(pos + 1)
}

/**
 * size is read as kilobytes: 512 gives "512K", 1536 gives "1.5M" and 2097152 gives "2.0G".
 */
@SuppressLint("DefaultLocale")
fun DownloadBean.getSizeDisplay(): String {
    return when {
        size < 1024 -> {
            "${size}K"
        }
        size.toInt() / 1024f < 1024f -> {
            String.format("%.1f", size.toInt() / 1024f) + "M"
        }
        else -> {
            String.format("%.1f", size.toInt() / 1024f / 1024) + "G"
        }
    }
}

/**
 * The checks run in order, so an entry in dataMap only matters once the local file exists.
 */
fun DownloadBean.getDownloadStatus(): Int {
    // 数据不存在
    if (getLocalFileName().isEmpty()) {
        return 0
    }
    val localFile = File(ShareDataConfig.getShareDataPath(), getLocalFileName())
    // 文件不存在
    if (!localFile.exists()) {
        return 1
    }
    // 存在下载任务返回3，否则返回4
    return if (ShareDataConfig.dataMap.containsKey(url)) 3 else 4
}

fun DownloadBean.getBytesDownloaded(): Long {
    return getDownloadManagerHelper(this).bytesSoFar
}

/**
 * A helper created here is not put into dataMap, so a bean with no entry gets a fresh helper on
 * every call.
 */
private fun getDownloadManagerHelper(bean: DownloadBean): DownloadManagerHelper {
    return if (ShareDataConfig.dataMap.containsKey(bean.url)) ShareDataConfig.dataMap[bean.url] as DownloadManagerHelper else DownloadManagerHelper(
        AppHolder.getContext()
    )
}

fun DownloadBean.startDownload() {
    getDownloadManagerHelper(this).download(url, getLocalFileName())
}

fun DownloadBean.stopDownload() {
    getDownloadManagerHelper(this).cancel()
}

fun DownloadBean.deleteLocalFile() {
    val localFile = File(ShareDataConfig.getShareDataPath(), getLocalFileName())
    if (localFile.exists()) {
        localFile.delete()
    }
}

fun DownloadBean.share() {
    val localFile = File(ShareDataConfig.getShareDataPath(), getLocalFileName())
    if (localFile.exists()) {
        val shareFile = ShareMedia.builder(ShareMedia.TYPE.FILE)
            .musicUrl(getLocalFileName())
            .file(localFile)
            .build()
        val shareRequest = ShareRequest(shareFile)
        // The current activity must be a BaseActivity, or the cast throws.
        shareRequest.setActivity(ActivityTracker.getInstance().getCurrentActivity() as BaseActivity)
        shareRequest.setPlatform(PlatformType.WECHAT)
        shareRequest.share()
    } else {
        AHToastUtils.showPlainToast("本地文件不存在")
    }
}
