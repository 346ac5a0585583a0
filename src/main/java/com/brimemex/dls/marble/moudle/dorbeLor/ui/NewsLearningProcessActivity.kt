/*
 * Hosts the learning flow for one news item: a top row of stage buttons and a fragment container
 * that shows either the video-play fragment or the practice-launch fragment, chosen by the
 * intent's "action" extra. initDatas reads ladderId and newsId and asks NewsViewModel to refresh
 * the learning state. The videoData observer then fills the navigation adapter, but only for the
 * current newsId. Each starViewModel emission triggers another refresh and may follow a link
 * parsed from its JSON. onNewIntent re-reads the ids and routes again through handleIntent;
 * release, which binds the cast service, runs on every onStart, and onDestroy unbinds it.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityNewsLearningProcessBinding
import app.binding.DorbeLorNavigationBinding
import app.certificate.TaskItem
import app.timeline7.ActionBean
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.moudle.dlna.DlnaPresenter
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LadderTipFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.NewsPracticeLaunchFragment
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.NewsVideoPlayFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.NewsViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.vm.StringViewModel

class NewsLearningProcessActivity :
    BaseDorbeLorActivity<ActivityNewsLearningProcessBinding, NewsViewModel>(),
    DlnaPresenter {

    companion object {
        @JvmStatic
        fun start(context: Context, ladderId: Long, newsId: Long, action: String) {
            val intent = Intent(context, NewsLearningProcessActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("newsId", newsId)
            intent.putExtra("action", action)
            context.startActivity(intent)
        }
    }

    /**
     * The callback is enabled from construction, so system back and the top back button both show
     * a confirmation LadderTipFragment instead of finishing the activity.
     */
    class NewsLearningBackCallback(private val activity: NewsLearningProcessActivity) :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val fragment = LadderTipFragment()
            fragment.setMessage("确定要退出学习，返回思辨课首页吗？")
            activity.showFragment(fragment, true)
        }
    }

    /**
     * Both ids stay 0 until initDatas. Later reads pass the current value as the default, so a
     * missing extra keeps the previous id.
     */
    private var ladderId = 0L
    private var newsId = 0L


    override fun createViewModel(): NewsViewModel {
        return NewsViewModel()
    }

    private val starViewModel by lazy {
        ViewModelProvider(this)[StringViewModel::class.java]
    }

    private val adapter by lazy { NewsLearningNavAdapter() }

    val onBackPressedCallback by lazy { NewsLearningBackCallback(this) }

    /**
     * 处理传入的数据，判断需要跳转到哪个fragment
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleIntent(intent: Intent) {
        val action = intent.getStringExtra("action")
        // Re-sending the action already shown leaves the current fragment in place. A null action
        // never equals selectedTag, which is at least "", so it falls through; no branch matches,
        // and the tag becomes "".
        if (action == adapter.selectedTag) {
            return
        }
        if (action == YoungLadderProcessRoute.VLadderEnum.LEARN.toString()) {
            replaceFragment(
                NewsVideoPlayFragment.newInstance(newsId), false
            )
        } else if (action == YoungLadderProcessRoute.VLadderEnum.TEST.toString()) {
            replaceFragment(
                NewsPracticeLaunchFragment.newInstance(newsId), false
            )
        }
        // Any other action string keeps the current fragment but is still stored, so no stage row
        // is highlighted. Rebinding every row refreshes each row's isSelected state.
        adapter.selectedTag = action ?: ""
        adapter.notifyDataSetChanged()
    }

    fun hideBottomBar() {
        bind.groupTopBar.visibility = View.GONE
    }

    fun showBottomBar() {
        bind.groupTopBar.visibility = View.VISIBLE
    }

    fun getNavigationAdapter() = adapter

    private fun observeViewModel() {
        viewModel.videoData.observe(this@NewsLearningProcessActivity) {
            // Drops state that belongs to an earlier news item. This can arrive after onNewIntent
            // has switched newsId before the new refresh completes.
            if (it.newsId == newsId) {
                adapter.updateAll(it.stages)
            }
        }
        // The refresh runs on every emission, even if parsing fails. runCatching swallows both
        // JSON errors and exceptions from following the link.
        starViewModel.liveData.observe(this@NewsLearningProcessActivity, Observer { s ->
            viewModel.refreshNewsLearningState(newsId)
            runCatching {
                val actionBean: ActionBean =
                    Gson().fromJson(s, ActionBean::class.java)
                actionBean.linkUrl?.let { linkUrl ->
                    linkUrl.handleLink2()
                }
            }
        })
    }

    private fun setupViews() {
        // 监听顶部返回时间
        bind.ivBackToHome.setOnClickListener(ClickTrackingListener("dorbeLor", R.raw.sound_click) {
            AnalysisApi.trackItem("", "return")
            onBackPressedDispatcher.onBackPressed()
        })
        // 监听系统返回点击事件
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        bind.recyclerviewTop.adapter = getNavigationAdapter()
    }

    /**
     * 通过指定一个tag，测量该tag对应view的大小
     */
    fun measureTagSize(type: String): Pair<Int, Int> {
        // Finds the star image by the tag that viewBindData sets to the stage action. It falls
        // back to 1 by 1 when that row is not bound, and measured sizes are 0 before layout.
        val targetView = bind.recyclerviewTop.findViewWithTag<ImageView>(type) ?: return 1 to 1
        return targetView.measuredWidth to targetView.measuredHeight
    }

    /**
     * 通过指定一个tag，获取该tag在全局的位置
     */
    fun locateTagInWindow(type: String): Pair<Int, Int> {
        // Returns the view's top-left corner in window coordinates, or 0,0 when no bound row
        // carries the tag.
        val targetView = bind.recyclerviewTop.findViewWithTag<ImageView>(type) ?: return 0 to 0
        val location = intArrayOf(0, 0)
        targetView.getLocationInWindow(location)
        return location[0] to location[1]
    }

    /**
     * ViewModelProvider returns the same activity-scoped instance on each call, so binding in
     * release and unbinding in onDestroy act on one CastViewModel.
     */
    override fun getCastViewModel(): CastViewModel {
        return ViewModelProvider(this)[CastViewModel::class.java]
    }

    override fun unbindCast() {
        getCastViewModel().unbindCastService(this)
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // The refresh result reaches the adapter through the videoData observer that initViews
        // attaches afterwards.
        ladderId = intent.getLongExtra("ladderId", ladderId)
        newsId = intent.getLongExtra("newsId", newsId)
        viewModel.refreshNewsLearningState(newsId)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Runs before handleIntent, so the routed fragment is placed after any leftover fragments
        // have been removed.
        removeAllFragments2()
        setupViews()
        observeViewModel()
        handleIntent(intent)
    }

    override fun release() {
        getCastViewModel().bindCastService(this@NewsLearningProcessActivity)
    }

    override fun getContainerView(isFullScreen: Boolean): FragmentContainerView {
        return if (isFullScreen) bind.containerFullscreen else bind.container
    }

    override fun onStart() {
        super.onStart()
        release()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindCast()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The old id is kept to detect a switch. For example, going from LEARN for news 5 to LEARN
        // for news 7 clears selectedTag, so handleIntent does not return early and shows the video
        // fragment for 7.
        val previousNewsId = newsId
        ladderId = intent.getLongExtra("ladderId", ladderId)
        newsId = intent.getLongExtra("newsId", newsId)
        if (newsId != previousNewsId) {
            adapter.selectedTag = ""
            viewModel.refreshNewsLearningState(newsId)
        }
        handleIntent(intent)
    }

    /**
     * Binds one row per stage TaskItem and uses selectedTag to highlight the row whose action is
     * currently shown.
     */
    inner class NewsLearningNavAdapter() : PreloadingRecyclerAdapter<TaskItem>(
        R.layout.item_teen_ladder_navagtion
    ) {
        var selectedTag: String = ""
        override fun viewBindData(holder: RecyclerViewHolder, data: TaskItem, position: Int) {
            val viewBinding = DorbeLorNavigationBinding.bind(
                holder.itemView
            )
            // This tag is the lookup key for measureTagSize and locateTagInWindow.
            viewBinding.imgStar.tag = data.action
            // Only the last row hides its arrow, so arrows appear between stages only.
            if (position == mDatas.lastIndex) {
                viewBinding.imgArrow.visibility = View.GONE
            } else {
                viewBinding.imgArrow.visibility = View.VISIBLE
            }
            if (data.action == YoungLadderProcessRoute.VLadderEnum.LEARN.toString()) {
                // A null isCompleted is treated as not completed. Actions other than LEARN and
                // TEST leave imgType unchanged.
                if (data.isCompleted == true) {
                    viewBinding.imgType.setImageResource(R.drawable.icon_teen_ladder_learned)
                } else {
                    viewBinding.imgType.setImageResource(R.drawable.icon_teen_ladder_learn)
                }
            } else if (data.action == YoungLadderProcessRoute.VLadderEnum.TEST.toString()) {
                if (data.isCompleted == true) {
                    viewBinding.imgType.setImageResource(R.drawable.icon_teen_ladder_practised)
                } else {
                    viewBinding.imgType.setImageResource(R.drawable.icon_teen_ladder_practise)
                }
            }
            // The star lights only when starNum is above 0. A value of 0, a negative value or null
            // all show the gray star.
            data.starNum?.let {
                if (it > 0) {
                    viewBinding.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_bling)
                } else {
                    viewBinding.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_gray)
                }
            } ?: viewBinding.imgStar.setImageResource(R.drawable.icon_teen_ladder_star_gray)
            viewBinding.background.isSelected = selectedTag == data.action
            viewBinding.root.setOnClickListener(
                ClickTrackingListener("dorbeLor", R.raw.sound_click) { v ->
                    onItemClick(data, v)
                }
            )
        }

        private fun onItemClick(
            data: TaskItem,
            view: View
        ) {
            // Actions other than LEARN and TEST are tracked under an empty name.
            val trackName = when (data.action) {
                YoungLadderProcessRoute.VLadderEnum.LEARN.toString() -> {
                    "learningVideoButton"
                }
                YoungLadderProcessRoute.VLadderEnum.TEST.toString() -> {
                    "teenagerTestButton"
                }
                else -> {
                    ""
                }
            }
            AnalysisApi.trackItem("", trackName)
            // A click does not swap fragments directly; it only follows the stage's link, and a
            // null link does nothing after tracking.
            data.linkUrl?.handleLink2()
        }
    }

}
