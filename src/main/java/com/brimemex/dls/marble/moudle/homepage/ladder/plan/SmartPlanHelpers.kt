/*
 * Extension helpers let a BaseFragment ask its host SmartPlanActivity to push, replace, add or
 * remove fragments. Each one does nothing when the host is any other activity, and requireActivity
 * throws if the fragment is not attached.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.fragment.app.Fragment

import com.brimemex.dls.marble.common.base.BaseFragment

inline fun BaseFragment.attachFragment(fragment: Fragment) {
    val activity = requireActivity()
    if (activity is SmartPlanActivity) {
        activity.pushFragment(fragment)
    }
}

inline fun BaseFragment.detachFragment(fragment: Fragment) {
    val activity = requireActivity()
    if (activity is SmartPlanActivity) {
        activity.replaceFragment(fragment)
    }
}

/**
 * Removes the calling fragment itself, so it takes no argument.
 */
inline fun BaseFragment.openSmartPlan() {
    val activity = requireActivity()
    if (activity is SmartPlanActivity) {
        activity.removeFragment(this)
    }
}

inline fun BaseFragment.replaceFragment(fragment: Fragment) {
    val activity = requireActivity()
    if (activity is SmartPlanActivity) {
        activity.addFragment(fragment)
    }
}
