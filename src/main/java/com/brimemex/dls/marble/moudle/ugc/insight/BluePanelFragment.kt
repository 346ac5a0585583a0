/*
 * A fragment that shows a refreshable list of insight cards for one category and resource id, and
 * lets the user write, like and dislike them. newInstance stores both values as arguments.
 * initViews wires the list, the write button and pull-to-refresh, and loadData asks
 * InsightViewModel for the first page and then observes pages, nextPages and pageStatus. Those
 * observers replace rows, append rows or switch the page state, while the card adapter sends like
 * and dislike actions back to the same view model. A host can switch the category with reloadData2
 * and control the list position with resetScroll, scrollToTopDelayed and getScrollOffset.
 */
package com.brimemex.dls.marble.moudle.ugc.insight

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import article.bean.ArticleCard
import article.bean.ArticleSummary
import app.binding.FragmentBluePanelListBinding
import app.browseimage.BrowseImageBuilder
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.argumentProperty
import com.brimemex.dls.marble.common.base.observeInView
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.community.circle.ui.AvatarGroupView
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import com.brimemex.dls.marble.moudle.ugc.insight.dialog.DialogAddInsight
import com.brimemex.dls.marble.moudle.ugc.insight.viewmodel.InsightViewModel
import com.brimemex.dls.marble.moudle.ugc.view.LikeWidget
import app.deeplink.DeepLinkRouter2
import app.recycler.index.scrollToOffset
import likes.LikeListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.core.UserSession
import app.util.ResUtils

class BluePanelFragment : BaseViewBindFragment<FragmentBluePanelListBinding>() {

    companion object {
        const val CATEGORY_KEY = "category"
        const val RESOURCE_ID_KEY = "resourceId"

        /**
         * Puts both values in the arguments bundle. initViews, loadData, onRefresh and
         * onWriteClick all unwrap category and resourceId with !!, so they expect both to be
         * present.
         */
        fun newInstance(category: Int, resourceId: String): BluePanelFragment {
            return BluePanelFragment().apply {
                arguments = Bundle().also {
                    it.putInt(CATEGORY_KEY, category)
                    it.putString(RESOURCE_ID_KEY, resourceId)
                }
            }
        }
    }

    /**
     * Read by every refresh call, by the write button and by the card adapter; reloadData2
     * reassigns it together with resourceId.
     */
    private var category by argumentProperty<Int?>()

    private var resourceId by argumentProperty<String?>()

    private val viewModel by viewModels<InsightViewModel>()

    /**
     * The page name passed as the second argument to every AnalysisApi.clickModItem call in this
     * fragment.
     */
    private val pageName = "blueInsightCard"

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        setupRecyclerView()

        // The write button label comes from getCategoryName for the current category, which must
        // be non-null here.
        bind.tvAdd.setText(getCategoryName(category!!))
        bind.tvAdd.setOnClickListener { onWriteClick(view, it) }
        bind.refresher.setOnRefreshListener { onRefresh(it) }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // The first page is requested before the observers are attached, so its result reaches
        // onListLoaded through the pages observer.
        viewModel.refreshBluePanelList(category!!, resourceId!!)

        // observeInView is given the fragment, and all three observers are registered together in
        // this method.
        viewModel.pages
            .observeInView(this) { onListLoaded(it) }

        viewModel.nextPages
            .observeInView(this) { onMoreLoaded(it) }

        viewModel.pageStatus
            .observeInView(this) { onPageStatusChanged(it) }
    }

    /**
     * The adapter is built when the fragment is constructed. Its bind code and click callbacks
     * read viewModel, category and requireActivity only when a row is bound or tapped.
     */
    private val adapter = object : BaseRecyclerAdapter<ArticleCard>(R.layout.item_blue_panel_list) {
        override fun viewBindData(holder: RecyclerViewHolder?, item: ArticleCard?, position: Int) {
            if (holder == null) {
                return
            }
            if (item == null) {
                return
            }

            // The recommend badge shows only when the tag has non-blank text.
            holder.setVisible(R.id.iv_recommend, !item.tag.isNullOrBlank())
            holder.setImageUrlVisibleWithPlaceHolder(R.id.iv_avatar, item.avatar, R.drawable.default_user_head)
            holder.setText(R.id.tv_author_name, item.author)
            holder.setVisible(R.id.tv_is_author, item.isAuthorTag)
            holder.setText(R.id.tv_content, item.content)

            // A grade such as "3" parses to 3 and shows the VIP icon. A null or non-numeric grade
            // falls back to 0 and hides it.
            holder.setVisible(R.id.iv_vip, (item.grade?.toIntOrNull() ?: 0) > 0)

            // The adder area and its count are filled only when there is at least one avatar URL.
            holder.setVisible(R.id.area_adder, !item.havingAvatars.isNullOrEmpty())
            if (!item.havingAvatars.isNullOrEmpty()) {
                holder.setText(R.id.tv_adder_count, ResUtils.getFormattedString(R.string.insight_adder_count, item.totalAuthor))

                holder.getView<AvatarGroupView>(R.id.avatars).fillUrls(item.havingAvatars)
            }

            val likeWidget = holder.getView<LikeWidget>(R.id.like_widget)
            // Only "like" and "unlike" pass through unchanged. Any other relation, including null,
            // is sent as the literal string "null".
            likeWidget.updateState(
                when (item.relation) {
                    "like" -> "like"
                    "unlike" -> "unlike"
                    else -> "null"
                },
                item.totalLike, item.totalUnLike
            )

            // A new listener is assigned on every bind, so a recycled widget always acts on the
            // card it currently shows.
            likeWidget.likeListener = (object : LikeListener {
                override fun onLike() {
                    viewModel.like(item.id, "essence", true)
                    // The widget is disabled right after the request is issued and the tap is
                    // logged, and the same happens in each of the four callbacks.
                    likeWidget.isEnabled = false

                    AnalysisApi.clickModItem(
                        requireActivity(), pageName,
                        "likeButton",
                        "orLike",
                        "1",
                        "trackingName",
                        "小蓝版赞点击",
                    )
                }

                override fun onDislike() {
                    // Dislike and cancel-dislike both call unlike; the boolean is true for a new
                    // dislike and false for withdrawing one. The like calls follow the same
                    // pattern.
                    viewModel.unlike(item.id, "essence", true)
                    likeWidget.isEnabled = false

                    AnalysisApi.clickModItem(
                        requireActivity(), pageName,
                        "dislikeButton",
                        "orDislike",
                        "1",
                        "trackingName",
                        "小蓝版踩点击",
                    )
                }

                override fun onCancelDislike() {
                    viewModel.unlike(item.id, "essence", false)
                    likeWidget.isEnabled = false

                    AnalysisApi.clickModItem(
                        requireActivity(), pageName,
                        "dislikeButton",
                        "orDislike",
                        "0",
                        "trackingName",
                        "小蓝版踩点击",
                    )
                }

                override fun onCancelLike() {
                    viewModel.like(item.id, "essence", false)
                    likeWidget.isEnabled = false

                    AnalysisApi.clickModItem(
                        requireActivity(), pageName,
                        "likeButton",
                        "orLike",
                        "0",
                        "trackingName",
                        "小蓝版赞点击",
                    )
                }
            })

            // 关联内容
            holder.setVisible(R.id.tv_related, !item.list.isNullOrEmpty())
            holder.setVisible(R.id.rv_related, !item.list.isNullOrEmpty())
            // The "check more" link shows only for more than two related resources, so a
            // resourceSize of 3 shows it and 2 hides it.
            holder.setVisible(R.id.tv_check_more, item.resourceSize > 2)
            holder.setOnClickListener(R.id.tv_check_more) {
                AnalysisApi.clickModItem(
                    requireActivity(), pageName,
                    "readMore",
                    "trackingName",
                    "小蓝板查看更多点击",
                )

                // Opens the detail screen for this card's id in the fragment's current category.
                InsightDetailActivity.start(
                    requireContext(),
                    item.id!!,
                    category!!,
                )
            }
            if (!item.list.isNullOrEmpty()) {
                holder.setText(
                    R.id.tv_related, ResUtils.getFormattedString(
                        R.string.insight_common_str, getCategoryName(category!!)
                    )
                )

                val relatedList = holder.getView<RecyclerView>(R.id.rv_related)
                relatedList.layoutManager = LinearLayoutManager(context)
                // The holder may be recycled, so the spacing decoration is added only once. Adding
                // it on every bind would stack the 8 dp gaps.
                if (relatedList.itemDecorationCount == 0) {
                    relatedList.addItemDecoration(
                        SpaceItemDecoration(0, 0, ResUtils.dpToPxInt(8f))
                    )
                }

                // A fresh nested adapter is created on each bind and then filled with this card's
                // related summaries.
                val relatedAdapter = object : BaseRecyclerAdapter<ArticleSummary>(R.layout.item_blue_panel_related) {
                    override fun viewBindData(holder: RecyclerViewHolder?, item: ArticleSummary?, position: Int) {
                        if (holder == null) {
                            return
                        }
                        if (item == null) {
                            return
                        }

                        holder.setImageUrlWithPlaceHolder(
                            R.id.iv_image, item.topImage, R.drawable.history_bg_default_top_pic,
                        )
                        holder.setText(R.id.tv_content, item.title)

                        // A tap resolves the summary's url through DeepLinkRouter2. If that gives
                        // no command, nothing happens.
                        holder.setOnClickListener { view ->
                            val command = DeepLinkRouter2.resolveString(item?.url)
                            command?.start(requireActivity() as ActivityContext)
                        }
                    }
                }
                relatedList.adapter = relatedAdapter

                relatedAdapter.updateAll(item.list)
            }

            // The image shows only when it has a non-blank URL and both dimensions are positive.
            holder.setVisible(
                R.id.iv_image,
                !item.image.isNullOrBlank() && item.imageHeight > 0 && item.imageWidth > 0
            )
            // A card counts as a long image when its height is more than 16/9 of its width. With
            // width 900, the limit is 1600, so height 1700 shows the tag and 1500 does not.
            holder.setVisible(
                R.id.tv_long_image,
                !item.image.isNullOrBlank() && item.imageHeight > 0 && item.imageWidth > 0 && item.imageHeight > item.imageWidth * 16.0f / 9
            )
            if (!item.image.isNullOrBlank()) {
                val image = holder.getView<RoundImageView>(R.id.iv_image)
                val lp = image.layoutParams
                // Portrait images get a 284 dp tall slot and all others get 120 dp. Width 600 with
                // height 800 gives 284 dp.
                lp.height = ResUtils.dpToPxInt(if (item.imageHeight > item.imageWidth) 284f else 120f)
                image.layoutParams = lp

                holder.setImageUrlWithPlaceHolder(R.id.iv_image, item.image, R.drawable.history_bg_default_top_pic)
            }
            // This listener is set even when there is no image, but in that case iv_image was
            // hidden above.
            holder.setOnClickListener(R.id.iv_image) {
                BrowseImageBuilder.fromActivity(context as BaseActivity)
                    .setNeedTransformIn(false)
                    .setNeedTransformOut(false)
                    .setUrls(item.image)
                    .show()
            }
        }
    }

    private fun setupRecyclerView() {
        bind.rvList.layoutManager = LinearLayoutManager(context)
        // The guard keeps a second 8 dp decoration from being added when setupRecyclerView runs
        // again on the same list.
        if (bind.rvList.itemDecorationCount == 0) {
            bind.rvList.addItemDecoration(
                SpaceItemDecoration(0, 0, ResUtils.dpToPxInt(8f))
            )
        }

        bind.rvList.adapter = adapter
        // Row taps are deliberately ignored; all actions come from the views inside each card.
        adapter.setOnItemClickListener { view, position, info ->
            // no-op
        }
    }

    /**
     * Pull-to-refresh reloads the first page. onListLoaded ends the refresh indicator when the
     * data arrives.
     */
    private fun onRefresh(it: RefreshLayout) {
        viewModel.refreshBluePanelList(category!!, resourceId!!)
    }

    // 重置滚动到顶部
    fun resetScroll() {
        // Jumps to the top immediately, without the 200 ms delay used by scrollToTopDelayed.
        bind.rvList.scrollToOffset(0, 0)
    }

    // 切刷新
    fun reloadData2(category: Int, resourceId1: String) {
        // The new values are stored before the reload, so later refreshes, write clicks and "check
        // more" taps use the new category.
        this.category = category
        this.resourceId = resourceId1
        viewModel.refreshBluePanelList(this.category!!, this.resourceId!!)

        scrollToTopDelayed()
    }

    private fun onWriteClick(view: View?, clickedView: View) {
        AnalysisApi.clickModItem(
            requireActivity(), pageName,
            when (category) {
                1 -> "writeEnlighten"
                3 -> "writeNature"
                2 -> "writeLaw"
                4 -> "writeMnemonic"
                else -> ""
            },
            "trackingName",
            when (category) {
                1 -> "小蓝版写启迪点击"
                3 -> "小蓝版写本质点击"
                2 -> "小蓝版写规律点击"
                4 -> "小蓝版写记忆法点击"
                else -> ""
            },
        )

        // The click is logged before the login check, so it is counted even when the user is sent
        // to sign in. Category values outside 1 to 4 are logged with empty strings.
        if (!ensureLoggedIn()) {
            return
        }

        DialogAddInsight.newInstance(
            category!!,
            resourceId!!,
        ) {
            // A null result closes the dialog without a new item. The keyboard is then hidden 200
            // ms later using the window token of the view given to initViews.
            if (it == null) {
                clickedView.postDelayed({
                    hideKeyboard(view)
                }, 200)
            } else {
                bind.refresher.finishRefresh()

                // A new insight is placed at the top of the list without reloading. Any running
                // refresh is ended and the content state is shown, even if the page was empty.
                adapter.insertItem(0, it)
                showContent()

                // 有新的评论之后直接显示
                scrollToTopDelayed()
            }
        }.show(childFragmentManager, "add")
    }

    private fun hideKeyboard(view: View?) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, 0)
    }

    private fun ensureLoggedIn(): Boolean {
        // Without stored user info, the transparent sign-in screen opens and the caller stops.
        if (!UserSession.getInstance().hasUserInfo()) {
            // 登录
            AuthActivity.startAuthTransparent(requireContext())
            return false
        }
        return true
    }

    /**
     * A null list keeps the current rows, but the refresh indicator is still finished.
     */
    private fun onListLoaded(it: List<ArticleCard>?) {
        bind.refresher.finishRefresh()

        if (it != null) {
            adapter.updateAll(it)
        }
    }

    /**
     * Stops the load-more indicator and appends the next page after the existing rows.
     */
    private fun onMoreLoaded(it: List<ArticleCard>) {
        bind.refresher.finishLoadMore()

        adapter.addAll(it)
    }

    /**
     * Status 0 shows content, 1 loading, 2 empty plus the add button, -1 error, and 3 marks the
     * end of paging. Any other value, including null, changes nothing.
     */
    private fun onPageStatusChanged(it: Int?) {
        when (it) {
            0 -> {
                showContent()
            }
            2 -> {
                showEmpty()
                bind.btnAdd.visibility = View.VISIBLE
            }
            -1 -> {
                showError()
            }
            1 -> {
                showLoading()
            }
            3 -> {
                bind.refresher.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * The scroll is posted to the list with a 200 ms delay rather than run at once, and is used
     * after reloading and after adding a new insight.
     */
    fun scrollToTopDelayed() {
        bind.rvList.postDelayed({
            scrollToTopNow()
        }, 200)
    }

    private fun scrollToTopNow() {
        (bind.rvList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
    }

    /**
     * Returns the list's current vertical scroll offset in pixels as a float for the host to read.
     */
    fun getScrollOffset() = bind.rvList.computeVerticalScrollOffset().toFloat()
}
