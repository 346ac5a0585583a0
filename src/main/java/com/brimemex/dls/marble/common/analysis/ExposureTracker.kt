package com.brimemex.dls.marble.common.analysis

import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.core2.AppHolder
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.analysis.bean.Analysis
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import logger.Logger2

/**
 * The analytics state shared by AnalysisApi and AnalysisManager: session, channel and start time,
 * the page/module tracker, new events stamped with session and user agent, the parameter
 * helpers, and the queue through which every reported event is uploaded.
 */
object ExposureTracker {

    private val manager = AnalysisManager()
    private val reporter = Reporter()
    private val queue = EventQueue()
    private val pendingCount = AtomicInteger()
    private val nextLogId = AtomicLong()

    private var channel: String? = null
    private var projectName: String? = null
    private var sessionId: String? = null
    private var debug = false
    private var startTime = SystemClock.elapsedRealtime()

    @JvmStatic
    fun getInstance(): AnalysisManager = manager

    @JvmStatic
    fun getReporter(): Reporter = reporter

    @JvmStatic
    fun getQueue(): EventQueue = queue

    /** Events reported and not yet uploaded. */
    @JvmStatic
    fun getPendingCount(): AtomicInteger = pendingCount

    @JvmStatic
    fun setChannel(channel: String?) {
        this.channel = channel
    }

    @JvmStatic
    fun setProjectName(projectName: String?) {
        this.projectName = projectName
    }

    @JvmStatic
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    @JvmStatic
    fun getSessionId(): String? = sessionId

    @JvmStatic
    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
    }

    /** elapsedRealtime of the last time the app came to the foreground. */
    @JvmStatic
    fun getStartTime(): Long = startTime

    @JvmStatic
    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    /** Wall-clock time in milliseconds, as text. */
    @JvmStatic
    fun getTimeTracking(): String = System.currentTimeMillis().toString()

    /**
     * channel;platform;model;deviceID;systemVersion;networkEnv;appVersion, the seven fields that
     * uploadInsert splits the UA into.
     */
    @JvmStatic
    fun getUserAgent(): String {
        val deviceId = try {
            AnalysisApi.deviceId2
        } catch (e: UninitializedPropertyAccessException) {
            ""
        }
        return listOf(
            channel ?: "", "android", Build.MODEL ?: "", deviceId, Build.VERSION.RELEASE ?: "",
            networkEnv(), appVersion()
        ).joinToString(";")
    }

    private fun networkEnv(): String {
        val context: Context = AppHolder.getContext() ?: return ""
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.typeName ?: ""
    }

    private fun appVersion(): String {
        val context: Context = AppHolder.getContext() ?: return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** A new event of this session, timed from now. */
    @JvmStatic
    fun newAnalysis(): Analysis {
        val analysis = Analysis()
        analysis.setSessionID(sessionId)
        analysis.setUA(getUserAgent())
        analysis.time = SystemClock.elapsedRealtime()
        analysis.timeTracking = getTimeTracking()
        return analysis
    }

    @JvmStatic
    fun report(analysis: Analysis) = reporter.report(analysis)

    /** Adds the params and the page params, then reports. */
    @JvmStatic
    fun reportPageShow(paramPair: Array<out String?>, analysis: Analysis, pageParam: JSONObject?) {
        addParamsWithPage(paramPair, analysis, pageParam)
        report(analysis)
    }

    /** Alternating key and value strings; a trailing key without value is dropped. */
    private fun putPairs(paramPair: Array<out String?>, target: JSONObject) {
        var i = 0
        while (i + 1 < paramPair.size) {
            val key = paramPair[i]
            if (key != null) {
                target[key] = paramPair[i + 1]
            }
            i += 2
        }
    }

    /** Event params. */
    @JvmStatic
    fun addParams(paramPair: Array<out String?>, analysis: Analysis) {
        putPairs(paramPair, analysis.param)
    }

    /** Page params, for a page event or a page's record. */
    @JvmStatic
    fun addStringParams(paramPair: Array<out String?>, analysis: Analysis) {
        putPairs(paramPair, analysis.pageParam)
    }

    /** Event params plus a copy of the page params, when given. */
    @JvmStatic
    @JvmOverloads
    fun addParamsWithPage(paramPair: Array<out String?>, analysis: Analysis, pageParam: JSONObject? = null) {
        putPairs(paramPair, analysis.param)
        if (pageParam != null) {
            analysis.pageParam = JSONObject(HashMap(pageParam))
        }
    }

    @JvmStatic
    fun addHolderParams(paramPair: Array<out String?>, analysis: Analysis, pageParam: JSONObject?, modParam: JSONObject) {
        addParamsWithPage(paramPair, analysis, pageParam)
        analysis.modParam = modParam
    }

    @JvmStatic
    fun addMapParams(paramPair: Map<String, Any>, analysis: Analysis, pageParam: JSONObject?) {
        analysis.param.putAll(paramPair)
        if (pageParam != null) {
            analysis.pageParam = JSONObject(HashMap(pageParam))
        }
    }

    @JvmStatic
    fun addMapHolderParams(paramPair: Map<String, Any>, analysis: Analysis, pageParam: JSONObject?, modParam: JSONObject) {
        addMapParams(paramPair, analysis, pageParam)
        analysis.modParam = modParam
    }

    /** Page params from a map, for a page's record. */
    @JvmStatic
    fun putMapParams(paramPair: Map<String, Any>, analysis: Analysis) {
        analysis.pageParam.putAll(paramPair)
    }

    /** True when some part of the view is on screen. */
    @JvmStatic
    fun isViewVisible(view: View): Boolean = view.isShown && view.getGlobalVisibleRect(Rect())

    @JvmStatic
    fun isExposed(view: View): Boolean = isViewVisible(view)

    @JvmStatic
    fun isViewExposed(view: View): Boolean = isViewVisible(view)

    /** The analytics device id, or "" before the analytics SDK has provided one. */
    @JvmStatic
    fun getAnalysisId(): String = runCatching { AnalysisApi.deviceId2 }.getOrDefault("")

    /** Item exposure of [recyclerView] on [owner]'s page, see [RecyclerView.bindExposure]. */
    @JvmStatic
    fun bindExposure(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.bindExposure(owner)

    @JvmStatic
    fun trackExposure(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.bindExposure(owner)

    @JvmStatic
    fun track(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.bindExposure(owner)

    @JvmStatic
    fun attach(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.bindExposure(owner)

    @JvmStatic
    fun attachExposure(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.bindExposure(owner)

    @JvmStatic
    fun attachRecyclerView(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.bindExposure(owner)

    @JvmStatic
    fun bindRecyclerView(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.bindExposure(owner)

    @JvmStatic
    fun trackRecyclerView(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.bindExposure(owner)

    @JvmStatic
    fun startTracking(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.bindExposure(owner)

    @JvmStatic
    fun registerExposure(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.bindExposure(owner)

    /** Binds the items of [recyclerView] that are on screen now. */
    @JvmStatic
    fun checkExposure(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.checkExposure(owner)

    @JvmStatic
    fun reportExposure(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.checkExposure(owner)

    /** Checks the items on screen once [recyclerView] has laid out, as when a page comes back. */
    @JvmStatic
    fun resume(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.refreshExposure(owner)

    @JvmStatic
    fun resumeExposure(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.refreshExposure(owner)

    @JvmStatic
    fun resumeTracking(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.refreshExposure(owner)

    @JvmStatic
    fun refresh(recyclerView: RecyclerView, owner: LifecycleOwner) = recyclerView.refreshExposure(owner)

    class Reporter {
        /** Queues the event as JSON; in debug builds it is also logged. */
        fun report(analysis: Analysis) {
            val json = JSON.toJSONString(analysis)
            if (debug) {
                Logger2.debug(json, "analysis")
            }
            queue.add(json, analysis)
        }
    }

    class EventQueue {
        private val events = ConcurrentLinkedQueue<Pair<String, Analysis>>()

        fun add(json: String, analysis: Analysis) {
            events.add(json to analysis)
            pendingCount.incrementAndGet()
        }

        /** Uploads every queued event, each under its own log id. */
        fun flush() {
            while (true) {
                val (json, analysis) = events.poll() ?: break
                pendingCount.decrementAndGet()
                uploadInsert(nextLogId.incrementAndGet(), json, analysis)
            }
        }
    }
}
