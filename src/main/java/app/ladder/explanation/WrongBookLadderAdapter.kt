/*
 * Shows a ladder's wrong-question book in a RecyclerView in one of two modes: knowledge points or
 * stages that expand to list their questions, or a flat list of favorite questions. updatePoints
 * turns LearnPoints into flat rows with type codes 1–4 and keeps each point's expanded or
 * collapsed state across rebuilds by looking it up in the previous list. updateFavorQuestions
 * builds type-5 rows instead. Both replace mDatas and send a DiffUtil result from DiffCallback.
 * Tapping a point's total sets typeToChange on that row and rebuilds from the stored ladder. Star
 * taps go through the fragment and, once they finish, post a refresh signal.
 */
package app.ladder.explanation

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.binding.ItemWsLadderWrongBookQuestionBinding
import app.binding.WsLadderWrongBookCollectBinding
import app.binding.WsLadderWrongBookPointBinding
import app.learning.LearnPoints
import app.learning.LearnQuestions
import app.learning.Question
import app.learning.WrongBookPoint
import app.learning.WsWrongBookItem
import app.util.ResUtils
import app.view.setRelativePadding
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.ClickTrackingListener
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.WrongBookTestActivity
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.BaseFavorFragment
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType

/**
 * 错题本列表adapter
 */
class WrongBookLadderAdapter(private val fragment: BaseFavorFragment<*>) :
    SingleLayoutAdapter<WsWrongBookItem>() {

    /**
     * Holds the last LearnPoints given to updatePoints, so expand and collapse clicks can rebuild
     * the list without new data; it stays null until updatePoints runs.
     */
    private var ladder: LearnPoints? = null

    /**
     * These are the RecyclerView view types; getItemViewType maps several item type codes onto
     * each one, so rows that share a layout can be recycled for each other.
     */
    companion object {
        /**
         * 列表视图类型
         */
        const val TYPE_POINT = 10
        const val TYPE_QUESTION = 11
        const val TYPE_COLLECT = 12
    }

    /**
     * Codes 1 and 2 share the point layout and codes 3 and 4 share the question layout, so
     * switching a point between collapsed and expanded reuses its view type; any unknown code
     * falls back to the point layout.
     */
    override fun getItemViewType(position: Int, item: WsWrongBookItem): Int {
        // 条目类型：1 知识点收起，2 知识点展开，3 题目，4 末尾题目，5 收藏题目
        return when (item.type) {
            1, 2 -> TYPE_POINT
            3, 4 -> TYPE_QUESTION
            5 -> TYPE_COLLECT
            else -> TYPE_POINT
        }
    }
    /**
     * 刷新
     */
    fun refreshWrongBook() {
        // Posts null without persisting to the typed PersistentLiveData under
        // "WS_WRONG_BOOK_REFRESH"; whoever observes that key decides how to reload.
        PersistentLiveData.createTyped("WS_WRONG_BOOK_REFRESH", String::class.java).setValueNoPersist(null)
    }

    /**
     * 收藏刷新
     */
    fun updateFavorQuestions(favorQuestion: LearnQuestions) {
        // Copies the current rows before mDatas is replaced, so the diff compares the old contents
        // with the new ones.
        val oldList = ArrayList<WsWrongBookItem>(mDatas)
        val newList = ArrayList<WsWrongBookItem>()
        // If questions is null the new list is empty, and the diff removes every existing row.
        favorQuestion.questions?.forEach {
            val item = WsWrongBookItem()
            item.type = 5
            item.attachedData = it
            // A question with no id gets 0, so several id-less questions look like the same item
            // to areItemsTheSame.
            item.attachedDataId = it.questionId ?: 0
            newList.add(item)
        }
        // mDatas must hold the new rows before the updates are dispatched, because the rebinds
        // they trigger read mDatas.
        mDatas = newList
        val diff = DiffUtil.calculateDiff(DiffCallback(oldList, newList))
        diff.dispatchUpdatesTo(this)
    }

    /**
     * 更新知识点列表
     */
    fun updatePoints(learnPoints: LearnPoints?) {
        // Stored before rebuilding so the toggle click handlers in viewBindData can call
        // updatePoints(ladder) again.
        ladder = learnPoints
        val oldList = ArrayList<WsWrongBookItem>(mDatas)

        val newList = ArrayList<WsWrongBookItem>()
        learnPoints?.let { points ->
            points.points?.forEach { item ->
                val point = WsWrongBookItem()
                point.attachedData = item
                // The id falls back from pointId to stageSectionNo to 0; for example, pointId null
                // and stageSectionNo 3 gives id 3. Stage rows and point rows therefore share one
                // id space.
                point.attachedDataId =
                    item.pointId ?: item.stageSectionNo?.toLong() ?: 0
                // Only point rows (type 1 or 2) with the same id are searched, so question rows
                // never supply a point's state; if several old points share an id, the first one
                // wins.
                val oldItem = oldList
                    .filter {
                        (it.type == 1 ||
                                it.type == 2) &&
                                it.attachedDataId == point.attachedDataId
                    }
                    .getOrNull(0)
                //  没有记载的则新建，已有记载得不能改变，handle有变更则取变更的
                if (oldItem == null) {
                    // A point not seen before starts collapsed.
                    point.type = 1
                } else {
                    // A pending toggle from a click wins over the stored state, and the new row
                    // takes the requested type as its own type, which later rebuilds read.
                    if (oldItem.typeToChange > 0) {
                        point.type = oldItem.typeToChange
                    } else {
                        point.type = oldItem.type
                    }
                }
                newList.add(point)
                // Only expanded points are followed by their question rows, in source order.
                if (point.type == 2) {
                    item.questions?.forEach { questionData ->
                        val question = WsWrongBookItem()
                        question.attachedData = questionData
                        question.attachedDataId = questionData.questionId ?: 0
                        question.type =
                            if (questionData === item.questions?.lastOrNull()) 4 else 3
                        newList.add(question)
                    }
                }
            }
        }

        mDatas = newList
        val diff = DiffUtil.calculateDiff(DiffCallback(oldList, newList))
        diff.dispatchUpdatesTo(this)
    }


    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            TYPE_POINT -> R.layout.item_ws_ladder_wrong_book_point
            TYPE_QUESTION -> R.layout.item_ws_ladder_wrong_book_question
            TYPE_COLLECT -> R.layout.item_ws_ladder_wrong_book_collect
            else -> 0
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Turning off change animations stops the cross-fade that DiffUtil change events would
        // otherwise play when a point row rebinds after a toggle.
        val animator = recyclerView.itemAnimator as SimpleItemAnimator
        //关闭默认动画
        animator.supportsChangeAnimations = false
    }

    override fun viewBindData(holder: RecyclerViewHolder, datas: MutableList<WsWrongBookItem>, position: Int) {
        val item = datas[position]
        when (item.type) {
            1, 2 -> {
                WsLadderWrongBookPointBinding.bind(holder.itemView).run {
                    (item.attachedData as? WrongBookPoint)?.let { point ->
                        if ((point.pointId ?: 0) > 0) {
                            txtNum.text = point.sortNo?.toString()
                            txtPointDesc.text = "级知识点"
                        } else {
                            txtNum.text = point.stageSectionNo?.toString()
                            txtPointDesc.text = "阶段"
                        }
                        txtTag.isVisible = point.isSpecial == true
                        txtTitle.text = point.title
                        txtTotal.text = "共${point.total}道"


                        // A collapsed point is a card rounded on all four corners with a drop-down
                        // icon; an expanded one rounds only its top corners so its question rows
                        // join it below.
                        if (item.type == 1) {
                            root.radius = R.dimen.dp_8.getDimen()
                            txtTotal.setCompoundDrawables(
                                null,
                                null,
                                ResUtils.getDrawable(R.drawable.icon_drop_down_green)
                                    .apply {
                                        // setCompoundDrawables draws the drawable at its own
                                        // bounds, so the bounds are set to its minimum size first;
                                        // without them the icon would have no size.
                                        setBounds(
                                            0,
                                            0,
                                            minimumWidth,
                                            minimumHeight
                                        )
                                    },
                                null
                            )
                            // The position is read when the click happens, not when the row is
                            // bound, so the request lands on the correct row even if the row has
                            // moved since binding. Analytics sends state "0" on expand and "1" on
                            // collapse.
                            txtTotal.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, clickListener = {
                                AnalysisApi.trackItem(
                                    "allWrong",
                                    "pullDown",
                                    "ladderID",
                                    fragment.ladderId.toString(),
                                    "state",
                                    "0"
                                )
                                mDatas[holder.bindingAdapterPosition].typeToChange = 2
                                updatePoints(ladder)
                            }))
                        } else {
                            root.setTopLeftRadius(R.dimen.dp_8.getDimen())
                            root.setTopRightRadius(R.dimen.dp_8.getDimen())
                            root.setBottomRightRadius(0f)
                            root.setBottomLeftRadius(0f)
                            txtTotal.setCompoundDrawables(
                                null,
                                null,
                                ResUtils.getDrawable(R.drawable.icon_close_over_green)
                                    .apply {
                                        setBounds(
                                            0,
                                            0,
                                            minimumWidth,
                                            minimumHeight
                                        )
                                    },
                                null
                            )
                            txtTotal.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, clickListener = {
                                AnalysisApi.trackItem(
                                    "allWrong",
                                    "pullDown",
                                    "ladderID",
                                    fragment.ladderId
                                        .toString(),
                                    "state",
                                    "1"
                                )
                                mDatas[holder.bindingAdapterPosition].typeToChange = 1
                                updatePoints(ladder)
                            }))


                        }
                        // Starts a review test for the whole point or stage, passing both
                        // stageSectionNo and pointId.
                        txtReview.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, clickListener = {
                            AnalysisApi.trackItem(
                                "allWrong",
                                "reviewTest",
                                "ladderID",
                                fragment.ladderId.toString()
                            )
                            WrongBookTestActivity.actionStart(
                                holder.context, fragment.ladderId,
                                point.stageSectionNo,
                                point.pointId,
                                0L,
                                examType = if ((point.pointId
                                        ?: 0) > 0
                                ) QuestionModuleType.MODULE_WS_LADDER_POINT_WRONG_BOOK_EXAM.type
                                else QuestionModuleType.MODULE_WS_LADDER_SECTIONAL_WRONG_BOOK_EXAM.type
                            )
                        }))

                    }
                }

            }
            3, 4 -> {
                ItemWsLadderWrongBookQuestionBinding.bind(holder.itemView).run {
                    // Middle question rows are square with 6dp bottom padding; the last row rounds
                    // its bottom corners and uses 8dp padding to close the card that the expanded
                    // point opened.
                    if (item.type == 3) {
                        root.radius = 0f
                        background.setRelativePadding(
                            bottom = R.dimen.dp_6.getDimen().toInt()
                        )
                    } else {
                        root.setTopLeftRadius(0f)
                        root.setTopRightRadius(0f)
                        root.setBottomLeftRadius(R.dimen.dp_8.getDimen())
                        root.setBottomRightRadius(R.dimen.dp_8.getDimen())
                        background.setRelativePadding(bottom = R.dimen.dp_8.getDimen().toInt())
                    }
                    (item.attachedData as? Question)?.let { question ->
                        txtTitle.text = question.title
                        // The star shows isFavorite. A click decides by the current selection
                        // whether to uncollect or collect, and never flips the star itself; the
                        // new state appears only after the refresh signal reloads the data.
                        // Analytics sends "1" for uncollect and "0" for collect.
                        imgStar.isSelected = question.isFavorite == true
                        imgStar.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, clickListener = {
                            if (imgStar.isSelected) {
                                fragment.unCollectQuestion(question.questionId) {
                                    refreshWrongBook()
                                }
                                AnalysisApi.trackItem(
                                    "allWrong",
                                    "collect",
                                    "ladderID",
                                    fragment.ladderId.toString(),
                                    "state",
                                    "1"
                                )
                            } else {
                                fragment.collectQuestion(question.questionId) {
                                    refreshWrongBook()
                                }
                                AnalysisApi.trackItem(
                                    "allWrong",
                                    "collect",
                                    "ladderID",
                                    fragment.ladderId.toString(),
                                    "state",
                                    "0"
                                )
                            }
                        }))
                        (question.errorCount ?: 0).let { errorCount ->
                            txtTag.text = "答错${errorCount}次"
                            // The count label shows only for repeated mistakes: errorCount 1 or
                            // null hides it, and 2 shows "答错2次".
                            txtTag.isVisible = errorCount > 1
                        }
                        (question.step ?: -1).let { step ->
                            imgStep.isVisible = step >= 0 && step < 4
                            when (step) {
                                0 -> imgStep.background =
                                    ResUtils.getDrawable(R.drawable.icon_ws_ladder_step0)
                                1 -> imgStep.background =
                                    ResUtils.getDrawable(R.drawable.icon_ws_ladder_step1)
                                2 -> imgStep.background =
                                    ResUtils.getDrawable(R.drawable.icon_ws_ladder_step2)
                                3 -> imgStep.background =
                                    ResUtils.getDrawable(R.drawable.icon_ws_ladder_step3)
                            }
                        }
                        // Tapping the row starts a test on this single question only.
                        root.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, clickListener = {
                            WrongBookTestActivity.actionStart(
                                holder.context, fragment.ladderId,
                                questionId = question.questionId,
                                examType = QuestionModuleType.MODULE_WS_LADDER_QUESTION_WRONG_BOOK_EXAM.type
                            )
                        }))
                    }
                }
            }
            // Favorite rows show the question's source, with an orange tag when isSpecial is true
            // and dark green otherwise.
            5 -> {
                WsLadderWrongBookCollectBinding.bind(holder.itemView).run {
                    (item.attachedData as Question).let { question ->
                        txtTitle.text = question.title
                        txtTagSource.text = question.source
                        txtTagSource.background = if (question.isSpecial == true) {
                            ResUtils.getDrawable(R.drawable.background_tag_ws_ladder_wrong_book_orange)
                        } else {
                            ResUtils.getDrawable(R.drawable.background_tag_ws_ladder_wrong_book_dark_green)
                        }
                        (question.errorCount ?: 0).let { errorCount ->
                            txtTagErrorCount.text = "答错${errorCount}次"
                            txtTagErrorCount.isVisible = errorCount > 1
                        }
                        imgStar.isSelected = question.isFavorite == true
                        // Same collect and uncollect toggle as the question rows, but with no
                        // analytics event.
                        imgStar.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, clickListener = {
                            if (imgStar.isSelected) {
                                fragment.unCollectQuestion(question.questionId) {
                                    refreshWrongBook()
                                }
                            } else {
                                fragment.collectQuestion(question.questionId) {
                                    refreshWrongBook()
                                }
                            }
                        }))
                        root.setOnClickListener(ClickTrackingListener("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click, clickListener = {
                            WrongBookTestActivity.actionStart(
                                holder.context, fragment.ladderId,
                                questionId = question.questionId,
                                examType = QuestionModuleType.MODULE_WS_LADDER_QUESTION_FAVOR_EXAM.type
                            )
                        }))
                    }
                }
            }
        }

    }

    /**
     * 比较两个列表
     */
    inner class DiffCallback(
        val originList: List<WsWrongBookItem>,
        val newList: List<WsWrongBookItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return originList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Contents are compared with WsWrongBookItem equality; a false result makes RecyclerView
         * rebind that row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return originList[oldItemPosition] == newList[newItemPosition]
        }

        /**
         * Rows count as the same item only if their attached data has the same class and id, so a
         * point and a question that share a numeric id stay separate.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = originList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.attachedData?.javaClass == newItem.attachedData?.javaClass &&
                    oldItem.attachedDataId == newItem.attachedDataId
        }
    }
}
