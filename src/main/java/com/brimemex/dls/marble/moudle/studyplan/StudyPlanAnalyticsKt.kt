/*
 * Turns study-plan UI actions into calls on AnalysisApi, and the implementing class supplies only
 * anlsLifecycleOwner(). Most methods first build a map or a flat string list from the caller's
 * parameters plus a "trackingName" entry. They then forward it either to an explicitly passed
 * owner or, failing that, to anlsLifecycleOwner(). When both owners are null, the owner-bound
 * methods send nothing. anlsEvent and anlsForceClick take no owner and always forward their call.
 */
package com.brimemex.dls.marble.moudle.studyplan

import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.im.utils.ifNotNull

interface StudyPlanAnalytics {

	/**
	 * Fallback owner for every owner-bound method; returning null turns those methods into no-ops
	 * unless a caller passes its own owner.
	 */
	fun anlsLifecycleOwner(): LifecycleOwner?

	fun anlsClick(
		modItemName: String,
		trackingName: String?,
		modName: String = "",
		lifecycleOwner: LifecycleOwner? = null,
		fillParams: ((HashMap<String, Any>) -> Unit)? = null
	) {
		val map: HashMap<String, Any> = HashMap<String, Any>().apply {
			// trackingName is added before fillParams runs, so a lambda writing the same key
			// overwrites it.
			ifNotNull(trackingName) {
				put("trackingName", it)
			}
			fillParams?.invoke(this)
		}
		// The explicit owner wins: apply returns the non-null receiver, so the run block executes
		// only when lifecycleOwner is null.
		lifecycleOwner?.apply {
			AnalysisApi.clickModItemMap(this, modName, modItemName, map)
		} ?: kotlin.run {
			anlsLifecycleOwner()?.apply {
				AnalysisApi.clickModItemMap(this, modName, modItemName, map)
			}
		}

	}

	/**
	 * Same map building as the overload above, but the owner always comes from
	 * anlsLifecycleOwner().
	 */
	fun anlsClick(
		modItemName: String,
		trackingName: String?,
		modName: String = "",
		fillParams: ((HashMap<String, Any>) -> Unit)? = null
	) {
		val map: HashMap<String, Any> = HashMap<String, Any>().apply {
			ifNotNull(trackingName) {
				put("trackingName", it)
			}
			fillParams?.invoke(this)
		}
		anlsLifecycleOwner()?.apply {
			AnalysisApi.clickModItemMap(this, modName, modItemName, map)

		}

	}

	fun anlsClickParams(
		modItemName: String,
		trackingNameValue: String,
		params: List<String> = emptyList(),
		modName: String = ""
	) {
		// The list is flat key/value pairs, so the appended pair stays aligned only if params has
		// even length, e.g. ["a","1"] becomes ["a","1","trackingName","x"].
		val paramsWithTracking = mutableListOf<String>().apply {
			addAll(params)
			add("trackingName")
			add(trackingNameValue)
		}
		anlsLifecycleOwner()?.apply {
			AnalysisApi.clickModItem(this, modName, modItemName, *paramsWithTracking.toTypedArray())

		}

	}

	fun anlsEvent(
		event: String,
		trackingNameValue: String,
		pageName: String? = "",
		modName: String? = "",
		modItemName: String? = "",
		params: List<String> = emptyList()
	) {
		val paramsWithTracking = mutableListOf<String>().apply {
			addAll(params)
			add("trackingName")
			add(trackingNameValue)
		}
		// Needs no owner, so this fires even when anlsLifecycleOwner() is null; null page, mod or
		// item names are passed through unchanged.
		AnalysisApi.trackCustom(event, pageName, modName, modItemName, *paramsWithTracking.toTypedArray())
	}

	fun anlsForceClick(
		pageName: String,
		modItemName: String,
		trackingNameValue: String,
		modName: String = "",
		fillParams: ((HashMap<String, Any>) -> Unit)? = null
	) {
		// Unlike anlsClick, trackingName is required here and is always put before fillParams can
		// change it.
		val map: HashMap<String, Any> = HashMap<String, Any>().apply {
			put("trackingName", trackingNameValue)
			fillParams?.invoke(this)
		}
		AnalysisApi.clickItemOnPageMap(pageName, modName, modItemName, map)

	}

	fun anlsModClose(
		modName: String,
		params: List<String> = emptyList(),
		lifecycleOwner: LifecycleOwner? = null
	) {
		// Close passes params untouched and adds no trackingName pair, unlike anlsModShow.
		lifecycleOwner?.apply {
			AnalysisApi.endModShow(this, modName, *params.toTypedArray())
		} ?: kotlin.run {
			anlsLifecycleOwner()?.apply {
				AnalysisApi.endModShow(this, modName, *params.toTypedArray())
			}
		}

	}

	/**
	 * Array overload of the method above; it spreads the array directly instead of converting a
	 * list.
	 */
	fun anlsModClose(
		modName: String,
		params: Array<String>,
		lifecycleOwner: LifecycleOwner? = null
	) {
		lifecycleOwner?.apply {
			AnalysisApi.endModShow(this, modName, *params)
		} ?: kotlin.run {
			anlsLifecycleOwner()?.apply {
				AnalysisApi.endModShow(this, modName, *params)
			}
		}

	}

	fun anlsModShow(
		modName: String,
		trackingNameValue: String,
		params: List<String> = emptyList(),
		lifecycleOwner: LifecycleOwner? = null
	) {
		// The trackingName pair goes after the caller's pairs, e.g. ["k","v"] becomes
		// ["k","v","trackingName","t"].
		val paramsWithTracking = mutableListOf<String>().apply {
			addAll(params)
			add("trackingName")
			add(trackingNameValue)
		}
		lifecycleOwner?.apply {
			AnalysisApi.exposeMod(this, modName, *paramsWithTracking.toTypedArray())
		} ?: kotlin.run {
			anlsLifecycleOwner()?.apply {
				AnalysisApi.exposeMod(this, modName, *paramsWithTracking.toTypedArray())
			}
		}

	}

	fun anlsModShow(
		modName: String,
		trackingNameValue: String,
		params: Array<String>,
		lifecycleOwner: LifecycleOwner? = null
	) {
		val paramsWithTracking = mutableListOf<String>().apply {
			addAll(params)
			add("trackingName")
			add(trackingNameValue)
		}
		lifecycleOwner?.apply {
			AnalysisApi.exposeMod(this, modName, *paramsWithTracking.toTypedArray())
		} ?: kotlin.run {
			anlsLifecycleOwner()?.apply {
				AnalysisApi.exposeMod(this, modName, *paramsWithTracking.toTypedArray())
			}
		}

	}

	/**
	 * Forwards the pairs exactly as given, with no trackingName added; nothing is sent when the
	 * fallback owner is null.
	 */
	fun anlsPageAddParams(vararg paramPair: String) {

		anlsLifecycleOwner()?.apply {
			AnalysisApi.bindOwnerParams(this, *paramPair)

		}
	}

	/**
	 * Binds the page name and tracking pairs to the fallback owner only; no explicit owner can be
	 * passed.
	 */
	fun anlsPageShow(
		name: String,
		trackingNameValue: String,
		params: List<String> = emptyList()
	) {
		val paramsWithTracking = mutableListOf<String>().apply {
			addAll(params)
			add("trackingName")
			add(trackingNameValue)
		}
		anlsLifecycleOwner()?.apply {
			AnalysisApi.bindOwnerTracking(this, name, *paramsWithTracking.toTypedArray())

		}

	}

	/**
	 * Vararg form of the list overload, with the same trackingName pair appended after the
	 * caller's strings.
	 */
	fun anlsPageShow(
		name: String,
		trackingNameValue: String,
		vararg params: String
	) {
		val paramsWithTracking = mutableListOf<String>().apply {
			addAll(params)
			add("trackingName")
			add(trackingNameValue)
		}
		anlsLifecycleOwner()?.apply {
			AnalysisApi.bindOwnerTracking(this, name, *paramsWithTracking.toTypedArray())

		}
	}
}
