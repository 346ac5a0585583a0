/*
 * Shows the three tabs of the answer and ask screen: two ladder lists and an ask list, all for one
 * ladder id. initDatas copies the ladderId extra into the view model. initViews then loads the
 * first answer list and records it as currentFragment. After that, each tab click goes through
 * showFragment, which hides the previous fragment instead of replacing it, so every tab keeps its
 * fragment alive for the life of the activity.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.binding.DorbeLorAnswerAndAskBinding
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.AskListFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LadderListFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.AnswerAndAskViewModel
import navigation.loadFragment

@StabilityInferred(parameters = 0)
class AnswerAndAskActivity :
    BaseDorbeLorActivity<DorbeLorAnswerAndAskBinding, AnswerAndAskViewModel>() {

    /**
     * The fragment is created on first access, so it captures viewModel.ladderId as it stands
     * then. In this class that first access is the loadFragment call in initViews.
     */
    private val answerListFragment by lazy {
        LadderListFragment.newInstance(viewModel.ladderId)
    }
    private val askListFragment by lazy {
        AskListFragment()
    }

    /**
     * This is a separate LadderListFragment instance from answerListFragment, with an extra true
     * argument, so the two tabs never share one fragment object.
     */
    private val enAnswerListFragment by lazy {
        LadderListFragment.newInstance(viewModel.ladderId, true)
    }

    /**
     * The fragment now visible in the container. showFragment reads it to know what to hide, so it
     * must be set before the first tab switch.
     */
    private var currentFragment: Fragment? = null

    companion object {
        @JvmStatic
        fun start(context: Context, ladderId: Long) {
            val intent  = Intent(context, AnswerAndAskActivity::class.java)
            intent.putExtra("ladderId",ladderId)
            context.startActivity(intent)
        }
    }

    // Hides the current fragment, then adds or shows the given one in the container.
    private fun showFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        // A fragment not yet added must be added to the container once; after that it is only
        // toggled by hide and show. Nothing is committed while currentFragment is null.
        if (!fragment.isAdded) {
            currentFragment?.let { ft.hide(it).add(R.id.container, fragment).commit() }
        } else {
            currentFragment?.let { ft.hide(it).show(fragment).commit() }
        }
        currentFragment = fragment
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // If the extra is missing, the id falls back to 0.
        viewModel.ladderId = intent?.getLongExtra("ladderId",0L)?:0L
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.tvTitle.text = "答&问"
        bind.vAnswer.isSelected = true
        bind.btnBack.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            onBackPressedDispatcher.onBackPressed()
        })
        // The isSelected guard turns a tap on the tab already shown into a no-op, so there is no
        // empty transaction and no duplicate tracking event. All three listeners share one
        // pattern: select self, clear the other two, swap fragment, recolor labels, track.
        bind.vAnswer.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            if (!it.isSelected) {
                it.isSelected = true
                bind.vAsk.isSelected = false
                bind.vEnAsk.isSelected = false
                showFragment(answerListFragment)
                bind.tvMyAnswer.setTextColor(ResUtils.getColor(R.color.color_2890f1))
                bind.tvMyAsk.setTextColor(ResUtils.getColor(R.color.color_99121212))
                bind.tvEnAsk.setTextColor(ResUtils.getColor(R.color.color_99121212))
                AnalysisApi.trackItem("","categoryTab","tabName","我的回答")
            }
        })
        bind.vAsk.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            if (!it.isSelected) {
                it.isSelected = true
                bind.vAnswer.isSelected = false
                bind.vEnAsk.isSelected = false
                showFragment(askListFragment)
                bind.tvMyAsk.setTextColor(ResUtils.getColor(R.color.color_2890f1))
                bind.tvMyAnswer.setTextColor(ResUtils.getColor(R.color.color_99121212))
                bind.tvEnAsk.setTextColor(ResUtils.getColor(R.color.color_99121212))
                AnalysisApi.trackItem("","categoryTab","tabName","我的提问")
            }
        })
        bind.vEnAsk.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            if (!it.isSelected) {
                it.isSelected = true
                bind.vAnswer.isSelected = false
                bind.vAsk.isSelected = false
                showFragment(enAnswerListFragment)
                bind.tvEnAsk.setTextColor(ResUtils.getColor(R.color.color_2890f1))
                bind.tvMyAnswer.setTextColor(ResUtils.getColor(R.color.color_99121212))
                bind.tvMyAsk.setTextColor(ResUtils.getColor(R.color.color_99121212))
                AnalysisApi.trackItem("","categoryTab","tabName","双语精选")
            }
        })
        loadFragment(answerListFragment)
        currentFragment = answerListFragment
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from another screen logs the page again.
        AnalysisApi.showPage(this,"exerciseAndAskPage")
    }
    /**
     * The container from the binding is returned whatever showTransition is.
     */
    override fun getContainerView(showTransition: Boolean): FragmentContainerView {
        return  bind.container;
    }

    override fun createViewModel(): AnswerAndAskViewModel {
        return AnswerAndAskViewModel()
    }
}
