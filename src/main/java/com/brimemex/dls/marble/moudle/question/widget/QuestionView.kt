/*
 * Shows one question as a single vertical RecyclerView whose ConcatAdapter2 stacks a title
 * section, the option sections and, depending on the pattern entity, sections for the answer
 * letters, dots, video and answer. The constructor inflates the layout, builds the list with the
 * title at index 0, picture options at 1 and text options at 2, and sets up two click listeners
 * that keep the text and picture option lists in step. Callers then call setUpQuestion for each
 * question. It stores the callbacks and the pattern, then rebinds the title, the options and the
 * anls sections in that order.
 */
package com.brimemex.dls.marble.moudle.question.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.disableRefresh
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.question.entity.Question1
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem
import com.brimemex.dls.marble.moudle.question.entity.QuestionLetters
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewEnterModel
import com.brimemex.dls.marble.moudle.question.entity.QuestionViewPatternEntity
import kotlin.jvm.JvmOverloads
import app.question.adapter.AnswerLetterGroupAdapter
import app.question.adapter.ChoiceAdapter
import app.question.adapter.PicOptionAdapter
import app.question.adapter.PicOptionsHolder
import app.question.adapter.QuestionTitleItem
import app.question.holder.AnswerViewHolder
import app.question.holder.DotsViewHolder
import app.question.holder.VideoViewHolder

class QuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Used only to tag tracking events, so while it is null, option taps are not tracked.
     */
    private var owner: LifecycleOwner? = null
    private var questionId: Long? = null
    private var rv: RecyclerView? = null
    /**
     * The integer indexes passed to insertAdapter below assume the title at 0, picture options at
     * 1 and text options at 2.
     */
    var groupAdapter: ConcatAdapter2 = ConcatAdapter2()

    var titleAdapter: QuestionTitleItem? = null
    var optionTextAdapter: ChoiceAdapter? = null
    /**
     * Set to null when a question shows text options only, and getOptionImgAdapter then returns
     * null, so calls through it do nothing.
     */
    internal var optionImagesAdapter: PicOptionsHolder? = null
    var adapterPoint: DotsViewHolder? = null
    var adapterAnswer: AnswerViewHolder? = null
    var adapterVideo: VideoViewHolder? = null
    var adapterRightLetter: AnswerLetterGroupAdapter? = null

    /**
     * Both listeners are built in init and are handed to the option adapters each time options are
     * bound.
     */
    private var optionTextItemClickEvent: ItemClickEvent<QuestionDetailOptionItem>? = null
    private var optionImgItemPicClickEvent: ItemClickEvent<QuestionDetailOptionItem>? = null

    // 动作事件：答案解析
    var anlsAction: ((detail: QuestionDetail) -> Unit)? = null
    // 动作事件：点击了选项
    var optionClickAction: ((optionItem: QuestionDetailOptionItem) -> Unit)? = null
    /**
     * Passed to the right-letter section when it is bound, and replaced on every setUpQuestion
     * call.
     */
    var premiumClickEvent: ClickEvent<Question1>? = null
    /**
     * Read by setUpAnlsData to decide which anls sections appear, so setUpQuestion must store it
     * before options are bound.
     */
    private var enterParamPattern: QuestionViewPatternEntity? = null

    // 获取选项中图片的组件
    private fun getOptionImgAdapter(): PicOptionAdapter? {
        return optionImagesAdapter?.optionImgAdapter
    }

    init {
        // At this point every section field is still null, so this only empties groupAdapter
        // before the sections are built.
        reset()
        inflate(context, R.layout.view_question, this)
        // Must follow inflate, because it looks up the RecyclerView by id and the holder
        // constructors dereference rv with !!.
        setUpRvAndAdapter()
        // With clipping off, child views can draw outside their own bounds and into the padding.
        clipChildren = false
        clipToPadding = false
        // 点击了文字选项
        optionTextItemClickEvent = ItemClickEvent { clickItem, position ->
            // 统计
            owner?.let { AnalysisApi.trackEvent(it, "", "optionsClick", "trackingName", "测试页面选项点击") }
            // In single select, the old selected state is read before the adapter changes it.
            // Tapping an unselected option selects it, clears the others and reports it once.
            // Tapping an already selected option updates the adapter but reports nothing.
            // Multi-select only toggles the item and never calls optionClickAction.
            if (!clickItem.ext.multipleSelect) { // 单选
                val clickOneSelected = clickItem.isSelected
                optionTextAdapter?.notifyItemSelectStateAndOthersUnSelected(clickItem)
                if (!clickOneSelected) optionClickAction?.invoke(clickItem) // 如果点击原来是未选中, 才发送点击出去
            } else {
                optionTextAdapter?.notifyItemSelectChanged(clickItem)
            }
            // 同步图片选项的点击状态
            getOptionImgAdapter()?.performClickEvent(clickItem, position)
        }

        // 点击了选项图片
        optionImgItemPicClickEvent = ItemClickEvent { clickItem, position ->
            // 统计
            owner?.let { AnalysisApi.trackEvent(it, "", "optionsClick", "trackingName", "测试页面选项点击") }
            if (!clickItem.ext.multipleSelect) { // 之前是未选中状态就要发送事件出去了
                val clickOneSelected = clickItem.isSelected
                getOptionImgAdapter()?.notifyItemSelectStateAndOthersUnSelected(clickItem)
                if (!clickOneSelected) optionClickAction?.invoke(clickItem) // 如果点击原来是未选中, 才发送点击出去
            } else {
                getOptionImgAdapter()?.notifyItemSelectChanged(clickItem)
            }
            // Mirrors the picture tap onto the text list at the same position. Nothing happens
            // when the text list was dropped for a picture-only question.
            optionTextAdapter?.performClickEvent(clickItem, position)
        }

    }

    /**
     * Must be set before options are tapped if those taps should be tracked.
     */
    fun setOwner(owner: LifecycleOwner) {
        this.owner = owner
    }

    /**
     * 重新设置
     */
    private fun reset() {
        // Empties the section list and forgets every optional section, while titleAdapter is kept.
        groupAdapter.clearAdapters()
        optionTextAdapter?.updateAll(emptyList())
        optionTextAdapter = null
        optionImagesAdapter = null
        adapterPoint = null
        adapterAnswer = null
        adapterVideo = null
        adapterRightLetter = null
    }

    /**
     * 设置选项数据
     */
    private fun setOptionsData(
        question: Question1, enterModel: QuestionViewEnterModel?,
        enterParamModel: QuestionViewPatternEntity?
    ) {
        // There are three layouts: pictures only, text only, or both. The two single layouts
        // remove the other option adapter and start the anls sections at index 2. The mixed layout
        // keeps text at index 2 and starts them at 3.
        if (question.question != null && QuestionLetters.isImgModelOnly(question.question!!)) {
            // optionClickable is set on an existing holder here and on a new one below, so both
            // paths get the same value, and a null pattern counts as not clickable.
            optionImagesAdapter?.optionClickable = enterParamModel?.optionClickable == true
            if (optionImagesAdapter == null) {
                val holder = PicOptionsHolder(rv!!)
                holder.optionClickable = enterParamModel?.optionClickable == true
                optionImagesAdapter = holder
            }
            groupAdapter.addAdapter(optionImagesAdapter)
            optionImagesAdapter?.bind(
                question.question?.options?.let {
                    QuestionLetters.convert2Items(it, question, enterModel, enterParamModel)
                }, optionImgItemPicClickEvent
            )
            // Dropping the text adapter turns the mirroring call in the picture listener into a
            // no-op.
            groupAdapter.removeAdapter(optionTextAdapter)
            optionTextAdapter = null
            setUpAnlsData(2, question, enterModel)
        } else if (question.question != null && QuestionLetters.isTxtModelOnly(question.question!!)) {
            if (optionTextAdapter == null) optionTextAdapter =
                ChoiceAdapter()
            groupAdapter.addAdapter(optionTextAdapter!!)
            optionTextAdapter?.updateAll(
                question.question?.options?.let {
                    QuestionLetters.convert2Items(it, question, enterModel, enterParamModel)
                }
            )
            // The listener is reassigned on every bind, so a newly created ChoiceAdapter also
            // reports taps.
            optionTextAdapter?.itemChoiceClickEvent = optionTextItemClickEvent
            groupAdapter.removeAdapter(optionImagesAdapter)
            optionImagesAdapter = null
            setUpAnlsData(2, question, enterModel)
        } else {
            optionImagesAdapter?.optionClickable = enterParamModel?.optionClickable == true
            if (optionImagesAdapter == null) {
                val holder = PicOptionsHolder(rv!!)
                holder.optionClickable = enterParamModel?.optionClickable == true
                optionImagesAdapter = holder
            }
            if (optionTextAdapter == null) optionTextAdapter =
                ChoiceAdapter()

            optionTextAdapter?.apply {
                // Text options sit at index 2 after the title and pictures, which is why
                // setUpAnlsData starts one slot later here.
                groupAdapter.insertAdapter(this, 2)
                updateAll(
                    question.question?.options?.let {
                        QuestionLetters.convert2Items(it, question, enterModel, enterParamModel)
                    }
                )
                itemChoiceClickEvent = optionTextItemClickEvent
            }
            setUpAnlsData(3, question, enterModel)
        }
    }

    /**
     * 设置解析数据
     */
    private fun setUpAnlsData(
        startPosition: Int,
        question: Question1,
        enterModel: QuestionViewEnterModel?
    ) {
        if (rv == null) {
            return
        }

        // nextPosition returns the current slot and then advances it, so sections stack in call
        // order. For startPosition 2 with everything shown, right letters go to 2, dots to 3,
        // video to 4 and answer to 5. Without a video, the answer goes to 4.
        var position = startPosition
        fun nextPosition() = position++

        if (enterParamPattern?.optionRightAndWrong == true && enterParamPattern?.showAnlsRightLetter == true) {
            if (adapterRightLetter == null) {
                adapterRightLetter = AnswerLetterGroupAdapter(rv!!)
            }
            val myLetters = question.userAnswer
            // Collects the letter of each option the user chose, in option order. With option ids
            // [7, 8, 9] and userAnswer [9, 7], the result is listLetter[0] followed by
            // listLetter[2]. A null or empty userAnswer gives an empty string.
            val myRightLetters = if (!myLetters.isNullOrEmpty()) {
                buildString {
                    question.question?.options?.forEachIndexed { index, item ->
                        if (question.userAnswer?.filter { it == item.id }?.isNotEmpty() == true) {
                            append(QuestionLetters.listLetter[index])
                        }
                    }
                }
            } else ""

            // Uses the same letter lookup against question.answer, but with a leading space. The
            // result is therefore non-empty whenever answer is non-null, even if no option
            // matches. Only a null question or a null answer skips the section.
            val rightAnswer = question.question?.let { question ->
                if (question.answer != null) {
                    buildString {
                        append(" ")
                        question.options?.forEachIndexed { index, item ->
                            question.answer!!.filter {
                                it == item.id
                            }.apply {
                                if (!isNullOrEmpty()) {
                                    append(QuestionLetters.listLetter[index])
                                }
                            }
                        }
                    }
                } else ""
            }
            if (rightAnswer?.isNotEmpty() == true) {
                groupAdapter.insertAdapter(adapterRightLetter, nextPosition())
                // The string resource is formatted with rightAnswer, and the user's letters are
                // passed separately.
                adapterRightLetter?.bind(
                    String.format(
                        context.getString(
                            R.string.question_anls_right_answer
                        ), rightAnswer
                    ), myRightLetters, question, premiumClickEvent
                )
            }
        } else {
            groupAdapter.removeAdapter(adapterRightLetter)
            adapterRightLetter = null
        }

        // When this check passes, the dots and answer sections are always inserted, while the
        // video section also needs resolutionVideo.
        if (enterParamPattern?.optionRightAndWrong == true && enterParamPattern?.showAnlsDetail == true) {
            if (adapterPoint == null) adapterPoint = DotsViewHolder(rv!!)
            if (adapterVideo == null) adapterVideo = VideoViewHolder(rv!!)
            if (adapterAnswer == null) adapterAnswer = AnswerViewHolder(rv!!)

            adapterPoint?.let {
                groupAdapter.insertAdapter(it, nextPosition())
                it.bind(question.question)
            }

            // Without a video, nextPosition is not called, so the answer section takes the slot
            // the video would have used.
            if (question.question?.resolutionVideo != null) {
                groupAdapter.insertAdapter(adapterVideo, nextPosition())
                adapterVideo?.bind(question.question)
            } else {
                groupAdapter.removeAdapter(adapterVideo)
                adapterVideo = null
            }

            adapterAnswer?.let {
                groupAdapter.insertAdapter(it, nextPosition())
                it.bind(question.question)
            }
        } else {
            // The holders are removed and discarded, then built anew the next time this check
            // passes.
            listOf(adapterPoint, adapterVideo, adapterAnswer).forEach { groupAdapter.removeAdapter(it) }
            adapterPoint = null
            adapterVideo = null
            adapterAnswer = null
        }
    }

    private fun setUpRvAndAdapter() {
        // view_question must contain this RecyclerView, since every rv!! below fails otherwise.
        rv = findViewById(R.id.rv_question_chocies)
        rv?.disableRefresh()
        rv?.layoutManager = LinearLayoutManager(context)
        titleAdapter = QuestionTitleItem(rv!!)
        optionTextAdapter = ChoiceAdapter().apply {
            itemChoiceClickEvent = optionTextItemClickEvent
        }
        optionImagesAdapter = PicOptionsHolder(rv!!)

        groupAdapter.addAdapter(titleAdapter!!)
        groupAdapter.insertAdapter(optionImagesAdapter!!, 1)
        groupAdapter.insertAdapter(optionTextAdapter!!, 2)

        rv?.adapter = groupAdapter
    }

    private fun setUpTitleData(
        question: Question1, enterModel: QuestionViewEnterModel?,
        optionChange: ((detail: QuestionDetail) -> Unit)?,
        enterParamModel: QuestionViewPatternEntity? = null
    ) {
        // Passes the anlsAction field rather than an argument, so setUpQuestion must assign it
        // before this call. optionChange is passed straight through and not stored.
        titleAdapter?.bind(
            QuestionLetters.convertTitle(
                question, enterModel, enterParamModel
            ),
            anlsAction,
            optionChange
        )
    }

    fun setUpQuestion(
        question: Question1, enterModel: QuestionViewEnterModel? = null,
        anlsAction: ((detail: QuestionDetail) -> Unit)? = null,
        optionChange: ((detail: QuestionDetail) -> Unit)? = null,
        enterParamModel: QuestionViewPatternEntity? = null,
        optionClickAction: ((optionItem: QuestionDetailOptionItem) -> Unit)? = null,
        premiumClickEvent: ClickEvent<Question1>? = null
    ) {
        // Fields are stored first because later binding and taps read enterParamPattern,
        // anlsAction, premiumClickEvent and optionClickAction from this view, not from the
        // arguments.
        questionId = question.questionId
        this.enterParamPattern = enterParamModel
        this.anlsAction = anlsAction
        this.optionClickAction = optionClickAction
        this.premiumClickEvent = premiumClickEvent
        setUpTitleData(question, enterModel, optionChange, enterParamModel)
        // Options are bound after the title, and setOptionsData also rebuilds the anls sections
        // through setUpAnlsData.
        setOptionsData(question, enterModel, enterParamModel)
    }

}
