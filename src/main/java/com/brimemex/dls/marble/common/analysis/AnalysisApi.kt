/*
 * Provides a static facade for app analytics. Screens call companion functions that build Analysis
 * event records. Each record either goes into ExposureTracker's per-owner page, module and holder
 * state or is reported at once through ExposureTracker.getReporter(). Functions that take an owner
 * first look up its page record with getPageAnalysis and return silently when there is none, so a
 * page must be started for that owner, for example by showPage, before its item, click and check
 * events are sent. initSdk configures the tracker, restores or creates the session id, registers
 * the EventBus lifecycle listener and sets up DfgaPlatform; initDeviceId later enables collection
 * and fills deviceId2. The long tail of one-line functions forwards its arguments unchanged to the
 * core calls.
 */
package com.brimemex.dls.marble.common.analysis

import activity.AppEvents
import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.analysis.bean.Analysis
import com.wellevia.dfga.sdk.app.DfgaConfig
import com.wellevia.dfga.sdk.app.DfgaPlatform
import com.wellevia.dfga.sdk.app.TrackEventMode
import app.config4.NetConfigManager
import app.core2.AppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.PrefsUtils
import app.util.StringUtils

class AnalysisApi {
    /**
     * The only stored field here is deviceId2; all page, module and session state sits in
     * ExposureTracker, which these functions reach through its static helpers and getInstance().
     */
    companion object {

        /**
         * initSdk sets this to "" and then overwrites it with the DFGA device id. Because it is
         * lateinit, reading it before initSdk or initDeviceId has assigned it throws
         * UninitializedPropertyAccessException. The retry coroutine in initDeviceId writes it from
         * Dispatchers.Default, so other threads can see it change from "" to the id at any moment.
         */
        lateinit var deviceId2: String

        @JvmStatic
        fun initSdk(
            projectName: String, appDownloadChannel: String? = null, isDebug: Boolean = false,
            clearData: Boolean = false
        ) {
            ExposureTracker.setChannel(appDownloadChannel)
            ExposureTracker.setProjectName(projectName)
            // Restores the session id saved under the "analysis" key in the "analysis" prefs. On a
            // first run the default "" makes the check below call saveSession, which generates and
            // stores a new id, so later launches restore that same id.
            ExposureTracker.setSessionId(PrefsUtils.getString("analysis", "analysis", ""))
            ExposureTracker.setDebug(isDebug)
            if (TextUtils.isEmpty(ExposureTracker.getSessionId())) {
                saveSession()
            }
            // Registers a fresh LifecycleListener with the default EventBus, so onAppear and
            // onBackground start receiving app events. Every call to initSdk registers one more
            // instance, so calling it twice would deliver each event to two listeners.
            EventBus.getDefault().register(LifecycleListener())
            // The field is assigned before the DFGA setup, so it is initialised even if a call in
            // the block below throws before the last line.
            deviceId2 = ""
            // The DFGA platform is configured here in every build. If no id is returned, deviceId2
            // stays empty until initDeviceId fills it.
            run {
                val builder = DfgaConfig.Builder()
                // Release and preview builds, as reported by NetConfigManager, send client logs to
                // the HTTPS domain; every other build uses the plain-HTTP host with a port.
                if (NetConfigManager.getInstance().isRelease || NetConfigManager.getInstance().isPreview) {
                    builder.setClientLogDomain("https://events.example")
                } else {
                    builder.setClientLogDomain("http://203.0.113.10:8080")
                }
                builder
                    .setProjectName(projectName)
                    .setTrackEventMode(TrackEventMode.None)
                    .setAppDownloadChannel(appDownloadChannel)
                // With clearData set, collection is disabled before initAppInfo, so the SDK starts
                // with collection off. In this file only initDeviceId turns it back on, through
                // enableDataCollect.
                if (clearData) {
                    DfgaPlatform.getInstance().disableDataCollect(AppHolder.getContext())
                }
                DfgaPlatform.getInstance().initAppInfo(AppHolder.getContext(), builder.build())
                // Reads the "$device_id" entry from the SDK's device info; the backslash only
                // stops Kotlin string templating. The safe calls and the elvis operator turn a
                // null instance, a null map or a missing key into "".
                deviceId2 = DfgaPlatform.getInstance()?.getDeviceInfo()?.get("\$device_id") ?: ""
            }
        }

        @JvmStatic
        fun getTopOwner(): LifecycleOwner? = ExposureTracker.getInstance().getCurrentOwner()

        @JvmStatic
        fun hasPendingPage(owner: LifecycleOwner): Boolean = ExposureTracker.getInstance().isRegistered(owner)

        @JvmStatic
        fun hasMod(owner: LifecycleOwner, modName: String): Boolean = ExposureTracker.getInstance().hasMod(owner, modName)

        @JvmStatic
        fun saveSession() {
            ExposureTracker.setSessionId(StringUtils.generateId())
            PrefsUtils.putString("analysis", "analysis", ExposureTracker.getSessionId())
        }

        /**
         * 页面打标
         * @param owner 页面
         * @param name 页面名
         * @param paramPair k-v参数
         */
        @JvmStatic
        fun showPage(
            owner: LifecycleOwner,
            name: String,
            vararg paramPair: String?
        ) {
            // Builds a pageShow record, fills its params from the vararg pairs, and hands it to
            // startPage for owner. The item, click and check calls below read owner's page record
            // through getPageAnalysis and copy its pageName and pageParam.
            val analysis = ExposureTracker.newAnalysis()
            analysis.actionType = "pageShow"
            analysis.pageName = name
            ExposureTracker.addStringParams(paramPair, analysis)
            ExposureTracker.getInstance().startPage(owner, analysis)
        }

        @JvmStatic
        fun bindPageBlock(owner: LifecycleOwner, block: suspend (Analysis) -> Unit) {
            // The suspend block is registered through addPauseListener for owner; updatePageParams
            // is a second name for this call.
            ExposureTracker.getInstance().addPauseListener(owner, block)
        }

        @JvmStatic
        fun bindModBlock(owner: LifecycleOwner, modName: String, block: suspend (Analysis) -> Unit) {
            // The block is registered through addModEndListener for modName on owner, so it is
            // tied to that module rather than to the whole page.
            ExposureTracker.getInstance().addModEndListener(owner, modName, block)
        }

        @JvmStatic
        fun clearMod(modName: String) {
            // Closes modName through closeAllPageMod without an owner. It pairs with
            // showModStandalone, which opens modules through addAllPageMod; cancelMod forwards
            // here.
            ExposureTracker.getInstance().closeAllPageMod(modName)
        }

        @JvmStatic
        fun onPageStart(owner: LifecycleOwner) {
            // onPageStart, onPageStop and onPageDestroy each forward one lifecycle step for owner
            // to the tracker: start resumes the page, stop pauses it, and destroy passes owner to
            // onPageDestroy.
            ExposureTracker.getInstance().resumePage(owner)
        }

        @JvmStatic
        fun onPageStop(owner: LifecycleOwner) {
            ExposureTracker.getInstance().pausePage(owner)
        }

        @JvmStatic
        fun onPageDestroy(owner: LifecycleOwner) {
            ExposureTracker.getInstance().onPageDestroy(owner)
        }

        /**
         * 完成页面统计
         * @param pageName 页面名称
         */
        @JvmStatic
        fun leavePage(pageName: String? = null) {
            // Only stores pageName, null by default, as the tracker's previous page name. It
            // reports nothing and does not close owner's page record.
            ExposureTracker.getInstance().setPrePageName(pageName)
        }

        /**
         * 模块曝光
         *
         * @param modName   模块名
         * @param paramPair key-value参数对
         */
        @JvmStatic
        fun exposeMod(owner: LifecycleOwner, modName: String, vararg paramPair: String?) {
            // Builds a modShow record with modName, adds the vararg pairs through addParams, and
            // passes it to addMod with false as the last argument. exposeModForced is the same
            // except that it passes true.
            val analysis: Analysis = ExposureTracker.newAnalysis()
            analysis.actionType = "modShow"
            analysis.modName = modName
            ExposureTracker.addParams(paramPair, analysis)
            ExposureTracker.getInstance().addMod(owner, analysis, false)
        }

        /**
         * 当前模块曝光
         *
         * @param modName   模块名
         * @param paramPair key-value参数对
         */
        @JvmStatic
        fun showModStandalone(modName: String, vararg paramPair: String?) {
            // Builds the same modShow record as exposeMod but registers it through addAllPageMod
            // with no owner; startExposure forwards here and clearMod closes it.
            val analysis: Analysis = ExposureTracker.newAnalysis()
            analysis.actionType = "modShow"
            analysis.modName = modName
            ExposureTracker.addParams(paramPair, analysis)
            ExposureTracker.getInstance().addAllPageMod(analysis, false)
        }

        /**
         * 模块曝光
         *
         * @param modName   模块名
         * @param paramPair key-value参数对
         */
        @JvmStatic
        fun exposeModForced(owner: LifecycleOwner, modName: String, vararg paramPair: String?) {
            val analysis: Analysis = ExposureTracker.newAnalysis()
            analysis.actionType = "modShow"
            analysis.modName = modName
            ExposureTracker.addParams(paramPair, analysis)
            // The only difference from exposeMod is that the last addMod argument is true.
            ExposureTracker.getInstance().addMod(owner, analysis, true)
        }

        /**
         * 结束模块曝光
         *
         * @param modName   模块名
         * @param paramPair key-value参数对
         */
        @JvmStatic
        fun endModExposure(owner: LifecycleOwner, modName: String, vararg paramPair: String?) {
            // Returns without doing anything when owner has no module named modName. Otherwise the
            // closing pairs are added to the existing module record along with its pageParam, and
            // closeMod ends it. For example, exposeMod(owner, "banner") followed by
            // endModExposure(owner, "banner", "k", "v") passes "k" and "v" to addParamsWithPage
            // for the banner record before it is closed.
            val analysis: Analysis = ExposureTracker.getInstance().getModAnalysis(owner, modName) ?: return
            ExposureTracker.addParamsWithPage(paramPair, analysis, analysis.pageParam)
            ExposureTracker.getInstance().closeMod(owner, modName)
        }

        /**
         * 结束模块曝光
         *
         * @param modName   模块名
         * @param paramPair key-value参数对
         */
        @JvmStatic
        fun endModShow(owner: LifecycleOwner, modName: String, vararg paramPair: String?) {
            val analysis: Analysis = ExposureTracker.getInstance().getModAnalysis(owner, modName) ?: return
            ExposureTracker.addParamsWithPage(paramPair, analysis, analysis.pageParam)
            // Identical to endModExposure up to the final step, which here is forceCloseMod
            // instead of closeMod. trackHide, sendModShowEnd, removeOwner, trackPopupDismiss and
            // endExposure all lead here.
            ExposureTracker.getInstance().forceCloseMod(owner, modName)
        }

        /**
         * 将模块绑定到宿主上
         * @param modHolder 需要监听的模块
         */
        @JvmStatic
        fun bindModHolder(owner: LifecycleOwner, modHolder: AnalysisModInfo) {
            // Hands the holder to the tracker for owner through addHolder; unbindModHolder removes
            // it with removeHolder, and showHolder and hideHolder forward to these two.
            ExposureTracker.getInstance().addHolder(owner, modHolder)
        }

        /**
         * 统计模块Item内容
         *
         * @param modHolder   模块信息
         * @param modItemName 模块内Item信息
         * @param paramPair           key-value参数对
         */
        @JvmStatic
        fun showHolderItem(
            owner: LifecycleOwner,
            modHolder: AnalysisModInfo,
            modItemName: String, vararg paramPair: String?
        ) {
            // Nothing is sent when owner has no page record. The new show event takes its page
            // name from that record and its module name from modHolder. addHolderParams combines
            // the vararg pairs, the page params and modHolder's modParams wrapped in a fastjson
            // JSONObject. The event then goes straight to the reporter instead of into the
            // tracker's page state.
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "show"
            current.pageName = analysis.pageName
            current.modName = modHolder.modName
            current.modItemName = modItemName
            ExposureTracker.addHolderParams(
                paramPair,
                current,
                analysis.pageParam,
                JSONObject(modHolder.modParams)
            )
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 统计当前模块Item内容
         *
         * @param modItemName 模块内Item信息
         * @param paramPair           key-value参数对
         */
        @JvmStatic
        fun showCurrentItem(owner: LifecycleOwner, modItemName: String, vararg paramPair: String?) {
            // Unlike showHolderItem, no module name is set. The event carries only the page name,
            // modItemName, the page params and the pairs, and it is dropped when owner has no page
            // record.
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "show"
            current.pageName = analysis.pageName
            current.modItemName = modItemName
            ExposureTracker.addParamsWithPage(paramPair, current, analysis.pageParam)
            ExposureTracker.getReporter().report(current)
        }

        @JvmStatic
        fun showItem(owner: LifecycleOwner, modName: String, vararg paramPair: String?) {
            // Same as showCurrentItem, except that modName fills the module field and modItemName
            // is left unset.
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "show"
            current.pageName = analysis.pageName
            current.modName = modName
            ExposureTracker.addParamsWithPage(paramPair, current, analysis.pageParam)
            ExposureTracker.getReporter().report(current)
        }

        @JvmStatic
        fun trackCustom(event: String, pageName: String?, modName: String?, modItemName: String?, vararg paramPair: String?) {
            // Needs no owner, so it never returns early. event becomes the actionType as given,
            // and any of the three names may be null. The two-argument addParamsWithPage overload
            // adds the pairs without page params. reportAction and event forward here.
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = event
            current.pageName = pageName
            current.modName = modName
            current.modItemName = modItemName
            ExposureTracker.addParamsWithPage(paramPair, current)
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 直接存点
         */
        @JvmStatic
        fun trackEvent(pageName: String, actionType: String, type: String?, modItemName: String?, residenceTime: String?, json: JSONObject?) {
            // type decides which fields residenceTime and json fill. For example, type "mod" with
            // residenceTime "1200" and a json object sets the module residence time and modParam.
            // Type "item" puts json into param and ignores residenceTime, because only "page" and
            // "mod" have a residence setter here. A null or any other type leaves both unused.
            val current: Analysis = ExposureTracker.newAnalysis()
            current.pageName = pageName
            current.actionType = actionType
            current.modItemName = modItemName
            if (residenceTime != null) {
                if (type == "page") current.setResidenceTimePage(residenceTime)
                else if (type == "mod") current.setResidenceTimeMod(residenceTime)
            }
            if (json != null && type != null) {
                when (type) {
                    "page" -> current.pageParam = json
                    "mod" -> current.modParam = json
                    "item" -> current.param = json
                }
            }
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 将模块从宿主上解绑
         * @param modHolder 需要监听的模块
         */
        @JvmStatic
        fun unbindModHolder(owner: LifecycleOwner, modHolder: AnalysisModInfo) {
            ExposureTracker.getInstance().removeHolder(owner, modHolder)
        }

        @JvmStatic
        fun flushQueue() {
            // Skips the flush when the tracker's pending counter is zero or below, so a flush is
            // only requested while something is counted as pending. onBackground calls this after
            // a short delay.
            if (ExposureTracker.getPendingCount().get() <= 0) {
                return
            }
            ExposureTracker.getQueue().flush()
        }

        @JvmStatic
        fun flushEvents() {
            // Flushes the shared queue without first checking the pending count, unlike flushQueue.
            ExposureTracker.getQueue().flush()
        }

        /**
         * This is the EventBus subscriber that initSdk registers. Because of ThreadMode.MAIN, both
         * handlers run on the main thread whatever thread posted the event.
         */
        class LifecycleListener {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onAppear(appear: AppEvents.AppearEvent) {

                // The start time comes from elapsedRealtime, a monotonic clock that wall-clock
                // changes do not affect, and it is set before reportStartUp runs.
                ExposureTracker.setStartTime(SystemClock.elapsedRealtime())
                ExposureTracker.getInstance().reportStartUp()
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onBackground(appear: AppEvents.BackgroundEvent) {
                // Module exposures on all pages are paused before the background report. The flush
                // is then moved off the main thread: a new coroutine on Dispatchers.Default waits
                // at least 10 ms and calls flushQueue, which does nothing if no events are pending
                // by then.
                ExposureTracker.getInstance().pauseAllPageMod()
                ExposureTracker.getInstance().reportBackground()
                CoroutineScope(Dispatchers.Default).launch {
                    delay(10)
                    flushQueue()
                }
            }
        }

        /**
         * 展示统计分析
         *
         * @param pageName    页面名
         * @param modName     模块名
         * @param modItemName 项目内容
         */
        @JvmStatic
        fun showPageItem(pageName: String, modName: String, modItemName: String, vararg paramPair: String?) {
            // Takes pageName directly instead of looking up an owner, so it never returns early.
            // It reports actionType "click" with clickAction "show" and no page params;
            // clickPageItem below differs only in using clickAction "click".
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "click"
            current.pageName = pageName
            current.modName = modName
            current.modItemName = modItemName
            current.clickAction = "show"
            ExposureTracker.addParamsWithPage(paramPair, current, null)
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 点击统计分析
         *
         * @param pageName    页面名
         * @param modName     模块名
         * @param modItemName 项目内容
         */
        @JvmStatic
        fun clickPageItem(pageName: String, modName: String, modItemName: String, vararg paramPair: String?) {
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "click"
            current.pageName = pageName
            current.modName = modName
            current.modItemName = modItemName
            current.clickAction = "click"
            ExposureTracker.addParamsWithPage(paramPair, current, null)
            ExposureTracker.getReporter().report(current)
        }

        @JvmStatic
        fun clickItemOnPageMap(pageName: String, modName: String, modItemName: String, paramPair: HashMap<String, Any>) {
            // Map form of clickPageItem: params come from a HashMap through addMapParams instead
            // of string pairs, again without page params.
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "click"
            current.pageName = pageName
            current.modName = modName
            current.modItemName = modItemName
            current.clickAction = "click"
            ExposureTracker.addMapParams(paramPair, current, null)
            ExposureTracker.getReporter().report(current)
        }

        @JvmStatic
        fun checkItemOnPage(pageName: String, modName: String, modItemName: String, paramPair: HashMap<String, Any>) {
            // Like clickItemOnPageMap, but the actionType is "check" and no clickAction is set.
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "check"
            current.pageName = pageName
            current.modName = modName
            current.modItemName = modItemName
            ExposureTracker.addMapParams(paramPair, current, null)
            ExposureTracker.getReporter().report(current)
        }

        @JvmStatic
        fun exposePageItem(pageName: String, modName: String, modItemName: String, vararg paramPair: String?) {
            // A show event for an explicitly named page and module, built without an owner, so it
            // is reported even when no page record exists.
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "show"
            current.pageName = pageName
            current.modName = modName
            current.modItemName = modItemName
            ExposureTracker.addParamsWithPage(paramPair, current, null)
            ExposureTracker.getReporter().report(current)
        }

        @JvmStatic
        fun putPageParams(owner: LifecycleOwner, paramPair: HashMap<String, Any>) {
            // Changes owner's stored page record instead of reporting an event, and does nothing
            // when owner has no page record.
            val tag = ExposureTracker.getInstance().getPageAnalysis(owner)
            if (tag != null) {
                ExposureTracker.putMapParams(paramPair, tag)
            }
        }

        /**
         * 添加页面参数
         */
        @JvmStatic
        fun addPageParams(owner: LifecycleOwner, vararg paramPair: String?) {
            // String-pair counterpart of putPageParams, using the same addStringParams that
            // showPage uses for the initial page params.
            val tag = ExposureTracker.getInstance().getPageAnalysis(owner)
            if (tag != null) {
                ExposureTracker.addStringParams(paramPair, tag)
            }
        }

        /**
         * 当前页面项目查看
         */
        @JvmStatic
        fun checkItem(owner: LifecycleOwner, modHolder: AnalysisModInfo, modItemName: String, vararg paramPair: String?) {
            // A holder-based check event: the module name and module params come from modHolder,
            // as in showHolderItem, but the actionType is "check".
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "check"
            current.pageName = analysis.pageName
            current.modName = modHolder.modName
            current.modItemName = modItemName
            ExposureTracker.addHolderParams(paramPair, current, analysis.pageParam, JSONObject(
                modHolder.modParams))
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 当前页面项目查看
         */
        @JvmStatic
        fun checkModItem(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) {
            // A check event with a plain modName, so only the page params and the pairs are added,
            // with no module params.
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "check"
            current.pageName = analysis.pageName
            current.modName = modName
            current.modItemName = modItemName
            ExposureTracker.addParamsWithPage(paramPair, current, analysis.pageParam)
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 当前页面项目点击
         */
        @JvmStatic
        fun clickItem(
            owner: LifecycleOwner,
            modHolder: AnalysisModInfo,
            modItemName: String, vararg paramPair: String?
        ) {
            // A holder click with the same fields as checkItem plus clickAction "click";
            // clickHolderItem forwards here unchanged.
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "click"
            current.pageName = analysis.pageName
            current.modName = modHolder.modName
            current.modItemName = modItemName
            current.clickAction = "click"
            ExposureTracker.addHolderParams(paramPair, current, analysis.pageParam, JSONObject(
                modHolder.modParams))
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 当前页面项目点击
         */
        @JvmStatic
        fun clickItemMap(
            owner: LifecycleOwner,
            modHolder: AnalysisModInfo,
            modItemName: String, paramPair: HashMap<String, Any>
        ) {
            // HashMap form of clickItem; addMapHolderParams takes the map where the other holder
            // calls take string pairs.
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "click"
            current.pageName = analysis.pageName
            current.modName = modHolder.modName
            current.modItemName = modItemName
            current.clickAction = "click"
            ExposureTracker.addMapHolderParams(
                paramPair,
                current,
                analysis.pageParam,
                JSONObject(modHolder.modParams)
            )
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 当前页面模块项目点击
         *
         * @param modItemName 项目内容
         */
        @JvmStatic
        fun clickModItem(
            owner: LifecycleOwner, modName: String, modItemName: String,
            vararg paramPair: String?
        ) {
            // This is the target of the trackClick extension and of the nine forwarding functions
            // from click to the owner-first trackEvent. Like the other owner-based events, it is
            // dropped when owner has no page record.
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "click"
            current.pageName = analysis.pageName
            current.modName = modName
            current.modItemName = modItemName
            current.clickAction = "click"
            ExposureTracker.addParamsWithPage(paramPair, current, analysis.pageParam)
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 当前页面模块项目点击
         *
         * @param modItemName 项目内容
         */
        @JvmStatic
        fun clickModItemMap(owner: LifecycleOwner, modName: String, modItemName: String, paramPair: HashMap<String, Any>) {
            // Same as clickModItem, but the params come from a HashMap through addMapParams.
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "click"
            current.pageName = analysis.pageName
            current.modName = modName
            current.modItemName = modItemName
            current.clickAction = "click"
            ExposureTracker.addMapParams(paramPair, current, analysis.pageParam)
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 点击模块item(open)
         */
        @JvmStatic
        fun clickOpen(
            owner: LifecycleOwner,
            modName: String,
            modItemName: String,
            vararg paramPair: String?
        ) {
            // clickOpen, clickClose and clickShow build the same click event and differ only in
            // clickAction: "open", "close" or "show". showOpen, showShow and exposeEvent forward
            // to them.
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "click"
            current.pageName = analysis.pageName
            current.modName = modName
            current.modItemName = modItemName
            current.clickAction = "open"
            ExposureTracker.addParamsWithPage(paramPair, current, analysis.param)
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 点击模块item(close)
         */
        @JvmStatic
        fun clickClose(
            owner: LifecycleOwner,
            modName: String,
            modItemName: String,
            vararg paramPair: String?
        ) {
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "click"
            current.pageName = analysis.pageName
            current.modName = modName
            current.modItemName = modItemName
            current.clickAction = "close"
            ExposureTracker.addParamsWithPage(paramPair, current, analysis.param)
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 点击模块item(show)
         */
        @JvmStatic
        fun clickShow(
            owner: LifecycleOwner,
            modName: String,
            modItemName: String,
            vararg paramPair: String?
        ) {
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "click"
            current.pageName = analysis.pageName
            current.modName = modName
            current.modItemName = modItemName
            current.clickAction = "show"
            ExposureTracker.addParamsWithPage(paramPair, current, analysis.param)
            ExposureTracker.getReporter().report(current)
        }

        /**
         * 开启数据采集并获取设备id，取不到时每秒重试
         */
        @JvmStatic
        fun initDeviceId() {
            // Turns collection on first, which undoes a disableDataCollect from initSdk(clearData
            // = true), then reads the id immediately. Only if that read gives "" does it start a
            // coroutine on Dispatchers.Default. The coroutine waits 1000 ms, reads again, and
            // keeps waiting 1000 ms between reads until the id is non-empty, then ends. For
            // example, an id that appears 2.5 s after the call is picked up by the coroutine's
            // third read, about 3 s after the call.
            DfgaPlatform.getInstance().enableDataCollect(AppHolder.getContext())
            deviceId2 = DfgaPlatform.getInstance()?.getDeviceInfo()?.get("\$device_id") ?: ""
            if (deviceId2.length == 0) {
                CoroutineScope(Dispatchers.Default).launch {
                    delay(1000)
                    while (true) {
                        deviceId2 = DfgaPlatform.getInstance()?.getDeviceInfo()?.get("\$device_id") ?: ""
                        if (deviceId2.length == 0) {
                            delay(1000)
                        } else {
                            break
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun login3(userId: String) {
            // Passes userId straight to DfgaPlatform.login; login2 forwards here, and logout3
            // below does the same for logout.
            DfgaPlatform.getInstance().login(userId)
        }

        /**
         * 登出
         */
        @JvmStatic
        fun logout3(userId: String) {
            DfgaPlatform.getInstance().logout(userId)
        }

        // Other names the screens use for the calls above.

        @JvmStatic
        fun pageView(owner: LifecycleOwner, name: String, vararg paramPair: String?) = showPage(owner, name, *paramPair)

        @JvmStatic
        fun trackPageShow(owner: LifecycleOwner, name: String, vararg paramPair: String?) = showPage(owner, name, *paramPair)

        @JvmStatic
        fun enterPage(owner: LifecycleOwner, name: String, vararg paramPair: String?) = showPage(owner, name, *paramPair)

        @JvmStatic
        fun pageShow(owner: LifecycleOwner, name: String, vararg paramPair: String?) = showPage(owner, name, *paramPair)

        @JvmStatic
        fun pageEvent(owner: LifecycleOwner, name: String, vararg paramPair: String?) = showPage(owner, name, *paramPair)

        @JvmStatic
        fun startPage(owner: LifecycleOwner, name: String, vararg paramPair: String?) = showPage(owner, name, *paramPair)

        @JvmStatic
        fun reportPageShow(owner: LifecycleOwner, name: String, vararg paramPair: String?) = showPage(owner, name, *paramPair)

        @JvmStatic
        fun onAnalysisPage(owner: LifecycleOwner, name: String, vararg paramPair: String?) = showPage(owner, name, *paramPair)

        @JvmStatic
        fun exposePage(owner: LifecycleOwner, name: String, vararg paramPair: String?) = showPage(owner, name, *paramPair)

        @JvmStatic
        fun pagePlayTrack(owner: LifecycleOwner, name: String, vararg paramPair: String?) = showPage(owner, name, *paramPair)

        @JvmStatic
        fun showHolderItem(owner: LifecycleOwner, name: String, vararg paramPair: String?) = showPage(owner, name, *paramPair)

        /**
         * Each function from here through the owner-first trackEvent forwards its arguments
         * unchanged to clickModItem, with the spread operator passing paramPair on as the same
         * varargs.
         */
        @JvmStatic
        fun click(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) = clickModItem(owner, modName, modItemName, *paramPair)

        @JvmStatic
        fun clickFragmentItem(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) = clickModItem(owner, modName, modItemName, *paramPair)

        @JvmStatic
        fun mod_clickModItem(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) = clickModItem(owner, modName, modItemName, *paramPair)

        @JvmStatic
        fun setModValue(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) = clickModItem(owner, modName, modItemName, *paramPair)

        @JvmStatic
        fun trackTopbarClick(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) = clickModItem(owner, modName, modItemName, *paramPair)

        @JvmStatic
        fun clickModAction(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) = clickModItem(owner, modName, modItemName, *paramPair)

        @JvmStatic
        fun clickFragmentModItem(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) = clickModItem(owner, modName, modItemName, *paramPair)

        @JvmStatic
        fun trackPopupClick(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) = clickModItem(owner, modName, modItemName, *paramPair)

        /**
         * This overloads the six-argument trackEvent above. Calls whose first argument is a
         * LifecycleOwner resolve to this one, which reports a click through clickModItem instead
         * of storing the given fields.
         */
        @JvmStatic
        fun trackEvent(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) = clickModItem(owner, modName, modItemName, *paramPair)

        @JvmStatic
        fun showOpen(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) = clickOpen(owner, modName, modItemName, *paramPair)

        @JvmStatic
        fun showShow(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) = clickShow(owner, modName, modItemName, *paramPair)

        @JvmStatic
        fun exposeEvent(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) = clickShow(owner, modName, modItemName, *paramPair)

        /**
         * Every function from trackShow through trackPopupExposure forwards to exposeMod, so each
         * one opens a module through addMod with the false flag.
         */
        @JvmStatic
        fun trackShow(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun beginMod(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun showModExposure(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun moduleExposure(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun expose(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun exposePopup(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun bindMod(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun trackModuleShow(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun startModShow(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun showModule(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun sendModShow(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun reportModuleExposure(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun exposeWithParam(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun showPanel(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun startSession(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun exposeModParams(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        @JvmStatic
        fun trackPopupExposure(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = exposeMod(owner, modName, *paramPair)

        /**
         * trackHide, sendModShowEnd, removeOwner and trackPopupDismiss end a module through
         * endModShow, and therefore through forceCloseMod.
         */
        @JvmStatic
        fun trackHide(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = endModShow(owner, modName, *paramPair)

        @JvmStatic
        fun sendModShowEnd(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = endModShow(owner, modName, *paramPair)

        @JvmStatic
        fun removeOwner(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = endModShow(owner, modName, *paramPair)

        @JvmStatic
        fun trackPopupDismiss(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = endModShow(owner, modName, *paramPair)

        /**
         * endSession and onPageEnd go to endModExposure, which ends the module through closeMod
         * instead.
         */
        @JvmStatic
        fun endSession(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = endModExposure(owner, modName, *paramPair)

        @JvmStatic
        fun onPageEnd(owner: LifecycleOwner, modName: String, vararg paramPair: String?) = endModExposure(owner, modName, *paramPair)

        /**
         * Owner-free, like showModStandalone, which it calls.
         */
        @JvmStatic
        fun startExposure(modName: String, vararg paramPair: String?) = showModStandalone(modName, *paramPair)

        @JvmStatic
        fun endExposure(modName: String) {
            // Returns at once when no owner is tracked. Otherwise it ends modName through
            // endModShow with no extra params, searching only under the top owner and not on other
            // pages.
            val owner = getTopOwner() ?: return
            endModShow(owner, modName)
        }

        @JvmStatic
        fun cancelMod(modName: String) = clearMod(modName)

        /** Show of an item of a module on [owner]'s page. */
        @JvmStatic
        fun showModItem(owner: LifecycleOwner, modName: String, modItemName: String, vararg paramPair: String?) {
            // Sets both modName and modItemName, whereas showItem and showCurrentItem each set
            // only one of the two.
            val analysis: Analysis = ExposureTracker.getInstance().getPageAnalysis(owner) ?: return
            val current: Analysis = ExposureTracker.newAnalysis()
            current.actionType = "show"
            current.pageName = analysis.pageName
            current.modName = modName
            current.modItemName = modItemName
            ExposureTracker.addParamsWithPage(paramPair, current, analysis.pageParam)
            ExposureTracker.getReporter().report(current)
        }

        /** Adds params to the module [modName] exposed on [owner]'s page. */
        @JvmStatic
        fun updateModParams(owner: LifecycleOwner, modName: String, vararg paramPair: String?) {
            // Reports nothing; it only writes the pairs into the stored module record through
            // addStringParams, and does nothing when owner has no such module.
            val analysis: Analysis = ExposureTracker.getInstance().getModAnalysis(owner, modName) ?: return
            ExposureTracker.addStringParams(paramPair, analysis)
        }

        /** Runs [block] on [owner]'s page record before it is reported, to add late params. */
        @JvmStatic
        fun updatePageParams(owner: LifecycleOwner, block: suspend (Analysis) -> Unit) = bindPageBlock(owner, block)

        @JvmStatic
        fun showHolder(owner: LifecycleOwner, modHolder: AnalysisModInfo) = bindModHolder(owner, modHolder)

        @JvmStatic
        fun hideHolder(owner: LifecycleOwner, modHolder: AnalysisModInfo) = unbindModHolder(owner, modHolder)

        /**
         * Forwards to the holder-based showHolderItem; the spread operator passes paramPair on as
         * the original varargs.
         */
        @JvmStatic
        fun exposeHolderItem(owner: LifecycleOwner, modHolder: AnalysisModInfo, modItemName: String, vararg paramPair: String?) =
            showHolderItem(owner, modHolder, modItemName, *paramPair)

        /**
         * resumePage and pausePage forward to onPageStart and onPageStop, which call the tracker
         * methods of the same names.
         */
        @JvmStatic
        fun resumePage(owner: LifecycleOwner) = onPageStart(owner)

        @JvmStatic
        fun pausePage(owner: LifecycleOwner) = onPageStop(owner)

        /** The page on top, or null when none is tracked. */
        val topOwner: LifecycleOwner?
            @JvmName("topOwnerValue") get() = getTopOwner()

        /**
         * currentOwner, currentLifecycleOwner, currentPage, getCurrentPage and getTopAreaId all
         * return getTopOwner(). So does the topOwner property, whose getter is renamed
         * topOwnerValue on the JVM because its default name, getTopOwner, would clash with the
         * function getTopOwner().
         */
        @JvmStatic
        fun currentOwner(): LifecycleOwner? = getTopOwner()

        @JvmStatic
        fun currentLifecycleOwner(): LifecycleOwner? = getTopOwner()

        @JvmStatic
        fun currentPage(): LifecycleOwner? = getTopOwner()

        @JvmStatic
        fun getCurrentPage(): LifecycleOwner? = getTopOwner()

        @JvmStatic
        fun getTopAreaId(): LifecycleOwner? = getTopOwner()

        /** The analytics device id, "" until the analytics SDK provides one. */
        @JvmStatic
        fun getDeviceId(): String = ExposureTracker.getAnalysisId()

        /**
         * Returns the same value as getDeviceId: both read ExposureTracker.getAnalysisId(), not
         * the deviceId2 field filled from DfgaPlatform.
         */
        @JvmStatic
        fun anonymousId(): String = ExposureTracker.getAnalysisId()

        /**
         * Sends the startup report without the setStartTime call that onAppear makes first, so the
         * tracker keeps whatever start time was last set.
         */
        @JvmStatic
        fun reportAppStart() = ExposureTracker.getInstance().reportStartUp()

        /**
         * reportAction and event both forward unchanged to trackCustom, so neither needs an owner.
         */
        @JvmStatic
        fun reportAction(event: String, pageName: String?, modName: String?, modItemName: String?, vararg paramPair: String?) =
            trackCustom(event, pageName, modName, modItemName, *paramPair)

        @JvmStatic
        fun event(event: String, pageName: String?, modName: String?, modItemName: String?, vararg paramPair: String?) =
            trackCustom(event, pageName, modName, modItemName, *paramPair)

        /**
         * login2 and logout2 forward to login3 and logout3, which call DfgaPlatform directly.
         */
        @JvmStatic
        fun login2(userId: String) = login3(userId)

        @JvmStatic
        fun logout2(userId: String) = logout3(userId)

        /**
         * 模块Item点击，模块信息取自 [modHolder]
         */
        @JvmStatic
        fun clickHolderItem(owner: LifecycleOwner, modHolder: AnalysisModInfo, modItemName: String, vararg paramPair: String?) {
            // Forwards unchanged to clickItem, so it shares clickItem's early return when owner
            // has no page record.
            clickItem(owner, modHolder, modItemName, *paramPair)
        }

        /**
         * 当前页面模块项目点击，页面为接收者
         */
        fun LifecycleOwner.trackClick(modName: String, modItemName: String, vararg paramPair: String?) {
            // Because trackClick is declared inside the companion, it is a member extension:
            // Kotlin code can call it only with the companion in scope, for example inside
            // with(AnalysisApi). It is not @JvmStatic, so Java code calls it on
            // AnalysisApi.Companion with the owner as the first argument.
            clickModItem(this, modName, modItemName, *paramPair)
        }

    }

}
