package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.question2.LearningPoint
import app.question2.NavigateProgress
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.compose.AssetLottieAnimation
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.QLadderPoint

/** 主画布的设计尺寸，按屏幕比例缩放 */
const val ImageWidth = 375
const val ImageHeight = 210
val ImageRadio: Float get() = screenScale()

private val Pill = Color(0x8F000000)

@Composable
private fun Label(text: String, modifier: Modifier = Modifier, color: Color = Color.White, size: Int = 12) {
    Text(
        text = text,
        color = color,
        fontSize = scaledSp(size),
        modifier = modifier
            .background(Pill, RoundedCornerShape(50))
            .padding(horizontal = (9 * screenScale()).dp, vertical = (3 * screenScale()).dp)
    )
}

/**
 * 顶部栏：返回、阶梯标题、星星数（打开星球），回顾与客服入口
 */
@Composable
fun ConstraintLayoutScope.TopBar(
    ref: ConstrainedLayoutReference,
    viewModel: QLadderViewModel,
    homePageData: MutableState<NavigateProgress?>,
    pointGuideData: MutableState<LearningPoint?>,
    whiteList: List<String>,
    songInfo: MutableState<QLadderSongInfo?>,
    videoUrl: MutableState<String>,
) {
    val activity = LocalContext.current as QLadderHomePageActivity
    Row(
        modifier = Modifier
            .constrainAs(ref) {
                top.linkTo(parent.top, (24 * screenScale()).dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
            .padding(horizontal = (10 * screenScale()).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.icon_back_white_dark),
            contentDescription = "返回",
            modifier = Modifier
                .size((32 * screenScale()).dp)
                .clickWithSound { activity.finish() }
        )
        Label(homePageData.value?.title ?: "", Modifier.weight(1f, fill = false), size = 15)
        Spacer(Modifier.weight(1f))
        Label("★ ${homePageData.value?.starNum ?: 0}", Modifier.clickWithSound { activity.openStarLink() }, Color(0xFFFFEC41))
        // 回顾当前点位的引导
        if (pointGuideData.value != null) {
            Label("回顾", Modifier.padding(start = 6.dp).clickWithSound { viewModel.topBarReviewState.value = true })
        }
        Label("客服", Modifier.padding(start = 6.dp).clickWithSound { viewModel.topBarService.value = true })
    }
}

/**
 * 功能栏：头像、学习指示（计划与进度），以及服务端给出链接的功能入口
 */
@Composable
fun ConstraintLayoutScope.FuncBar(
    ref: ConstrainedLayoutReference,
    indicatorRef: ConstrainedLayoutReference,
    headImageRef: ConstrainedLayoutReference,
    viewModel: QLadderViewModel,
    homePageData: MutableState<NavigateProgress?>,
    pointGuideData: MutableState<LearningPoint?>,
    whiteList: List<String>,
    songInfo: MutableState<QLadderSongInfo?>,
    videoUrl: MutableState<String>,
    imageWidth: Dp,
    imageHeight: Dp,
    scale: Float,
) {
    val activity = LocalContext.current as QLadderHomePageActivity
    val data = homePageData.value
    AsyncImage(
        model = data?.user?.avatar,
        contentDescription = data?.user?.userName,
        placeholder = painterResource(R.drawable.icon_default_placeholder),
        error = painterResource(R.drawable.icon_default_placeholder),
        modifier = Modifier
            .size((44 * scale).dp)
            .constrainAs(headImageRef) {
                top.linkTo(parent.top, (64 * scale).dp)
                start.linkTo(parent.start, (12 * scale).dp)
            }
            .clip(CircleShape)
    )
    Column(Modifier.constrainAs(indicatorRef) {
        top.linkTo(headImageRef.bottom, (4 * scale).dp)
        start.linkTo(headImageRef.start)
    }) {
        Label(data?.planTitle ?: "", size = 11)
        Label(data?.progressText ?: "", size = 11)
    }
    Row(
        modifier = Modifier.constrainAs(ref) {
            top.linkTo(headImageRef.top)
            bottom.linkTo(headImageRef.bottom)
            end.linkTo(parent.end, (12 * scale).dp)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val links = listOf(
            "看图写话" to data?.talkingPictureLinkUrl,
            "直播" to data?.relatedRLinkUrl,
            "题库" to data?.relatedQuestionBankLinkUrl,
        )
        links.filter { !it.second.isNullOrEmpty() }.forEach { (name, link) ->
            Label(name, Modifier.padding(start = 6.dp).clickWithSound { link?.handleLink2() })
        }
        if (!data?.nextTitle.isNullOrEmpty()) {
            Label("升级", Modifier.padding(start = 6.dp).clickWithSound { viewModel.topBarUpdate.value = true })
        }
        if (data?.isShowAddWechatButton == true) {
            Label("添加伴学老师", Modifier.padding(start = 6.dp).clickWithSound { activity.showWechatAddDialog(data) })
        }
    }
}

/**
 * 主画布：背景图上排列各台阶，已解锁的点开进入台阶，未解锁的提示
 */
@Composable
fun ConstraintLayoutScope.MainCanvas(
    ref: ConstrainedLayoutReference,
    viewModel: QLadderViewModel,
    homePageData: MutableState<NavigateProgress?>,
    funcRef: ConstrainedLayoutReference,
    imageWidth: Dp,
    imageHeight: Dp,
) {
    Box(
        modifier = Modifier
            .size(imageWidth, imageHeight)
            .constrainAs(ref) {
                top.linkTo(funcRef.bottom, (64 * screenScale()).dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
            .background(Color(0xFF2E4A7D))
    ) {
        AsyncImage(
            model = homePageData.value?.backgroundUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            viewModel.itemList.filter { it.type == 1 }.forEach { step ->
                val stage = step.attachedData as QLadderPoint.LearnStagesBean
                // 1 未解锁为灰色，当前学习为黄色
                val color = when {
                    step.latestLearned -> Color(0xFFFFEC41)
                    stage.learnStatus == 1 -> Color(0xFF9E9E9E)
                    else -> Color.White
                }
                Label(
                    "${step.stepNum} ${stage.title ?: ""}",
                    Modifier
                        .padding(horizontal = 4.dp)
                        .clickWithSound {
                            if (stage.linkUrl.isNullOrEmpty()) {
                                AHToastUtils.showPlainToast(stage.noLearnToast)
                            } else {
                                stage.linkUrl.handleLink2()
                            }
                        },
                    color
                )
            }
        }
    }
}

/**
 * 任务栏：学习进度与本轮答题的星星
 */
@Composable
fun ConstraintLayoutScope.TaskBar(
    ref: ConstrainedLayoutReference,
    indicatorRef: ConstrainedLayoutReference,
    canvasRef: ConstrainedLayoutReference,
    headImageRef: ConstrainedLayoutReference,
    studyProcessData: MutableState<QLadderStudyProcess?>,
    viewModel: QLadderViewModel,
    homePageData: MutableState<NavigateProgress?>,
) {
    val data = homePageData.value
    Row(
        modifier = Modifier.constrainAs(ref) {
            top.linkTo(canvasRef.bottom, (8 * screenScale()).dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Label(studyProcessData.value?.progressText ?: data?.progressText2 ?: "")
        data?.starsNum?.forEachIndexed { index, stars ->
            // 当前题目的星星为黄色，已得星为橙色
            val color = when {
                index == data.currentQuestion -> Color(0xFFFFEC41)
                stars > 0 -> Color(0xFFFF8802)
                else -> Color(0xFF9E9E9E)
            }
            Label("★$stars", Modifier.padding(start = 4.dp), color)
        }
    }
}

/**
 * 奖励栏：答对后的音效赏析与作品视频
 */
@Composable
fun ConstraintLayoutScope.AdventRewardBar(
    ref: ConstrainedLayoutReference,
    viewModel: QLadderViewModel,
    pointGuideData: MutableState<LearningPoint?>,
    whiteList: List<String>,
    songInfo: MutableState<QLadderSongInfo?>,
    videoUrl: MutableState<String>,
) {
    val context = LocalContext.current
    Row(Modifier.constrainAs(ref) {
        bottom.linkTo(parent.bottom, (16 * screenScale()).dp)
        start.linkTo(parent.start, (12 * screenScale()).dp)
    }) {
        songInfo.value?.songName?.let { Label("♪ $it") }
        val guide = pointGuideData.value
        if (videoUrl.value.isNotEmpty() && guide != null) {
            Label("作品赏析", Modifier.padding(start = 6.dp).clickWithSound {
                QLadderVideoActivity.actionStart(context, viewModel.ladderId, guide.pointId.toString(), guide.step)
            })
        }
    }
}

/**
 * 指示栏：挂在片段容器旁的占位
 */
@Composable
fun ConstraintLayoutScope.AdventIndicatorBar(
    ref: ConstrainedLayoutReference,
    fragmentContainerRef: ConstrainedLayoutReference,
) {
    Spacer(Modifier.constrainAs(ref) {
        top.linkTo(fragmentContainerRef.bottom)
        start.linkTo(fragmentContainerRef.end)
    })
}

/**
 * 卡片栏：当前点位的引导卡片，点开进入点位
 */
@Composable
fun ConstraintLayoutScope.AdventCardBar(
    ref: ConstrainedLayoutReference,
    whiteList: List<String>,
    viewModel: QLadderViewModel,
    homePageData: MutableState<NavigateProgress?>,
    pointGuideData: MutableState<LearningPoint?>,
    songInfo: MutableState<QLadderSongInfo?>,
    videoUrl: MutableState<String>,
) {
    val guide = pointGuideData.value ?: return
    Column(
        modifier = Modifier
            .constrainAs(ref) {
                bottom.linkTo(parent.bottom, (16 * screenScale()).dp)
                end.linkTo(parent.end, (12 * screenScale()).dp)
            }
            .clickWithSound { guide.linkUrl?.handleLink2() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = guide.cover,
            contentDescription = null,
            placeholder = painterResource(R.drawable.icon_default_placeholder),
            error = painterResource(R.drawable.icon_default_placeholder),
            modifier = Modifier.size((120 * screenScale()).dp, (68 * screenScale()).dp)
        )
        Label(guide.videoTitle ?: "")
    }
}

/**
 * 片段容器的位置
 */
@Composable
fun FragmentContainerView(modifier: Modifier) {
    Box(modifier)
}

/**
 * 奖励套装：展示所得星星，点击收起
 */
@Composable
fun ConstraintLayoutScope.AdventRewardSuit(
    ref: ConstrainedLayoutReference,
    viewModel: QLadderViewModel,
    homePageData: MutableState<NavigateProgress?>,
) {
    Label(
        "获得 ★${homePageData.value?.starNum ?: 0}",
        Modifier
            .constrainAs(ref) { centerTo(parent) }
            .clickWithSound { viewModel.adventRewardSuitShow.value = false },
        Color(0xFFFFEC41),
        18
    )
}

@Composable
private fun Overlay(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier.background(Color(0x80000000)), contentAlignment = Alignment.Center) { content() }
}

/**
 * 回顾：当前点位的引导卡片
 */
@Composable
fun TopBarReviewLadder(
    modifier: Modifier,
    viewModel: QLadderViewModel,
    pointGuideData: MutableState<LearningPoint?>,
) {
    val activity = LocalContext.current as QLadderHomePageActivity
    val ttsManagerState = remember { mutableStateOf<DorbeLorViewModel.TtsManager?>(null) }
    Overlay(modifier) {
        ConstraintLayout(Modifier.fillMaxSize()) {
            QLadderConstraintContent(this, ttsManagerState, activity, pointGuideData).invoke()
        }
    }
}

/**
 * 升级：下一阶段的标题与图片，点开进入
 */
@Composable
fun UpdateVersionLadder(
    modifier: Modifier,
    homePageData: MutableState<NavigateProgress?>,
) {
    val data = homePageData.value
    Overlay(modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            AsyncImage(model = data?.nextImageUrl, contentDescription = null, modifier = Modifier.size((200 * screenScale()).dp, (120 * screenScale()).dp))
            Label(data?.nextTitle ?: "", Modifier.clickWithSound { data?.nextLinkUrl?.handleLink2() }, size = 15)
        }
    }
}

/**
 * 客服：添加伴学老师
 */
@Composable
fun TopBarServiceLadder(
    modifier: Modifier,
    viewModel: QLadderViewModel,
    homePageData: MutableState<NavigateProgress?>,
) {
    val activity = LocalContext.current as QLadderHomePageActivity
    Overlay(modifier.clickWithSound { viewModel.topBarService.value = false }) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            AsyncImage(model = homePageData.value?.addWechatIcon, contentDescription = null, modifier = Modifier.size((60 * screenScale()).dp))
            Label(homePageData.value?.addWechatPromptText ?: "")
            Label("添加伴学老师", Modifier.padding(top = 8.dp).clickWithSound {
                viewModel.topBarService.value = false
                activity.showWechatAddDialog(homePageData.value)
            })
        }
    }
}

@Composable
fun TestFailedLadder(modifier: Modifier) {
    Overlay(modifier) { Label("挑战失败，再试一次吧", size = 16) }
}

/**
 * 通关动画
 */
@Composable
fun RandomScreen(modifier: Modifier, routeParam: MutableState<QLadderRouteParam>) {
    AssetLottieAnimation(routeParam.value.animName, modifier)
}

/**
 * 微信分享弹窗：分享后打开客服
 */
@Composable
fun WeChatSharePopUpLadder(
    text: String,
    handleEvent: () -> Unit,
    doneEvent: () -> Unit,
    viewModel: QLadderViewModel,
) {
    Overlay(Modifier.fillMaxSize()) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Label(text, size = 15)
            Row(Modifier.padding(top = 8.dp)) {
                Label("知道了", Modifier.clickWithSound(onClick = handleEvent))
                Label("添加伴学老师", Modifier.padding(start = 12.dp).clickWithSound {
                    handleEvent()
                    doneEvent()
                })
            }
        }
    }
}

@Composable
fun Loader(modifier: Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator(color = Color.White) }
}
