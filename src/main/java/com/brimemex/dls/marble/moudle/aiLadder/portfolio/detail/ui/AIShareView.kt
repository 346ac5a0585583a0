/*
 * Builds the branded share card for an AI ladder work and opens it in a CustomViewShareFragment.
 * The detail overload of showShareDialog turns a DetailUI record into a ShareUiInfo and picks a
 * content composable from the record's AiTypeEnum. The ShareUiInfo overload implements the
 * fragment's IShareAILadder callbacks, and its drawLayer renders ShowShareView around that
 * content. ShowShareView records the finished card into the GraphicsLayer the fragment passes in
 * while still drawing it on screen. Every size goes through scaledDp or scaledSp, which multiply
 * by a ratio computed once from the screen's short side.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.readDensity
import com.brimemex.dls.marble.moudle.aiLadder.base.BaseLadderComposeActivity
import com.brimemex.dls.marble.moudle.aiLadder.bean.AiTypeEnum
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.AIPortfolioDetailViewModel
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.CustomViewShareFragment
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.CustomViewShareFragment.IShareAILadder
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import ai.model.AiStepDetail
import teen.fragment.FragmentHelper
import app.core.UserSession
import dev.jeziellago.compose.markdowntext.MarkdownText

// 屏幕短边(dp)相对 475 的缩放比例
private val DP_SCALE: Float by lazy {
    // Resources.getSystem() reads whole-device metrics, and because lazy runs this block only
    // once, the ratio stays fixed for the process. Taking the smaller of width and height keeps
    // the ratio the same in portrait and landscape.
    val screenWidthPx = Resources.getSystem().displayMetrics.widthPixels
    val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    val minScreenWidth = if (screenWidthPx < screenHeight) screenWidthPx else screenHeight
    val density = readDensity()
    // The declared Float type forces a Float result, so there is no integer truncation. Example: a
    // 1080 px short side at density 2.75 is about 392.7 dp, and 392.7 / 475 gives roughly 0.827.
    minScreenWidth / density / 475
}

/**
 * These three sizes are in unscaled dp units and are only turned into Dp through scaledDp at the
 * point of use. This one is the card width.
 */
const val SHARE_VIEW_WIDTH = 284
/**
 * Maximum height of the content card for non-media types, and of the text and song bodies.
 */
const val MEDIA_HEIGHT = 257
/**
 * Fixed height of the scrolling sheet for non-media types.
 */
const val SHARE_SHEET_MAX_HEIGHT = 380

fun BaseLadderComposeActivity<*>.showShareDialog(
    shareUIInfo: ShareUiInfo,
    contentView: @Composable () -> Unit
) {
    // Each call creates a new fragment, and the callbacks are attached before FragmentHelper shows
    // it.
    CustomViewShareFragment().apply {
        setShareAILadder(object : IShareAILadder {
            override fun getTitle(): String {
                return shareUIInfo.modeName
            }

            override fun getExtraArgs(): Array<String>? {
                // Returns null when no tracking parameters were supplied.
                return shareUIInfo.trackParams?.toTypedArray()
            }

            @Composable
            override fun drawLayer(graphicsLayer: GraphicsLayer) {
                // The fragment supplies the GraphicsLayer, and ShowShareView records the card into
                // it while drawing.
                ShowShareView(shareUIInfo.aiTypeEnum, graphicsLayer, contentView)
            }

            override fun getShareMedia(): ShareMedia.Builder {
                // The ifEmpty { null } ?: chain sends both null and empty strings to the fixed
                // default. For example, a shareText of "" yields the default title. The share URL
                // is passed through musicUrl.
                return ShareMedia.Builder(ShareMedia.TYPE.WEB)
                    .title(shareUIInfo.shareText?.ifEmpty { null } ?: "全知识AI天梯")
                    .text(shareUIInfo.shareDescription?.ifEmpty { null } ?: "快来看！我在全知识AI天梯生成了作品")
                    .musicUrl(shareUIInfo.shareUrl).image(shareUIInfo.shareIcon)
            }

            override fun getLadderId(): String {
                return shareUIInfo.ladderId.toString()
            }

        })
    }.also {
        FragmentHelper.showFragment(this, it)
    }
}

/**
 * 显示分享对话框
 *
 * @receiver 所在的Activity
 * @param detailUI  该Activity通过ViewModel发送的数据，这里用来获取数据生成界面
 */
fun BaseLadderComposeActivity<*>.showShareDialog(
    detailUI: AIPortfolioDetailViewModel.DetailUI,
    modeName: String
) {
    // Only the record and the author name are read from DetailUI, and no tracking parameters are
    // set here.
    val record = detailUI.questionResultRecord
    showShareDialog(
        ShareUiInfo(
            ladderId = record.ladderId,
            modeName = modeName,
            aiTypeEnum = AiTypeEnum.fromInt(record.aiType),
            shareText = record.shareText,
            shareDescription = record.shareDescription,
            shareUrl = record.shareUrl,
            shareIcon = record.shareIcon
        )
    ) {
        // The enum is resolved again to choose the body. Types that reach else, such as
        // AGENT_IMAGE and AGENT_CHAT, get an empty content card. AGENT_IMAGE still counts as a
        // media type in ShowShareView, so it shows as an empty square.
        when (AiTypeEnum.fromInt(record.aiType)) {
            AiTypeEnum.IMAGE,
            AiTypeEnum.DIGITAL_HUMAN_IMAGE ->
                ImageType(record.resultImageUrl)

            AiTypeEnum.VIDEO,
            AiTypeEnum.IMAGE_TO_VIDEO,
            AiTypeEnum.DIGITAL_HUMAN_VIDEO -> {
                val resultVideo = record.resultVideo
                // A missing video or cover leads VideoType to load an empty model, so only the
                // backdrop and the play icon remain.
                VideoType(resultVideo?.cover)
            }

            AiTypeEnum.MUSIC -> {
                // The author name text becomes the second line under the song title in SongType.
                SongType(detailUI.questionResultRecord, detailUI.authorNameText)
            }

            AiTypeEnum.TEXT -> {
                TextType(detailUI.questionResultRecord.resultText)
            }

            else -> {}
        }
    }
}

/**
 * Example: with a scale of 0.827, 284.scaledDp is about 234.9 dp.
 */
@Stable
val Int.scaledDp: Dp get() = (this * getDpScale()).dp

/**
 * The same screen ratio is applied to font sizes in sp, so the user's font scale still applies on
 * top of it.
 */
@Stable
val Int.scaledSp: TextUnit get() = (this * getDpScale()).sp

fun getDpScale() = DP_SCALE

@Composable
private fun ShowShareView(
    ate: AiTypeEnum,
    recordingLayer: GraphicsLayer = rememberGraphicsLayer(),
    function: @Composable () -> Unit
) {
    // Media types get a square content card and a sheet that wraps its content. All other types
    // get a fixed-height scrolling sheet.
    val isMediaType = ate in setOf(
        AiTypeEnum.IMAGE,
        AiTypeEnum.VIDEO,
        AiTypeEnum.AGENT_IMAGE,
        AiTypeEnum.IMAGE_TO_VIDEO,
        AiTypeEnum.DIGITAL_HUMAN_IMAGE,
        AiTypeEnum.DIGITAL_HUMAN_VIDEO
    )

    Box(modifier = Modifier.fillMaxHeight()) {
        var scrollModifier = Modifier
            .width(SHARE_VIEW_WIDTH.scaledDp)
            .clip(RoundedCornerShape(18.scaledDp))
        // The height and the scroll are added after width and clip, so a long text or lyrics body
        // scrolls inside the 380-unit sheet and does not stretch it.
        if (!isMediaType) {
            scrollModifier = scrollModifier
                .height(SHARE_SHEET_MAX_HEIGHT.scaledDp)
                .verticalScroll(rememberScrollState())
        }

        Column(
            modifier = scrollModifier
                // 将内容绘制录制到 recordingLayer 后再绘制出来
                .drawWithContent {
                    // record captures the drawing commands instead of painting them, so the
                    // drawLayer call that follows is what makes the card visible. This modifier
                    // comes before background and padding, so the recording includes the gradient
                    // and all padded content.
                    recordingLayer.record {
                        this@drawWithContent.drawContent()
                    }
                    drawLayer(recordingLayer)
                }
                .background(Brush.verticalGradient(listOf(Color(0xFFF1FBFF), Color(0xFFB8E7FF))))
                .padding(start = 14.scaledDp, top = 9.scaledDp, end = 14.scaledDp, bottom = 14.scaledDp)
        ) {
            // The title image is centered, and the type label is pinned to the bottom end of the
            // same 25-unit strip.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.scaledDp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_ai_share_title), "全知识AI天梯",
                    modifier = Modifier
                        .width(95.scaledDp)
                        .height(18.scaledDp)
                )
                // Types without a label, such as AGENT_IMAGE, produce an empty string. They still
                // get a blue tab that is only its horizontal padding wide.
                val content = when (ate) {
                    AiTypeEnum.TEXT -> {
                        "文字作品"
                    }

                    AiTypeEnum.IMAGE -> {
                        "图片作品"
                    }

                    AiTypeEnum.VIDEO -> {
                        "视频作品"
                    }

                    AiTypeEnum.MUSIC -> {
                        "音乐作品"
                    }

                    AiTypeEnum.IMAGE_TO_VIDEO -> {
                        "图生视频作品"
                    }

                    AiTypeEnum.DIGITAL_HUMAN_IMAGE,
                    AiTypeEnum.DIGITAL_HUMAN_VIDEO -> {
                        "数字人"
                    }

                    AiTypeEnum.AGENT_CHAT -> {
                        "智能体对话"
                    }

                    else -> {
                        ""
                    }
                }
                Text(
                    text = content, modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 13.scaledDp)
                        .background(
                            Color(0xFF45BDF8),
                            RoundedCornerShape(topStart = 5.scaledDp, topEnd = 5.scaledDp)
                        )
                        .padding(horizontal = 9.scaledDp),
                    color = Color.White,
                    fontSize = 10.scaledSp,
                    textAlign = TextAlign.Center,
                    lineHeight = 19.scaledSp
                )
            }
            // 内容卡片
            val cardModifier = Modifier
                .padding(bottom = 13.scaledDp)
                .fillMaxWidth()
            // With the 284-unit width minus 14 + 14 padding, a media card is a 256 × 256 square.
            // Other types are capped at 257 in height and shrink to their content.
            Box(
                modifier = (if (isMediaType) {
                    cardModifier.aspectRatio(1f)
                } else {
                    cardModifier.heightIn(max = MEDIA_HEIGHT.scaledDp)
                }).clip(RoundedCornerShape(9.scaledDp)),
                contentAlignment = Alignment.Center
            ) {
                // The caller's content is centered and clipped to the card's rounded corners.
                function()
            }
            // The left column takes the remaining width, and the 63-unit QR code keeps its fixed
            // size on the right.
            Row(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.weight(1f)) {
                    // 一句话文案
                    Image(
                        painter = painterResource(R.drawable.icon_ai_share_tip_text),
                        "快来看看！ 我在全知识AI天梯生成了作品",
                        modifier = Modifier
                            .width(162.scaledDp)
                            .height(30.scaledDp)
                    )
                    // 用户头像 + 用户昵称
                    Row(
                        modifier = Modifier
                            .padding(top = 10.scaledDp)
                            .height(23.scaledDp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The session user is read only when this first enters composition, so
                        // later changes to the session do not update the card.
                        val userInfo: UserInfo? = remember { UserSession.getInstance().userInfo }
                        // A missing avatar URL becomes an empty model string, which leaves the
                        // circle with only its white border.
                        AsyncImage(
                            model = userInfo?.image ?: "",
                            contentDescription = "",
                            modifier = Modifier
                                .padding(end = 8.scaledDp)
                                .size(23.scaledDp)
                                .clip(CircleShape)
                                .border(1.scaledDp, Color.White, CircleShape)
                                .clipToBounds(),
                            contentScale = ContentScale.Crop
                        )
                        // The name takes the rest of the row and is cut to one ellipsized line.
                        Text(
                            text = userInfo?.name ?: "",
                            modifier = Modifier.weight(1f),
                            color = Color(0xFF002457),
                            fontSize = 11.scaledSp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                // The image is clipped first, then given a white background and inner padding,
                // which leaves a 3-unit white frame around the QR code.
                Image(
                    painter = painterResource(R.drawable.qr_code), "二维码",
                    modifier = Modifier
                        .size(63.scaledDp)
                        .clip(RoundedCornerShape(5.scaledDp))
                        .background(Color.White)
                        .padding(3.scaledDp)
                )
            }
        }
    }
}

/** AI生成水印的界面 */
@Composable
private fun BoxScope.AIWaterMark() {
    // Centered in the enclosing box. The border width is a fixed 0.5 dp and is not scaled, while
    // its corner radius and padding are scaled.
    Text(
        text = "AI生成", modifier = Modifier
            .align(Alignment.Center)
            .padding(7.scaledDp)
            .border(0.5.dp, Color.White, RoundedCornerShape(3.scaledDp))
            .padding(horizontal = 5.scaledDp),
        color = Color.White, fontSize = 11.scaledSp,
        fontWeight = FontWeight.Medium,
        lineHeight = 16.scaledSp
    )
}

/** 图片类型的内容 */
@Composable
private fun ImageType(url: String?) {
    // Crop fills the whole card, which is square for image types, so the edges of non-square
    // images are trimmed.
    AsyncImage(
        model = url ?: "",
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

/** 对话截图的内容：截图按自身宽高比铺满卡片宽度，宽或高未知时按正方形 */
@Composable
fun ShareChatImage(url: String, width: Int, height: Int) {
    // Example: a 1080 × 1920 screenshot gives a ratio of 0.5625, so its height is the width
    // divided by 0.5625. If either size is zero or negative, the image falls back to a square.
    AsyncImage(
        model = url,
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(if (width > 0 && height > 0) width.toFloat() / height else 1f),
        contentScale = ContentScale.FillWidth
    )
}

/** 文本类型的内容 */
@Composable
private fun TextType(text: String?) {
    // The body is capped at 257 units, the same cap the card applies, so long markdown is cut off
    // at the bottom.
    Column(
        Modifier
            .fillMaxSize()
            .heightIn(max = MEDIA_HEIGHT.scaledDp)
            .background(Color.White)
            .padding(start = 11.scaledDp, top = 11.scaledDp, end = 11.scaledDp, bottom = 20.scaledDp)
    ) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(top = 11.scaledDp)
        MarkdownText(
            markdown = text ?: "",
            modifier = modifier,
            style = TextStyle(color = Color.Black, fontSize = 13.scaledSp, lineHeight = 20.scaledSp)
        )
        // The fixed label image sits below the markdown text, 8 units down.
        Image(
            painter = painterResource(R.drawable.icon_song_ai_generate), "该内容由AI生成",
            modifier = Modifier
                .padding(top = 8.scaledDp)
                .width(82.scaledDp)
                .height(18.scaledDp)
        )
    }
}

/** 音乐类型的内容 */
@Composable
private fun SongType(
    songInfo: AiStepDetail,
    text: String?
) {
    // Without a resultSong this draws nothing, which leaves the card empty.
    val songContent = songInfo.resultSong ?: return
    // Below the cover row, the lyrics skip lines whose text is null or empty and join the rest
    // with newlines.
    Column(
        Modifier
            .fillMaxSize()
            .heightIn(max = MEDIA_HEIGHT.scaledDp)
            .background(Color.White)
            .padding(start = 11.scaledDp, top = 11.scaledDp, end = 11.scaledDp, bottom = 20.scaledDp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 歌曲封面
            Box(
                modifier = Modifier
                    .size(63.scaledDp)
                    .clip(RoundedCornerShape(7.scaledDp))
            ) {
                AsyncImage(
                    model = songContent.songCover ?: "",
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                val context = LocalContext.current
                // No alignment is given, so the 32-unit play icon sits at the top start of the
                // 63-unit cover.
                Box(
                    modifier = Modifier.size(32.scaledDp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.icon_ai_ladder_play), "播放",
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
            // The column matches the cover's 63-unit height, so the title and prompt lines are
            // centered against it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .height(63.scaledDp)
                    .padding(start = 11.scaledDp),
                verticalArrangement = Arrangement.Center
            ) {
                // 歌名
                Text(
                    text = songContent.title ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Black,
                    fontSize = 14.scaledSp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 25.scaledSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // 提示词
                Text(
                    text = text ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Black.copy(alpha = 0.7f),
                    fontSize = 11.scaledSp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 20.scaledSp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // 歌词
        Text(
            text = (songContent.lyricsDetails ?: listOf())
                .mapNotNull { line -> line.text?.ifEmpty { null } }
                .joinToString(separator = "\n"),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 11.scaledDp),
            color = Color.Black,
            fontSize = 13.scaledSp,
            lineHeight = 20.scaledSp
        )
        // AI生成提示
        Image(
            painter = painterResource(R.drawable.icon_song_ai_generate), "该内容由AI生成",
            modifier = Modifier
                .padding(top = 8.scaledDp)
                .width(82.scaledDp)
                .height(18.scaledDp)
        )
    }
}

/** 视频类型的内容 */
@Composable
private fun VideoType(url: String?) {
    // The backdrop fills the whole square card.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFF85AABB))
    ) {
        // At 16:9 across a 256-unit width the cover is 144 units tall and sits at the top, with
        // the backdrop showing below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
        ) {
            AsyncImage(
                model = url ?: "",
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // With no alignment set, the play icon sits at the top start of the cover box.
            Image(
                painter = painterResource(R.drawable.icon_ai_ladder_play), "播放",
                modifier = Modifier.size(41.scaledDp)
            )
        }
    }
}
