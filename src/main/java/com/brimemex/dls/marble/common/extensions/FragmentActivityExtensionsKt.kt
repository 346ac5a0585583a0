/*
 * Helpers on AppCompatActivity for fragment transactions, activity launches, click listeners and
 * the decor view's soft keyboard. addFragment and replaceFragmentNamed tag fragments with their
 * canonical class name, which is the tag findFragment and attachFragment look up. Most
 * transactions commit with commitAllowingStateLoss, while runTransaction uses plain commit. Click
 * helpers wrap each listener in a ThrottleClickListener.
 */
package com.brimemex.dls.marble.common.extensions

import android.content.Intent
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

/**
 * Matches only when T is the fragment's exact runtime class, since the tag comes from T; a missing
 * tag, a wrong type or any thrown error all give null.
 */
inline fun <reified T : Fragment> AppCompatActivity.findFragment(): T? {
    return try {
        supportFragmentManager.findFragmentByTag(T::class.java.canonicalName) as? T
    } catch (e: Throwable) {
        null
    }
}

fun AppCompatActivity.getDecorView(): View? {
    return window?.decorView
}

/**
 * Calls showSoftKeyboard on the decor view, and does nothing when the window is null.
 */
fun AppCompatActivity.clearDecorView() {
    getDecorView()?.showSoftKeyboard()
}

/**
 * Calls hideSoftKeyboard on the decor view, and does nothing when the window is null.
 */
fun AppCompatActivity.applyDecorView() {
    getDecorView()?.hideSoftKeyboard()
}

fun <T : Fragment> AppCompatActivity.addFragment(
    @IdRes containerViewId: Int,
    fragment: T,
    addToBackStack: Boolean = true
) {
    val beginTransaction = supportFragmentManager.beginTransaction()
    // Only the add is skipped for a fragment already added; the back stack entry, primary
    // navigation and lifecycle cap below are still applied.
    if (fragment.isAdded.not()) {
        beginTransaction.add(containerViewId, fragment, fragment::class.java.canonicalName)
    }
    // 加入回退栈
    if (addToBackStack) {
        beginTransaction.addToBackStack(fragment::class.java.canonicalName)
    }
    beginTransaction.setPrimaryNavigationFragment(fragment)
        .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
    // commitAllowingStateLoss lets this run after state is saved, at the cost that the transaction
    // can be lost if the activity is restored.
    beginTransaction.commitAllowingStateLoss()
}

fun <T : Fragment> AppCompatActivity.replaceFragmentNamed(
    @IdRes containerViewId: Int,
    fragment: T,
    addToBackStack: Boolean = true
) {
    val beginTransaction = supportFragmentManager.beginTransaction()
    // replace removes the fragments already in the container before adding this one.
    beginTransaction.replace(containerViewId, fragment, fragment::class.java.canonicalName)
    if (addToBackStack) {
        beginTransaction.addToBackStack(fragment::class.java.canonicalName)
    }
    beginTransaction.commitAllowingStateLoss()
}


/**
 * Reattaches the fragment found by T's tag, capped at STARTED, and commits synchronously; when
 * none is found nothing happens.
 */
inline fun <reified T : Fragment> AppCompatActivity.attachFragment(fragment: T) {
    findFragment<T>()?.let {
        supportFragmentManager.beginTransaction()
            .attach(it)
            .setMaxLifecycle(it, Lifecycle.State.STARTED).commitNow()
    }
}

inline fun FragmentManager.runTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    // Plain commit throws if the activity's state is already saved, unlike the other helpers here.
    beginTransaction().func().commit()
}

fun AppCompatActivity.replaceFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    tag: String? = null,
    asAdd: Boolean = false,
    backStackName: String? = null
) {
    val beginTransaction = supportFragmentManager.beginTransaction()
    beginTransaction.replace(containerViewId, fragment, tag)
    // asAdd only decides the back stack entry; the container is replaced either way, and a null
    // backStackName is accepted.
    if (asAdd) {
        beginTransaction.addToBackStack(backStackName)
    }
    beginTransaction.commitAllowingStateLoss()
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.launchActivity() {
    startActivity(Intent(this, T::class.java))
}

inline fun <reified T : AppCompatActivity> AppCompatActivity.launchActivityWith(block: Intent.() -> Any) {
    val intent = Intent(this, T::class.java)
    // block configures the intent before it is started; its return value is ignored.
    block.invoke(intent)
    startActivity(intent)
}

fun <A : View, B : View> AppCompatActivity.setClickListeners(
    viewGroup: A?,
    bottomView: B?,
    clickListener: View.OnClickListener?
) {
    viewGroup?.apply {
        if (clickListener != null)
            // Each view gets a separate ThrottleClickListener instance, and null clears any
            // existing listener.
            setOnClickListener(ThrottleClickListener(clickListener))
        else setOnClickListener(null)
    }
    bottomView?.apply {
        if (clickListener != null)
            setOnClickListener(ThrottleClickListener(clickListener))
        else setOnClickListener(null)
    }
}

fun <A : View, B : View> AppCompatActivity.setClickAction(
    viewGroup: A?,
    bottomView: B?,
    action: () -> Unit
) {
    viewGroup?.apply {
        // Unlike setClickListeners, a listener is always set, and each view gets its own wrapper.
        setOnClickListener(ThrottleClickListener(View.OnClickListener { action() }))
    }
    bottomView?.apply {
        setOnClickListener(ThrottleClickListener(View.OnClickListener { action() }))
    }
}
