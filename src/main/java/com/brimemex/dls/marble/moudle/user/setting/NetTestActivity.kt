/*
 * Runs a network and video diagnostic screen and writes each result into the bound layout.
 * checkNet starts three parallel IO coroutines (a public IP lookup that also times the main site,
 * a forced-network image fetch that times the CDN, and a socket connect to the configured base
 * host), reads the connection type meanwhile, then joins all three and grades the result from the
 * two timings. startVideoTest stamps a start time and asks NetTestViewModel for video info;
 * observers registered in prepareVideoCheck start the player and report the elapsed time or a
 * timeout. Retry reruns both tests, and the screenshot button renders the content view to the
 * gallery after a storage permission check.
 */
package com.brimemex.dls.marble.moudle.user.setting

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.View
import androidx.activity.viewModels
import app.binding.ActivityNetCheckBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.common.permission.getWriteStoragePermission
import com.brimemex.dls.marble.moudle.user.setting.viewmodel.NetTestViewModel
import com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.SuperPlayerConfig
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import app.http.ApiClient
import okhttp3.internal.closeQuietly
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.config4.NetConfigManager
import okhttp3.CacheControl
import okhttp3.Request
import app.orientation.ScreenOrientationBinder
import app.core.UserSession
import time.TimeUtils2
import app.util.BitmapUtils

/**
 * Keeps the video timing stamp and the test player between callbacks; the player is built in
 * prepareVideoCheck and released in onDestroy.
 */
class NetTestActivity : BaseViewBindActivity<ActivityNetCheckBinding>() {

    companion object {

        /**
         * The response body is never read: the timing stops as soon as execute returns and the
         * response is closed.
         */
        const val CHANNEL_ICON_URL = "https://img.cdn.example/icon/channelIcon.png"

        @JvmStatic
        fun actionStart(starter: ActivityContext) {
            starter.startActivity(Intent(starter.context, NetTestActivity::class.java))
        }
    }

    private val viewModel: NetTestViewModel by viewModels()
    /**
     * Set by startVideoTest and subtracted in the player listener, so the time shown covers the
     * view-model fetch as well as the player start.
     */
    private var startTime = 0L
    /**
     * Held only so onDestroy can detach and stop the player; the listener and observers use the
     * local instance directly.
     */
    private var videoCheckPlayer: TXVodPlayer? = null

    /**
     * Both tests start together; the video test depends on the observers that prepareVideoCheck
     * registers, since it only triggers a fetch.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        checkNet()
        startVideoTest()
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        ScreenOrientationBinder.bindOrientation(this)
        prepareVideoCheck()
        // Each copy button reads its label at click time, so it copies whatever value that label
        // shows at that moment.
        val manager: ClipboardManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        bind.tvCpWx.setOnClickListener {
            manager.text = bind.tvWx.text
            AHToastUtils.showFormattedResToast(R.string.copySuccess)
        }
        bind.tvCpQq.setOnClickListener {
            manager.text = bind.tvQq.text
            AHToastUtils.showFormattedResToast(R.string.copySuccess)
        }
        bind.tvCpBid.setOnClickListener {
            manager.text = bind.tvBid.text
            AHToastUtils.showFormattedResToast(R.string.copySuccess)
        }
        bind.tvCpAid.setOnClickListener {
            manager.text = bind.tvAid.text
            AHToastUtils.showFormattedResToast(R.string.copySuccess)
        }
        // Each tap logs a click, then resets the network labels and restamps startTime before a
        // new video fetch.
        bind.stvRetry.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "retest")
            checkNet()
            startVideoTest()
        }
        bind.stvScreenshot.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "screenShot")
            captureScreen()
        }
        bind.tvAid.text = AnalysisApi.getDeviceId()
        // Falls back to a fixed id when there is no user info.
        bind.tvBid.text = UserSession.getInstance().userInfo?.userId ?: "010009"
        bind.tvAppVersion.text = "4.35.1"
        bind.tvDeviceInfo.text = Build.BRAND + " " + Build.MODEL
        bind.tvSystemVersion.text = Build.VERSION.RELEASE
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, "networkDetection")
    }

    /**
     * Saves directly when the permission is already held; otherwise an explanation dialog comes
     * first and the request only starts from its positive button.
     */
    fun captureScreen() {
        if (!hasPermission(getWriteStoragePermission())) {
            val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
            builder.setMessage("请求保存到外部存储的权限，用于保存截图")
            builder.setPositiveButton(R.string.newbie_guide_know) { _, _ ->
                this.requestPermission({ failPermission ->
                    if (failPermission.isNullOrEmpty()) {
                        saveScreenshot()
                    }
                    val permission = failPermission!!.firstOrNull()
                    if (permission?.isNeverAsk == true) {
                        startToSettings()
                    }
                }, getWriteStoragePermission())
            }
            builder.show()
        } else {
            saveScreenshot()
        }
    }

    @SuppressLint("SetTextI18n")
    fun checkNet() {
        // Resets every network label to the testing text and grey colour, and hides the verdict,
        // so a rerun starts from a clean state.
        bind.tvIp.text = getString(R.string.testing)
        bind.tvServerIp.text = getString(R.string.testing)
        bind.tvCdn.text = getString(R.string.testing)
        bind.tvMainSite.text = getString(R.string.testing)
        bind.tvCdn.setTextColor(0xff676c77.toInt())
        bind.tvMainSite.setTextColor(0xff676c77.toInt())
        bind.stvResult.visibility = View.GONE
        launch {
            // Shared by the three jobs and read only after all of them are joined; a failed timing
            // is -1 and a failed address stays null.
            var netType = ""
            var ip: String? = null
            var serverIp: String? = null
            var cdnTime = 0L
            var mainSiteTime = 0L
            val job1 = launch(Dispatchers.IO) {
                val service = RetrofitManager.getInstance().getService(IpApi::class.java)
                try {
                    val call = service.getIp()
                    // The clock starts after the call is built, so only execute's network round
                    // trip is counted.
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    ip = call.execute()
                    mainSiteTime = SystemClock.elapsedRealtime() - elapsedRealtime
                    withContext(Dispatchers.Main) {
                        bind.tvIp.text = ip
                        bind.tvMainSite.text = getString(R.string.net_check_clear, mainSiteTime)
                        bind.tvMainSite.setTextColor(0xff4e7ee7.toInt())
                    }
                } catch (e: Exception) {
                    // -1 marks failure, so the grading below and the analytics report treat the
                    // main site as unreachable.
                    mainSiteTime = -1L
                    withContext(Dispatchers.Main) {
                        bind.tvIp.text = getString(R.string.no_net)
                        bind.tvMainSite.text = getString(R.string.overtime)
                        bind.tvMainSite.setTextColor(0xfff75252.toInt())
                    }
                }
            }
            val job2 = launch(Dispatchers.IO) {
                try {
                    // FORCE_NETWORK skips the HTTP cache, so a repeat test still measures a real
                    // fetch rather than a cache hit.
                    val build: Request = Request.Builder()
                        .url(CHANNEL_ICON_URL)
                        .get()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build()
                    val newCall = ApiClient.getInstance().getDefaultClient().newCall(build)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    newCall.execute().close()
                    val time = SystemClock.elapsedRealtime() - elapsedRealtime
                    cdnTime = time
                    newCall.cancel()
                    withContext(Dispatchers.Main) {
                        bind.tvCdn.text = getString(R.string.net_check_clear, time)
                        bind.tvCdn.setTextColor(0xff4e7ee7.toInt())
                    }
                } catch (e: Exception) {
                    cdnTime = -1L
                    withContext(Dispatchers.Main) {
                        bind.tvCdn.text = getString(R.string.overtime)
                        bind.tvCdn.setTextColor(0xfff75252.toInt())
                    }
                }
            }
            val job3 = launch(Dispatchers.IO) {
                try {
                    // Connects to the host of normalBaseUrl on port 80 when the scheme is exactly
                    // "http" and 443 otherwise, giving up after 5000 ms.
                    val baseUrl =
                        Uri.parse(NetConfigManager.getInstance().netConfig.normalBaseUrl)
                    val socket = Socket()
                    socket.connect(
                        InetSocketAddress(
                            baseUrl.host,
                            if (baseUrl.scheme == "http") 80 else 443
                        ),
                        5000
                    )
                    // Reads back the address the socket actually connected to, so the label shows
                    // the IP the host name resolved to.
                    val address = socket.remoteSocketAddress as InetSocketAddress
                    serverIp = address.address.hostAddress
                    socket.closeQuietly()
                    withContext(Dispatchers.Main) {
                        bind.tvServerIp.text = serverIp
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        bind.tvServerIp.text = getString(R.string.no_net)
                    }
                }
            }
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // Stays at no_net unless an active network is both connected and available; netType
            // then stays empty.
            bind.tvNetEnvValue.text = getString(R.string.no_net)
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable) {
                // For Wi-Fi, the label and netType both become "WIFI", so the 2G/3G branch in the
                // grading never applies.
                netType = if (ConnectivityManager.TYPE_WIFI == activeNetworkInfo.type) {
                    "WIFI".also { bind.tvNetEnvValue.text = it }
                } else {
                    val telephonyManager =
                        getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                    // A blank operator gives an empty carrier name, so the label then starts with
                    // a space, e.g. " 4G".
                    val simOperator = telephonyManager.simOperator
                    // Carrier is derived from the SIM's MCC+MNC code
                    bind.tvNetEnvValue.text =
                        (if (simOperator == "46001" || simOperator == "46006" || simOperator == "46009") {
                            "中国联通"
                        } else {
                            if (simOperator == "46000" || simOperator == "46002" || simOperator == "46004" || simOperator == "46007") {
                                "中国移动"
                            } else {
                                if (simOperator.isNullOrBlank()) "" else {
                                    if (simOperator == "46003" || simOperator == "46005" || simOperator == "46011") {
                                        "中国电信"
                                    } else {
                                        "unknown"
                                    }
                                }
                            }
                        }) + " " + when (activeNetworkInfo.subtype) {
                            // Example: subtype 13 with an operator code not in any list gives
                            // "unknown 4G"; an unlisted subtype appends nothing after the space.
                            1, 2, 4, 7, 11, 16 -> "2G"
                            3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> "3G"
                            13 -> "4G"
                            20 -> "5G"
                            else -> ""
                        }
                    // The chain's value is the else branch's result, so netType ends as "2G",
                    // "3G", "4G", "5G" or "" with the same subtype mapping as the label.
                    if (activeNetworkInfo.subtype == 3) "3G".also { netType = it } else if (activeNetworkInfo.subtype == 5) "3G".also {
                        netType = it
                    } else if (activeNetworkInfo.subtype == 6) "3G".also { netType = it } else if (activeNetworkInfo.subtype == 8) "3G".also {
                        netType = it
                    } else if (activeNetworkInfo.subtype == 9) "3G".also { netType = it } else if (activeNetworkInfo.subtype == 10) "3G".also {
                        netType = it
                    } else if (activeNetworkInfo.subtype == 12) "3G".also { netType = it } else if (activeNetworkInfo.subtype == 14) "3G".also {
                        netType = it
                    } else if (activeNetworkInfo.subtype == 15) "3G".also { netType = it } else if (activeNetworkInfo.subtype == 17) "3G".also {
                        netType = it
                    } else if (activeNetworkInfo.subtype == 4) "2G".also { netType = it } else if (activeNetworkInfo.subtype == 16) "2G".also {
                        netType = it
                    } else if (activeNetworkInfo.subtype == 1) "2G".also { netType = it } else if (activeNetworkInfo.subtype == 2) "2G".also {
                        netType = it
                    } else if (activeNetworkInfo.subtype == 11) "2G".also { netType = it } else if (activeNetworkInfo.subtype == 7) "2G".also {
                        netType = it
                    } else if (activeNetworkInfo.subtype == 20) "5G".also { netType = it } else if (activeNetworkInfo.subtype == 13) "4G".also {
                        netType = it
                    } else ""
                }
            }
            // Waiting on all three jobs guarantees ip, serverIp and both timings hold their final
            // values before they are reported and graded.
            job1.join()
            job2.join()
            job3.join()
            // Timings are sent as strings only when not negative; a failed check is sent as null.
            AnalysisApi.checkModItem(
                this@NetTestActivity, "", "",
                "ipCheck", ip,
                "serverIpCheck", serverIp,
                "networkEnvironment", bind.tvNetEnvValue.text?.toString(),
                "cdnCheck", if (cdnTime >= 0) cdnTime.toString() else null,
                "hostCheck", if (mainSiteTime >= 0) mainSiteTime.toString() else null
            )
            bind.stvResult.visibility = View.VISIBLE
            // Example: main site 320 ms, CDN 700 ms on "4G": nothing failed and not both under
            // 500, so net_check_nogood; the same timings on "3G" give net_check_3g_bad. Two
            // failures give net_check_bad, one gives net_check_worse.
            if (mainSiteTime < 0 && cdnTime < 0) {
                bind.stvResult.text = getString(R.string.net_check_bad)
            } else if (mainSiteTime < 0 || cdnTime < 0) {
                bind.stvResult.text = getString(R.string.net_check_worse)
            } else if (mainSiteTime < 500 && cdnTime < 500) {
                bind.stvResult.text = getString(R.string.net_check_good)
            } else if (netType == "2G" || netType == "3G") {
                bind.stvResult.text = getString(R.string.net_check_3g_bad)
            } else {
                bind.stvResult.text = getString(R.string.net_check_nogood)
            }
        }
    }

    fun startVideoTest() {
        startTime = SystemClock.elapsedRealtime()
        // Only requests the info; playback starts in the videoInfoLiveData observer.
        viewModel.getTestVideoInfo()
    }

    fun saveScreenshot() {
        // Sized to clContent's current layout, so only that container is captured, not the whole
        // window.
        val bitmap = Bitmap.createBitmap(
            bind.clContent.width,
            bind.clContent.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The new bitmap starts transparent, so it is filled white first and areas the layout
        // leaves undrawn come out white in the saved image.
        canvas.drawColor(Color.WHITE)
        bind.clContent.draw(canvas)
        // The file name is the formatted current time followed by "shot.jpg".
        BitmapUtils.saveBitmapToGallery(
            bitmap,
            "",
            TimeUtils2.formatTimestamp(System.currentTimeMillis()) + "shot.jpg", 80, true
        )
        AHToastUtils.showPlainToast(getString(R.string.save_picture_sucess))
    }

    fun prepareVideoCheck() {
        val txVodPlayer = TXVodPlayer(this)
        videoCheckPlayer = txVodPlayer
        val playerConfig = SuperPlayerConfig.getInstance()
        val txVodPlayConfig = TXVodPlayConfig()
        val externalFilesDir = getExternalFilesDir(null)
        // Falls back to a null cache path when external files storage is unavailable.
        val cacheFolderPath = if (externalFilesDir != null) {
            val path = externalFilesDir.path
            if (path != null) "$path/txcache" else null
        } else {
            null
        }
        txVodPlayConfig.setCacheFolderPath(cacheFolderPath)
        txVodPlayConfig.setMaxCacheItems(playerConfig.bufferSeconds)
        txVodPlayer.setConfig(txVodPlayConfig)
        txVodPlayer.setRenderMode(playerConfig.renderMode)
        txVodPlayer.enableHardwareDecode(playerConfig.enableCache)
        txVodPlayer.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle?) {
                // Example: startTime 10000 and event 2004 at 10850 gives 850 ms on the label; the
                // player is then stopped since one event is enough for the test.
                if (event == 2004) {
                    val elapsedRealtime = SystemClock.elapsedRealtime() - startTime
                    bind.tvVideo.text = "首帧时间（${elapsedRealtime}ms）"
                    bind.tvVideo.setTextColor(0xff4e7ee7.toInt())
                    txVodPlayer.stopPlay(false)
                }
                // Events 2101, 2102 and any negative event stop playback and mark the video check
                // as overtime.
                if (event == 2101 || event == 2102 || event < 0) {
                    txVodPlayer.stopPlay(true)
                    bind.tvVideo.text =
                        getString(R.string.overtime)
                    bind.tvVideo.setTextColor(0xfff75252.toInt())
                }
            }

            override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {}
        })
        txVodPlayer.setPlayerView(bind.txVideoView)
        // Status 1 shows the testing text in grey and -1 shows overtime in red; null and any other
        // value leave the label unchanged.
        viewModel.pageStatusLiveData.observe(this) { status ->
            if (status != null && status == 1) {
                bind.tvVideo.text =
                    getString(R.string.testing)
                bind.tvVideo.setTextColor(0xff676c77.toInt())
            } else if (status != null && status == -1) {
                bind.tvVideo.text = getString(R.string.overtime)
                bind.tvVideo.setTextColor(0xfff75252.toInt())
            }
        }
        // Each new info value restarts playback from 0 with autoplay and the entity's token, so a
        // retry plays the video from the start again.
        viewModel.videoInfoLiveData.observe(this) { pageEntity ->
            txVodPlayer.setStartTime(0.0f)
            txVodPlayer.setAutoPlay(true)
            txVodPlayer.setToken(pageEntity.token)
            txVodPlayer.startVodPlay(pageEntity.url)
        }
    }

    override fun onDestroy() {
        // The listener is detached before stopping so no further events reach callbacks that write
        // to the views during teardown.
        videoCheckPlayer?.setVodListener(null)
        videoCheckPlayer?.stopPlay(true)
        videoCheckPlayer = null
        super.onDestroy()
    }

    /**
     * Tells the base activity which view is the top bar.
     */
    override fun getTopbarID(): Int = R.id.topbar

}
