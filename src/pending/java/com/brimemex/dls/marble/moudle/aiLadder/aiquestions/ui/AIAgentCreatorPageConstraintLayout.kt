/*
 * Builds the AI agent creator screen inside a ConstraintLayout scope. A padded column holds the
 * title and a scrolling list of choice groups: gender, character, voices filtered by gender, and
 * server-defined option groups. The generate button, the next arrow and an optional energy cost
 * badge are anchored to the bottom of the layout. Each choice calls the view model only while
 * isEnabled holds, which depends on uiData.status and vm.isGenerating. The same status value picks
 * the button texts and colours and decides which buttons respond: 0 and 3 allow generating once
 * the selection is complete, 1 shows the generating label, and 2 offers regenerating and moving
 * on.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.HSpace
import com.brimemex.dls.marble.compose.VSpace
import com.brimemex.dls.marble.compose.support.GradientText
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.soundClick
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

import screen.ScreenDensity

@Composable
internal fun ConstraintLayoutScope.AIAgentCreatorPageConstraintLayout(
    uiData: AIAgentCreatorData,
    vm: QLadderAITestViewModel
) {
    // start2 is the generate button and end2 the next arrow. They are joined in a packed
    // horizontal chain, so the pair sits side by side and is centred as a group.
    val (start2, end2) = createRefs()
    val scroll = rememberScrollState()
    // The constant key makes this effect run once when the screen enters composition, putting the
    // list back at the top; later recompositions do not run it again.
    LaunchedEffect("") {
        scroll.scrollTo(0)
    }
    // Choices can be changed while idle, or after a result as long as nothing is being generated
    val isEnabled = uiData.status == 0
            || (uiData.status == 3 && !vm.isGenerating.value)

    Column(
        modifier = Modifier.fillMaxSize()
            .padding(horizontal = (23 * ScreenDensity.scale()).dp)
    ) {
        VSpace(7)
        AIQuestionTitle(
            modifier = Modifier.fillMaxWidth(),
            title = uiData.title,
            sentTextState = vm.sentTextState
        )
        VSpace(14)
        // Only this inner column scrolls, so the title above it stays in place.
        Column(
            modifier = Modifier.verticalScroll(scroll).fillMaxSize()
        ) {
            AIChoiceGroupTitle("性别")
            VSpace(9)
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The two equal-weight boxes give each gender option half of the row minus the 11
                // spacer. Gender 1 is 男生 and 0 is 女生; any other value leaves both unchecked.
                Box(modifier = Modifier.weight(1f)) {
                    AITextChoiceItem(
                        checked = uiData.gender == 1,
                        label = "男生",
                        onClick = {
                            if (isEnabled) vm.selectGender(uiData, 1)
                        }
                    )
                }
                HSpace(11)
                Box(modifier = Modifier.weight(1f)) {
                    AITextChoiceItem(
                        checked = uiData.gender == 0,
                        label = "女生",
                        onClick = {
                            if (isEnabled) vm.selectGender(uiData, 0)
                        }
                    )
                }
            }

            // The character group is drawn only when the list is non-null. The selection is
            // matched by position against characterIndex.
            uiData.characters?.let {
                VSpace(11)
                AIChoiceGroupTitle("性格")
                VSpace(9)
                it.forEachIndexed { index, s ->
                    AITextChoiceItem(
                        checked = uiData.characterIndex == index,
                        label = s,
                        onClick = {
                            if (isEnabled) vm.selectCharacter(uiData, index)
                        }
                    )
                    VSpace(9)
                }
            }
            // 声音: a negative gender shows every voice
            uiData.voices?.filter {
                // With gender 0 only voices whose gender is 0 stay; with gender -1 every voice
                // stays. If the filtered list is empty, the whole group, title included, is
                // skipped.
                if (uiData.gender >= 0) it.gender == uiData.gender
                else true
            }?.let {
                if (it.isNotEmpty()) {
                    VSpace(2)
                    AIChoiceGroupTitle("声音")
                    VSpace(9)

                    // Voices are paired into rows. With 5 voices the rows hold 2, 2 and 1. For the
                    // lone last item the second box stays empty but keeps its weight, so that item
                    // is still half width.
                    it.chunked(2).forEach { item ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Box(modifier = Modifier.weight(1f)) {
                                // The position is looked up in the full, unfiltered voices list,
                                // so voiceIndex counts positions in that list, not in the filtered
                                // one. indexOf returns the first equal entry.
                                AIVoiceItem(
                                    checked = uiData.voices?.indexOf(item.first()) == uiData.voiceIndex,
                                    info = item.first(),
                                    onClick = {
                                        if (isEnabled) vm.selectVoice(uiData, item.first())
                                    }
                                )
                            }
                            HSpace(15)
                            Box(modifier = Modifier.weight(1f)) {
                                if (item.size > 1) {
                                    AIVoiceItem(
                                        checked = uiData.voices?.indexOf(item.last()) == uiData.voiceIndex,
                                        info = item.last(),
                                        onClick = {
                                            if (isEnabled) vm.selectVoice(uiData, item.last())
                                        }
                                    )
                                }
                            }
                        }
                        VSpace(9)
                    }
                }
            }
            VSpace(2)
            // Each group has its own selectedIndex. A null name shows as an empty title, and null
            // options draw no items. The group itself is passed to selectOption along with the
            // tapped index.
            uiData.selectInfos?.forEach {
                AIChoiceGroupTitle(it.name ?: "")
                VSpace(9)
                it.options?.forEachIndexed { index, s ->
                    AITextChoiceItem(
                        checked = it.selectedIndex == index,
                        label = s ?: "",
                        onClick = {
                            if (isEnabled) vm.selectOption(uiData, it, index)
                        }
                    )
                    VSpace(11)
                }
                VSpace(11)
            }
            // The button is constrained to the parent bottom over this list, and this spacer
            // leaves room after the last group.
            VSpace(58)
        }
    }
    // In status 0 or 3 generating needs a complete selection. Status 2 always allows regenerating,
    // and any other status, such as 1, blocks it.
    val canClickGenerate = if (uiData.status == 0 || uiData.status == 3) uiData.isSelectionComplete
    else uiData.status == 2

    //  生成按钮
    createHorizontalChain(start2, end2, chainStyle = ChainStyle.Packed)
    GradientText(
        modifier = Modifier
            .constrainAs(start2) {
                bottom.linkTo(parent.bottom)
                end.linkTo(end2.start)
            }
            .width((105 * ScreenDensity.buttonScale()).dp)
            .height((36 * ScreenDensity.buttonScale()).dp)
            .soundClick {
                // The tap is checked against canClickGenerate alone.
                if (canClickGenerate) vm.generate(uiData)
            },
        backgroundColor = Color(0xFF000000).copy(alpha = 0.16f),
        backgroundBrush = if (canClickGenerate && !vm.isGenerating.value) {
            // Status 2 uses a pale green gradient with green text, and every other status uses a
            // bright green gradient with white text.
            Brush.horizontalGradient(
                if (uiData.status == 2) listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))
                else listOf(Color(0xFF61EAB8), Color(0xFF38D95F))
            )
        } else null,
        text = if (uiData.status == 2) "重新生成"
        else if (uiData.status == 1) "生成中..."
        else "立即生成",
        color = if (uiData.status == 2) Color(0xFF34C759) else Color.White,
        fontSize = scaledSp(15),
        fontWeight = FontWeight.Bold
    )
    HSpace(14)
    // Next is allowed in status 2, or in status 1 once a previous result exists. Otherwise the
    // gray icon is shown and taps do nothing.
    val canClickNext = uiData.status == 2 || (uiData.status == 1 && uiData.hasGenerated)
    // The start padding puts a 14-unit scaled gap between the arrow and the button inside the
    // chain. Linking the top and bottom to start2 centres the arrow vertically on the button.
    Image(
        painter = painterResource(
            if (!canClickNext) R.drawable.ic_question_next_gray
            else R.drawable.ic_question_next
        ),
        contentDescription = "",
        modifier = Modifier
            .padding(start = (14 * ScreenDensity.scale()).dp)
            .constrainAs(end2) {
                top.linkTo(start2.top)
                bottom.linkTo(start2.bottom)
            }
            .size((40 * ScreenDensity.scale()).dp)
            .soundClick {
                if (canClickNext) vm.next()
            }
    )
    // Energy cost badge of a regeneration
    if (uiData.status == 2 && uiData.energyCost > 0) {
        // The badge takes a fresh reference and sits just above the button, with the two right
        // edges aligned. It appears only after a result, when regenerating has a positive cost.
        Row(
            modifier = Modifier
                .background(Color(0xFFD2ECFF), RoundedCornerShape((9 * ScreenDensity.scale()).dp))
                .padding(
                    horizontal = (9 * ScreenDensity.scale()).dp,
                    vertical = (2 * ScreenDensity.scale()).dp
                )
                .constrainAs(createRef()) {
                    bottom.linkTo(start2.top)
                    end.linkTo(start2.end)
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_yellow_coin),
                contentDescription = "",
                modifier = Modifier
                    .width((13 * ScreenDensity.scale()).dp)
                    .height((14 * ScreenDensity.scale()).dp)
            )
            HSpace(3)
            // A cost of 5 reads 能量钻-5.
            Text(
                text = "能量钻-" + uiData.energyCost,
                color = Color.Black.copy(alpha = 0.7f),
                fontSize = scaledSp(9)
            )
        }
    }
}
