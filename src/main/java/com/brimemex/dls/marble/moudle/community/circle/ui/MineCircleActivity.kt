/*
 * A screen that lists the user's circles in a tabbed pager. initViews shows a loading state and
 * asks the view model whether there is more to show. The hasMore observer then builds one or two
 * CircleListFragment tabs. The auditCircleId and canCreateCircle results open either a dialog or
 * the circle editor. The top-bar right button starts the create check, and onResume may schedule a
 * one-time animated tip over that button.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.MineCircleBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PrimaryFragmentPagerAdapter
import com.brimemex.dls.marble.moudle.community.circle.Tip
import com.brimemex.dls.marble.moudle.community.circleeidt.CircleEditActivity
import app.prefs.config.AppInitManager
import dialog.CancelDialog
import app.community.tip.markTipShown
import app.community.tip.shouldShowTip
import app.community.tip.startTipAnimation
import app.util.ResUtils
import app.community.viewmodel2.MineCirclesViewModel

class MineCircleActivity : BaseViewBindActivity<MineCircleBinding>() {

    companion object {
       @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, MineCircleActivity::class.java))
        }
    }

    /**
     * Inflated from the stub at most once and then reused on every later resume.
     */
    private var tipView: View? = null
    /**
     * Built on the first run of tipRunnable; later runs restart the same animator.
     */
    private var tipAnimator: AnimatorSet? = null

    val viewModel by lazy {
        ViewModelProvider(this).get(MineCirclesViewModel::class.java)
    }

    /**
     * Titles are read by tab index in the click listener, so they must stay in step with the pages
     * given to the adapter.
     */
    var tabTitles = arrayOf<String>(ResUtils.getString(R.string.circle_mine_tab))

    override fun getTopbarID(): Int = R.id.top_bar

    override fun initDatas(bundle: Bundle?) {
        // Each emission builds a fresh fragment list and adapter: false gives only tab 1, true
        // adds tab 2 with the manage title.
        viewModel.hasMore.observe(this) {
            showContent()
            val list = arrayListOf<CircleListFragment>()
            list.add(CircleListFragment.newInstance(1))
            if (it) {
                tabTitles = arrayOf(
                        getString(R.string.circle_mine_tab),
                        getString(R.string.circle_manage_tab))
                list.add(CircleListFragment.newInstance(2))
            }
            val adapter = PrimaryFragmentPagerAdapter(supportFragmentManager, list, tabTitles)
            bind.circleTabs.setupWithViewPager(bind.circlePager)
            bind.circlePager.adapter = adapter
        }
        // Confirming the re-edit dialog opens the editor for the emitted circle id; a null
        // emission would throw on it!!.
        viewModel.auditCircleId.observe(this) {
            showReEditDialog {
                CircleEditActivity.actionStartEdit(this, it!!)
            }
        }
        // This answers the check started by the top-bar button: false shows the limit dialog, and
        // true opens the editor in create mode.
        viewModel.canCreateCircle.observe(this) {
            if (!it) {
                showBeyondLimitDialog()
            } else {
                CircleEditActivity.actionStartCreate(this)
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        // The loading state stays until the first hasMore emission calls showContent.
        showLoading()
        viewModel.checkHasMore()
        bind.topBar.img_right.setOnClickListener {
            viewModel.requestCreateCheck()
            AnalysisApi.clickModItem(this, "createCircle", "")
        }
        // INVISIBLE keeps the button's space in the bar, while GONE would let the other views
        // shift.
        topbar.img_right.visibility =
                if (AppInitManager.isGrayCircleEnabled()) View.VISIBLE else View.INVISIBLE
        bind.circleTabs.setTabClicklistener {
            // The tapped index picks the title, so an index past tabTitles would throw.
            AnalysisApi.clickModItem(this, "circleTab", "", "tabName", tabTitles[it], "position", it.toString())
        }

    }

    /**
     * The horizontal offset is the tip width minus 28dp. For a tip 200px wide at density 2, x =
     * 200 - 56 = 144. The callback passed to startTipAnimation records the tip as shown.
     */
    private val tipRunnable = Runnable {
        if (tipAnimator == null) {
            tipView?.let {
                val x = (it.width - ResUtils.dpToPx(28f))
                tipAnimator = it.startTipAnimation(x, 0f, -1) {
                    markTipShown(Tip.CIRCLE_CREATE)
                }
            }
        }
        tipAnimator?.start()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a new delayed run is posted each time the tip is still
        // due.
        showTipIfNeeded()
        //曝光埋点
        AnalysisApi.showPage(this, "myCirclePage")
    }

    fun showTipIfNeeded() {
        if (shouldShowTip(Tip.CIRCLE_CREATE) && AppInitManager.isGrayCircleEnabled()) {
            if (tipView == null) {
                // A ViewStub can be inflated only once, so the null check guards against a second
                // inflate.
                tipView = bind.tipStub.inflate()
                // INVISIBLE, unlike GONE, still gives the tip a measured width, which tipRunnable
                // needs.
                tipView?.visibility = View.INVISIBLE
            }
            // tipRunnable runs 2000 ms later on the tip's own message queue.
            tipView?.postDelayed(tipRunnable, 2000)
        }
    }

    fun showBeyondLimitDialog() {
        AnalysisApi.exposePopup(this, "createCircleBeyondPopup")
        val inflater = LayoutInflater.from(this)
        val view = inflater
                .inflate(R.layout.dialog_full_circle_circle, (window.decorView as ViewGroup), false)
        val dialog = CancelDialog(this, R.style.Theme_DLS_DialogCancleable, view)
        dialog.show()
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            dialog.dismiss()
            AnalysisApi.clickModItem(this, "createCircleBeyondPopup", "")
        }
    }

    fun showReEditDialog(onConfirm: () -> Unit) {
        AnalysisApi.exposePopup(this, "createCircleTipPopup")
        val inflater = LayoutInflater.from(this)
        val view = inflater
                .inflate(R.layout.dialog_re_edit_circle, (window.decorView as ViewGroup), false)
        val dialog = CancelDialog(this, R.style.Theme_DLS_DialogCancleable, view)
        dialog.show()
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // The dialog is dismissed before onConfirm runs, so the editor opens with no dialog
            // left over it.
            dialog.dismiss()
            onConfirm()
            AnalysisApi.clickModItem(this, "createCircleTipPopup", "")
        }
    }

}
