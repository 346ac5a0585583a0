/*
 * Shows a paged series of article detail pages, one ArticleDetailFragment for each ArticleID in a
 * TransData passed through the Intent. The companion launchers pack ids into the "transData"
 * extra, some with owner and audit-status flags. initDatas reads those extras back, and then
 * initViews builds the fragment list and hands it to the pager adapter. As pages are selected,
 * transData.data and fragments grow together, and the adapter reads that same list so its count
 * follows. Scores reported by pages are collected by id and returned as the activity result on
 * back press.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.binding.ActivityNewArticleBinding
import com.brimemex.dls.marble.common.view.nestedTransScroll.NestedTransScrollView
import com.bratelor.dls.marble.bean.Music
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ArticleID
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ScoreInfo
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.translationScroll.TransData
import com.brimemex.dls.marble.moudle.translationScroll.TransDataOne
import com.brimemex.dls.marble.moudle.tts.model.TtsDataManager
import com.brimemex.dls.marble.moudle.webview.ui.CountHolder
import app.core.UserSession
import app.loadmore.LoadMoreFooter
import app.loadmore.PreLoadHeader
import org.greenrobot.eventbus.EventBus
import app.video.state.PlayerManager
import app.share2.ShareDialogBuilder
import app.share.menu.ArticleOperations
import app.share.menu.ValueHolder
import tts.TtsAudio

class NewArticleActivity : BaseViewBindActivity<ActivityNewArticleBinding>() {

    companion object {

        /**
         * Passes the whole TransData, so the pager opens on its position and keeps its requester
         * for paging. The caller receives the scores list that onBackPressed sets.
         */
        @JvmStatic
        fun actionStartForResult(
            starter: ActivityContext,
            requestCode: Int,
            transData: TransData<ArticleID>
        ) {
            val intent = Intent(starter.context, NewArticleActivity::class.java)
            intent.putExtra("transData", transData)
            starter.startActivityForResult(intent, requestCode)
        }

        /**
         * Only the first string of the given data is used, as the article id.
         */
        @JvmStatic
        fun actionStartByArticleId(
            starter: ActivityContext,
            transData: TransDataOne<String>
        ) {
            val intent = Intent(starter.context, NewArticleActivity::class.java)
            val ids = ArticleID()
            ids.articleId = transData.data.first()
            intent.putExtra("transData", TransDataOne(ids))
            starter.startActivity(intent)
        }

        /**
         * A non-blank itemId makes initViews build the page with newInstanceWithItem. A null or
         * blank itemId falls back to newInstance.
         */
        @JvmStatic
        fun actionStartByArticleId(
            starter: ActivityContext,
            articleId: String,
            itemId: String? = null
        ) {
            val intent = Intent(starter.context, NewArticleActivity::class.java)
            val ids = ArticleID()
            ids.articleId = articleId
            ids.itemId = itemId
            intent.putExtra("transData", TransDataOne(ids))
            starter.startActivity(intent)
        }

        /**
         * isOwner is stored, but only the UGC branch of the share menu reads it, so for an
         * article-id launch it has no effect in this class.
         */
        @JvmStatic
        fun actionStartByArticleId(
            starter: ActivityContext,
            articleId: String,
            isOwner: Boolean
        ) {
            val intent = Intent(starter.context, NewArticleActivity::class.java)
            val ids = ArticleID()
            ids.articleId = articleId
            intent.putExtra("transData", TransDataOne(ids))
            intent.putExtra("isOwner", isOwner)
            starter.startActivity(intent)
        }

        /**
         * Sets only ugcId, so initViews builds the page through newInstanceWithUgc.
         */
        @JvmStatic
        fun actionStartByUGCId(starter: ActivityContext, ugcId: String) {
            val intent = Intent(starter.context, NewArticleActivity::class.java)
            val ids = ArticleID()
            ids.ugcId = ugcId
            intent.putExtra("transData", TransDataOne(ids))
            starter.startActivity(intent)
        }

        /**
         * Only an auditStatus equal to "WAIT" hides the owner's delete option; the default value
         * does not.
         */
        @JvmStatic
        fun actionStartByUGCId(
            starter: ActivityContext,
            transData: TransDataOne<String>,
            isOwner: Boolean = false,
            auditStatus: String = ""
        ) {
            val intent = Intent(starter.context, NewArticleActivity::class.java)
            val ids = ArticleID()
            ids.ugcId = transData.data.first()
            intent.putExtra("transData", TransDataOne(ids))
            intent.putExtra("isOwner", isOwner)
            intent.putExtra("auditStatus", auditStatus)
            starter.startActivity(intent)
        }

    }

    /**
     * Set in initDatas from the intent. Paging appends new ids to its data list.
     */
    lateinit var transData: TransData<ArticleID>
    /**
     * Index-aligned with transData.data: page i shows the fragment for transData.data[i], so both
     * lists must always be appended together.
     */
    lateinit var fragments: MutableList<ArticleDetailFragment>

    private var isOwner = false
    private var auditStatus = ""

    /**
     * Keyed by ScoreInfo.id, so a later putScore with the same id replaces the earlier entry.
     */
    private val scores = HashMap<String, ScoreInfo>()

    override fun initDatas(savedInstanceState: Bundle?) {
        // Unchecked cast. A launch without the "transData" extra fails here, because null can't be
        // cast to the non-null type.
        transData = intent.getSerializableExtra("transData") as TransData<ArticleID>
        isOwner = intent.getBooleanExtra("isOwner", false)
        auditStatus = intent.getStringExtra("auditStatus") ?: ""
    }

    override fun initViews(savedInstanceState: Bundle?) {
        bind.imgBack.setOnClickListener {
            onBackPressed()
        }
        bind.imgMore.setOnClickListener {
            AnalysisApi.clickShow(this, "topBar", "sharePanel")
            // The pager's current index picks both the ids and the fragment, which is correct only
            // while the two lists stay aligned.
            val index = bind.transition.currentIndex
            val ids = transData.data[index]
            val fragment = fragments[index]
            val builder = ShareDialogBuilder.forActivity(this)
            // A null or empty ugcId counts as not UGC here.
            val isUGC = !ids.ugcId.isNullOrEmpty()
            val shareType = if (isUGC) 1 else 2
            if (isUGC) {
                builder.addCallback {
                    // Each share callback result is posted on the EventBus wrapped in a
                    // CountHolder.
                    EventBus.getDefault().post(CountHolder(it))
                }
                // The owner may delete the article unless its audit status is "WAIT"
                if (isOwner && auditStatus != "WAIT") {
                    builder.addOption(
                        ids.ugcId,
                        shareType,
                        fragment.getEditType() == 1,
                        object : ArticleOperations.DeleteDialogListener {
                            override fun onDeleteSuccess() {
                                // Deletion finishes without going through onBackPressed, so no
                                // scores result is set on this path.
                                finish()
                                EventBus.getDefault().post(ValueHolder(1))
                            }
                        })
                }
            } else if (!UserSession.getInstance().isYoungModeOpen()) {
                builder
                    .addContentWithTitle(ContentType.ARTICLE, ids.articleId, "")
                    .addCallback { EventBus.getDefault().post(CountHolder(it)) }
                    .addLinkWithCallback("ugcArticle", ids.articleId) {
                        fragment.refreshArticle()
                    }
            } else {
                builder.addCallback {
                    EventBus.getDefault().post(CountHolder(it))
                }.addLinkWithCallback("ugcArticle", ids.articleId) {
                    fragment.refreshArticle()
                }
            }
            builder.show()
        }
        // A non-null ugcId, even an empty one, selects the UGC fragment. Otherwise a blank itemId
        // selects newInstance; for example, ugcId null with itemId " " gives
        // newInstance(articleId).
        fragments = transData.data.map {
            it.ugcId?.let { ugcId -> ArticleDetailFragment.newInstanceWithUgc(ugcId) }
                ?: if (it.itemId.isNullOrBlank()) {
                    ArticleDetailFragment.newInstance(it.articleId)
                } else {
                    ArticleDetailFragment.newInstanceWithItem(it.articleId, it.itemId)
                }
        }.toMutableList()
        bind.transition.header = PreLoadHeader()
        bind.transition.footer = LoadMoreFooter()
        // The adapter keeps a reference to this same list, so fragments appended later raise its
        // count without a new adapter.
        bind.transition.adapter = ArticlePagerAdapter(fragments, supportFragmentManager)
        // transData.position is the index the pager opens on, and it must be a valid index into
        // fragments.
        bind.transition.currentIndex = transData.position
        bind.transition.pageScrollListener = object : NestedTransScrollView.PageScrollListener {

            override fun onPageSelected(position: Int) {
                fragments[position].let {
                    updateTtsButton(it.getIsShowTts(), it.getTtsAudio())
                }
                // Load the next batch of articles as pages are selected
                if (transData.dataRequester.hasMoreData()) {
                    // Passes the number of ids already loaded; with 10 loaded, 10 is passed. Every
                    // page selection asks again for as long as hasMoreData is true.
                    transData.dataRequester.requestNextData(transData.data.size) {
                        appendArticles(this@NewArticleActivity, it)
                    }
                }
            }

            // Appends to transData.data and fragments in the same order so page indices stay
            // aligned. New entries always go through newInstanceWithItem, whatever their ugcId or
            // itemId.
            private fun appendArticles(activity: NewArticleActivity, list: List<ArticleID>) {
                activity.transData.data.addAll(list)
                val fragments = activity.fragments
                fragments.addAll(
                    list.map { ArticleDetailFragment.newInstanceWithItem(it.articleId, it.itemId) })
            }
        }
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun onBackPressed() {
        val data = Intent()
        // The map values are copied into an ArrayList so they can be carried in the Intent.
        data.putExtra("scores", ArrayList<ScoreInfo?>(scores.values))
        // The result is set before super.onBackPressed so it is in place when the activity
        // finishes.
        setResult(RESULT_OK, data)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Mutes the shared player while the activity is paused; onResume unmutes it.
        PlayerManager.getInstance().setMuted(true)
    }

    override fun onResume() {
        // Reports the article at transData.position, which is the page the activity opened on, not
        // bind.transition.currentIndex. A null articleId, as in a UGC-only launch, skips the
        // report.
        transData.data[transData.position].articleId?.let {
            AnalysisApi.showPage(this, "knowledgeNodeArticle", "articleID", it)
        }
        PlayerManager.getInstance().setMuted(false)
        super.onResume()
    }

    fun getGotoEditText(): TextView {
        return bind.tvGotoEdit
    }

    fun isCurrentFragment(fragment: ArticleDetailFragment): Boolean {
        return try {
            // Identity comparison against the fragment at the pager's current index.
            fragments[bind.transition.currentIndex] === fragment
        } catch (ignore: Throwable) {
            false
        }
    }

    fun putScore(info: ScoreInfo) {
        scores[info.id] = info
    }

    fun updateTtsButton(show: Boolean, ttsAudio: TtsAudio?) {
        // Visibility is applied before the null check, so show true with no audio still displays
        // the button.
        bind.imgTts.visibility = if (show) View.VISIBLE else View.GONE
        if (ttsAudio == null) {
            // Returning here leaves in place whatever click listener an earlier page set.
            return
        }
        bind.imgTts.setOnClickListener {
            AnalysisApi.trackItem("", "ttsButton")
            val music = Music()
            music.id = ttsAudio.id
            music.url = ttsAudio.url
            music.name = ttsAudio.title
            // Duration is converted with toInt. The title falls back to "" only for setMusic's
            // third argument, while music.name keeps a null title.
            music.duration = ttsAudio.duration.toInt()
            TtsDataManager.setMusic(music, true, ttsAudio.title ?: "")
        }
    }

    // Only the current page's fragment is RESUMED; the other attached pages are capped at STARTED.
    // NestedTransScrollView adds the pages' fragments and switches the primary one within the
    // transaction opened by startUpdate.
    class ArticlePagerAdapter(
        val fragments: List<Fragment>,
        val fragmentManager: FragmentManager
    ) : NestedTransScrollView.PageAdapter() {

        /**
         * Set only between startUpdate and finishUpdate; outside that window every
         * transaction?. call does nothing.
         */
        var transaction: FragmentTransaction? = null
        /**
         * Cleared only in destroyPage, when the page it matches is removed.
         */
        var primaryFragment: Fragment? = null

        override fun getCount(): Int {
            return fragments.size
        }

        override fun destroyPage(container: ViewGroup, view: View, position: Int) {
            // fragments[position] must exist. The removal is queued and takes effect when
            // finishUpdate commits.
            transaction?.remove(fragments[position])
            // Clearing this lets a later update raise the page to RESUMED again.
            if (primaryFragment == fragments[position]) {
                primaryFragment = null
            }
        }

        override fun finishUpdate() {
            // Commits synchronously and allows state loss, so page changes after
            // onSaveInstanceState still apply. The field is then cleared, so stray calls do
            // nothing.
            transaction?.commitNowAllowingStateLoss()
            transaction = null
        }

        override fun startUpdate() {
            // A second startUpdate before finishUpdate replaces the uncommitted transaction.
            transaction = fragmentManager.beginTransaction()
        }
    }
}
