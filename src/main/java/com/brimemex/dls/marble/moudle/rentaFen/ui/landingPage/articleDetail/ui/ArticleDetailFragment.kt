/*
 * Shows one article, regular or UGC, as a single RecyclerView built from concatenated adapters. In
 * order these are a header, the article body, a middle block with score, sources, editors and an
 * ad, and comment sections that are added or removed as comments arrive. loadData reads the id
 * arguments and creates both view models; initViews then builds the adapters and observes
 * view-model LiveData, so each render method runs whenever its value changes. The bottom bar
 * drives favor, like and comment actions and sends users who are not logged in to the auth screen
 * first. Comments are written in a bottom input dialog, whose image path asks for read permission,
 * picks photos and hands over to a comment editing fragment.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui

import app.util.ResUtils
import app.binding.NewArticleBinding
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.UserSession
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.applyDifferAsync
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.initDiffer
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.ShareImageUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeData
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.common.permission.PermissionFail
import com.brimemex.dls.marble.common.permission.readImagePermissions
import com.brimemex.dls.marble.event.PublishEvent
import com.brimemex.dls.marble.moudle.ad.AdUtils
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.bean.CommunityCommentBean
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ScoreInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm.ArticleDetailViewModel
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm.CommentListSecondViewModel
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.JoinEditUserActivity
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.webview.ui.CountHolder
import app.loading.LoadingDialogManager
import admodel.AdInfo
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ArticleDetail
import textspan.SuffixClickableSpan
import comment.dialog.CommentDialogController
import tts.TtsAudio
import image3.ImageLoader
import image3.*
import app.follow.FollowService
import app.community3.ContentAdapter
import app.community3.PostCommentAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

class ArticleDetailFragment : BaseViewBindFragment<NewArticleBinding>() {

    companion object {

        /**
         * Builds a fragment for a regular article; loadData treats the "id" argument as required
         * when no "ugcId" is present.
         */
        fun newInstance(articleId: String): ArticleDetailFragment {
            val fragment = ArticleDetailFragment()
            val bundle = Bundle()
            bundle.putString("id", articleId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Same as newInstance but also stores "itemId", which refreshArticleAuditView needs before
         * it hides the activity's edit entry.
         */
        fun newInstanceWithItem(articleId: String, itemId: String): ArticleDetailFragment {
            return ArticleDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("id", articleId)
                    putString("itemId", itemId)
                }
            }
        }

        /**
         * Builds a fragment for a UGC article; because loadData checks "ugcId" first, this
         * argument alone switches the whole screen into UGC mode.
         */
        fun newInstanceWithUgc(ugcId: String): ArticleDetailFragment {
            val fragment = ArticleDetailFragment()
            val bundle = Bundle()
            bundle.putString("ugcId", ugcId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Last article delivered by the view model; null until the first successful load, which is why
     * getEditType falls back to a default.
     */
    private var article: ArticleDetail? = null
    /**
     * Assigned in loadData from either "id" or "ugcId"; reading it before that throws because it
     * is lateinit.
     */
    private lateinit var articleId: String
    private var itemId: String? = null

    //是否是ugc文章，默认是普通文章
    private var isUgc = false

    /**
     * Kept so onActivityResult can clear and close the main input after handing the draft to the
     * image comment editor.
     */
    private var commentInputDialog: CommentDialogController? = null
    /**
     * Both view models are created in loadData, and initViews reads them, so initViews depends on
     * loadData having run first.
     */
    private lateinit var articleViewModel: ArticleDetailViewModel
    private lateinit var commentViewModel: CommentListSecondViewModel
    private var isShowTts: Boolean = false//控制展示是否要展示tts
    private var ttsAudio: TtsAudio? = null//tts地址


    /**
     * Request codes for onActivityResult: photo picking leads to the comment editor, and returning
     * from the comment list activity refreshes comments.
     */
    private val requestCodePhoto = 1
    private val requestCodeLogin = 2
    /**
     * Text typed before choosing images, saved in onChooseImage and passed into
     * CommentEditFragment with the picked photos.
     */
    private var draftComment = ""

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged", "SetTextI18n", "DefaultLocale")
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        // Item animations are turned off, so comment sections and ad visibility change in place
        // without default add or remove animations.
        val contentRecycler = bind.recyclerView
        contentRecycler.itemAnimator = null
        contentRecycler.layoutManager = LinearLayoutManager(context)
        val topViewAdapter = SingleViewAdapter(contentRecycler, R.layout.layout_new_article_top)
        val concatAdapter = ConcatAdapter2()
        contentRecycler.adapter = concatAdapter
        // Adapter order is header, article content, middle block; initCommentList appends the
        // comment sections after these once comments arrive.
        concatAdapter.addAdapter(topViewAdapter)
        val contentAdapter = ContentAdapter(getArticleId())
        val middleAdapter = SingleViewAdapter(
            contentRecycler,
            R.layout.layout_new_article_center
        )
        concatAdapter.addAdapter(contentAdapter)
        concatAdapter.addAdapter(middleAdapter)
        initCommentList(concatAdapter, contentAdapter)

        // Header and middle views are found once here and passed on to the render methods, so
        // those methods never look them up again.
        val mTitleTv = topViewAdapter.findViewById<TextView>(R.id.tv_title)
        val mAuthorImg = topViewAdapter.findViewById<UserPortraitView>(R.id.img_author)
        val mAuthorTv = topViewAdapter.findViewById<TextView>(R.id.tv_author)
        val mFollowBtn = topViewAdapter.findViewById<Button>(R.id.btn_follow)
        val mWorldNumberTv = topViewAdapter.findViewById<TextView>(R.id.tv_num_world)
        val mReadTimeTv = topViewAdapter.findViewById<TextView>(R.id.tv_read_time)
        val mReferTv: TextView = middleAdapter.findViewById(R.id.tv_refer)
        val scoreGroup = middleAdapter.findViewById<Group>(R.id.group)
        val mEditorTv = middleAdapter.findViewById<TextView>(R.id.tv_editors)
        val scoreTv = middleAdapter.findViewById<TextView>(R.id.tv_score)
        val scoreNumberTv = middleAdapter.findViewById<TextView>(R.id.tv_num_of_score)
        val scoreRatingBar = middleAdapter.findViewById<RatingBar>(R.id.rating_score)
        val scoreStateTv = middleAdapter.findViewById<TextView>(R.id.score_state)
        //UGC页面没有相关数据
        if (isUgc) {
            scoreGroup.visibility = View.GONE
            mReferTv.visibility = View.GONE
        }

        //是否青少年模式
        val userSession = UserSession.getInstance()
        // In teen mode the teenModeShow view is made invisible; the count renderers repeat this
        // check each time they update.
        if (userSession.isYoungModeOpen()) {
            bind.teenModeShow.visibility = View.INVISIBLE
        }

        // For a user who is not logged in, every touch is consumed so the rating cannot change,
        // and only ACTION_DOWN opens auth, which avoids one launch per move event.
        scoreRatingBar.setOnTouchListener { v, event ->
            if (!UserSession.getInstance().isLoggedIn) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    AuthActivity.startAuthTransparent(v.context)
                }
                return@setOnTouchListener true
            }
            false
        }
        // Only user changes are saved, so renderScore setting the rating from server data does not
        // send a score back. Stars become a 0–10 score: 3.5 stars gives 7.
        scoreRatingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser) {
                articleViewModel.saveScore((rating * 2).roundToInt())
            }
        }

        bind.imgFavor.setOnClickListener {
            // Ignores taps until the favor state has loaded. The analytics value is "1" when the
            // tap is meant to add a favorite and "0" when it removes one.
            val favored = articleViewModel.favor.value ?: return@setOnClickListener
            AnalysisApi.clickModItem(this, "bottomBar", "collect", "clickMode", if (favored) "0" else "1")
            if (UserSession.getInstance().isLoggedIn()) {
                articleViewModel.setFavor(!favored)
            } else {
                AuthActivity.startAuthTransparent(requireActivity())
            }
        }

        bind.imgLike.setOnClickListener {
            // Same pattern as the favor button: no action until like state is known, and analytics
            // records the intended new state before the login check.
            val liked = articleViewModel.like.value ?: return@setOnClickListener
            AnalysisApi.clickModItem(this, "bottomBar", "like", "clickMode", if (liked) "0" else "1")
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.startAuthTransparent(requireActivity())
            } else {
                articleViewModel.toggleLike()
            }
        }

        bind.imgShare.setOnClickListener {
        }
        // The article, state and ad observers run for both modes; the score, like, like count,
        // commit, comment count and favor observers below are registered only for regular
        // articles.
        articleViewModel.article.observeData(this) {
            renderArticle(
                contentAdapter,
                mTitleTv,
                mAuthorImg,
                mAuthorTv,
                mFollowBtn,
                mWorldNumberTv,
                mReadTimeTv,
                topViewAdapter,
                mEditorTv,
                mReferTv,
                it
            )
        }
        if (!isUgc) {
            articleViewModel.scoreInfo.observeData(this) {
                renderScore(scoreNumberTv, scoreTv, scoreRatingBar, scoreStateTv, it)
            }
        }
        if (!isUgc) {
            articleViewModel.like.observeData(this) {
                renderLiked(it)
            }
        }
        if (!isUgc) {
            articleViewModel.likeCount.observeData(this) {
                renderLikeCount(it)
            }
        }
        if (!isUgc) {
            articleViewModel.scoreState.observeData(this) {
                onCommitResult(it)
            }
        }
        if (!isUgc) {
            articleViewModel.commentCount.observeData(this) {
                renderCollectCount(it)
            }
        }
        if (!isUgc) {
            articleViewModel.favor.observeData(this) {
                renderCollected(it)
            }
        }
        // The view model's state number picks the base page state in renderState.
        articleViewModel.state.observeData(this) {
            renderState(it)
        }

        articleViewModel.ad.observeData(this) {
            renderAd(middleAdapter, this, it)
        }

    }

    override fun loadData(savedInstanceState: Bundle?) {
        // "ugcId" takes precedence over "id"; if neither is present the !! on articleId throws.
        val articleId = requireArguments().getString("id")
        val ugcId = requireArguments().getString("ugcId")
        if (null != ugcId) {
            setArticleId(ugcId)
            isUgc = true
        } else {
            setArticleId(articleId!!)
            isUgc = false
        }
        itemId = requireArguments().getString("itemId")
        articleViewModel = ViewModelProvider(this).get(ArticleDetailViewModel::class)
        // Scoped to the activity and keyed by article id, so each article fragment in the same
        // activity gets its own comment view model, shared with anything else there that uses the
        // same key.
        commentViewModel = ViewModelProvider(requireActivity()).get(
            getArticleId(),
            CommentListSecondViewModel::class.java
        )
        // Six per page is one more than the five comments shown inline, so the comment list
        // observer can tell there are more and add the "see all" footer.
        commentViewModel.pageSize = 6
        // UGC articles load only the article; comments are loaded only for regular articles.
        if (isUgc) {
            articleViewModel.loadUgcArticle(getArticleId())
        } else {
            articleViewModel.loadArticleById(getArticleId())
            commentViewModel.loadComments(getArticleId(), "ugcArticle")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The photo list comes back under "photo_list"; a non-empty list opens CommentEditFragment
        // over R.id.container with the saved draft, then clears and closes the input dialog.
        if (requestCode == requestCodePhoto && data != null && data.hasExtra("photo_list")) {
            val photoList = data.getSerializableExtra("photo_list") as ArrayList<PhotoInfo>
            if (photoList.isNotEmpty()) {
                val replaceFragment = CommentEditFragment.newInstance(
                    getArticleId(),
                    draftComment,
                    photoList
                )
                parentFragmentManager.beginTransaction().setCustomAnimations(
                    R.anim.bottom_in,
                    0,
                    0,
                    R.anim.bottom_out
                )
                    .replace(R.id.container, replaceFragment)
                    .addToBackStack(null)
                    .commit()
                commentInputDialog?.setText("")
                commentInputDialog?.dismiss()
            }

        } else if (requestCode == requestCodeLogin) {
            // The comment list activity is started with requestCodeLogin, so returning from it
            // reloads the inline comments whatever the result code.
            commentViewModel.refreshComments()
        }
    }

    override fun onPause() {
        super.onPause()
        val scrollRange = bind.recyclerView.computeVerticalScrollRange()
        val scrollExtent = bind.recyclerView.computeVerticalScrollExtent()
        val scrollOffset = bind.recyclerView.computeVerticalScrollOffset()
        // Fraction of content seen at the bottom of the viewport. For example, range 3000, extent
        // 1000 and offset 500 give (1000 + 500) / 3000 = 0.5.
        val readProgress = (scrollExtent + scrollOffset).toFloat() / scrollRange

        AnalysisApi.endModShow(
            requireActivity(), "content", "readProgress",
            readProgress.toString()
        )
    }

    override fun onResume() {
        super.onResume()
        // Exposure is logged on every resume. The audit view is refreshed here because
        // refreshArticleAuditView acts only while the fragment is resumed.
        AnalysisApi.exposeMod(requireActivity(), "content", "articleID", getArticleId())
        refreshArticleAuditView()
    }

    override fun onUserLogin(userInfo: UserInfo?) {
        super.onUserLogin(userInfo)
        // After login, user-specific data such as like, favor and score state is reloaded with the
        // article, and comments are refreshed.
        articleViewModel.loadArticle()
        commentViewModel.refreshComments()
    }

    override fun showContent() {
        super.showContent()
        // Analytics calls are skipped when the fragment is detached and has no activity.
        val activity = activity
        if (activity != null) {
            AnalysisApi.endModShow(activity, "empty")
            AnalysisApi.endModShow(activity, "error")
        }
    }

    override fun showError() {
        super.showError()
        val activity = activity
        if (activity != null) {
            AnalysisApi.endModShow(activity, "empty")
            AnalysisApi.exposeMod(activity, "error")
        }
    }


    /**
     * Falls back to 1 until an article has loaded.
     */
    fun getEditType() = article?.editType ?: 1

    fun getArticleId(): String {
        return articleId
    }

    fun getItemId(): String? {
        return itemId
    }

    fun setItemId(itemId: String?) {
        this.itemId = itemId
    }

    /**
     * Public entry point for the host to re-query favor state from the view model.
     */
    fun refreshFavorState() {
        articleViewModel.fetchFavorState()
    }

    private fun renderArticle(
        contentAdapter: ContentAdapter,
        mTitleTv: TextView,
        mAuthorImg: UserPortraitView,
        mAuthorTv: TextView,
        mFollowBtn: Button,
        mWorldNumberTv: TextView,
        mReadTimeTv: TextView,
        topViewAdapter: SingleViewAdapter,
        mEditorTv: TextView,
        mReferTv: TextView,
        it: ArticleDetail?,
    ) {
        // A null article is ignored, so the screen keeps showing the previous content.
        it?.let {
            this@ArticleDetailFragment.article = it
            val activity = requireActivity()
            // The host's TTS button is updated only when this fragment is the one currently shown,
            // so a fragment that loads off screen does not overwrite it.
            if (activity is NewArticleActivity && activity.isCurrentFragment(this)) {
                activity.updateTtsButton(it.isShowTts, it.ttsAudio)
            }
            this.isShowTts = it.isShowTts
            this.ttsAudio = it.ttsAudio
            // Called after article is set, because the audit view check needs a non-null article.
            refreshArticleAuditView()
            contentAdapter.data = it.detail
            contentAdapter.notifyDataSetChanged()
            bindAuthorAndHeader(
                mTitleTv,
                it,
                mAuthorImg,
                mAuthorTv,
                mFollowBtn,
                mWorldNumberTv,
                mReadTimeTv
            )
            bindAuditInfo(it, topViewAdapter)
            val refer = it.refer
            val referTitle: String? = refer?.websiteName
            // The source line is hidden when either the refer object or its website name is
            // missing.
            if (refer == null || referTitle == null) {
                mReferTv.visibility = View.GONE
            } else {
                mReferTv.text = getString(R.string.refer_from, referTitle)
            }
            val editorInfos = it.editorInfos
            if (editorInfos != null && editorInfos.isNotEmpty()) {
                val spannableStringBuilder = SpannableStringBuilder()
                spannableStringBuilder.append("${ResUtils.getString(R.string.editors)}：")
                val size: Int = it.editorInfos.size
                // Shows at most three editors. With five editors, the stored list is cut to three,
                // names are joined with commas, the last comma is removed, and the count text
                // formatted with 5 is appended.
                if (size > 3) {
                    it.editorInfos = it.editorInfos.subList(0, 3)
                }
                for (editor in it.editorInfos) {
                    spannableStringBuilder.append("${editor.name},")
                }
                spannableStringBuilder.delete(
                    spannableStringBuilder.length - 1,
                    spannableStringBuilder.length
                )
                if (size > 3) {
                    spannableStringBuilder.append(
                        ResUtils.getFormattedString(
                            R.string.num_of_editor,
                            size
                        )
                    )
                }
                // One clickable span covers the whole editors text, so tapping anywhere in it
                // opens the editor list for this article.
                spannableStringBuilder.setSpan(
                    SuffixClickableSpan(0xFFA9A9A9.toInt()) {
                        val context = it.context
                        JoinEditUserActivity.start(
                            context,
                            this@ArticleDetailFragment.getArticleId()
                        )
                    },
                    0,
                    spannableStringBuilder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mEditorTv.text = spannableStringBuilder
            } else {
                mEditorTv.visibility = View.GONE
            }
        }
    }

    private fun renderState(it: Int?) {
        // Maps the view model's state to the base page state: 0 shows content, 1 shows loading, -1
        // shows error; any other value or null changes nothing.
        when (it) {
            0 -> showContent()
            1 -> showLoading()
            -1 -> showError()
        }
    }

    private fun renderCollectCount(it: Int?) {
        if (it == null) return
        // Writes the count into the comment number badge and shows it only when the count is above
        // zero.
        if (it > 0) {
            bind.tvCommentNum.visibility = View.VISIBLE
            bind.tvCommentNum.text = "$it"
        } else {
            bind.tvCommentNum.visibility = View.INVISIBLE
        }
        if (UserSession.getInstance().isYoungModeOpen()) {
            bind.teenModeShow.visibility = View.INVISIBLE
        }
    }

    private fun renderLikeCount(it: Int?) {
        if (it == null) return
        // The text is set even for zero, but it stays invisible until the count is positive.
        if (it > 0) {
            bind.tvLikeNum.visibility = View.VISIBLE
        } else {
            bind.tvLikeNum.visibility = View.INVISIBLE
        }
        bind.tvLikeNum.text = "$it"
        if (UserSession.getInstance().isYoungModeOpen()) {
            bind.teenModeShow.visibility = View.INVISIBLE
        }
    }

    private fun renderLiked(it: Boolean?) {
        // Null counts as not liked, so the outline icon shows until state loads.
        if (it == true) {
            bind.imgLike.setImageResource(R.drawable.icon_liked)
        } else {
            bind.imgLike.setImageResource(R.drawable.icon_like)
        }
    }

    private fun renderCollected(it: Boolean?) {
        if (it == true) {
            bind.imgFavor.setImageResource(R.drawable.icon_collected)
        } else {
            bind.imgFavor.setImageResource(R.drawable.icon_collect)
        }
    }

    private fun renderAd(topViewAdapter: SingleViewAdapter, fragment: ArticleDetailFragment, ad: AdInfo?) {
        // Nothing is shown when there is no ad or its switch is off, so the ad group keeps the
        // visibility it had before.
        if (ad == null) {
            return
        }
        if (!ad.isAdvertiseSwitch) {
            return
        }
        // Views are looked up in the adapter passed in, which initViews supplies as the middle
        // block adapter.
        val adGroup = topViewAdapter.findViewById<Group>(R.id.group_ad)
        val adImgView = topViewAdapter.findViewById<ImageView>(R.id.img_ad)
        val adBackView = topViewAdapter.findViewById<View>(R.id.v_ad_back)
        val adTitleView = topViewAdapter.findViewById<TextView>(R.id.tv_ad_title)
        val adDescView = topViewAdapter.findViewById<TextView>(R.id.tv_ad_desc)
        val adCloseView = topViewAdapter.findViewById<ImageView>(R.id.img_ad_close)
        adGroup.visibility = View.VISIBLE
        ImageLoader.newRequest(fragment.requireContext())
            .load(ad.coverUrl)
            .into(adImgView)
            .setCache(true, true)
            .start()
        adTitleView.text = ad.appSummary
        adDescView.text = "${ResUtils.getString(R.string.ad)} | ${ad.advertiseContent}"
        // Closing logs a "delete" click with value "1" when an ad id can be parsed, then hides the
        // ad group for the rest of this view's life.
        adCloseView.setOnClickListener {
            val adId = AdUtils.parseAdId(ad.appInfo)
            if (adId != null) {
                AnalysisApi.clickModItem(
                    requireActivity(),
                    "appAdv",
                    "AD",
                    "delete",
                    "1",
                    "appId",
                    adId,
                    "article_id",
                    getArticleId(),
                    "advId",
                    ad.id
                )
            }
            adGroup.visibility = View.GONE
        }
        // Tapping the ad body logs the same click event with value "0"; the ad stays visible.
        adBackView.setOnClickListener {
            val adId = AdUtils.parseAdIdWithContext(it.context, ad.appInfo)
            if (adId != null) {
                AnalysisApi.clickModItem(
                    requireActivity(),
                    "appAdv",
                    "AD",
                    "delete",
                    "0",
                    "appId",
                    adId,
                    "article_id",
                    getArticleId(),
                    "advId",
                    ad.id
                )
            }
        }
    }

    private fun renderScore(
        scoreNumberTV: TextView,
        scoreTv: TextView,
        scoreRatingBar: RatingBar,
        scoreStateTv: TextView,
        it: ScoreInfo?
    ) {

        // Null score info leaves the score views as they were.
        if (it == null) return

        scoreNumberTV.text = ResUtils.getFormattedString(R.string.scroe_nums, it.totalNumber)
        scoreTv.text = String.format("%.1f", it.totalPoint)
        val userScore = it.userPoint
        // userPoint is on a 0–10 scale, so 7 shows as 3.5 stars. A value of 0 means the user has
        // not scored, which also picks the prompt text below.
        scoreRatingBar.rating = userScore / 2f
        if (it.userPoint == 0) {
            scoreStateTv.text = ResUtils.getString(R.string.clickToScore)
        } else {
            scoreStateTv.text = ResUtils.getString(R.string.hasScore)
        }
        val activity = activity
        // The score is also handed to NewArticleActivity when that is the host.
        if (activity is NewArticleActivity) {
            activity.putScore(it)
        }
    }

    private fun onCommitResult(state: Int?) {
        // Commit states: 1 shows the loading dialog, 2 and 3 close it and show success or failure
        // toasts; other values are ignored.
        when (state) {
            1 -> {
                LoadingDialogManager.show()
            }

            2 -> {
                LoadingDialogManager.close()
                AHToastUtils.showFormattedResToast(R.string.commit_sucess)
            }
            3 -> {
                LoadingDialogManager.close()
                AHToastUtils.showFormattedResToast(R.string.commit_failure)
            }
        }
    }

    private fun bindAuthorAndHeader(
        mTitleTv: TextView,
        it: ArticleDetail?,
        mAuthorImg: UserPortraitView,
        mAuthorTv: TextView,
        mFollowBtn: Button,
        mWorldNumberTv: TextView,
        mReadTimeTv: TextView
    ) {
        // Callers pass a non-null article, so the !! holds on the render path.
        mTitleTv.text = it!!.title
        mWorldNumberTv.text = ResUtils.getFormattedString(R.string.worldNum, it.worldNum)
        mReadTimeTv.text = ResUtils.getFormattedString(R.string.readTime, it.readMin)
        // The avatar is hidden only when author info exists and has both avatar and name empty;
        // missing author info keeps it visible.
        if (it.authorInfo != null) {
            if (it.authorInfo.avatar.isNullOrEmpty() && it.authorInfo.name.isNullOrEmpty()) {
                mAuthorImg.visibility = View.GONE
            } else {
                mAuthorImg.visibility = View.VISIBLE
            }
        } else {
            mAuthorImg.visibility = View.VISIBLE
        }

        mAuthorImg.loadAvatars(
            it.authorInfo?.avatar,
            it.authorInfo?.avatarFrame,
            it.authorInfo?.grade == 1
        )
        mAuthorImg.setOnClickListener { v ->
            onPersonClick(it, v)
        }
        mAuthorTv.text = it.authorInfo?.name
        mAuthorTv.setOnClickListener { v ->
            onAuthorNameClick(it, v)
        }
        mFollowBtn.setOnClickListener { v ->
            onFollowClick(it, v)
        }
        // The follow button shows only for relation types 0 or 3 with a known author whose id is
        // above zero.
        ShareImageUtils.setFollowButtonState(mFollowBtn, it.relationType) { t ->
            if ((t == 0 || t == 3) && it.authorInfo != null && it.authorInfo.id > 0) {
                mFollowBtn.visibility = View.VISIBLE
            } else {
                mFollowBtn.visibility = View.GONE
            }
        }
        // UGC and teen mode force the follow button hidden, whatever relation type was reported.
        if (isUgc) {
            mFollowBtn.visibility = View.GONE
        }
        if (UserSession.getInstance().isYoungModeOpen()) {
            mFollowBtn.visibility = View.GONE
        }
    }

    private fun onAuthorNameClick(article: ArticleDetail, v: View) {
        // In teen mode a tap on the author name does nothing, while a tap on the avatar shows a
        // tip instead.
        if (UserSession.getInstance().isYoungModeOpen()) {
            return
        }

        val ctx = this@ArticleDetailFragment.context ?: return

        AnalysisApi.clickModItem(this@ArticleDetailFragment, "author", "avatar")
        PersonV2Activity.actionStart(ctx, article.authorInfo.id.toString())
    }

    private fun onFollowClick(article: ArticleDetail, v: View) {
        AnalysisApi.clickModItem(this@ArticleDetailFragment, "author", "follow")
        if (!UserSession.getInstance().isLoggedIn()) {
            AuthActivity.startAuthTransparent(requireActivity())
        } else {
            // Following needs userStatus "ACTIVE"; any other status only shows a failure toast.
            if ("ACTIVE" != article.userStatus) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.follow_fail))
            } else
                disposables.follow(article.authorInfo.id.toString()).async(
                    err = {
                        AHToastUtils.showPlainToast(it.message)
                    }) {
                    // On success the button is hidden and the new relation type is written into
                    // the view model's current article, without notifying observers.
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.follow_success))
                    v.visibility = View.GONE
                    articleViewModel.article.value?.relationType = it.relationType
                }
        }

    }

    private fun onPersonClick(
        article: ArticleDetail,
        v: View
    ) {
        // Teen mode blocks opening personal pages from the avatar and explains why with a toast.
        if (UserSession.getInstance().isYoungModeOpen()) {
            AHToastUtils.showFormattedResToast(R.string.teen_mode_check_person_tips)
            return
        }

        val ctx = this@ArticleDetailFragment.context ?: return

        AnalysisApi.clickModItem(this@ArticleDetailFragment, "author", "avatar")
        PersonV2Activity.actionStart(ctx, article.authorInfo.id.toString())
    }

    private fun bindAuditInfo(
        it: ArticleDetail,
        topViewAdapter: SingleViewAdapter
    ) {
        val mAuditTv = topViewAdapter.findViewById<TextView>(R.id.tv_audit)
        val mAuditTimeTv = topViewAdapter.findViewById<TextView>(R.id.tv_audit_time)
        val mAuditDescTv = topViewAdapter.findViewById<TextView>(R.id.tv_audit_desc)
        val mEditTv = topViewAdapter.findViewById<TextView>(R.id.tv_edit)
        // The edit label is hidden in every case.
        mEditTv.visibility = View.GONE
        val mHasNewTv = topViewAdapter.findViewById<TextView>(R.id.tv_has_new)
        val mHasNewClickTv = topViewAdapter.findViewById<TextView>(R.id.tv_has_new_click)
        val mAuditBgView = topViewAdapter.findViewById<View>(R.id.v_bg)
        val auditInfo = it.auditInfo
        // Audit details show only for UGC articles that carry audit info; otherwise every audit
        // view and its background are hidden.
        if (isUgc && auditInfo != null) {
            mAuditTv.text = auditInfo.auditStatusDesc
            mAuditTimeTv.text = auditInfo.commitTime
            // An audit status of 1 hides the reason line; any other status shows auditReason.
            if (auditInfo.auditStatus != 1) {
                mAuditDescTv.text = auditInfo.auditReason
            } else {
                mAuditDescTv.visibility = View.GONE
            }
            // The newer version link is shown only when a newer version exists and the audit
            // status is 0 or 2.
            if (it.hasNewerVersion == 1 && (auditInfo.auditStatus == 0 || auditInfo.auditStatus == 2)) {
                mHasNewClickTv.setOnClickListener { v ->
                    onNewVersionClick(it, v)
                }
            } else {
                mHasNewTv.visibility = View.GONE
                mHasNewClickTv.visibility = View.GONE
            }
        } else {
            mAuditTv.visibility = View.GONE
            mAuditTimeTv.visibility = View.GONE
            mAuditDescTv.visibility = View.GONE
            mEditTv.visibility = View.GONE
            mHasNewTv.visibility = View.GONE
            mHasNewClickTv.visibility = View.GONE
            mAuditBgView.visibility = View.GONE
        }
    }

    /**
     * 点击看最新版
     */
    private fun onNewVersionClick(it: ArticleDetail, v: View) {
        // Opens the same activity for this article's id and item id.
        NewArticleActivity.actionStartByArticleId(this, it.id, it.itemId)
    }

    fun setArticleId(articleId: String) {
        this.articleId = articleId
    }

    /** Loads the article again (after it was changed from the share menu). */
    fun refreshArticle() {
        // Uses the same loader as loadData, chosen by isUgc, but does not reload comments.
        if (isUgc) {
            articleViewModel.loadUgcArticle(getArticleId())
        } else {
            articleViewModel.loadArticleById(getArticleId())
        }
    }

    /**
     * ugc相应状态UI展示
     */
    fun refreshArticleAuditView() {
        val activity = activity
        // All four checks must hold: article loaded, itemId present, fragment resumed and hosted
        // by NewArticleActivity. Called from both onResume and renderArticle, so whichever comes
        // second applies it.
        if (article != null && itemId != null && isResumed && activity is NewArticleActivity) {
            activity.getGotoEditText().visibility = View.GONE
        }
    }

    private fun initCommentList(concatAdapter: ConcatAdapter2, parentAdapter: ContentAdapter) {
        val commentListAdapter = PostCommentAdapter()
        // Items match by commentId, and areContentsTheSame always returns false, so every matched
        // comment is rebound on each diff; onResult writes the diffed list into the adapter.
        commentListAdapter.initDiffer(emptyList<CommunityCommentBean>())
            .areItemsTheSame { old, new ->
                old.commentId == new.commentId
            }
            .areContentsTheSame { _, _ ->
                false
            }
            .onResult { adapter, list ->
                bindComments(adapter, list)
            }
        // Touching a comment opens its detail fragment.
        commentListAdapter.touchListener = { pos, item ->
            showReplyFragment(pos, item)
        }
        // Tapping a comment's content opens a reply dialog addressed to that comment's author,
        // after a login check.
        commentListAdapter.contentClickListener = { item ->
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.startAuthTransparent(requireActivity())
            } else {
                // Declared before assignment because the listener below refers to the controller.
                // The !! inside onCommit relies on a commit only happening after
                // createWithDefaultType has returned.
                var make: CommentDialogController? = null
                make = CommentDialogController.createWithDefaultType(
                    activity as AppCompatActivity,
                    ResUtils.getFormattedString(R.string.reply_to, item.username),
                    object : CommentDialogController.CommentListener {
                        override fun onDismiss(unavailableString: CharSequence?) {
                        }

                        override fun onChooseImage(text: CharSequence?) {
                        }

                        override fun onCommit(availableString: CharSequence?) {
                            LoadingDialogManager.show()
                            // The reply request starts at once, and its Deferred is awaited in a
                            // coroutine tied to this fragment.
                            val deferred = commentViewModel.replyToComment(
                                availableString.toString(),
                                item.commentId,
                                item
                            )
                            this@ArticleDetailFragment.launch {
                                try {
                                    deferred.await()
                                    // On success the reply dialog closes, that comment's replies
                                    // reload, and a CommentPublish event is posted for other
                                    // listeners.
                                    make!!.dismiss()
                                    commentViewModel.loadCommentReplies(item)

                                    EventBus.getDefault().post(PublishEvent.CommentPublish)
                                } catch (e: Exception) {
                                    // Errors go to the view model's handler; the loading dialog
                                    // closes after either path.
                                    commentViewModel.handleError(e)
                                }
                                LoadingDialogManager.close()
                            }
                        }

                        override fun onTextChanged(contentSequence: CharSequence?) {
                        }
                    },
                    0
                )
                // Shown only after creation, so the listener can already reach the controller.
                make!!.show()
            }
        }
        commentListAdapter.likeClickListener = { item ->
            onCommentLikeClick(item)
        }

        val topAdapter = SingleViewAdapter(
            bind.recyclerView, R.layout.layout_new_article_comment_top,
        )

        val buttonAdapter =
            SingleViewAdapter(bind.recyclerView, R.layout.layout_new_article_bottom)
        // The footer under the inline comments and the bottom bar comment icon both open the full
        // comment list for a result.
        buttonAdapter.view.setOnClickListener {
            onCommentListClick(it)
        }

        bind.imgComment.setOnClickListener {
            onCommentListClick2(it)
        }

        commentViewModel.commentList.observeData(this@ArticleDetailFragment) {
            when {
                // Null or empty lists remove all three comment sections. A non-empty list adds the
                // header and list once, using the header's index as the check, while the footer is
                // added separately below.
                it.isNullOrEmpty() -> {
                    concatAdapter.removeAdapter(topAdapter)
                    concatAdapter.removeAdapter(commentListAdapter)
                    concatAdapter.removeAdapter(buttonAdapter)
                }
                else -> {
                    if (concatAdapter.indexOfAdapter(topAdapter) < 0) {
                        concatAdapter.addAdapter(topAdapter)
                        concatAdapter.addAdapter(commentListAdapter)
                    }
                }
            }
            LoadingDialogManager.close()
            // Each comment update also re-queries favor state.
            articleViewModel.fetchFavorState()
            if (it == null) return@observeData
            // Teen mode removes all comment sections even when comments exist.
            if (UserSession.getInstance().isYoungModeOpen()) {
                //青少年模式下不显示评论区
                concatAdapter.removeAdapter(topAdapter)
                concatAdapter.removeAdapter(commentListAdapter)
                concatAdapter.removeAdapter(buttonAdapter)
                return@observeData
            }

            val lastAdapter = concatAdapter.getAdapterAt(concatAdapter.adapterCount - 1)
            // With a page size of 6, a full page drops its sixth item so five are shown, and the
            // footer is added only if it is not already the last adapter.
            if (it.size > 5) {
                it.removeAt(5)
                if (lastAdapter != buttonAdapter) {
                    concatAdapter.addAdapter(buttonAdapter)
                }
            }
            // A copy is handed to the async differ, so later changes to the observed list do not
            // affect the diff.
            commentListAdapter.applyDifferAsync(ArrayList(it))
        }
        commentViewModel.toastMessage.observeData(this) {
            AHToastUtils.showPlainToast(it)
        }
        // Set by textSizeChangeEvent; refreshes both the comment and content adapters.
        commentViewModel.imageCommentSuccess.observeData(this) {
            commentListAdapter.refresh()
            parentAdapter.refresh()
        }

        /**
         * 底部覆盖输入框的Dialog
         */
        val dialogController = CommentDialogController.createWithDefaultType(
            activity as AppCompatActivity,
            ResUtils.getString(R.string.comment),
            object : CommentDialogController.CommentListener {
                override fun onDismiss(unavailableString: CharSequence?) {
                }

                // The loading dialog started here is closed by the commentSuccess observer, which
                // also clears and dismisses the input on success.
                override fun onCommit(availableString: CharSequence?) {
                    commentViewModel.postComment(availableString.toString())
                    LoadingDialogManager.show()
                }

                override fun onTextChanged(contentSequence: CharSequence?) {
                    // The hint on the bottom bar field switches to the draft hint while the dialog
                    // holds non-blank text.
                    if (contentSequence.isNullOrBlank()) {
                        bind.etComment.setHint(R.string.comment)
                    } else {
                        bind.etComment.setHint(R.string.comment_has_draft)
                    }
                }

                override fun onChooseImage(sequence: CharSequence?) {
                    // The current text is saved so it reaches CommentEditFragment with the photos;
                    // 9 is passed on through the permission flow into the image picker.
                    draftComment = sequence?.toString() ?: ""
                    requestPhotoPermission(9)
                }
            },
            0
        )
        // Stored for onActivityResult, which clears and dismisses it after images are picked.
        this.commentInputDialog = dialogController
        // The bottom bar field only opens the dialog; users who are not logged in go to auth
        // instead.
        bind.etComment.setOnClickListener {
            if (!UserSession.getInstance().isLoggedIn) {
                AuthActivity.startAuthTransparent(requireActivity())
            } else {
                dialogController.show()
            }
        }
        commentViewModel.commentSuccess.observeData(this) { isSuccess ->
            LoadingDialogManager.close()
            if (isSuccess == true) {
                dialogController.setText("")
                dialogController.dismiss()
            }
        }
    }

    private fun onCommentListClick(it: View) {
        // Uses requestCodeLogin, so onActivityResult refreshes comments when the list activity
        // returns.
        CommentListSecondActivity.actionStartForResult(this, requestCodeLogin, getArticleId(), "ugcArticle", 0)
    }

    private fun onCommentListClick2(it: View) {
        CommentListSecondActivity.actionStartForResult(this, requestCodeLogin, getArticleId(), "ugcArticle", 0)
    }

    private fun onCommentLikeClick(item: CommunityCommentBean) {
        // Comment likes need a login; the view model handles the toggle.
        if (!UserSession.getInstance().isLoggedIn) {
            AuthActivity.startAuthTransparent(requireActivity())
        } else
            commentViewModel.likeComment(item)
    }

    private fun showReplyFragment(pos: Int, item: CommunityCommentBean) {
        // Does nothing if the container already holds a fragment, so detail panels do not stack on
        // repeated taps.
        val container = parentFragmentManager.findFragmentById(R.id.container)
        if (container != null)
            return
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.bottom_in, 0, 0, R.anim.bottom_out)
            .replace(
                R.id.container,
                CommentDetailFragment.newInstance(pos, item)
            )
            .addToBackStack(null)
            .commit()
    }

    private fun bindComments(
        adapter: PostCommentAdapter,
        resultList: List<CommunityCommentBean>?
    ) {
        // Called by the differ's result callback with the diffed list.
        adapter.data = resultList
    }

    /**
     * Follow client used by onFollowClick; it is created with the fragment, before any click can
     * reach it.
     */
    private val disposables = FollowService()

    /**
     * Signals imageCommentSuccess, whose observer refreshes the comment and content adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun textSizeChangeEvent(e: CountHolder) {
        // Runs on the main thread, as set in @Subscribe, so setting the LiveData value directly is
        // allowed.
        commentViewModel.imageCommentSuccess.value = true
    }

    private fun requestPhotoPermission(type: Int) {
        // Assumes the host is a BaseActivity; the callback receives the list of failed
        // permissions.
        val activity = activity as BaseActivity
        activity.requestPermission({
            onPhotoPermissionResult(type, activity, it)
        }, readImagePermissions())
    }

    private fun onPhotoPermissionResult(type: Int, activity: BaseActivity, permission: List<PermissionFail>?) {
        when {
            // A null result requests again. An empty list means granted and opens the multi-image
            // picker for requestCodePhoto. If the first failure is marked never-ask, the app
            // settings open; otherwise nothing happens.
            permission == null -> requestPhotoPermission(type)
            permission.isEmpty() -> PickImageHelper.pickMultipleImages(
                this,
                type,
                requestCodePhoto
            )
            permission[0].isNeverAsk -> activity.startToSettings()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The TTS flag and audio are copied from each rendered article, and the setters let the host
     * override them.
     */
    fun getIsShowTts(): Boolean {
        return isShowTts
    }

    fun setShowTts(isShowTts: Boolean) {
        this.isShowTts = isShowTts
    }

    fun getTtsAudio(): TtsAudio? {
        return ttsAudio
    }

    fun setTtsAudio(ttsAudio: TtsAudio?) {
        this.ttsAudio = ttsAudio
    }

}
