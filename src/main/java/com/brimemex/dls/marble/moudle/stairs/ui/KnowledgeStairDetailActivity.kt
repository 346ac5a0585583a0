/*
 * Shows one knowledge point of a ladder inside a fragment container and lets the user step to the
 * previous or next point, or into the level test when there is no next point. The launch extras
 * pointId and ladderId feed the view model and every fragment created here. The view model's
 * detail LiveData sets the bottom bar's texts, colours and visibility, and the click handlers read
 * their ids from it. Moving to another point swaps in a new fragment instance, while pageStatus
 * switches between the base class's content, loading, error and empty views. On pause, collected
 * sortNos are handed on through a keyed shared LiveData and then cleared.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.binding.KnowledgeStairDetailBinding
import app.music.player.MusicPlayer
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.setFocusListener
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairDetailViewModel
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import status.handler.StatusHandler

/**
 * description ：天梯知识点详情
 */
class KnowledgeStairDetailActivity : BaseViewBindActivity<KnowledgeStairDetailBinding>(), StudyPlanAnalytics {

    companion object {
        const val MODE_ZERO = 0
        const val MODE_ONE = 1
        const val MODE_TWO = 2

        /**
         * Returns without starting anything when pointId is null or empty, so the screen never
         * opens without a point. The extra keys "pointId" and "ladderId" must match the keys read
         * in initViews.
         */
        @JvmStatic
        fun actionStart(
            context: Context,
            pointId: String? = "",
            ladderId: Long? = 0
        ) {
            if (pointId.isNullOrEmpty()) return
            val intent = Intent(context, KnowledgeStairDetailActivity::class.java)
            intent.putExtra("pointId", pointId)
            intent.putExtra("ladderId", ladderId)
            context.startActivity(intent)
        }
    }

    /**
     * Filled from the intent in initViews. It becomes an empty string when the extra is missing,
     * so after initViews it is never null.
     */
    public var pointId: String? = null
    /**
     * Assigned in initViews and reassigned on every previous or next navigation, so
     * getCurrentFragment returns the most recently created instance.
     */
    lateinit var detailFragment: KnowledgeStairDetailFragment
    private val viewModel by viewModels<KnowledgeStairDetailViewModel>()
    /**
     * Read from the intent with a default of 0. It is passed to every fragment and sent as text in
     * each analytics map.
     */
    private var ladderId: Long? = 0


    override fun initDatas(savedInstanceState: Bundle?) {

    }

    /**
     * Replaces the base error and empty views with variants that show a top bar. Tapping retry on
     * the error view runs reloadData, which loads viewModel.currentId again.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        statusHandler.errorView = ErrorViewWithTopBar(this).apply {
            setLoadingListener {
                reloadData()
            }
        }

        statusHandler.emptyView = EmptyView(this).apply {
            setTopbarVisible(true)
        }

        return statusHandler
    }

    override fun initViews(savedInstanceState: Bundle?) {
        pointId = intent.getStringExtra("pointId") ?: ""
        ladderId = intent.getLongExtra("ladderId", 0)

        // currentId is set here so that a later reloadData knows which point to fetch.
        viewModel.currentId = pointId
        MusicPlayer.releaseService()

        detailFragment = KnowledgeStairDetailFragment.newInstance(pointId = pointId, ladderId)
        // The transaction uses commitAllowingStateLoss, so it does not throw if the activity state
        // was already saved. In that case the change may be lost when the state is restored.
        supportFragmentManager.beginTransaction().apply {
            if (!detailFragment.isAdded) {
                add(
                    R.id.fragment_container,
                    detailFragment,
                    detailFragment::class.java.canonicalName
                )
            }
            show(detailFragment)
            // Caps the fragment's lifecycle at RESUMED, so it can be fully resumed along with the
            // activity.
            setMaxLifecycle(detailFragment, Lifecycle.State.RESUMED)
        }.commitAllowingStateLoss()

        // The throttled listener reports the click first, while detail still describes the current
        // point, so prevPoint still names the target. Only then does it replace the shown fragment
        // with a new one for that previous point id.
        bind.llPrevious.setOnClickListener(ThrottleClickListener(
                {

                    anlsClick(
                        "previousOne",
                        "上一个知识点按钮点击",
                        lifecycleOwner = AnalysisApi.topOwner
                    ) { map ->
                        map["knowledgePointId"] = viewModel.detail.value?.prevPoint?.pointId ?: ""
                        map["knowledgeName"] = viewModel.detail.value?.prevPoint?.title ?: ""
                        map["ladderID"] = ladderId.toString()

                    }


                    detailFragment = KnowledgeStairDetailFragment.newInstance(
                        pointId = viewModel.detail.value?.prevPoint?.pointId, ladderId
                    )

                    supportFragmentManager.beginTransaction().apply {
                        replace(
                            R.id.fragment_container,
                            detailFragment,
                            detailFragment::class.java.canonicalName
                        )
                    }.commitAllowingStateLoss()
                }
            ))

        // On focus, the levelTest module is exposed only when the current point has no next point,
        // meaning the button acts as the test entry. On losing focus, that module's show is ended
        // regardless of which case applies.
        bind.llNext.setFocusListener { view, focused ->
            if (focused) {
                if (viewModel.detail.value?.nextPoint == null) {
                    AnalysisApi.exposeMod(
                        this,
                        "levelTest",
                        "knowledgePointId",
                        viewModel.detail.value?.pointId ?: "",
                        "knowledgeName",
                        viewModel.detail.value?.title ?: "",
                        "ladderID",
                        ladderId.toString()
                    )
                }

            } else {
                AnalysisApi.endModShow(
                    this,
                    "levelTest"
                )
            }
        }

        bind.llNext.setOnClickListener(ThrottleClickListener(
                {
                    // detail is captured once here, and the three-way test below uses this
                    // snapshot.
                    val detail = viewModel.detail.value
                    // A fragment commit runs asynchronously, so the analytics block after replace
                    // still reads the old detail, whose nextPoint is the target just opened.
                    if (detail?.nextPoint != null) {
                        val fragment = KnowledgeStairDetailFragment.newInstance(
                            pointId = viewModel.detail.value?.nextPoint?.pointId, ladderId
                        )
                        detailFragment = fragment
                        supportFragmentManager.beginTransaction().apply {
                            replace(
                                R.id.fragment_container,
                                fragment,
                                fragment::class.java.canonicalName
                            )
                        }.commitAllowingStateLoss()

                        anlsClick(
                            "nextOne",
                            "下一个知识点按钮点击",
                            lifecycleOwner = AnalysisApi.topOwner
                        ) { map ->
                            map["knowledgePointId"] = viewModel.detail.value?.nextPoint?.pointId ?: ""
                            map["knowledgeName"] = viewModel.detail.value?.nextPoint?.title ?: ""
                            map["ladderID"] = ladderId.toString()
                        }
                    } else {
                        // Posts true under the "scrollToBottom" key without persisting it, for
                        // whatever observes that key.
                        PersistentLiveData.createTyped("scrollToBottom", Boolean::class.java).setValueNoPersist(true)

                        anlsClick(
                            "levelTestButton",
                            "",
                            lifecycleOwner = AnalysisApi.topOwner
                        ) { map ->
                            map["knowledgePointId"] = viewModel.detail.value?.pointId ?: ""
                            map["knowledgeName"] = viewModel.detail.value?.title ?: ""
                            map["ladderID"] = ladderId.toString()
                        }

                        // Three outcomes are possible. If detail is missing or not every point of
                        // the level has been viewed, a toast is shown. If the level is already
                        // passed, the activity finishes. Otherwise exam access is checked
                        // asynchronously, and only an allowed result opens the exam link and
                        // finishes; a refusal does nothing here.
                        if (detail == null || detail.hasViewedAllPointsOfThisLevel != true) {
                            AHToastUtils.showPlainToast("完成本级知识点学习，即可开始评测")
                        } else if (detail.hasPassedAllPointsOfThisLevel == true) {
                            finish()
                        } else {
                            viewModel.checkExamAccess(
                                detail.examInfo?.moduleType,
                                detail.examInfo?.pickType,
                                detail.examInfo?.pickIds
                            ) { access ->
                                if (access?.isAllowTest == true) {
                                    SchemeHandler.getInstance().handleLink(detail.examInfo?.examLinkUrl, true, 22)
                                    finish()
                                }
                            }
                        }
                    }
                    // Runs after both branches, so nextClicked is set to true on every throttled
                    // click.
                    viewModel.nextClicked.value = true
                }
            ))

        observe()
    }

    fun observe() {
        // The status codes map as 0 to content, 1 to loading, -1 to error and 2 to empty. Any
        // other value leaves the current view unchanged.
        viewModel.pageStatus.observeInLifecycle(this) {
            when (it) {
                0 -> showContent()
                1 -> showLoading()
                -1 -> showError()
                2 -> showEmpty()
                else -> {}
            }
        }

        // A null value counts as false and hides the bar.
        viewModel.answerVisible.observe(this) {
            if (it == true) {
                bind.llBottom.visibility = View.VISIBLE
            } else {
                bind.llBottom.visibility = View.GONE
            }
        }

        // Reports module show/close whenever the bottom bar becomes visible or hidden
        var rootViewStatus: Boolean = false
        // This listener runs on every layout pass, so rootViewStatus keeps the last isShown result
        // and events fire only on changes. false to true reports a show, and true to false reports
        // a close. isShown is also false when an ancestor is hidden.
        bind.llBottom.viewTreeObserver.addOnGlobalLayoutListener {
            val currentStatus = bind.llBottom.isShown
            if (!rootViewStatus && currentStatus) {
                if (viewModel.detail.value?.nextPoint == null) {
                    anlsModShow(
                        "levelTest", "", arrayOf(
                            "knowledgePointId", viewModel.detail.value?.pointId ?: "",
                            "knowledgeName", viewModel.detail.value?.title ?: "",
                            "ladderID", ladderId.toString()
                        ), AnalysisApi.topOwner
                    )
                }

                anlsModShow(
                    "switchKnowledge", "", arrayOf(
                        "knowledgePointId", viewModel.detail.value?.pointId ?: "",
                        "knowledgeName", viewModel.detail.value?.title ?: "",
                        "ladderID", ladderId.toString()
                    ), AnalysisApi.topOwner
                )

            }

            if (rootViewStatus && !currentStatus) {
                if (viewModel.detail.value?.nextPoint == null) {
                    anlsModClose("levelTest", lifecycleOwner = AnalysisApi.topOwner)
                }
                anlsModClose("switchKnowledge", lifecycleOwner = AnalysisApi.topOwner)

            }
            // Recorded after both checks, so the next pass compares against this one.
            rootViewStatus = currentStatus
        }

        viewModel.detail.observe(this) {
            // Both this observer and answerVisible write llBottom.visibility, so whichever fires
            // last decides it: a point with a neighbour shows the bar, one without hides it.
            if (it.prevPoint == null && it.nextPoint == null) {
                bind.llBottom.visibility = View.GONE
            } else {
                bind.llBottom.visibility = View.VISIBLE
                // Hiding llPrevious with INVISIBLE rather than GONE keeps its space in the layout.
                if (it.prevPoint != null) {
                    bind.llPrevious.visibility = View.VISIBLE
                    bind.tvPreTips.text =
                        "上一个（知识点·${it.prevPoint?.sortNo}）"
                    bind.tvPreTitle.text = it.prevPoint?.title ?: ""

                } else {
                    bind.llPrevious.visibility = View.INVISIBLE
                }

                if (it.nextPoint != null) {
                    // Each styling property changed by the last-point branch (gravity, bold,
                    // background and colours) is set back here, because the same views are reused
                    // when detail changes.
                    bind.tvNextTips.gravity = Gravity.START
                    bind.llNext.visibility = View.VISIBLE
                    bind.tvNextTips.text =
                        "下一个（知识点·${it.nextPoint?.sortNo}）"

                    bind.tvNextTitle.text = it.nextPoint?.title ?: ""
                    bind.tvNextTitle.paint.isFakeBoldText = false
                    bind.llNext.setBackground(ResUtils.getDrawable(R.drawable.shape_roundrect_4dp_edf6ff))
                    bind.tvNextTips.setTextColor(ResUtils.getColor(R.color.color_858a93))
                    bind.tvNextTitle.setTextColor(ResUtils.getColor(R.color.color_212937))

                } else {
                    bind.llNext.visibility = View.VISIBLE
                    bind.llNext.setBackground(ResUtils.getDrawable(R.drawable.shape_roundrect_4dp_2891f1))
                    bind.tvNextTips.setTextColor(ResUtils.getColor(R.color.white))
                    bind.tvNextTitle.background =
                        ResUtils.getDrawable(R.drawable.background_roundcorner_26dp_edf6ff)
                    bind.tvNextTitle.setTextColor(ResUtils.getColor(R.color.color_option_letter_right))
                    bind.tvNextTips.gravity = Gravity.CENTER
                    bind.tvNextTitle.paint.isFakeBoldText = true
                    bind.tvNextTitle.gravity = Gravity.CENTER

                    // The text is chosen in a fixed order: examStatus 0 comes first, then a passed
                    // level, then the retry text. For example, examStatus 1 with
                    // hasPassedAllPointsOfThisLevel false gives the "再次挑战" text.
                    if (it.examInfo?.examStatus == 0) {
                        bind.tvNextTips.text = "已是最后一个知识点"
                        bind.tvNextTitle.text = "通过解锁下一台阶"

                    } else if (it.hasPassedAllPointsOfThisLevel == true) {
                        bind.tvNextTips.text = "已评测通过"
                        bind.tvNextTitle.text = "继续攀登天梯吧"

                    } else {

                        bind.tvNextTips.text = "再次挑战"
                        bind.tvNextTitle.text = "点亮更多知识点"
                    }


                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The set is copied into a new HashSet before clear(), so the posted value keeps its
        // elements. Nothing is posted when there is nothing collected.
        if (viewModel.sortNos.isNotEmpty()) {
            PersistentLiveData.createTyped("knowledgeStairDetailLearnSet", HashSet::class.java)
                .setValueNoPersist(HashSet(viewModel.sortNos))
            viewModel.sortNos.clear()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun reloadData() {
        super.reloadData()
        // Uses currentId, which was set once in initViews, rather than whichever point a later
        // navigation opened.
        viewModel.loadPage(viewModel.currentId)
    }

    override fun getTopbarID(): Int {
        return 0
    }

    /**
     * Because detailFragment is lateinit, calling this before initViews throws
     * UninitializedPropertyAccessException.
     */
    fun getCurrentFragment(): Fragment? {
        return detailFragment
    }

    /**
     * This activity is the default analytics owner. The click and module events above pass
     * AnalysisApi.topOwner explicitly instead.
     */
    override fun anlsLifecycleOwner(): KnowledgeStairDetailActivity {
        return this
    }

}
