/*
 * Tracks which list modules are currently exposed on one page for a lifecycle owner. addShow
 * records each holder seen in the current pass. The first addShow of a pass schedules one
 * main-thread pass, which ends every holder from the previous pass that was not seen again and
 * then makes the new set current. closeShow ends a single holder at once, outside the pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.common.analysis

import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.common.analysis.bean.Analysis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.WeakHashMap

internal class AnalysisOwner(val owner: LifecycleOwner, var page: Analysis) {
    val modules = mutableMapOf<String, ModEntry>()
    /**
     * Holders seen in the last completed pass; keys are weak, so a garbage-collected holder drops
     * out without an end event.
     */
    val holders = WeakHashMap<AnalysisModInfo, ModEntry>()
    private val pendingHolders = WeakHashMap<AnalysisModInfo, ModEntry>()
    val callbacks: MutableList<suspend (Analysis) -> Unit> = mutableListOf()
    var blocked = false
    private var clearScheduled = false

    fun addShow(holder: AnalysisModInfo) {
        // Blocking stops new exposures only; closeShow and scheduled passes still end existing
        // ones.
        if (blocked) return
        var entry = holders[holder]
        // Reusing the existing entry keeps a module shown in consecutive passes as one exposure
        // with the same record.
        if (entry == null) {
            entry = ModEntry(holder.modName, ExposureTracker.newAnalysis().apply {
                actionType = "show_true"
                pageName = page.pageName
                modName = holder.modName
            })
        }
        pendingHolders[holder] = entry
        clearShowNextLoop()
    }

    // Ends the modules that were not shown again since the last pass, then keeps only the newly shown ones
    fun clearShowNextLoop() {
        // Many addShow calls before the pass runs share one scheduled pass; the flag is reset only
        // at the end of that coroutine.
        if (clearScheduled) return
        clearScheduled = true
        // launch on Dispatchers.Main runs after the current main-thread work, so shows reported in
        // the same loop reach pendingHolders first.
        CoroutineScope(Dispatchers.Main).launch {
            val iter = holders.entries.iterator()
            while (iter.hasNext()) {
                val entry = iter.next()
                val holder = entry.key ?: continue
                val modEntry = entry.value ?: continue
                if (!pendingHolders.containsKey(holder)) {
                    // The holder's latest params are copied in just before ending, so the end
                    // event carries current values.
                    modEntry.analysis.modParam.putAll(holder.modParams)
                    ExposureTracker.getInstance().handleModEnd(modEntry, page)
                }
            }
            holders.clear()
            holders.putAll(pendingHolders)
            pendingHolders.clear()
            clearScheduled = false
        }
    }

    fun closeShow(holder: AnalysisModInfo) {
        // Removing from both maps keeps the next pass from ending this holder a second time.
        pendingHolders.remove(holder)
        val entry = holders.remove(holder)
        if (entry == null) return
        entry.analysis.modParam.putAll(holder.modParams)
        // Main.immediate runs the end without waiting for a later loop when already on the main
        // thread.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            ExposureTracker.getInstance().handleModEnd(entry, page)
        }
    }

}
