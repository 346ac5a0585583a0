/*
 * Tracks page and module exposure analytics per lifecycle owner and reports show events and
 * residence times through ExposureTracker. A page is registered by startPage or
 * registerBlockedPage, which store an AnalysisOwner and attach an observer that pauses it on
 * onPause and drops it on onDestroy. Modules attach either to a page or to a global set named
 * "allPage", and ending one runs its listeners, reports a show and then its residence time.
 * prePageName links each reported page to the previous page or event. Most changes run in a
 * coroutine on Dispatchers.Main.immediate, so a call from the main thread executes in place.
 */
package com.brimemex.dls.marble.common.analysis

import android.os.Build
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.analysis.bean.Analysis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * @suppress
 */
class AnalysisManager {
    /**
     * Name of the last page or event, copied into the next page's prePageName; it stays null until
     * the first page, background or startup event.
     */
    private var prePageName: String? = null

    /**
     * One entry per owner, removed by onDestroy or onPageDestroy.
     */
    private val pages: MutableMap<LifecycleOwner, AnalysisOwner> = mutableMapOf()
    /**
     * Only startPage and resumePage assign this; pausing or destroying a page leaves it pointing
     * at that page.
     */
    private var currentPage: AnalysisOwner? = null

    // 不属于具体页面的全局mod使用的pageName
    private val allPageName = "allPage"
    /**
     * Global mods keyed by modName, so adding a second mod with the same name hits the existing
     * entry.
     */
    private val allPageMods: MutableMap<String, ModEntry> = mutableMapOf()

    fun setPrePageName(name: String? = "") {
        // A null or empty name, including the default "", becomes "appwidget".
        prePageName = if (name.isNullOrEmpty()) "appwidget" else name
    }

    /**
     * A new name is stored under allPage; an existing one with closePre is ended and reported,
     * then replaced; otherwise only the new param values are merged into the existing entry, which
     * keeps its old record.
     */
    fun addAllPageMod(analysis: Analysis, closePre: Boolean) {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            allPageMods[analysis.modName].also {
                if (it == null) {
                    analysis.pageName = allPageName
                    allPageMods[analysis.modName] = ModEntry(analysis.modName, analysis)
                } else if (closePre) {
                    handleModEnd(it, null)
                    analysis.pageName = allPageName
                    allPageMods[analysis.modName] = ModEntry(analysis.modName, analysis)
                } else {
                    it.analysis.param.putAll(analysis.param)
                }
            }
        }
    }

    private fun updateAllMods() = updateMods(allPageMods)
    /**
     * Gives each entry a fresh analysis that copies pageName, actionType, modName and modParam, so
     * the next report starts a new record; param is not carried over.
     */
    private fun updateMods(source: MutableMap<String, ModEntry>) {
        source.toList().forEach {
            val ao = it.second
            val lm = ao.analysis
            val a = ExposureTracker.newAnalysis()
            a.pageName = lm.pageName
            a.actionType = lm.actionType
            a.modName = lm.modName
            a.modParam = lm.modParam
            ao.analysis = a
        }
    }

    /**
     * Reports and removes the named global mod; an unknown name does nothing.
     */
    fun closeAllPageMod(modName: String) {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            allPageMods[modName].also {
                if (it != null) {
                    handleModEnd(it, null)
                    allPageMods.remove(modName)
                }
            }
        }
    }

    private fun updatePage(ao: AnalysisOwner, page: Analysis) {
        // Clearing blocked lets the next pause report this page again.
        ao.blocked = false

        updateMods(ao.modules)

        ao.holders.toList().forEach {
            // Holders stored with a null value are skipped.
            val v = it.second ?: return@forEach
            val a = ExposureTracker.newAnalysis()
            val lm = v.analysis
            a.pageName = lm.pageName
            a.actionType = lm.actionType
            a.modName = lm.modName
            a.modParam = lm.modParam
            v.analysis = a
        }

        prePageName?.let {
            page.prePageName = it
        }
    }

    /**
     * Unregistered owners are ignored; time is reset here so page residence is measured from this
     * resume.
     */
    fun resumePage(owner: LifecycleOwner) {
        pages[owner]?.also {
            val page = it.page
            updatePage(it, page)
            page.timeTracking = ExposureTracker.getTimeTracking()
            page.time = SystemClock.elapsedRealtime()
            currentPage = it
            prePageName = page.pageName
        }
    }

    fun pausePage(owner: LifecycleOwner) {
        pages[owner]?.let { pausePageInternal(it) }
    }

    private fun pausePageInternal(ao: AnalysisOwner) {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // Blocked pages are skipped, and blocked is set before the stop, so a second pause
            // (pausePage plus the onPause observer) reports only once until resumePage or
            // startPage clears it.
            if (ao.blocked) {
                return@launch
            }

            // Listeners run on a copy and are then cleared, so each pause listener fires once; an
            // exception in one is swallowed so the rest still run.
            val alist = ArrayList(ao.callbacks)
            alist.forEach { block ->
                try {
                    block.invoke(ao.page)
                } catch (e: Exception) {
                }
            }
            ao.callbacks.clear()
            // Listeners and yield can suspend, letting the other pause path run, so blocked is
            // checked again before stopping the page.
            yield()
            if (ao.blocked) {
                return@launch
            }
            ao.blocked = true
            handlePageStop(ao)
        }
    }

    fun pauseAllPageMod() {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            // Reports every global mod but keeps them in the map.
            val lmap = ArrayList(allPageMods.values)
            lmap.forEach { handleModEnd(it, null) }
        }
    }

    /**
     * Listeners are not cleared and their exceptions are not caught, so one failing listener skips
     * both reports; page is null for global mods, so no pageParam is sent.
     */
    internal suspend fun handleModEnd(mod: ModEntry, page: Analysis?) {
        // mod结束回调
        val l = ArrayList(mod.callbacks)
        l.forEach { it.invoke(mod.analysis) }
        // mod分析上报
        ExposureTracker.reportPageShow(arrayOf(), mod.analysis, page?.pageParam)
        // Mods visible for under 300 ms are dropped by reportResidence.
        reportResidence(mod.analysis)
    }

    internal suspend fun handlePageStop(ao: AnalysisOwner) {
        val page = ao.page

        val modList = ArrayList(ao.modules.values)
        // Modules are reported first, then holders, and the page's own residence last.
        modList.forEach { handleModEnd(it, page) }

        ao.holders.toList().forEach {
            val k = it.first ?: return@forEach
            val v = it.second ?: return@forEach

            // Holder params are merged into the record just before it is reported.
            v.analysis.modParam.putAll(k.modParams)
            handleModEnd(v, page)
        }
        // closePage makes the page residence reported whatever its length.
        reportResidence(page, true)
    }

    /**
     * Dropped silently if the owner is not registered.
     */
    fun addPauseListener(owner: LifecycleOwner, block: suspend (Analysis) -> Unit) {
        pages[owner]?.callbacks?.add(block)
    }

    fun addModEndListener(owner: LifecycleOwner, modName: String, block: suspend (Analysis) -> Unit) {
        // Dropped silently if the owner or mod is not registered.
        pages[owner]?.modules?.get(modName)?.callbacks?.add(block)
    }

    // 先登记页面但不统计，直到resumePage时才开始统计
    fun registerBlockedPage(owner: LifecycleOwner) {
        // A second call for the same owner does nothing; the placeholder analysis is replaced when
        // startPage runs for this owner.
        if (pages[owner] == null) {
            val item = AnalysisOwner(owner, ExposureTracker.newAnalysis())
            item.blocked = true
            pages[owner] = item

            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    pages.remove(owner)
                }

                override fun onPause(owner: LifecycleOwner) {
                    pausePageInternal(item)
                }
            })
        }
    }

    fun startPage(owner: LifecycleOwner, page: Analysis) {
        val ao = pages[owner]
        // An owner already registered keeps its observer; its records are refreshed and the page
        // swapped in.
        if (ao != null) {
            updatePage(ao, page)
            ao.page = page
            currentPage = ao
        } else {
            // A new owner takes prePageName before it is overwritten with this page's name below.
            prePageName?.let {
                page.prePageName = it
            }
            val item = AnalysisOwner(owner, page)
            pages[owner] = item

            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    pages.remove(owner)
                }

                override fun onPause(owner: LifecycleOwner) {
                    pausePageInternal(item)
                }
            })
            currentPage = item
        }

        prePageName = page.pageName
    }

    private fun throwPageShowNotTracked(owner: LifecycleOwner): Nothing {
        throw IllegalStateException("${owner::class.java.simpleName} 的pageShow没有加入到埋点")
    }

    fun isRegistered(owner: LifecycleOwner) = pages.contains(owner)

    /** Drops the owner's record without reporting it. */
    fun onPageDestroy(owner: LifecycleOwner) {
        // The lifecycle observer stays attached and will remove the owner again on onDestroy,
        // which is harmless.
        pages.remove(owner)
    }

    fun getPageAnalysis(owner: LifecycleOwner) = pages[owner]?.page

    fun reportBackground() {
        val a = ExposureTracker.newAnalysis()
        a.actionType = "pageShow"
        a.pageName = "background"
        a.prePageName = prePageName
        // Time since ExposureTracker's start time in seconds, e.g. 90500 ms gives "90.5".
        a.setResidenceTimePage("${(SystemClock.elapsedRealtime() - ExposureTracker.getStartTime()) / 1000f}")

        ExposureTracker.report(a)

        prePageName = "background"
    }

    private fun reportResidence(a: Analysis, closePage: Boolean = false) {
        if (closePage) {
            // Page residence is reported whatever its length.
            a.setResidenceTimePage("${(SystemClock.elapsedRealtime() - a.time) / 1000f}")
        } else {
            val t = SystemClock.elapsedRealtime() - a.time
            // Mod residence under 300 ms is not reported; e.g. 250 ms is dropped and 1200 ms
            // reports "1.2".
            if (t < 300) return
            a.setResidenceTimeMod("${t / 1000f}")
        }
        ExposureTracker.report(a)
    }

    fun reportStartUp() {
        // Runs on every return to the foreground: all-page mods reported at the last background
        // restart their residence time from here.
        updateAllMods()
        val a = ExposureTracker.newAnalysis()
        a.actionType = "pageShow"
        a.pageName = "startUp"
        a.prePageName = prePageName
        val cpu = JSONObject()
        // The first entry of SUPPORTED_ABIS is the device's preferred ABI.
        cpu["CPU_ABI"] = Build.SUPPORTED_ABIS[0]
        a.param = cpu
        ExposureTracker.report(a)

        prePageName = "startUp"
    }

    fun addHolder(owner: LifecycleOwner, holder: AnalysisModInfo) {
        // Ignored for unregistered owners; the holder list is managed by AnalysisOwner.
        pages[owner]?.let {
            it.addShow(holder)
        }
    }

    fun removeHolder(owner: LifecycleOwner, holder: AnalysisModInfo) {
        pages[owner]?.let {
            it.closeShow(holder)
        }
    }

    fun hasMod(owner: LifecycleOwner, modName: String): Boolean {
        val ao = pages[owner]
        return ao?.modules?.get(modName) != null
    }

    /**
     * Same three cases as addAllPageMod, but the mod takes the owner's page name and is reported
     * with that page's params.
     */
    fun addMod(owner: LifecycleOwner, mod: Analysis, closePre: Boolean) {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            pages[owner]?.also {
                it.modules[mod.modName].also { pre ->
                    if (pre == null) {
                        mod.pageName = it.page.pageName
                        it.modules[mod.modName] = ModEntry(mod.modName, mod)
                    } else if (closePre) {
                        handleModEnd(pre, it.page)
                        mod.pageName = it.page.pageName
                        it.modules[mod.modName] = ModEntry(mod.modName, mod)
                    } else {
                        pre.analysis.param.putAll(mod.param)
                    }
                }
            }
        }
    }

    fun closeMod(owner: LifecycleOwner, modName: String) {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            pages[owner]?.also {
                it.modules[modName]?.also { mod ->
                    if (!it.blocked) {
                        handleModEnd(mod, it.page)
                    }
                    it.modules.remove(modName)
                }
            }
        }
    }

    /**
     * Reports even on a blocked page, then removes the mod.
     */
    fun forceCloseMod(owner: LifecycleOwner, modName: String) {
        CoroutineScope(Dispatchers.Main.immediate).launch {
            pages[owner]?.also {
                it.modules[modName]?.also { mod ->
                    handleModEnd(mod, it.page)
                    it.modules.remove(modName)
                }
            }
        }
    }

    fun getModAnalysis(owner: LifecycleOwner, modName: String): Analysis? {
        val ao = pages[owner]
        // Null when the owner or the mod is not registered.
        return ao?.modules?.get(modName)?.analysis
    }

    /**
     * May return an owner that has since been paused or destroyed.
     */
    fun getCurrentOwner() = currentPage?.owner
}
