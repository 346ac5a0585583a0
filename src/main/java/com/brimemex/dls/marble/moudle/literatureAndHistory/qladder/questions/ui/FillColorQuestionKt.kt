/*
 * Renders a coloring question screen. A picture from the question's fill-color info sits on an
 * easel, and a palette on the right lets the user pick a base color and then one of its sub
 * colors, which becomes the fill color of the shared FillColorState. Two color groups are parsed
 * once from raw JSON resources, and the scheme and theme tabs swap which group drives the palette.
 * Each group keeps its own selection indices, so switching back to a tab restores its earlier
 * choice. The go-back and next buttons depend on the state's isFlagged flag; next uploads the
 * state's bitmap, and the view model's resultState then either plays a star animation or opens a
 * redirect route.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import android.app.Activity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alibaba.fastjson.JSON
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.openRoute
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.compose.support.PageShow
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.soundClick
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.ui.FillColorGroup
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QuestionViewModel2
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.fillcolor.FillColorImage
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.fillcolor.FillColorState
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.other.upload.ImageUploadViewModel
import kotlinx.coroutines.delay
import app.util.ResUtils

/**
 * The default viewModel argument is evaluated on every composition that omits it. viewModel()
 * returns the same instance for the same owner, so the apply block reassigns the same upload and
 * test view models. testViewModel must be set here because the page report below reads it at once.
 */
@Composable
fun FillColorQuestion(
    question: QuestionDetail,
    viewModel: FillColorQuestionViewModel = viewModel<FillColorQuestionViewModel>().apply {
        imageUploadViewModel = viewModel<ImageUploadViewModel>()
        testViewModel = viewModel<QuestionViewModel2>()
    },
) {
    // Reports the page, passing the ladder, knowledge point and step identifiers from the test
    // view model as strings.
    AnalysisApi.PageShow(
        "coloringQuestion",
        "ladderID", viewModel.testViewModel.ladderId.toString(),
        "knowledgePointID", viewModel.testViewModel.pointId.toString(),
        "processName", viewModel.testViewModel.stepId.toString(),
    )
    val context = LocalContext.current
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // Fourteen references are destructured here, and each composable below claims one of them
        // through constrainAs.
        val (back, palette, easel, canvas, easelTop, easelBottom, goBack, scheme, theme, tick, colorColumn,
            subColorColumn, next, starBar) = createRefs()

        // The background is emitted first, so every later sibling is painted over it.
        Image(
            painter = painterResource(R.drawable.back_fill_color_question),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Finishes the hosting activity only when the context is an Activity; otherwise the tap
        // does nothing. zIndex(1f) keeps it above siblings emitted after it.
        Image(
            painter = painterResource(R.drawable.icon_back_white_dark),
            contentDescription = null,
            modifier = Modifier
                .size((screenScale * 32).dp)
                .constrainAs(back) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .soundClick { (context as? Activity)?.finish() }
                .zIndex(1f),
        )
        // The palette panel is pinned to the right edge at 185 scaled dp wide. Only its start
        // corners are rounded, because its end side lies against the screen edge.
        Image(
            painter = painterResource(R.drawable.back_fill_color_palette),
            contentDescription = null,
            modifier = Modifier
                .width((185 * screenScale).dp)
                .fillMaxHeight()
                .constrainAs(palette) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
                .clip(
                    RoundedCornerShape(
                        topStart = (screenScale * 20).dp,
                        bottomStart = (20 * screenScale).dp,
                    )
                ),
            contentScale = ContentScale.Crop,
        )
        // The easel is centered in the space left of the palette and rests on the bottom edge.
        Image(
            painter = painterResource(R.drawable.back_fill_color_easel),
            contentDescription = null,
            modifier = Modifier.constrainAs(easel) {
                start.linkTo(parent.start)
                end.linkTo(palette.start)
                bottom.linkTo(parent.bottom)
            },
        )

        // The canvas, both buttons and the fill-color effect share this state. It holds
        // Color.Transparent until the effect below writes a chosen sub color into its offset.
        val fillColorState = remember { FillColorState(Color.Transparent) }

        // The canvas is centered both ways in the area left of the palette. Its white backdrop and
        // the shape passed to FillColorImage both use an 18 scaled dp radius, so they match.
        FillColorImage(
            modifier = Modifier
                .constrainAs(canvas) {
                    start.linkTo(parent.start)
                    end.linkTo(palette.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .background(Color.White, RoundedCornerShape((screenScale * 18).dp)),
            imageUrl = question.fillColorInfo?.imageUrl,
            state = fillColorState,
            shape = RoundedCornerShape((18 * screenScale).dp),
        )
        // The top and bottom easel pieces attach to the canvas's upper and lower edges and are
        // centered on it, so they frame it whatever height it takes.
        Image(
            painter = painterResource(R.drawable.pic_fill_color_easel_top),
            contentDescription = null,
            modifier = Modifier.constrainAs(easelTop) {
                bottom.linkTo(canvas.top)
                start.linkTo(canvas.start)
                end.linkTo(canvas.end)
            },
            contentScale = ContentScale.FillHeight,
        )
        Image(
            painter = painterResource(R.drawable.pic_fill_color_easel_bottom),
            contentDescription = null,
            modifier = Modifier.constrainAs(easelBottom) {
                top.linkTo(canvas.bottom)
                start.linkTo(canvas.start)
                end.linkTo(canvas.end)
            },
            contentScale = ContentScale.FillHeight,
        )
        // isFlagged drives both the icon and the click, so while it is false the button shows the
        // disabled icon and ignores taps. A tap calls increment on the state.
        Image(
            painter = painterResource(
                if (fillColorState.isFlagged) R.drawable.icon_fill_color_goback
                else R.drawable.icon_fill_color_goback_disable
            ),
            contentDescription = null,
            modifier = Modifier
                .size((screenScale * 46).dp)
                .constrainAs(goBack) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .soundClick(enabled = fillColorState.isFlagged) { fillColorState.increment() },
        )

        // 0 = scheme tab, 1 = theme tab
        var currentSelectedSchemeState by remember { mutableIntStateOf(0) }

        // Packs the scheme and theme tab images into one vertical chain.
        createVerticalChain(scheme, theme, chainStyle = ChainStyle.Packed)
        Image(
            painter = painterResource(R.drawable.icon_fill_color_scheme),
            contentDescription = null,
            modifier = Modifier
                .size(width = (screenScale * 38).dp, height = (screenScale * 76).dp)
                .constrainAs(scheme) {
                    start.linkTo(goBack.start)
                    top.linkTo(goBack.bottom)
                }
                .soundClick { currentSelectedSchemeState = 0 },
        )
        Image(
            painter = painterResource(R.drawable.icon_fill_color_theme),
            contentDescription = null,
            modifier = Modifier
                .size(width = (38 * screenScale).dp, height = (76 * screenScale).dp)
                .constrainAs(theme) {
                    start.linkTo(goBack.start)
                    bottom.linkTo(parent.bottom)
                }
                .soundClick { currentSelectedSchemeState = 1 },
        )
        Image(
            painter = painterResource(R.drawable.icon_tick_green3),
            contentDescription = null,
            modifier = Modifier
                .size((screenScale * 14).dp)
                .constrainAs(tick) {
                    // This constraint reads the tab state, so a tab change re-lays the tick onto
                    // the top-end corner of the newly selected tab image.
                    val selectedTab = if (currentSelectedSchemeState == 0) scheme else theme
                    top.linkTo(selectedTab.top)
                    end.linkTo(selectedTab.end)
                },
        )

        // Each group is parsed once from its raw resource and kept for the composition's lifetime.
        // Because both objects persist, the selection indices written into them survive tab
        // switches. use closes the reader after the text is read.
        val schemeGroup = remember {
            JSON.parseObject(context.resources.openRawResource(R.raw.fill_color_scheme).bufferedReader().use { it.readText() }, FillColorGroup::class.java)
        }
        val themeGroup = remember {
            JSON.parseObject(context.resources.openRawResource(R.raw.fill_color_theme).bufferedReader().use { it.readText() }, FillColorGroup::class.java)
        }
        // data is the group currently shown. currentSelectedType indexes its colorGradient, and
        // currentSelectedSheme indexes that entry's subColors, where -1 means no sub color.
        var data by remember { mutableStateOf(schemeGroup) }
        var currentSelectedType by remember { mutableIntStateOf(0) }
        var currentSelectedSheme by remember { mutableIntStateOf(-1) }

        // Restores the gradient and sub color selection stored in the current group.
        fun updateSelection() {
            currentSelectedType = data.currentSelected
            // An out-of-range index yields -1. For example, if the group's currentSelected is 3
            // but colorGradient has three entries, getOrNull returns null, so no sub color is
            // highlighted or applied.
            currentSelectedSheme = data.colorGradient.getOrNull(currentSelectedType)?.currentSelected ?: -1
        }

        // Runs once on first composition with tab 0, then again on each tab change. It swaps data
        // and copies the group's stored indices into the int states that the columns and the
        // fill-color effect read.
        LaunchedEffect(currentSelectedSchemeState) {
            data = if (currentSelectedSchemeState == 0) schemeGroup else themeGroup
            updateSelection()
        }

        Column(
            modifier = Modifier
                .width((32 * screenScale).dp)
                .heightIn(max = (320 * screenScale).dp)
                .constrainAs(colorColumn) {
                    end.linkTo(scheme.start)
                    top.linkTo(scheme.top)
                }
                .background(Color.White, RoundedCornerShape(50))
                .clip(RoundedCornerShape(50))
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            data.colorGradient.forEachIndexed { index, bean ->
                Box(
                    modifier = Modifier
                        .size((30 * screenScale).dp)
                        .soundClick {
                            // The index is stored in the group itself, so each group remembers its
                            // own choice. It is then copied into the int states, because the tick
                            // and the sub color column follow those states, not the group field.
                            data.currentSelected = index
                            updateSelection()
                        },
                ) {
                    // parseColor throws IllegalArgumentException for a string it cannot read, so
                    // every color in the raw JSON must use a format it accepts.
                    Image(
                        painter = ColorPainter(Color(android.graphics.Color.parseColor(bean.color))),
                        contentDescription = null,
                        modifier = Modifier
                            .size((24 * screenScale).dp)
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(50)),
                    )
                    if (currentSelectedType == index) {
                        Image(
                            painter = painterResource(R.drawable.icon_tick_inner_white),
                            contentDescription = null,
                            modifier = Modifier
                                .size((14 * screenScale).dp)
                                .align(Alignment.Center),
                        )
                    }
                }
            }
        }

        // Sits left of the base color column, aligned to its top, and lists the sub colors of the
        // selected base color. It stays empty when currentSelectedType has no entry.
        Column(
            modifier = Modifier
                .width((60 * screenScale).dp)
                .constrainAs(subColorColumn) {
                    end.linkTo(colorColumn.start)
                    top.linkTo(colorColumn.top)
                }
                .background(Color(0xB39C5800), RoundedCornerShape(50))
                .border((2 * screenScale).dp, Color(0xFFF9DDB1), RoundedCornerShape(50))
                .clip(RoundedCornerShape(50))
                .verticalScroll(rememberScrollState())
                .padding(vertical = (screenScale * 3.5).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val subColors = data.colorGradient.getOrNull(currentSelectedType)?.subColors
            subColors?.forEachIndexed { index, color ->
                Box(
                    modifier = Modifier
                        .size((53 * screenScale).dp)
                        .soundClick {
                            // Writes into the selected gradient entry, so each base color keeps
                            // its own sub color choice. When there is no entry, the write is
                            // skipped but updateSelection still runs.
                            data.colorGradient.getOrNull(currentSelectedType)?.currentSelected = index
                            updateSelection()
                        },
                ) {
                    Image(
                        painter = ColorPainter(Color(android.graphics.Color.parseColor(color))),
                        contentDescription = null,
                        modifier = Modifier
                            .size((screenScale * 46).dp)
                            .align(Alignment.Center)
                            .border((1 * screenScale).dp, Color(0x80FFFFFF), RoundedCornerShape(50))
                            .clip(RoundedCornerShape(50)),
                    )
                    if (currentSelectedSheme == index) {
                        Image(
                            painter = painterResource(R.drawable.icon_fill_color_cover),
                            contentDescription = null,
                            modifier = Modifier
                                .size((screenScale * 46).dp)
                                .align(Alignment.Center),
                        )
                    }
                }
            }
        }

        // Applies the chosen sub color as the current fill color.
        LaunchedEffect(data, currentSelectedType, currentSelectedSheme) {
            // If either index is out of range, color is null and the fill color keeps its previous
            // value. For example, type 0 with sheme 2 applies subColors[2] of gradient entry 0,
            // while sheme -1 changes nothing.
            val color = data.colorGradient.getOrNull(currentSelectedType)?.subColors?.getOrNull(currentSelectedSheme)
            if (color != null) {
                fillColorState.offset = Color(android.graphics.Color.parseColor(color))
            }
        }

        // Uses the same isFlagged gate as go-back. A tap uploads the state's bitmap with the
        // question id, and does nothing when bitmap is null.
        Image(
            painter = painterResource(
                if (fillColorState.isFlagged) R.drawable.ic_question_next
                else R.drawable.ic_question_next_gray
            ),
            contentDescription = null,
            modifier = Modifier
                .size((32 * screenScale).dp)
                .constrainAs(next) {
                    top.linkTo(goBack.top)
                    end.linkTo(goBack.start)
                }
                .soundClick(enabled = fillColorState.isFlagged) {
                    fillColorState.bitmap?.let { viewModel.uploadBitmap(it, question.id) }
                },
        )

        // resultState decides what follows an upload. A positive star count shows StarUpAnimPage,
        // counting from beforeStarNum; any other count opens the redirect route. Both paths set
        // the value back to null, which removes this branch, so the animation or route does not
        // repeat.
        if (viewModel.resultState.value != null) {
            if ((viewModel.resultState.value?.star ?: 0) > 0) {
                StarUpAnimPage(
                    viewModel.resultState.value?.beforeStarNum ?: 0,
                    viewModel.resultState.value?.star ?: 0,
                ) { viewModel.resultState.value = null }
            } else {
                // The effect is keyed on the result, so a new result restarts it. A null
                // redirectUrl skips the route but still clears the result.
                LaunchedEffect(viewModel.resultState.value) {
                    viewModel.resultState.value?.redirectUrl?.openRoute()
                    viewModel.resultState.value = null
                }
            }
        }

        // The count starts at 1, so the text shows 1 and then 0 one second later. On the effect's
        // next run, isClick becomes false and the text slides out.
        val countdown = remember { mutableIntStateOf(1) }
        var isClick by remember { mutableStateOf(true) }

        AnimatedVisibility(
            visible = isClick,
            modifier = Modifier
                .wrapContentWidth()
                .height((36 * screenScale).dp)
                .constrainAs(starBar) {
                    top.linkTo(back.top)
                    start.linkTo(back.end)
                },
            enter = fadeIn(),
            exit = slideOutHorizontally { -it },
        ) {
            BasicText(text = countdown.intValue.toString())
        }

        // Hides the hint once the countdown has run out.
        LaunchedEffect(countdown.intValue) {
            if (countdown.intValue > 0) {
                delay(1000)
                countdown.intValue -= 1
            } else {
                isClick = false
            }
        }
    }
}
