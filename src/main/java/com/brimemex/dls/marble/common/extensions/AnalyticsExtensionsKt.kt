/*
 * Extension functions on AnalysisApi's companion that turn UI events into module exposure, item
 * click and page records. Module open and close calls resolve the page currently on top through
 * getTopOwner and are dropped when there is none. trackLifecycle pairs each open with a close tied
 * to an owner's destruction, a popup's or dialog's dismissal, or a view's visibility changes.
 * Params passed to bindOwnerParams are kept per LifecycleOwner in one shared, lazily created map;
 * bindOwnerTracking replays them after showPage and removes them when that owner is destroyed.
 * Most other public functions are one-line aliases that forward unchanged to clickOnTop,
 * showOnTop, openMod, trackLifecycle, showPage or addPageParams.
 */
@file:JvmName("AnalyticsExtensionsKt")

package com.brimemex.dls.marble.common.extensions

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.UserSession
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.ExposureTracker

/**
 * The target's type decides how the exposure is bounded, checked in this order: a LifecycleOwner
 * opens now and closes on destroy, and a PopupWindow or Dialog opens now and closes on dismiss. A
 * View opens and closes as its visibility changes. Any other target is ignored, and a View that is
 * also a LifecycleOwner takes the first branch.
 */
fun AnalysisApi.Companion.trackLifecycle(modTarget: Any, modName: String, vararg paramPair: String) {
    if (modTarget is LifecycleOwner) {
        openMod(modName, *paramPair)
        modTarget.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                closeMod(modName)
                // The observer removes itself, so it does not stay registered on the destroyed
                // lifecycle.
                modTarget.lifecycle.removeObserver(this)
            }
        })
    } else if (modTarget is PopupWindow) {
        openMod(modName, *paramPair)
        // setOnDismissListener replaces any dismiss listener already set on the popup, so a
        // listener set elsewhere no longer runs; the same holds for the dialog below.
        modTarget.setOnDismissListener { closeOnPopupDismiss(modName) }
    } else if (modTarget is Dialog) {
        openMod(modName, *paramPair)
        modTarget.setOnDismissListener { dialog -> closeOnDialogDismiss(modName, dialog) }
    } else if (modTarget is View) {
        // No open is sent up front; each visibility callback opens on true and closes on false,
        // always with the params given here.
        modTarget.observeViewVisibility { view: View, isVisibility: Boolean ->
            onCheckedChange(modName, paramPair, view, isVisibility)
        }
    }
}

private fun AnalysisApi.Companion.closeOnPopupDismiss(modName: String) {
    closeMod(modName)
}

private fun AnalysisApi.Companion.closeOnDialogDismiss(modName: String, ignored: DialogInterface) {
    closeMod(modName)
}

/**
 * The view argument is not used; only the visibility flag picks between openMod and closeMod.
 */
private fun AnalysisApi.Companion.onCheckedChange(modName: String, paramPair: Array<out String>, view: View, isVisibility: Boolean) {
    if (isVisibility) {
        openMod(modName, *paramPair)
    } else {
        closeMod(modName)
    }
}

/**
 * Shared across all owners and created on first access through getOwnerParams. The destroy
 * observer that bindOwnerTracking registers removes an owner's entry; bindOwnerParams alone never
 * does.
 */
val ownerParamsLazy = lazy {
    HashMap<LifecycleOwner, HashMap<String, Any>>()
}

fun AnalysisApi.Companion.trackItem(modName: String, modItemName: String, vararg paramPair: String?) {
    // The target page is whichever owner getTopOwner returns at call time; with none, the click is
    // dropped silently.
    val owner = getTopOwner() ?: return
    clickModItem(owner, modName, modItemName, *paramPair)
}

/**
 * The top owner is looked up again at close time, so the close goes to whichever page is on top
 * then, which need not be the page that got the matching openMod.
 */
fun AnalysisApi.Companion.closeMod(modName: String, vararg paramPair: String) {
    val owner = getTopOwner() ?: return
    endModShow(owner, modName, *paramPair)
}

fun AnalysisApi.Companion.openMod(modName: String, vararg paramPair: String) {
    val owner = getTopOwner() ?: return
    exposeMod(owner, modName, *paramPair)
}

/**
 * The page view is recorded first. Then, if bindOwnerParams stored params for this owner earlier,
 * that map is passed to putPageParams. Params bound later still reach the page through
 * bindOwnerParams's own addPageParams call.
 */
fun AnalysisApi.Companion.bindOwnerTracking(owner: LifecycleOwner, name: String, vararg paramPair: String) {
    showPage(owner, name, *paramPair)
    val map = getOwnerParams()[owner]
    if (map != null) {
        putPageParams(owner, map)
    }
    // Removing the owner's entry on destroy keeps destroyed owners out of the shared map.
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            getOwnerParams().remove(owner)
        }
    })
}

/**
 * Sends the params with addPageParams and also merges them into the owner's stored map, so
 * bindOwnerTracking can replay them. For example, ("a","1","b","2") has size 4, so loop indices 0
 * and 1 store a=1 and b=2. A key already present takes the new value, and an empty list stores the
 * existing map or a new empty one.
 */
fun AnalysisApi.Companion.bindOwnerParams(owner: LifecycleOwner, vararg paramPair: String) {
    addPageParams(owner, *paramPair)
    // An odd count such as three strings has its low bit set, so it throws
    // IllegalArgumentException before the stored map changes.
    if (paramPair.size and 1 == 1) throw IllegalArgumentException("paramPair 必须成对出现")
    val map = getOwnerParams()[owner] ?: HashMap()
    for (i in 0 until (paramPair.size / 2)) {
        map[paramPair[i * 2] ?: ""] = paramPair[i * 2 + 1] ?: ""
    }
    getOwnerParams()[owner] = map
}

fun getOwnerParams(): HashMap<LifecycleOwner, HashMap<String, Any>> {
    return ownerParamsLazy.value
}

/**
 * Recomputed on each read: 1 when UserSession reports user info, otherwise 0.
 */
val isDebugMode: Int get() {
    return if (UserSession.getInstance().hasUserInfo()) {
        1
    } else {
        0
    }
}

/**
 * Click on an item of a module on the page that is on top, with key-value params. Dropped when no
 * page is on top, like [trackItem].
 */
private fun AnalysisApi.Companion.clickOnTop(modName: String, modItemName: String, paramPair: Array<out String?>) {
    val owner = getTopOwner() ?: return
    clickModItem(owner, modName, modItemName, *paramPair)
}

/**
 * Show of an item of a module on the page that is on top, reported under that page's name.
 */
private fun AnalysisApi.Companion.showOnTop(modName: String, modItemName: String, paramPair: Array<out String?>) {
    val owner = getTopOwner() ?: return
    // Also dropped when ExposureTracker has no analysis record for the owner or that record's
    // pageName is null.
    val pageName = ExposureTracker.getInstance().getPageAnalysis(owner)?.pageName ?: return
    exposePageItem(pageName, modName, modItemName, *paramPair)
}

/**
 * This and each wrapper down to trackGlobalClick forward unchanged to clickOnTop: twelve names for
 * the same call.
 */
fun AnalysisApi.Companion.trackClick(modName: String, modItemName: String, vararg paramPair: String?) =
    clickOnTop(modName, modItemName, paramPair)

fun AnalysisApi.Companion.trackEvent(modName: String, modItemName: String, vararg paramPair: String?) =
    clickOnTop(modName, modItemName, paramPair)

fun AnalysisApi.Companion.reportClick(modName: String, modItemName: String, vararg paramPair: String?) =
    clickOnTop(modName, modItemName, paramPair)

fun AnalysisApi.Companion.reportEvent(modName: String, modItemName: String, vararg paramPair: String?) =
    clickOnTop(modName, modItemName, paramPair)

fun AnalysisApi.Companion.logEvent(modName: String, modItemName: String, vararg paramPair: String?) =
    clickOnTop(modName, modItemName, paramPair)

fun AnalysisApi.Companion.logClick(modName: String, modItemName: String, vararg paramPair: String?) =
    clickOnTop(modName, modItemName, paramPair)

fun AnalysisApi.Companion.logAction(modName: String, modItemName: String, vararg paramPair: String?) =
    clickOnTop(modName, modItemName, paramPair)

fun AnalysisApi.Companion.postClick(modName: String, modItemName: String, vararg paramPair: String?) =
    clickOnTop(modName, modItemName, paramPair)

fun AnalysisApi.Companion.itemClick(modName: String, modItemName: String, vararg paramPair: String?) =
    clickOnTop(modName, modItemName, paramPair)

fun AnalysisApi.Companion.clickMod(modName: String, modItemName: String, vararg paramPair: String?) =
    clickOnTop(modName, modItemName, paramPair)

fun AnalysisApi.Companion.clickEvent(modName: String, modItemName: String, vararg paramPair: String?) =
    clickOnTop(modName, modItemName, paramPair)

fun AnalysisApi.Companion.trackGlobalClick(modName: String, modItemName: String, vararg paramPair: String?) =
    clickOnTop(modName, modItemName, paramPair)

/**
 * showItem and trackItemExposure both forward unchanged to showOnTop.
 */
fun AnalysisApi.Companion.showItem(modName: String, modItemName: String, vararg paramPair: String?) =
    showOnTop(modName, modItemName, paramPair)

fun AnalysisApi.Companion.trackItemExposure(modName: String, modItemName: String, vararg paramPair: String?) =
    showOnTop(modName, modItemName, paramPair)

/** Module exposure on the page that is on top. */
fun AnalysisApi.Companion.trackExposure(modName: String, vararg paramPair: String) = openMod(modName, *paramPair)

/**
 * reportExposure and setPageModule make the same openMod call as trackExposure(modName).
 */
fun AnalysisApi.Companion.reportExposure(modName: String, vararg paramPair: String) = openMod(modName, *paramPair)

fun AnalysisApi.Companion.setPageModule(modName: String, vararg paramPair: String) = openMod(modName, *paramPair)

/** Module exposure that follows a view's visibility, a popup's or a dialog's lifetime. */
fun AnalysisApi.Companion.trackExposure(target: Any, modName: String, vararg paramPair: String) =
    trackLifecycle(target, modName, *paramPair)

/**
 * trackPopup, trackWindowShow and trackDialogExposure forward to trackLifecycle exactly like this
 * trackExposure overload, whatever the target's type.
 */
fun AnalysisApi.Companion.trackPopup(target: Any, modName: String, vararg paramPair: String) =
    trackLifecycle(target, modName, *paramPair)

fun AnalysisApi.Companion.trackWindowShow(target: Any, modName: String, vararg paramPair: String) =
    trackLifecycle(target, modName, *paramPair)

fun AnalysisApi.Companion.trackDialogExposure(target: Any, modName: String, vararg paramPair: String) =
    trackLifecycle(target, modName, *paramPair)

/** Page view of [owner]. */
fun AnalysisApi.Companion.trackPage(owner: LifecycleOwner, pageName: String, vararg paramPair: String?) =
    showPage(owner, pageName, *paramPair)

/**
 * trackPageView, pageInEvent and logPageView are further aliases of showPage.
 */
fun AnalysisApi.Companion.trackPageView(owner: LifecycleOwner, pageName: String, vararg paramPair: String?) =
    showPage(owner, pageName, *paramPair)

fun AnalysisApi.Companion.pageInEvent(owner: LifecycleOwner, pageName: String, vararg paramPair: String?) =
    showPage(owner, pageName, *paramPair)

fun AnalysisApi.Companion.logPageView(owner: LifecycleOwner, pageName: String, vararg paramPair: String?) =
    showPage(owner, pageName, *paramPair)

/** Key-value params added to the page record of [owner]. */
fun AnalysisApi.Companion.trackParams(owner: LifecycleOwner, vararg paramPair: String?) =
    addPageParams(owner, *paramPair)

/**
 * trackPageParams, postQLadderUnitReport, logPageParam and addPageParam all forward to
 * addPageParams, like trackParams.
 */
fun AnalysisApi.Companion.trackPageParams(owner: LifecycleOwner, vararg paramPair: String?) =
    addPageParams(owner, *paramPair)

fun AnalysisApi.Companion.postQLadderUnitReport(owner: LifecycleOwner, vararg paramPair: String?) =
    addPageParams(owner, *paramPair)

fun AnalysisApi.Companion.logPageParam(owner: LifecycleOwner, vararg paramPair: String?) =
    addPageParams(owner, *paramPair)

fun AnalysisApi.Companion.addPageParam(owner: LifecycleOwner, vararg paramPair: String?) =
    addPageParams(owner, *paramPair)
