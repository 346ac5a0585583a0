/*
 * Draws the exam-entry footer of a ladder level inside a RecyclerView and routes its taps to the
 * exam, to a VIP purchase dialog or to the exam result screen. updateLevelDetail stores a
 * LearnSection, and onBindViewHolder then calls bindLevelDetail to set texts, icons, visibilities
 * and click listeners, and fills the holder's analytics parameters. A tap on the go button asks
 * the view model to check exam access; its callback either opens the exam link or shows a dialog
 * with quit and buy buttons. Analytics events go to module "ladderlevelboard" along the way, and
 * the dialog's exposure is started when it is shown and ended by either dialog button.
 */
package app.knowledge.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.StairVipDialogBinding
import app.stairs.ExamAccessInfo
import app.stairs.LearnSection
import app.util.ResUtils
import app.videodisplay.album.BaseTrackingCell
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter.SingleViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.dialog.BindingDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.question.result.ladder.HeavenLadderDotLevelExamResultActivity
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairsViewModel

/**
 * The cell inflates item_course_panel_footer and looks up every view once, when it is constructed,
 * through the fields below.
 */
class LadderLevelFooterItem(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    val viewModel: KnowledgeStairsViewModel
) : BaseTrackingCell(
    recyclerView,
    R.layout.item_course_panel_footer,
    false
) {

    /**
     * Stays null until updateLevelDetail is called; while it is null, onBindViewHolder skips
     * bindLevelDetail and the views keep whatever they showed before.
     */
    var levelDetail: LearnSection? = null
    val ivTestTips: ImageView = findViewById(R.id.iv_test_tips)
    val tvTestTips: TextView = findViewById(R.id.tv_test_tips)
    val tvTestReview: TextView = findViewById(R.id.tv_test_review)
    val vGap: View = findViewById(R.id.v_gap)
    val tvTestGo: TextView = findViewById(R.id.tv_test_go)
    val tvTestTips1: TextView = findViewById(R.id.tv_test_tips1)

    var text: String? = ""
    var label: String? = ""
    /**
     * Written by bindLevelDetail (null becomes 0) and read when the exposure parameters are
     * filled.
     */
    var ladderId: Long? = 0

    init {
        // LadderFooterViewHolder implements AnalysisModInfo, which is what onBindViewHolder checks
        // before it fills modParams.
        setHolderClass(LadderFooterViewHolder::class.java)
    }

    /**
     * 处理考试按钮点击
     */
    private fun LadderLevelFooterItem.onGoExamClick(levelDetail: LearnSection, view: View) {
        // Only an explicit false blocks the tap; a null hasViewedAllPoints goes on to the access
        // check.
        if (levelDetail.hasViewedAllPoints == false) return

        // A level already passed only gets a toast: nothing is logged and no access check is made.
        if (levelDetail.hasLearnedAllPoints == true) {
            AHToastUtils.showPlainToast("你已通过评测，继续完成下个挑战吧")
            return
        }
        // Kotlin's nullable toString gives the text "null" when examInfo or examStatus is missing,
        // and that text is what gets logged.
        val levelType = levelDetail.examInfo?.examStatus.toString()
        AnalysisApi.clickModItem(
            lifecycleOwner, "ladderlevelboard", "leveltestexit",
            "state",
            levelType,
            "ladderID", (levelDetail.ladderId ?: 0).toString()
        )

        // The result comes back through a callback that may receive null, and it is handed on to
        // handleExamPermission.
        viewModel.checkExamAccess(
            levelDetail.examInfo?.moduleType,
            levelDetail.examInfo?.pickType,
            levelDetail.examInfo?.pickIds
        ) {
            handleExamPermission(levelDetail, it)
        }
    }

    /**
     * 处理考试权限相关逻辑
     */
    private fun LadderLevelFooterItem.handleExamPermission(levelDetail: LearnSection, accessInfo: ExamAccessInfo?) {
        // A null result from the access check ends the flow silently, with no dialog and no
        // navigation.
        accessInfo ?: return

        if (accessInfo.isAllowTest) {
            // With access, the exam's own link is opened through the scheme handler.
            SchemeHandler.getInstance().handleLink(levelDetail.examInfo?.examLinkUrl, true, 22)
        } else {
            // Without access, a dialog is inflated from StairVipDialogBinding, and bindVipDialog
            // fills it once the binding exists.
            BindingDialog(
                view.context,
                42f,
                StairVipDialogBinding::inflate
            ) { binding, dialog ->
                bindVipDialog(accessInfo,levelDetail, binding, dialog)
            }.show()

            // Starts the exposure that onDialogQuitClick and onBuyNowClick each close with
            // endModShow.
            AnalysisApi.exposeMod(lifecycleOwner, "ladderlevelboard")
        }
    }

    private fun LadderLevelFooterItem.bindVipDialog(
        accessInfo: ExamAccessInfo,
        levelDetail: LearnSection,
        binding: StairVipDialogBinding,
        dialog: BindingDialog<*>
    ) {
        binding.title.text = accessInfo.title
        binding.subTitle.text = accessInfo.subTitle

        binding.quitText.apply {
            text = context.getString(R.string.question_dialog_quit)
            setOnClickListener { view -> onDialogQuitClick(dialog, view) }
        }

        binding.sureText.apply {
            text = ResUtils.getString(R.string.buy_now)
            setOnClickListener { view -> onBuyNowClick(levelDetail, dialog, view) }
        }
    }

    /**
     * Dismisses first, then logs the "notnow" click and ends the exposure started when the dialog
     * was shown.
     */
    private fun LadderLevelFooterItem.onDialogQuitClick(dialog: BindingDialog<*>, view: View) {
        dialog.dismiss()
        AnalysisApi.clickModItem(lifecycleOwner, "ladderlevelboard", "notnow")
        AnalysisApi.endModShow(lifecycleOwner, "ladderlevelboard")
    }

    private fun LadderLevelFooterItem.onBuyNowClick(levelDetail: LearnSection, dialog: BindingDialog<*>, view: View) {
        AnalysisApi.clickModItem(lifecycleOwner, "ladderlevelboard", "gotosee")
        // The VIP link is followed only when both vip and linkUrl are present; the payment source,
        // dismissal and exposure end happen in every case.
        levelDetail.vip?.linkUrl?.let { linkUrl ->
            linkUrl.handleLink2()
        }
        PaymentActivity.setPaySource("ladder")
        dialog.dismiss()
        AnalysisApi.endModShow(lifecycleOwner, "ladderlevelboard")
    }

    /**
     * 处理复习按钮点击
     */
    private fun LadderLevelFooterItem.onReviewClick(levelDetail: LearnSection, view: View) {
        // With no examInfo nothing happens, not even the log. An examId that is null or 0 or below
        // counts as no exam taken and shows a toast; otherwise the result screen opens for that
        // exam and ladder. The "lookback" click is logged in both cases.
        levelDetail.examInfo?.let { examInfo ->
            if ((examInfo.examId ?: 0) <= 0) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.not_take_exam))
            } else {
                HeavenLadderDotLevelExamResultActivity.actionStart(
                    this.view.context,
                    examInfo.examId,
                    levelDetail.ladderId ?: 0
                )
            }
            AnalysisApi.clickModItem(
                lifecycleOwner,
                "ladderlevelboard",
                "lookback",
                "ladderID",
                (levelDetail.ladderId ?: 0).toString()
            )
        }
    }

    /**
     * Chooses the footer state from the section's flags. Not viewed everything gives a locked
     * button; passed with no exam id gives a completion message; otherwise examStatus picks the
     * layout.
     */
    fun bindLevelDetail(stairLevelDetail: LearnSection) {
        ladderId = stairLevelDetail.ladderId ?: 0L

        // 根据学习状态设置不同的显示内容
        when {
            // 所有知识点都没学完
            stairLevelDetail.hasViewedAllPoints == false -> {
                // Reached only when hasViewedAllPoints is exactly false. The white text color set
                // here is replaced by the gray one set further down, so the locked button ends up
                // gray.
                tvTestGo.setBackgroundResource(R.drawable.shape_ladder_pannel_can_not_go_exam)
                ivTestTips.setImageResource(R.drawable.icon_stair_current_test)
                tvTestGo.setTextColor(ResUtils.getColor(R.color.white))
                tvTestTips.text = ResUtils.getString(R.string.pass_open_next)
                tvTestReview.visibility = View.GONE
                vGap.visibility = View.GONE
                tvTestGo.setTextColor(ResUtils.getColor(R.color.color_8891A1))
                tvTestGo.text = ResUtils.getString(R.string.finish_start_test)
            }

            // 已学完所有知识点
            else -> {
                // In the viewed branch the second tip line is hidden and the go button is styled
                // active; the sub-branches below then adjust these.
                tvTestTips1.visibility = View.GONE
                tvTestGo.setBackgroundResource(R.drawable.shape_ladder_pannel_go_exam)
                tvTestGo.setTextColor(ResUtils.getColor(R.color.white))
                tvTestGo.text = ResUtils.getString(R.string.challenge_right_now)
                // 已通过考试
                if (stairLevelDetail.hasLearnedAllPoints == true && (stairLevelDetail.examInfo?.examId ?: 0) <= 0) {
                    // Counts as passed when hasLearnedAllPoints is true and examId is null or 0 or
                    // below. Both buttons are hidden and two completion lines are shown.
                    tvTestTips1.visibility = View.VISIBLE
                    tvTestTips.text = ResUtils.getString(R.string.knowledge_points_completed)
                    tvTestTips1.text = ResUtils.getString(R.string.go_on_next_challenge)
                    tvTestGo.visibility = View.GONE
                    tvTestReview.visibility = View.GONE
                    ivTestTips.setImageResource(R.drawable.icon_stair_pass_test)
                } else {
                    // 未完成考试
                    when (stairLevelDetail.examInfo?.examStatus ?: 0) {
                        // Status 0 also covers a missing examInfo or examStatus, through the ?: 0
                        // above. Only the go button is shown.
                        0 -> {
                            tvTestGo.text =ResUtils.getString(R.string.challenge_right_now)
                            ivTestTips.setImageResource(R.drawable.icon_stair_current_test)
                            tvTestTips.text = ResUtils.getString(R.string.pass_open_next)
                            tvTestReview.visibility = View.GONE
                            vGap.visibility = View.GONE
                        }

                        // Status 1 always shows the review button. If every point has also been
                        // learned, the pass icon replaces the retry one and the go button and gap
                        // are hidden.
                        1 -> {
                            ivTestTips.setImageResource(R.drawable.icon_stair_again_test)
                            tvTestTips.text = ResUtils.getString(R.string.no_full_again_test)
                            tvTestReview.visibility = View.VISIBLE
                            // 检查是否已学完所有知识点
                            if (stairLevelDetail.hasLearnedAllPoints == true) {
                                ivTestTips.setImageResource(R.drawable.icon_stair_pass_test)
                                tvTestTips.text = ResUtils.getString(R.string.go_on_next_challenge)
                                tvTestGo.visibility = View.GONE
                                vGap.visibility = View.GONE
                            } else {
                                tvTestGo.visibility = View.VISIBLE
                                vGap.visibility = View.VISIBLE
                            }
                        }

                        // Status 2 shows both review and go with the gap between them. A status
                        // other than 0, 1 or 2 matches no branch, so only the settings made above
                        // apply.
                        2 -> {
                            ivTestTips.setImageResource(R.drawable.icon_stair_again_test)
                            tvTestTips.text = ResUtils.getString(R.string.no_full_again_test)
                            tvTestReview.visibility = View.VISIBLE
                            tvTestGo.visibility = View.VISIBLE
                            vGap.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // The listeners are set again on every bind, so each one holds the section from the most
        // recent bind.
        tvTestGo.setOnClickListener(ThrottleClickListener({ onGoExamClick(stairLevelDetail, it) }))
        tvTestReview.setOnClickListener(ThrottleClickListener({ onReviewClick(stairLevelDetail, it) }))
    }

    fun updateLevelDetail(stairLevelDetail: LearnSection) {
        levelDetail = stairLevelDetail
    }

    override fun onBindViewHolder(holder: SingleViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        levelDetail?.let { bindLevelDetail(it) }
        //曝光
        if (holder is AnalysisModInfo) {
            // The state is an empty string when there is no exam status. ladderID comes from the
            // last bindLevelDetail and stays 0 if nothing has been bound yet.
            holder.modParams["state"] = levelDetail?.examInfo?.examStatus ?: ""
            holder.modParams["ladderID"] = ladderId ?: 0
            holder.modParams["modItemName"] = "leveltestexit"

        }
    }

    abstract class BaseFooterViewHolder(itemView: View) : SingleViewHolder(itemView), AnalysisModInfo {
        var itemView: View = itemView

        /**
         * Each holder has its own HashMap, which onBindViewHolder overwrites key by key on every
         * bind.
         */
        override val modParams: MutableMap<String, Any> = HashMap()
    }

    class LadderFooterViewHolder(itemView: View) : BaseFooterViewHolder(itemView) {
        override var modName: String = "ladderlevelboard"
    }
}
