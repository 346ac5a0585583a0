package com.brimemex.dls.marble.moudle.studyplan

import androidx.lifecycle.LifecycleOwner

/**
 * Short forms of the [StudyPlanAnalytics] calls with their defaults filled in. None passes a
 * lifecycle owner, so each reports through anlsLifecycleOwner() and sends nothing when it is null.
 * The forms taking the host first are for call sites whose receiver is not the host.
 */
fun StudyPlanAnalytics.trackClickWithDefaultsNoOwner(
    modItemName: String,
    trackingName: String?,
    modName: String = "",
    fillParams: ((HashMap<String, Any>) -> Unit)? = null
) = anlsClick(modItemName, trackingName, modName, null as LifecycleOwner?, fillParams)

@JvmName("trackClickWithDefaultsNoOwnerOf")
fun trackClickWithDefaultsNoOwner(
    host: StudyPlanAnalytics,
    modItemName: String,
    trackingName: String?,
    modName: String = "",
    fillParams: ((HashMap<String, Any>) -> Unit)? = null
) = host.trackClickWithDefaultsNoOwner(modItemName, trackingName, modName, fillParams)

fun StudyPlanAnalytics.trackClick(
    modItemName: String,
    trackingName: String?,
    modName: String = "",
    fillParams: ((HashMap<String, Any>) -> Unit)? = null
) = trackClickWithDefaultsNoOwner(modItemName, trackingName, modName, fillParams)

fun StudyPlanAnalytics.trackClickFromHost(
    modItemName: String,
    trackingName: String?,
    modName: String = "",
    fillParams: ((HashMap<String, Any>) -> Unit)? = null
) = trackClickWithDefaultsNoOwner(modItemName, trackingName, modName, fillParams)

fun StudyPlanAnalytics.trackPageShowWithDefaults(name: String, trackingNameValue: String) =
    anlsPageShow(name, trackingNameValue, emptyList())

@JvmName("trackPageShowWithDefaultsOf")
fun trackPageShowWithDefaults(host: StudyPlanAnalytics, name: String, trackingNameValue: String) =
    host.trackPageShowWithDefaults(name, trackingNameValue)

fun StudyPlanAnalytics.trackPageShow(name: String, trackingNameValue: String) =
    trackPageShowWithDefaults(name, trackingNameValue)

fun StudyPlanAnalytics.trackModShowWithDefaults(modName: String, trackingNameValue: String) =
    anlsModShow(modName, trackingNameValue, emptyList(), null)

@JvmName("trackModShowWithDefaultsOf")
fun trackModShowWithDefaults(host: StudyPlanAnalytics, modName: String, trackingNameValue: String) =
    host.trackModShowWithDefaults(modName, trackingNameValue)

fun StudyPlanAnalytics.trackModShow(modName: String, trackingNameValue: String) =
    trackModShowWithDefaults(modName, trackingNameValue)

fun StudyPlanAnalytics.trackModCloseWithDefaults(modName: String) =
    anlsModClose(modName, emptyList(), null)

@JvmName("trackModCloseWithDefaultsOf")
fun trackModCloseWithDefaults(host: StudyPlanAnalytics, modName: String) =
    host.trackModCloseWithDefaults(modName)

fun StudyPlanAnalytics.trackModClose(modName: String) = trackModCloseWithDefaults(modName)
