/*
 * Shows the result of a ladder dot or level exam: a record id and ladderId come in through the
 * Intent, the view model loads the overview for that record, and the result fills three list
 * sections and a bottom button bar. onBindingCreated reads the extras before building the views
 * and then starts the request, and observe() switches between loading, error and content states.
 * Scroll position fades in the toolbar background. The back key and the continue button both open
 * KnowledgeStairsActivity for the same ladderId, and clicks send tracking events carrying
 * testState and mPickId.
 */
package com.brimemex.dls.marble.moudle.question.result.ladder

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityHeavenLadderDotLevelResultBinding
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.openUrl
import com.brimemex.dls.marble.common.extensions.readStringExtra
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import com.brimemex.dls.marble.moudle.stairs.ui.KnowledgeStairsActivity
import com.brimemex.dls.marble.moudle.stairs.ui.ShareDialogFragment
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import question.ladder.DotLevelResultHolder
import question.ladder.DotLevelTopHolder
import question.ladder.DotLevelWrongAdapter

/**
 * 点,级考试结果页面，
 */
class HeavenLadderDotLevelExamResultActivity :
    BaseVMActivity<ActivityHeavenLadderDotLevelResultBinding, HeavenLadderDotLevelViewModel>() {
    /**
     * Read from the Intent in onBindingCreated; 0 when the extra is absent, and passed as a string
     * to KnowledgeStairsActivity.
     */
    private var ladderId: Long = 0
    /**
     * Only checked in onResume; when true the record request is sent again and the flag is
     * cleared.
     */
    private var needRefresh: Boolean = false
    private var numberAdapter: DotLevelResultHolder? = null
    private var topAdapter: DotLevelTopHolder? = null
    private var wrongQuestionAdapter: DotLevelWrongAdapter? = null
    /**
     * Sections show in the order they are added in initView: top summary, number grid, then wrong
     * questions.
     */
    var groupAdapter = ConcatAdapter2()
    /**
     * The pickIds joined with "-", for example [3, 7] becomes "3-7"; empty when pickIds is null.
     */
    private var mPickId = ""
    /**
     * "2" when every question was correct, "1" when passed without full marks, "0" otherwise; set
     * on each successful load.
     */
    private var testState = ""

    //从哪里跳转过来的，为"1"时隐藏底部按钮
    private var source = ""

    companion object {
        /**
         * Its value must match the literal key actionStart writes, or setRequestId falls back to
         * KEY_INVALID_RECORD_ID.
         */
        private const val KEY_QUESTION_RESULT_RECORD_ID = "KEY_QUESTION_RESULT_LADDER_DOT_LEVEL"
        private const val KEY_INVALID_RECORD_ID = -1L

        fun actionStart(
            context: Context,
            recordId: Long?,
            ladderId: Long,
            source: String = ""
        ) {
            val intent = Intent(context, HeavenLadderDotLevelExamResultActivity::class.java)
            // A null recordId is read back in setRequestId as KEY_INVALID_RECORD_ID.
            intent.putExtra("KEY_QUESTION_RESULT_LADDER_DOT_LEVEL", recordId)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    /**
     * 错题的[为什么]按钮点击，打开关联链接
     */
    private val premiumClickEvent: ClickEvent<Question1> = ClickEvent<Question1> { item ->
        trackClickWithDefaultsNoOwner(
            host = this@HeavenLadderDotLevelExamResultActivity,
            modItemName = "whyButton",
            trackingName = "[为什么]按钮点击",
            fillParams = {
                it.put("ladderID", ladderId)
            }
        )
        // The click is tracked even when the question has no related link; only the navigation is
        // skipped.
        item.relatedLinkUrl?.let {
            openUrl(it)
        }
    }

    /**
     * Undoes showBottomView, so the list gets no space reserved for the bar.
     */
    private fun hideBottomView() {
        bind.apply {
            //RecyclerView底部去掉padding
            rvDotLevelResult.setPadding(0, 0, 0, 0)
            line.visibility = View.GONE
            llBottom.visibility = View.GONE
        }
    }

    private fun initView() = with(bind) {
        // source "1" hides the bar, and any other value, including the empty default, shows it.
        if (source == "1") {
            hideBottomView()
        } else {
            showBottomView()
        }
        tvTitleBack.setOnClickListener(ThrottleClickListener {
            onBackPressed()
        })
        rvDotLevelResult.layoutManager = LinearLayoutManager(context)
        topAdapter = DotLevelTopHolder(rvDotLevelResult)
        numberAdapter = DotLevelResultHolder(rvDotLevelResult)
        wrongQuestionAdapter = DotLevelWrongAdapter().apply {
            setOnPremiumClickEvent(premiumClickEvent)
        }
        groupAdapter.addAdapters(topAdapter, numberAdapter, wrongQuestionAdapter)
        rvDotLevelResult.adapter = groupAdapter

        rvDotLevelResult.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {

            //记录从顶部一共滚动多远
            var mDy = 0

            // mDy keeps a running total of dy from the start. With maxHeight2ChangeTop at 200 and
            // mDy at 50, the alpha is 0.25, and past 200 it stays at 1.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //dy>0表示向上滑动
                mDy += dy
                if (mDy <= viewModel.maxHeight2ChangeTop) {
                    viewToolbarBg.alpha = mDy.toFloat() / viewModel.maxHeight2ChangeTop
                } else {
                    viewToolbarBg.alpha = 1f
                }
            }
        })
    }

    private fun observe() {
        viewModel.questionOverView.observe(this) { state ->
            when (state) {
                is NetWorkResult.Error -> {
                    showError()
                }
                is NetWorkResult.Loading -> showLoading()
                is NetWorkResult.Success -> {
                    showContent()
                    // Content is shown before this check, so a Success with null data leaves the
                    // sections as they were.
                    val item = state.data.data ?: return@observe
                    testState =
                        if (item.totalNum == item.correctNum) "2" else if (item.isPass) "1" else "0"
                    mPickId = item.pickIds?.joinToString("-") ?: ""
                    var teststate =
                        if (item.totalNum == item.correctNum) "2" else if (item.isPass) "1" else "0"
                    anlsPageAddParams("teststate", teststate, "pickId",item.pickIds?.joinToString("-") ?: "")
                    setBottomView(item)
                    //top
                    topAdapter?.bind(item)
                    //numbers
                    QuestionLetters.convert2PaperReportItems(item)
                        ?.let { numberAdapter?.bind(it) }
                    // Each converter may return null, in which case that section keeps its
                    // previous items.
                    QuestionLetters.convert2LadderDotLevelWrongResult(item)
                        ?.let { wrongQuestionAdapter?.updateAll(it) }
                }
            }
        }
    }

    private fun setBottomView(item: QuestionOverView) {
        bind.apply {
            tvBottomLeft.apply {
                //再测一次
                val tvBottomLeft = when {
                    (item.buttons?.size ?: 0) > 1 -> {
                        item.buttons?.first()?.text
                    }
                    else -> {
                        null
                    }
                }
                visibility = if (tvBottomLeft != null) View.VISIBLE else View.GONE
                text = tvBottomLeft
                setOnClickListener(ThrottleClickListener {
                    trackClickWithDefaultsNoOwner(
                        host = this@HeavenLadderDotLevelExamResultActivity,
                        modItemName = "testagain",
                        trackingName = "重新测评按钮点击",
                        fillParams = {
                            it.put("teststate", testState)
                            it.put("pickId", mPickId)
                            it.put("pickId", item.pickIds?.joinToString("-") ?: "")
                        }
                    )
                    /**
                     * 跳转链接
                     */
                    item.buttons?.firstOrNull()?.linkUrl?.let {
                        openUrl(it)
                    }
                })
            }

            tvBottomRight.apply {
                // With one button, the right side takes its text. runCatching turns the exception
                // that first() throws on an empty list into null text. A null list also gives null
                // text.
                val tvBottomRightButton = runCatching {
                    when {
                        (item.buttons?.size ?: 0) > 1 -> {
                            item.buttons?.get(1)?.text
                        }
                        else -> {
                            item.buttons?.first()?.text
                        }
                    }
                }.getOrNull()
                text = tvBottomRightButton
                // Whatever the button data, this click always opens the ladder screen and never
                // uses a button link.
                setOnClickListener(ThrottleClickListener {
                    trackClickWithDefaultsNoOwner(
                        host = this@HeavenLadderDotLevelExamResultActivity,
                        modItemName = "continuelearning",
                        trackingName = "继续学习按钮点击",
                        fillParams = {
                            it.put("teststate", testState)
                            it.put("pickId", mPickId)
                            it.put("pickId", item.pickIds?.joinToString("-") ?: "")
                            it.put("ladderID", ladderId)
                        }
                    )
                    /**
                     * 继续学习按钮
                     * 跳转天梯
                     */
                    KnowledgeStairsActivity.actionStart(this@HeavenLadderDotLevelExamResultActivity, "$ladderId")
                })

            }
        }
    }

    /**
     * 设置要展示内容的id
     */
    private fun setRequestId() {
        // Reads the key written by actionStart and defaults to -1 when it is missing.
        val recordId = intent.getLongExtra(
            KEY_QUESTION_RESULT_RECORD_ID,
            KEY_INVALID_RECORD_ID
        )
        viewModel.setRequestRecordId(recordId)//设置答题记录id
    }

    /**
     * 分享事件
     *
     * type =1 上报share，其余上报sharetwo
     */
    private fun share(item: QuestionOverView, type: Int) {
        // Sends "share" when type is 1 and "sharetwo" for any other type, both tagged with
        // ladderID.
        anlsClick(if (type == 1) "share" else "sharetwo", "", "testachievementdate") {
            it.put("ladderID", ladderId)
        }
        ShareDialogFragment.create(
            supportFragmentManager,
            "SHARE_FRAGMENT",
            item.id.toString(),
            ladderID = ladderId
        )

    }

    private fun showBottomView() {
        bind.apply {
            //RecyclerView底部添加padding
            rvDotLevelResult.setPadding(0, 0, 0, ResUtils.roundDpToPx(86f))
            line.visibility = View.VISIBLE
            llBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Super is not called, so back opens the ladder screen for ladderId instead of the default
     * back handling.
     */
    override fun onBackPressed() {
        KnowledgeStairsActivity.actionStart(this@HeavenLadderDotLevelExamResultActivity, "$ladderId")
    }

    override fun onResume() {
        super.onResume()
        // The request is repeated only when needRefresh was set, and the flag is cleared so a
        // later resume does not reload.
        if (needRefresh) {
            setRequestId()
            needRefresh = false
        }
        //埋点
        anlsPageShow(
            "testresultPage",
            "点、级考通过且满分结果页曝光",
            "ladderID",
            ladderId.toString()
        )
    }

    override fun createViewModel() = HeavenLadderDotLevelViewModel()

    override fun isFullScreen() = true

    override fun onBindingCreated(binding: ActivityHeavenLadderDotLevelResultBinding) {
        // ladderId and source must be read before initView, which checks source and builds click
        // handlers that read ladderId.
        ladderId = intent.getLongExtra("ladderId", 0L)
        source = intent.readStringExtra("source")
        initView()
        // Sends the record id to the view model. observe() then registers for questionOverView,
        // and all screen updates come through that observer.
        setRequestId()
        observe()
    }
}
