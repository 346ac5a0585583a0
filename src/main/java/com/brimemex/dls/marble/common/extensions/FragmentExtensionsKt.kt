/*
 * Runs fragment transactions on the activity's support FragmentManager. The fragment class's
 * canonical name serves as both the tag and the back-stack entry name, and each transaction is
 * committed at once.
 */
package com.brimemex.dls.marble.common.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

fun <T: Fragment> FragmentActivity.showFragment(@IdRes containerResId: Int,
                                                fragment: T,
                                                addToStack: Boolean = true) {
    supportFragmentManager.beginTransaction().apply {
        // Skipping add for an instance already added keeps it from being added twice; show then
        // makes it visible again.
        if (!fragment.isAdded) {
            add(containerResId, fragment, fragment::class.java.canonicalName)
        }
        if (addToStack) {
            addToBackStack(fragment::class.java.canonicalName)
        }
        // Lets the fragment's lifecycle go as far as RESUMED.
        show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
    }.commit()
}

fun <T: Fragment> FragmentActivity.replaceFragment(@IdRes containerResId: Int, fragment: T, addToStack: Boolean = true) {
    supportFragmentManager.beginTransaction().apply {
        // replace removes every fragment in the container before adding this one.
        replace(containerResId, fragment, fragment::class.java.canonicalName)
        if (addToStack) {
            addToBackStack(fragment::class.java.canonicalName)
        }
    }.commit()
}
