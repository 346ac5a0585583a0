/*
 * Shows a contributor ranking screen. loadData asks HomeViewModel for contribution data and a
 * hot-topic list, and three LiveData observers draw the current user's card, the ranked
 * contributor list and the topic list as results arrive. The contribution observer also keeps the
 * subtitle, rule text, list and user entry in fields. The help sheet and the share preview read
 * those fields later, so both stay mostly empty until the first result. Logging in triggers a
 * fresh load, and the share icon and the user card send signed-out users to AuthActivity instead.
 */
package com.brimemex.dls.marble.moudle.ugc.list

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContributorBoardListBinding
import app.core.UserSession
import app.ui.list.ContributorListAdapter
import app.ui.list.HotTopicAdapter
import app.util.BarUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.editor.bean.TopicTop
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.dialog.CommonBottomSheetFragment
import com.brimemex.dls.marble.common.dialog.ShareImageDialog
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.homepage.square.topic.TopicMainActivity
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import contribution.UserContribution
import viewmodel.topic.HomeViewModel

/**
 * 贡献者列表
 */
class ContributorListActivity : BaseViewBindActivity<ContributorBoardListBinding>() {

    companion object {
        /**
         * Spacing between hot-topic rows in dp, turned into pixels in showTopicList.
         */
        private const val SPACING_DP = 8

        fun startActivity(context: Context) {
            val intent = Intent(context, ContributorListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getTopbarID(): Int = 0

    private val viewModel: HomeViewModel by viewModels()

    private val pageName = "contributionListPage"

    /**
     * These four fields are filled only by the contribution observer and stay null until its first
     * emission; ShareContent and the help sheet read them afterwards.
     */
    private var contributionList: List<UserContribution>? = null
    private var userContribution: UserContribution? = null
    private var ruleDescription: String? = null
    private var subTitle: String? = null

    override fun initDatas(savedInstanceState: Bundle?) {
        loadData()

        // subTitle is assigned before showUserContribution runs because that method reads the
        // field to build the update label; swapping the order would show the previous emission's
        // subtitle.
        viewModel.contribution.observe(this, {
            subTitle = it.subTitle
            ruleDescription = it.ruleDescription
            showUserContribution(it.userContribution)
            showContributionList(it.contributionList)
        })

        viewModel.topicHotList.observe(this, {
            showTopicList(it)
        })

        viewModel.pageStatus.observe(this, {
            // Only a status of -1 is acted on here; every other value is ignored by this screen.
            if (it == -1) {
                showError()
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)

        bind.iconBack.setOnClickListener {
            finish()
        }

        bind.iconShare.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "share")
            // A signed-out user gets the login screen and no share dialog.
            if(!UserSession.getInstance().hasUserInfo()) {
                AuthActivity.start(this)
            } else {
                ShareImageDialog("0", ShareContent(this)).show(supportFragmentManager, "share")
            }
        }

        bind.iconQuestion.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "explain")
            // The help sheet shows the loaded rule text only when ruleDescription is non-null;
            // before data arrives the layout's own text stays.
            CommonBottomSheetFragment.Builder(R.layout.dialog_board_list_help)
                .setOnViewReady { view, dialog ->
                    ruleDescription?.let {
                        (view.findViewById(R.id.rule_description) as TextView?)?.text = it
                    }
                    view.findViewById<TextView>(R.id.tv_close).setOnClickListener {
                        dialog.dismiss()
                    }
                    true
                }.build().show(supportFragmentManager, "helper")
        }

        bind.frameOrange.setOnClickListener {
            if(!UserSession.getInstance().hasUserInfo()) {
                AuthActivity.start(this)
                // The analytics state is "0" for a signed-out tap and "1" for a signed-in tap.
                AnalysisApi.clickModItem(this, "", "mineContribution", "state", "0")
            } else {
                val userInfo = UserSession.getInstance().getUserInfo()
                PersonV2Activity.launch(this, userInfo?.userId)
                AnalysisApi.clickModItem(this, "", "mineContribution", "state", "1")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showPage(this, pageName)
    }

    /**
     * Reloads both requests so the user's own entry matches the account that just signed in.
     */
    override fun onUserLogin(userInfo: UserInfo) {
        loadData()
    }

    private fun loadData() {
        viewModel.loadContribution()

        viewModel.loadTopicHotList(1901)
    }

    private fun showContributionList(list: List<UserContribution>?) {
        list?.let {
            contributionList = it
            // Each emission builds a new adapter and sets the layout manager again, replacing
            // whatever the list showed before.
            ContributorListAdapter(it).let { listAdapter ->
                bind.rvContent.isNestedScrollingEnabled = false
                bind.rvContent.setHasFixedSize(true)
                val gridLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                bind.rvContent.layoutManager = gridLayoutManager
                // Observers can fire more than once, so the decoration is added only when none
                // exists; otherwise spacing would stack up on each emission.
                if (bind.rvContent.itemDecorationCount == 0) {
                    val spaceItemDecorationH = 0
                    val spaceItemDecorationV = ResUtils.dpToPxInt(24f)
                    // Both the second and third arguments get 24dp here, while the topic list and
                    // the share preview pass 0 as the second argument.
                    val itemDecoration = SpaceItemDecoration(spaceItemDecorationH, ResUtils.dpToPxInt(24f), spaceItemDecorationV)
                    bind.rvContent.addItemDecoration(itemDecoration)
                }
                bind.rvContent.adapter = listAdapter

                listAdapter.setOnItemClickListener { _, _, item ->
                    AnalysisApi.clickModItem(this, "", "user")
                    // authorId is turned into a string before PersonV2Activity.launch gets it.
                    PersonV2Activity.launch(context, item.authorId.toString())
                }
            }
        }
    }

    private fun showUserContribution(user: UserContribution?) {
        userContribution = user
        if (!subTitle.isNullOrBlank()) {
            // A null or blank subtitle leaves the label's existing text untouched.
            bind.tvUpdate.text = "| $subTitle"
        }

        // With no user entry, the score and rank views are hidden, and the nickname keeps whatever
        // text it had.
        if (user == null) {
            bind.tvScoreName.visibility = View.GONE
            bind.tvScore.visibility = View.GONE
            bind.line1.visibility = View.GONE
            bind.tvRank.visibility = View.GONE
        } else {
            bind.tvScoreName.visibility = View.VISIBLE
            bind.tvScore.visibility = View.VISIBLE
            bind.line1.visibility = View.VISIBLE
            bind.tvRank.visibility = View.VISIBLE

            bind.tvNickname.text = user.authorName
            bind.tvScore.text = user.score.toString()
            // The range 1..500 is inclusive: rank 37 gives the numbered label, while 0 or 501
            // gives the unranked label.
            bind.tvRank.text = if (user.rank in 1..500) {
                "第${user.rank}名"
            } else {
                "暂无排名"
            }
        }
    }

    private fun showTopicList(list: List<TopicTop>?) {
        list?.let {
            bind.rvTopic.isNestedScrollingEnabled = false
            bind.rvTopic.setHasFixedSize(true)
            val gridLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            bind.rvTopic.layoutManager = gridLayoutManager
            if (bind.rvTopic.itemDecorationCount == 0) {
                val spaceItemDecorationH = 0
                val spaceItemDecorationV = ResUtils.dpToPxInt(SPACING_DP.toFloat())
                val itemDecoration = SpaceItemDecoration(spaceItemDecorationH, 0, spaceItemDecorationV)
                bind.rvTopic.addItemDecoration(itemDecoration)
            }
            // A topic tap opens TopicMainActivity with the topic id and logs that id as topicID.
            HotTopicAdapter(it).let { listAdapter ->
                listAdapter.setOnItemClickListener { _, _, topic ->
                    TopicMainActivity.launch(context, topic.id)
                    AnalysisApi.clickModItem(this, "", "topic", "topicID", topic.id.toString())
                }
                bind.rvTopic.adapter = listAdapter
            }
        }
    }

    /**
     * Supplies ShareImageDialog with a preview view built from the activity's cached list and user
     * entry, plus a QR image view, an address and a fixed size.
     */
    private class ShareContent(val activity: ContributorListActivity) : ShareImageDialog.ShareImageSource {

        private var contentView: View? = null

        override fun getPreviewView(): View? {
            // Each call inflates a new layout and replaces contentView, so getPreviewImage returns
            // the image view of the latest preview, or null if this method has not run yet.
            contentView = LayoutInflater.from(activity.context).inflate(R.layout.dialog_contribution_list_share, null)
            val rootView = contentView ?: return null
            var list = activity.contributionList
            if (list != null) {
                // The share image is capped at four entries: seven cached entries give the first
                // four, and three give all three. subList returns a view over the cached list, not
                // a copy.
                list = if (list.size > 4) {
                    list.subList(0, 4)
                } else {
                    list.subList(0, list.size)
                }
                val recyclerView = rootView.findViewById<RecyclerView>(R.id.rv_content)
                ContributorListAdapter(list).let { listAdapter ->
                    listAdapter.setHideCertificate(true)

                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.setHasFixedSize(true)
                    val gridLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    recyclerView.layoutManager = gridLayoutManager
                    // The view was just inflated, so the count is 0 here and 16dp row spacing is
                    // always added.
                    if (recyclerView.itemDecorationCount == 0) {
                        val spaceItemDecorationH = 0
                        val spaceItemDecorationV = ResUtils.dpToPxInt(16f)
                        val itemDecoration = SpaceItemDecoration(spaceItemDecorationH, 0, spaceItemDecorationV)
                        recyclerView.addItemDecoration(itemDecoration)
                    }
                    recyclerView.adapter = listAdapter
                }
            }

            val tvNickname = rootView.findViewById<TextView>(R.id.tv_nickname)
            val tvScoreName = rootView.findViewById<TextView>(R.id.tv_score_name)
            val tvScore = rootView.findViewById<TextView>(R.id.tv_score)
            val line1 = rootView.findViewById<View>(R.id.line1)
            val tvRank = rootView.findViewById<TextView>(R.id.tv_rank)
            // A null user hides the score and rank rows in the preview; otherwise the same 1..500
            // rank rule as on screen picks the label.
            activity.userContribution.let { user ->
                if (user == null) {
                    tvScoreName.visibility = View.GONE
                    tvScore.visibility = View.GONE
                    line1.visibility = View.GONE
                    tvRank.visibility = View.GONE
                } else {
                    tvNickname.text = user.authorName
                    tvScore.text = user.score.toString()
                    tvRank.text = if (user.rank in 1..500) {
                        "第${user.rank}名"
                    } else {
                        "暂无排名"
                    }
                }
            }

            return rootView
        }

        override fun getPreviewImage(): ImageView? {
            return contentView?.findViewById(R.id.iv_qr_code)
        }

        override fun getImageUrl(): String {
            // A fixed address passed to the dialog as the image URL.
            return "https://www.app-site.example/staticPage/download/m_site"
        }

        override fun getPreviewSize(): Pair<Int, Int> {
            // The preview is 320 by 476 dp, turned into pixels.
            return Pair(ResUtils.dpToPxInt(320f), ResUtils.dpToPxInt(476f))
        }

        override fun getContentRect(): Rect? {
            // Returns null, so no content rectangle is given to the dialog.
            return null
        }

    }

}
