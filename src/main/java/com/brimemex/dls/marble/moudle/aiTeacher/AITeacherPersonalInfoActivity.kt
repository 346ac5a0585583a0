/*
 * Shows a user-information questionnaire as a horizontal pager with one question per page, fed by
 * the question list in the view model's aiTeacherUserInfoState, which getUserInfo is asked to fill
 * once the view model is ready. Each page picks a free-text, multi-select or single-select layout
 * from the question's options and questionType. Every answer is written straight back onto the
 * question and option beans, so those beans carry the user's answers. A shared answered flag is
 * written only by the page currently on screen, from that page's own selection. The chip-style
 * single-select sends taps through selectOption, which also logs the choice under the current step
 * name in text.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.compose.support.computeScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherUserInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CustomLadderHomePageActivity
import sound.SoundManager
import app.util.BarUtils
import androidx.compose.foundation.layout.height
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.soundClick
import com.brimemex.dls.marble.compose.support.textButton
import androidx.compose.ui.unit.Dp

class AITeacherPersonalInfoActivity : BaseComposeActivity<AITeacherViewModel>() {

    companion object {

        /**
         * Starts the screen with no extras; everything it shows comes from the view model.
         */
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, AITeacherPersonalInfoActivity::class.java)
            context.startActivity(intent)
        }
    }

    @JvmField
    var inputText: String = ""

    /** Name of the step now shown; it tags the page's analytics events. */
    var text: String = ""

    override fun createViewModel(): AITeacherViewModel {
        return AITeacherViewModel()
    }

    /**
     * Runs once the view model exists and asks it for the user info whose question list becomes
     * the pager's pages in ContentRoot.
     */
    override fun onViewModelReady(viewModel: AITeacherViewModel) {
        viewModel.getUserInfo()
    }

    /**
     * Window and sound setup run before super.init, so the bars are already transparent and hidden
     * and the ladder sound pool config exists before the base class continues.
     */
    override fun init(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
        SoundManager.getOrCreateConfig(
            CustomLadderHomePageActivity.getWsSoundGroup(),
            "WS_LADDER_SOUND_POOL_NAME",
            this
        )
        super.init(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view on every resume, so coming back from another screen counts again.
        AnalysisApi.showItem(this, "userInformationPage")
    }

    @Composable
    override fun ContentRoot(viewModel: AITeacherViewModel) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Falls back to an empty list while the user info is still null, which gives the pager
            // zero pages instead of failing.
            val questions = viewModel.aiTeacherUserInfoState.value?.questionList.orEmpty()
            // pageCount is a lambda, so the pager picks up the new size once the user info arrives
            // and this block recomposes.
            val pagerState = rememberPagerState(pageCount = { questions.size })
            // Whether the question on the current page has an answer
            val answered = remember { mutableStateOf(false) }
            // Swiping is off, so pages change only through code that drives pagerState.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = false
            ) { page ->
                val bean = questions[page]
                // Checked in order: no options, null or empty, means free text whatever
                // questionType is; questionType 2 means multi-select; any other type with options
                // is single-select.
                when {
                    bean.options.isNullOrEmpty() -> Edit(bean)
                    bean.questionType == 2 -> MultiSelect(bean, answered, pagerState, page)
                    else -> SingleSelect(bean, answered, pagerState, page)
                }
            }
        }
    }

    @Composable
    fun Edit(bean: AiTeacherUserInfo.QuestionListBean) {
        // Seeded once from bean.content when the page first composes, so a revisited question
        // shows its earlier answer; later changes to bean.content made elsewhere do not reset the
        // field.
        var editText by remember {
            mutableStateOf(bean.content ?: "")
        }
        Box(
            modifier = Modifier
                .padding(top = (computeScreenScale() * 14).dp)
                .width((542 * computeScreenScale()).dp)
                .heightIn(min = (100 * computeScreenScale()).dp)
                .background(Color.White, RoundedCornerShape((14 * computeScreenScale()).dp))
        ) {
            // Each edit is mirrored into bean.content, so the typed answer lives on the question
            // bean and not only in this field's state.
            TextField(
                value = editText,
                onValueChange = {
                    var value = it
                    // Cut the input down to the word limit of the question
                    if (value.length > bean.contentWordLimit) {
                        // Example: with contentWordLimit 20, pasting 25 characters keeps the first
                        // 20 and the counter shows 20/20.
                        value = value.substring(0, bean.contentWordLimit)
                    }
                    editText = value
                    bean.content = value
                },
                modifier = Modifier.padding(bottom = (computeScreenScale() * 7).dp),
                textStyle = TextStyle(
                    color = Color(0xE0000000),
                    fontSize = 15.scaledSp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 21.scaledSp
                ),
                placeholder = {
                    Text(
                        text = bean.tip ?: "",
                        color = Color(0x66000000),
                        fontSize = 15.scaledSp
                    )
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
            // Live character counter pinned to the bottom-right corner of the box, built from the
            // trimmed text, so it never shows more than the limit.
            Text(
                text = "${editText.length}/${bean.contentWordLimit}",
                modifier = Modifier
                    .padding(
                        end = (9 * computeScreenScale()).dp,
                        bottom = (computeScreenScale() * 7).dp
                    )
                    .align(Alignment.BottomEnd),
                color = Color(0x66000000),
                fontSize = 11.scaledSp,
                fontWeight = FontWeight.W400
            )
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun MultiSelect(
        bean: AiTeacherUserInfo.QuestionListBean,
        isSelect: MutableState<Boolean>,
        pagerState: PagerState,
        index: Int
    ) {
        val scrollState = rememberScrollState()
        // Selected titles, seeded from options whose isIsSelect flag is already set, so a
        // revisited question keeps its picks; because selection is matched by title, options
        // sharing a title render as selected together.
        val items = remember {
            bean.options?.toMutableList()?.filter { it.isIsSelect }?.map { it.title }?.toMutableStateList()
                ?: mutableStateListOf()
        }
        // Only the page on screen writes the shared answered flag, since the pager may also
        // compose neighbouring pages and those must not overwrite it; two picks give true, none
        // gives false.
        if (pagerState.currentPage == index) {
            isSelect.value = items.isNotEmpty()
        }

        FlowRow(
            modifier = Modifier
                .padding(top = (32 * computeScreenScale()).dp)
                .verticalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy((computeScreenScale() * 14).dp),
            verticalArrangement = Arrangement.spacedBy((14 * computeScreenScale()).dp)
        ) {
            bean.options?.forEach { option ->
                val selected = items.contains(option.title)
                Text(
                    text = option.title ?: "",
                    color = if (selected) Color.White else Color.Black,
                    fontSize = 15.scaledSp,
                    modifier = Modifier
                        .background(
                            if (selected) Color.Black else Color.White,
                            RoundedCornerShape((14 * computeScreenScale()).dp)
                        )
                        .clickable {
                            // The option flag and the items list change together: the flag keeps
                            // the answer on the bean, while the state list triggers the
                            // recomposition that recolours the chip.
                            option.isIsSelect = !selected
                            if (selected) {
                                items.remove(option.title)
                            } else {
                                items.add(option.title)
                            }
                        }
                        .padding(
                            horizontal = (20 * computeScreenScale()).dp,
                            vertical = (10 * computeScreenScale()).dp
                        )
                )
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun SingleSelect(
        bean: AiTeacherUserInfo.QuestionListBean,
        isSelect: MutableState<Boolean>,
        pagerState: PagerState,
        index: Int
    ) {
        val scrollState = rememberScrollState()
        // Seeded from the first option flagged as selected, or null when none is, which counts as
        // unanswered below.
        var item by remember {
            mutableStateOf(bean.options?.firstOrNull { it.isIsSelect }?.title)
        }
        // Same on-screen guard as in MultiSelect: the flag turns true as soon as any option has
        // been picked on this page.
        if (pagerState.currentPage == index) {
            isSelect.value = item != null
        }
        FlowRow(
            modifier = Modifier
                .padding(top = (32 * computeScreenScale()).dp)
                .verticalScroll(scrollState),
            horizontalArrangement = Arrangement.spacedBy((computeScreenScale() * 14).dp),
            verticalArrangement = Arrangement.spacedBy((14 * computeScreenScale()).dp)
        ) {
            bean.options?.forEach { option ->
                val selected = option.title == item
                Text(
                    text = option.title ?: "",
                    color = if (selected) Color.White else Color.Black,
                    fontSize = 15.scaledSp,
                    modifier = Modifier
                        .background(
                            if (selected) Color.Black else Color.White,
                            RoundedCornerShape((14 * computeScreenScale()).dp)
                        )
                        .clickable {
                            // Only the clicked option stays selected
                            bean.options?.forEach { it.isIsSelect = it === option }
                            // The chip colour is matched by title, so if two options share a title
                            // both render as selected, even though only the clicked one carries
                            // the flag.
                            item = option.title
                        }
                        .padding(
                            horizontal = (20 * computeScreenScale()).dp,
                            vertical = (10 * computeScreenScale()).dp
                        )
                )
            }
        }
    }


    /**
     * Chip-style single choice whose selection lives in the caller's selectedTitle state instead
     * of local state; a chip counts as selected when its title equals that value. Chips are 264
     * scaled units wide when userInfoType is 4 and 97 otherwise, and 41 high.
     */
    @Composable
    private fun SingleSelect(
        question: AiTeacherUserInfo.QuestionListBean,
        selectedTitle: MutableState<String>
    ) {
        FlowRow {
            question.options?.forEach { option ->
                textButton(
                    modifier = Modifier
                        .width(Dp((if (question.userInfoType == 4) 264 else 97) * getScreenScale()))
                        .height(Dp(41 * getScreenScale()))
                        .soundClick(onClick = {
                            selectOption(this@AITeacherPersonalInfoActivity, option, question, selectedTitle)
                        }),
                    backgroundColor = Color(if (selectedTitle.value == option.title) 0xFF34C759 else 0xFFE4F6FF),
                    text = option.title ?: "",
                    fontWeight = if (selectedTitle.value == option.title) FontWeight.SemiBold else FontWeight.Normal,
                    color = if (selectedTitle.value == option.title) Color.White else Color(0xE0000000),
                    fontSize = intToDpPacked(18)
                )
            }
        }
    }

    /**
     * Records a tap in the chip-style single-select: logs it, then updates the caller's state and
     * the beans, in that order.
     */
    private fun selectOption(
        activity: AITeacherPersonalInfoActivity,
        option: AiTeacherUserInfo.QuestionListBean.OptionsBean,
        question: AiTeacherUserInfo.QuestionListBean,
        selectedTitle: MutableState<String>
    ) {
        // The event is tagged with the current step name held in text, with the tapped option's
        // title as the value.
        AnalysisApi.trackItem(activity.text, "optionsSelection", "optionsName", option.title)
        // Setting the shared state recolours every chip bound to it on the next recomposition; the
        // loop below keeps the bean flags in line with it.
        selectedTitle.value = option.title
        // Only the tapped option stays marked as selected
        question.options?.forEach {
            it.isIsSelect = false
        }
        // Clearing every flag first and then setting this one leaves only the tapped option
        // flagged, even if earlier data flagged several.
        option.isIsSelect = true
    }
}
