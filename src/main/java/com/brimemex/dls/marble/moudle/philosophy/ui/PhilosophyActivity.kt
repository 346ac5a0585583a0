/*
 * Hosts three content tabs in one container, chosen by an integer state from PhilosophyViewModel:
 * states 1, 2 and 3 map to the philosopher, big-question and life tabs, and state 0 shows the
 * overview image and jump button. initViews attaches the observers through observeData, then calls
 * startRefresh, and wires each tab label to a state. observeData reacts to each state by updating
 * the label selection and calling switchTab. switchTab creates each fragment by tag on first use
 * and caps hidden ones at STARTED, so only the visible tab stays resumed. The top bar's right part
 * builds a web share request and opens a share dialog.
 */
package com.brimemex.dls.marble.moudle.philosophy.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.binding.HistoryActivityPhilosophyBinding
import app.core.ServerUrls
import app.share.ShareRequest
import app.share2.ShareDialogBuilder
import app.ui.click.PartClickListener
import app.util.BarUtils
import app.util.ResUtils
import channel.entrance.ChannelEntranceManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.philosophy.viewmodel.PhilosophyViewModel
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia

class PhilosophyActivity : BaseViewBindActivity<HistoryActivityPhilosophyBinding>() {

    val viewModel: PhilosophyViewModel by viewModels()
    /**
     * Becomes true on the first tab state (1, 2 or 3), so the lottie animation plays once rather
     * than on every tab switch.
     */
    var loaded = false

    companion object {
        const val TYPE_PHILOSOPHER = "philosopher"
        const val TYPE_BIG_QUESTION = "big_question"
        const val TYPE_LIFE = "life"
        private val TABS = listOf(TYPE_PHILOSOPHER, TYPE_BIG_QUESTION, TYPE_LIFE)

        /**
         * Launches with no extras, so createFragment passes null ids to PhilosopherFragment.
         */
        fun start(starter: ActivityContext) {
            ChannelEntranceManager.instance.recordClick(ChannelEnum.Philosophy)
            starter.startActivity(Intent(starter.context, PhilosophyActivity::class.java))
        }

        /**
         * These extra keys must match the ones createFragment reads back; either id may be null.
         */
        fun startWithIds(starter: ActivityContext, toPhilosopherId: String?, toSayingId: String?) {
            ChannelEntranceManager.instance.recordClick(ChannelEnum.Philosophy)
            val intent = Intent(starter.context, PhilosophyActivity::class.java)
            intent.putExtra("toPhilosopherId", toPhilosopherId)
            intent.putExtra("toSayingId", toSayingId)
            starter.startActivity(intent)
        }
    }

    override fun getTopbarID(): Int = R.id.topbar

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparentLight(this.window)
        topbar.setMainTitleTextColor(Color.WHITE)
        bind.tvWar.isSelected = true
        BarUtils.clearStatusBarLightIcons(this.window)
        // Observers are attached before startRefresh is called, so the handlers are in place
        // before the refresh runs.
        observeData()
        viewModel.startRefresh()
        // The labels map to states 1, 2 and 3, which observeData turns into the philosopher,
        // big-question and life tabs.
        bind.tvWar.setOnClickListener { viewModel.setStateIfChanged(1) }
        bind.tvMilitaryTechnology.setOnClickListener { viewModel.setStateIfChanged(2) }
        bind.tvCharacter.setOnClickListener { viewModel.setStateIfChanged(3) }
        topbar.setOnTopbarClickListener(object : PartClickListener {
            override fun onLeftPartClick() {
                onBackPressed()
            }

            override fun onRightPartClick() {
                AnalysisApi.clickShow(this@PhilosophyActivity, "topBar", "share")
                // The shared link is the mobile site base URL plus "/timebar", set through
                // musicUrl on a WEB-type request; the title, text and image come from resources.
                val shareRequest = ShareMedia.Builder(ShareMedia.TYPE.WEB).musicUrl(ServerUrls.getInstance().mobileSiteBaseUrl2 + "/timebar").text(ResUtils.getString(R.string.share_philosophy_desc)).title(ResUtils.getString(R.string.share_philosophy_title)).image(ResUtils.getBitmap(R.drawable.share_default_logo)).build()
                ShareDialogBuilder.forActivity(this@PhilosophyActivity).addShareChannels(ShareRequest(shareRequest)).show()
            }

            override fun onItemRefresh() {
            }

            override fun onRight2PartClick() {
            }
        })
    }

    override fun initDatas(savedInstanceState: Bundle?) {
    }

    /**
     * Only the philosopher tab reads the launch intent's ids. An unrecognised type falls back to a
     * detail fragment named "unKnow", although switchTab only passes values from TABS.
     */
    fun createFragment(type: String): Fragment {
        val fragment = when (type) {
            TYPE_PHILOSOPHER -> PhilosopherFragment.newInstance(intent.getStringExtra("toPhilosopherId"), intent.getStringExtra("toSayingId"))
            TYPE_BIG_QUESTION -> PhilosophyDetailFragment.newInstance("Issue")
            TYPE_LIFE -> PhilosophyDetailFragment.newInstance("Life")
            else -> PhilosophyDetailFragment.newInstance("unKnow")
        }
        return fragment
    }

    override fun onResume() {
        super.onResume()
        // Reports the page view on every resume, including returns from other screens.
        AnalysisApi.showPage(this, "allPhilosophy")
    }

    fun observeData() {
        viewModel.imageTime.observeInLifecycleNonNull(this) {
            bind.tvTime.text = it.toString()
        }
        viewModel.imageCount.observeInLifecycleNonNull(this) {
            bind.imgAll.setImageResource(it)
        }
        // Values outside 0 to 3 change nothing, and 0 neither switches tab nor changes the label
        // selection. For example, state 2 selects only the middle label, hides the overview image
        // and jump button, and switches to TYPE_BIG_QUESTION.
        viewModel.state.observeInLifecycleNonNull(this) {
            if (it == 0) {
                bind.imgAll.visibility = View.VISIBLE
                bind.imgJump.visibility = View.VISIBLE
            } else if (it == 1) {
                bind.tvWar.setSelected(true)
                bind.tvMilitaryTechnology.setSelected(false)
                bind.tvCharacter.setSelected(false)
                if (!loaded) {
                    loaded = true
                    bind.lottieAnim.playAnimation()
                }
                bind.imgAll.visibility = View.GONE
                bind.imgJump.visibility = View.GONE
                switchTab(TYPE_PHILOSOPHER)
            } else if (it == 2) {
                bind.tvWar.setSelected(false)
                bind.tvMilitaryTechnology.setSelected(true)
                bind.tvCharacter.setSelected(false)
                if (!loaded) {
                    loaded = true
                    bind.lottieAnim.playAnimation()
                }
                bind.imgAll.visibility = View.GONE
                bind.imgJump.visibility = View.GONE
                switchTab(TYPE_BIG_QUESTION)
            } else if (it == 3) {
                bind.tvWar.setSelected(false)
                bind.tvMilitaryTechnology.setSelected(false)
                bind.tvCharacter.setSelected(true)
                if (!loaded) {
                    loaded = true
                    bind.lottieAnim.playAnimation()
                }
                bind.imgAll.visibility = View.GONE
                bind.imgJump.visibility = View.GONE
                switchTab(TYPE_LIFE)
            }
        }
    }

    // Shows the fragment for the given tab and hides the others
    fun switchTab(type: String) {
        // A single transaction covers every tab, so the target is shown and the others are hidden
        // together.
        val transaction = supportFragmentManager.beginTransaction()
        for (tab in TABS) {
            if (tab == type) {
                val fragment = supportFragmentManager.findFragmentByTag(tab)
                if (fragment == null) {
                    // The fragment is added under its tab tag, so later calls find it by tag
                    // instead of creating a duplicate.
                    transaction.add(R.id.fl_container, createFragment(tab), tab)
                } else {
                    // A target that is already resumed is left alone, so selecting the current tab
                    // again queues nothing for it.
                    if (!fragment.isResumed) {
                        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                        transaction.show(fragment)
                    }
                }
            } else {
                val oldFragment = supportFragmentManager.findFragmentByTag(tab)
                // Only resumed fragments are capped. Dropping one to STARTED triggers its onPause,
                // which PhilosophyDetailFragment uses to end its module exposure.
                if (oldFragment != null && oldFragment.isResumed) {
                    transaction.setMaxLifecycle(oldFragment, Lifecycle.State.STARTED)
                    transaction.hide(oldFragment)
                }
            }
        }
        // commit schedules the transaction instead of running it at once, and it throws if called
        // after the activity's state has been saved.
        transaction.commit()
    }
}
