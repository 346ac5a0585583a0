/*
 * Shows a static Compose settings screen: a top bar, a tinted banner holding an explanatory tip,
 * and a scrolling list of five permission rows whose titles and subtitles come from fixed index
 * lookups. The activity plugs into BaseComposeActivity through overrides. init binds orientation
 * before the base setup runs, createViewModel supplies a new QuestionViewModel2, and ContentRoot
 * builds the layout. Tapping any row calls startToSettings.
 */
package com.brimemex.dls.marble.moudle.user.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.compose.common.TopBar
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2
import com.brimemex.dls.marble.R
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.orientation.ScreenOrientationBinder

class SystemPermissionActivity : BaseComposeActivity<QuestionViewModel2>() {
    override fun init(savedInstanceState: Bundle?) {
        // Orientation binding runs before super.init, so whatever the base setup does happens with
        // the binding already in place.
        ScreenOrientationBinder.bindOrientation(this)
        super.init(savedInstanceState)
    }

    @Composable
    override fun ContentRoot(viewModel: QuestionViewModel2) {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            // The banner is a separate image so the tip can be centred within a fixed 76dp block
            // rather than the text deciding the block's height.
            val (topBar, banner, tip, list) = createRefs()

            TopBar(
                modifier = Modifier.constrainAs(topBar) {
                    top.linkTo(parent.top)
                },
                mainTitle = stringResource(R.string.system_permission_settings)
            )

            // background block behind the tip text
            Image(
                ColorPainter(Color(0xFFF6F8F9)),
                null,
                Modifier.fillMaxWidth().height(76.dp).constrainAs(banner) {
                    // The banner sits directly under the top bar, and both the tip and the list
                    // position themselves from it, so moving it moves both.
                    top.linkTo(topBar.bottom)
                }
            )

            Text(
                text = "为了向您提供更好的用户体验，示例应用会在特定场景下向您申请以下手机系统权限",
                modifier = Modifier.constrainAs(tip) {
                    start.linkTo(parent.start, 20.dp)
                    end.linkTo(parent.end, 20.dp)
                    // fillToConstraints makes the text width equal the parent width minus 20dp on
                    // each side, so a long tip wraps instead of running past the edges.
                    width = Dimension.fillToConstraints
                    // Centred on the fixed-height banner, so text taller than 76dp would extend
                    // above and below the tinted block rather than growing it.
                    centerVerticallyTo(banner)
                },
                color = Color(0xFF8891A1),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp
            )

            LazyColumn(
                modifier = Modifier.constrainAs(list) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                    top.linkTo(banner.bottom)
                    bottom.linkTo(parent.bottom)
                    // Linking both top and bottom with fillToConstraints gives the list exactly
                    // the space from the banner bottom to the screen bottom, so it scrolls within
                    // that area.
                    height = Dimension.fillToConstraints
                }
            ) {
                // The count of 5 must match the when branches. Indices 0 to 3 have explicit
                // entries and index 4 falls into else, so a larger count would repeat the else
                // texts.
                items(5) { index ->
                    val title = when (index) {
                        0 -> "麦克风权限"
                        1 -> "通知权限"
                        2 -> "相机权限"
                        3 -> "相册权限"
                        else -> "存储权限"
                    }
                    // Uses the same index order as the title lookup, so the two when blocks must
                    // stay aligned. For example, index 2 pairs the third title with the third
                    // subtitle.
                    val subTitle = when (index) {
                        0 -> "录制音频及发送语音"
                        1 -> "发送课程更新及活动信息"
                        2 -> "拍摄照片、录制视频"
                        3 -> "上传照片，保存图片"
                        else -> "用于下载学习资料"
                    }
                    // Each row is a fixed 74dp white box, and the whole row is the click target,
                    // not only the 去设置 label.
                    ConstraintLayout(
                        Modifier.fillMaxWidth()
                            .height(74.dp)
                            .background(Color.White)
                            .clickWithSound {
                                // Every row makes the same call without its index, so which
                                // permission was tapped is not distinguished here.
                                startToSettings()
                            }
                    ) {
                        val (titleRef, subTitleRef, settingRef, arrowRef, dividerRef) = createRefs()

                        // title
                        Text(
                            text = title,
                            modifier = Modifier.constrainAs(titleRef) {
                                start.linkTo(parent.start, 20.dp)
                                top.linkTo(parent.top, 20.dp)
                            },
                            color = Color(0xFF212937),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // subtitle
                        Text(
                            text = subTitle,
                            modifier = Modifier.constrainAs(subTitleRef) {
                                start.linkTo(titleRef.start)
                                // The title is pinned 20dp from the top and the subtitle 18dp from
                                // the bottom, so both texts share the remaining 36dp of the 74dp
                                // row.
                                bottom.linkTo(parent.bottom, 18.dp)
                            },
                            color = Color(0xFF8891A1),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )

                        // 去设置
                        Text(
                            text = "去设置",
                            modifier = Modifier.constrainAs(settingRef) {
                                centerVerticallyTo(parent)
                                // The label ends 42dp from the right edge, and the 20dp arrow ends
                                // 20dp in, spanning 20 to 40dp, which leaves a 2dp gap between
                                // them.
                                end.linkTo(parent.end, 42.dp)
                            },
                            color = Color(0xFF2891F1),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal
                        )

                        Image(
                            painterResource(R.drawable.history_icon_more_right_arrow),
                            null,
                            Modifier.size(20.dp).constrainAs(arrowRef) {
                                centerVerticallyTo(parent)
                                end.linkTo(parent.end, 20.dp)
                            }
                        )

                        Divider(
                            modifier = Modifier.constrainAs(dividerRef) {
                                start.linkTo(parent.start, 20.dp)
                                end.linkTo(parent.end, 20.dp)
                                width = Dimension.fillToConstraints
                                bottom.linkTo(parent.bottom)
                                // The height is fixed at 0.5dp to match the thickness, and the
                                // divider sits on the row's bottom edge, inset 20dp on each side.
                                height = Dimension.value(0.5.dp)
                            },
                            thickness = 0.5.dp,
                            color = Color(0xFFEAEDEF)
                        )
                    }
                }
            }
        }
    }

    override fun createViewModel(): QuestionViewModel2 {
        // Each call creates a new view model; nothing is passed in from outside.
        return QuestionViewModel2()
    }

    override fun onViewModelReady(viewModel: QuestionViewModel2) {
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            // A plain explicit intent with no extras, so the screen takes no arguments from its
            // caller.
            context.startActivity(Intent(context, SystemPermissionActivity::class.java))
        }
    }
}
