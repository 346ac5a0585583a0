/*
 * Hosts the smart-plan flow as a stack of fragments in one container, starting from
 * SmartPlanSplashFragment on first creation. pushFragment slides the new fragment in, hides the
 * currently resumed one and caps it at STARTED, and records a back-stack entry so Back reverses
 * it. replaceFragment, addFragment and removeFragment change the container without a back-stack
 * entry. findVisibleFragment picks the fragment to hide.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import app.binding.SmartPlanActivityBinding
import app.util.BarUtils as SystemBars

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMActivity

import com.bumptech.glide.manager.SupportRequestManagerFragment

import kotlin.jvm.JvmStatic

class SmartPlanActivity : BaseVMActivity<SmartPlanActivityBinding, StudyPlanViewModel>() {
    /**
     * Returns the first added, resumed fragment in FragmentManager order, or null when none is
     * resumed, for example before the splash transaction has run.
     */
    private fun findVisibleFragment(): Fragment? {
        val list = supportFragmentManager.fragments
        val fragments = mutableListOf<Fragment>()

        for (fragment in list) {
            // Glide's headless SupportRequestManagerFragment is never chosen, so pushFragment never hides them.
            if (fragment !is SupportRequestManagerFragment) {
                fragments.add(fragment)
            }
        }

        for (fragment in fragments) {
            if (!fragment.isAdded || !fragment.isResumed) continue
            return fragment
        }
        return null
    }
    override fun initViews(savedInstanceState: Bundle?) {

        SystemBars.makeStatusBarTransparent(window)
        // Runs only on first creation; after recreation the FragmentManager restores the existing
        // fragments, and adding the splash again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(bind.container.id, SmartPlanSplashFragment()).commit()
        }
    }

    override fun initDatas(savedInstanceState: Bundle?) {

    }

    override fun createViewModel(): StudyPlanViewModel {
        return StudyPlanViewModel()
    }
    fun removeFragment(fragment:Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }
    fun pushFragment(fragment:Fragment) {
        var t = supportFragmentManager.beginTransaction()
        t.setCustomAnimations(
            R.anim.right_in,
            R.anim.left_out,
            R.anim.left_in,
            R.anim.right_out
        ).add(bind.container.id, fragment)

        // Hiding the old fragment and capping it at STARTED in the same transaction leaves only
        // the new fragment resumed, so the next push finds it; popping the back stack undoes both.
        findVisibleFragment()?.run {
            val f = this
            t.hide(f)
            t.setMaxLifecycle(f, Lifecycle.State.STARTED)
        }
        t.addToBackStack(null).commit()
    }
    fun replaceFragment(fragment:Fragment) {
        val r = supportFragmentManager.beginTransaction()
        r.replace(bind.container.id, fragment).commit()
    }
    fun addFragment(fragment:Fragment) {
        val r = supportFragmentManager.beginTransaction()
        r.add(bind.container.id, fragment).commit()
    }

    companion object {
        @JvmStatic

        fun actionStart(context: Context) {
            context.startActivity(Intent(context, SmartPlanActivity::class.java))
        }
    }
}
