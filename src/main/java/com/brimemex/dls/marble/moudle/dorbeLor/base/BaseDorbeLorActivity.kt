/*
 * Hosts a stack of fragments in a full-screen activity with hidden system bars, and implements the
 * FragmentHost navigation calls on top of supportFragmentManager. Subclasses supply the containers
 * through getContainerView, where needBack chooses which container a page goes into; a null
 * container turns the add or replace into a no-op. pushFragmentWithAnim adds a page, hides every
 * resumed fragment and caps it at STARTED. popFragment and popFragmentWithAnim remove a page and
 * show every hidden fragment again at RESUMED, so each pop undoes what a push hid. Only
 * addFragmentToBackStack records back-stack entries, and goBack pops those first before falling
 * back to popFragmentWithAnim.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import app.util.BarUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.WsErrorView
import teen.fragment.FragmentHost
import status.handler.StatusHandler
import androidx.viewbinding.ViewBinding

/**
 * 青少年梯子调用Fragment的基类
 */
abstract class BaseDorbeLorActivity<Binding : ViewBinding, VM : ViewModel> : BaseVMActivity<Binding, VM>(), FragmentHost {

    /**
     * Subclasses return the container whose id is used for add and replace; when this returns
     * null, the calling method builds a transaction but never commits it, so nothing changes.
     */
    abstract fun getContainerView(isMain: Boolean): FragmentContainerView?

    override fun doCustomThingsBetweenDataAndView(savedInstanceState: Bundle?) {
        // 设置沉浸状态栏
        BarUtils.makeStatusBarTransparent(window)
        // 设置导航栏透明
        BarUtils.makeNavigationBarTransparent(window)
        //隐藏 导航栏和状态栏
        window.hideSystemBars()
    }

    /**
     * Reuses the inherited handler but swaps its error view for a WsErrorView with the teen ladder
     * background, whose loading click calls reloadData so a failed load can be retried from the
     * error screen.
     */
    override fun createStatusHandler(): StatusHandler {
        return super.createStatusHandler().also { statusHandler ->
            statusHandler.setErrorView(WsErrorView(this).apply {
                loadingListener = android.view.View.OnClickListener {
                    this@BaseDorbeLorActivity.reloadData()
                }

                setBackgroundResource(R.drawable.bg_teen_ladder_learning)
            })
        }
    }

    /**
     * Removes page with a left_in enter animation and shows every fragment that is added and
     * hidden, raising its max lifecycle back to RESUMED to undo the hide done in
     * pushFragmentWithAnim. The fragment list is read before the transaction, and commitNow runs
     * it synchronously so onFragmentRemoved sees the finished state.
     */
    override fun popFragment(page: Fragment) {
        val pageList = supportFragmentManager.fragments
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.left_in, 0, 0, 0)
            .remove(page).run {
                pageList.forEach { fragment ->
                    if (fragment.isAdded && fragment.isHidden) {
                        show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    }
                }
                commitNow()
            }
        onFragmentRemoved(page)
    }

    /**
     * anim picks the direction: 1 is bottom, 2 is left, 3 is top and any other value is right; the
     * same enter and exit resources are reused as the pop animations.
     */
    override fun addFragmentToBackStack(page: Fragment, anim: Int) {
        val enter: Int = when (anim) {
            1 -> R.anim.bottom_in
            2 -> R.anim.left_in
            3 -> R.anim.top_in
            else -> R.anim.right_in
        }
        val exit: Int = when (anim) {
            1 -> R.anim.bottom_out
            2 -> R.anim.left_out
            3 -> R.anim.top_out
            else -> R.anim.right_out
        }

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(enter, exit, enter, exit)
            .run {
                // Always goes into the main container and is recorded under page.tag, so the
                // popBackStack in goBack reverses it; the commit is asynchronous.
                getContainerView(true)?.let {
                    add(it.id, page).addToBackStack(page.tag).commit()
                }
            }
    }

    /**
     * anim 0 falls to the default branch, which gives a right_in slide.
     */
    override fun pushFragment(page: Fragment, needBack: Boolean) {
        pushFragmentWithAnim(page, needBack, 0)
    }

    override fun replaceFragmentWithAnim(page: Fragment, needBack: Boolean, anim: Int) {
        // Enter and exit slide in opposite directions. For example, anim 1 brings the page up from
        // the bottom while the old one leaves through the top, and the pop pair below reverses
        // that with top_in and bottom_out.
        val (enter, exit) = when (anim) {
            1 -> Pair(R.anim.bottom_in, R.anim.top_out)
            2 -> Pair(R.anim.left_in, R.anim.right_out)
            3 -> Pair(R.anim.top_in, R.anim.bottom_out)
            else -> Pair(R.anim.right_in, R.anim.left_out)
        }
        val (popEnter, popExit) = when (anim) {
            1 -> Pair(R.anim.top_in, R.anim.bottom_out)
            2 -> Pair(R.anim.right_in, R.anim.left_out)
            3 -> Pair(R.anim.bottom_in, R.anim.top_out)
            else -> Pair(R.anim.left_in, R.anim.right_out)
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(enter, exit, popEnter, popExit)
            .run {
                // Unlike addFragmentToBackStack, this adds no back-stack entry, so popBackStack
                // does not undo the replace.
                getContainerView(needBack)?.let {
                    replace(it.id, page).commit()
                }
            }
    }

    override fun removeFragmentNow(page: Fragment) {
        // Runs synchronously and allows state loss, so it can still commit after the activity has
        // saved its state.
        supportFragmentManager.beginTransaction().remove(page).commitNowAllowingStateLoss()
    }

    /**
     * Asynchronous counterpart of removeFragmentNow: it plays no animation, shows no hidden
     * fragments again and does not call onFragmentRemoved.
     */
    override fun removeFragment(page: Fragment) {
        supportFragmentManager.beginTransaction()
            .remove(page)
            .commit()
    }

    override fun popFragmentWithAnim(page: Fragment, anim: Int) {
        // Only exit animations are set (enter is 0), with the same resource for exit and popExit;
        // anim 0 or any value above 3 slides out to the right.
        when (anim) {
            1 -> Pair(R.anim.bottom_out, R.anim.bottom_out)
            2 -> Pair(R.anim.left_out, R.anim.left_out)
            3 -> Pair(R.anim.top_out, R.anim.top_out)
            else -> Pair(R.anim.right_out, R.anim.right_out)
        }.let {
            val pageList = supportFragmentManager.fragments
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(0, it.first, 0, it.second)
                .remove(page).run {
                    pageList.forEach { fragment ->
                        if (fragment.isAdded && fragment.isHidden) {
                            show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                        }
                    }
                    commitNow()
                }
        }
        // Called after commitNow, so the page is already removed when subclasses react.
        onFragmentRemoved(page)

    }

    open fun onFragmentRemoved(fragment: Fragment) {
    }

    /**
     * Removes every fragment the manager holds in one synchronous transaction; back-stack entries
     * are left as they are.
     */
    fun removeAllFragments2() {
        val fm = supportFragmentManager.beginTransaction()
        val pageList = supportFragmentManager.fragments
        pageList.forEach {
            fm.remove(it)
        }
        fm.commitNow()
    }

    /**
     * Works like popFragmentWithAnim but restores no hidden fragments and skips onFragmentRemoved,
     * so pages hidden by a push stay hidden.
     */
    override fun removeFragmentWithAnim(page: Fragment, anim: Int) {
        when (anim) {
            1 -> Pair(R.anim.bottom_out, R.anim.bottom_out)
            2 -> Pair(R.anim.left_out, R.anim.left_out)
            3 -> Pair(R.anim.top_out, R.anim.top_out)
            else -> Pair(R.anim.right_out, R.anim.right_out)
        }.let {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(0, it.first, 0, it.second)
                .remove(page)
                .commitNow()
        }
    }

    /**
     * A plain asynchronous add with no animation: the fragments below are neither hidden nor
     * capped, and onFragmentAdded is not called.
     */
    override fun addFragment(page: Fragment, needBack: Boolean) {
        supportFragmentManager.beginTransaction().run {
            getContainerView(needBack)?.let {
                add(it.id, page).commit()
            }
        }
    }

    open fun onFragmentAdded(fragment: Fragment) {
    }

    /**
     * Adds [page] over the current screen, as BaseTeenFragment.showFragment does; with
     * [clearStack] the fragments shown so far are removed first.
     */
    fun showFragment(page: Fragment, needBack: Boolean = false, clearStack: Boolean = false) {
        // removeAllFragments2 commits synchronously, so the clear has finished before addFragment
        // starts its own transaction.
        if (clearStack) {
            removeAllFragments2()
        }
        addFragment(page, needBack)
    }

    /**
     * A fixed right-to-left slide, the same as replaceFragmentWithAnim with anim 0.
     */
    override fun replaceFragment(page: Fragment, needBack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.right_in,
                R.anim.left_out,
                R.anim.left_in,
                R.anim.right_out
            )
            getContainerView(needBack)?.let {
                replace(it.id, page).commit()
            }
        }
    }

    /**
     * The fragment list is read before page is added, so only the pages already present are
     * checked: each resumed one is hidden and capped at STARTED while page slides in. commitNow
     * finishes the change before onFragmentAdded is called, and with a null container neither step
     * happens.
     */
    override fun pushFragmentWithAnim(page: Fragment, needBack: Boolean, anim: Int) {
        when (anim) {
            1 -> R.anim.bottom_in
            2 -> R.anim.left_in
            3 -> R.anim.top_in
            else -> R.anim.right_in
        }.let { inAnimationResId ->
            val pageList = supportFragmentManager.fragments
            supportFragmentManager.beginTransaction().setCustomAnimations(inAnimationResId, 0, 0, 0).run {
                getContainerView(needBack)?.let {
                    add(it.id, page).run {
                        pageList.forEach { fragment ->
                            if (fragment.isAdded && fragment.isResumed) {
                                hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                            }
                        }
                        commitNow()
                    }
                    onFragmentAdded(page)
                }
            }
        }
    }

    override fun goBack(page: Fragment) {
        // In this class, entries come only from addFragmentToBackStack, and such an entry is
        // popped asynchronously. Otherwise page is removed with anim 0, the right_out slide, and
        // the hidden pages below are shown again.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            popFragmentWithAnim(page, 0)
        }
    }

    override fun onResume() {
        // The transparent, hidden bars are set again on every resume, not only in
        // doCustomThingsBetweenDataAndView, so they still hold after the activity comes back to
        // the foreground.
        super.onResume()
        // 设置沉浸状态栏
        BarUtils.makeStatusBarTransparent(window)
        // 设置导航栏透明
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
    }
}
