/*
 * Draws a writing step's picture block in Compose inside a BoxWithConstraints scope: a step banner
 * first, then the question picture loaded from its URL, with a magnifier icon over the picture's
 * bottom-right corner. The step picks the banner: a grade-0 write step gets one drawable, a result
 * step gets none, and every other step gets the other. Tapping the magnifier opens an image
 * browser on the same URL. Sizes are computed unscaled and multiplied by screenScale when they are
 * applied.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.screenScale
import app.browseimage.BrowseImageBuilder
import app.learning.TalkQuestionDetailResponse
import screen.ScreenDensity

class PictureContentRenderer(
    private val step: WritingStep,
    private val talkQuestion: TalkQuestionDetailResponse,
    private val context: Context
) {
    /**
     * Does nothing unless the stored context is a ComponentActivity; otherwise it opens the
     * browser on the picture URL with the enter and exit transitions turned off.
     */
    private fun showPicturePreview(context: Context, talkQuestion: TalkQuestionDetailResponse) {
        if (context is ComponentActivity) {
            BrowseImageBuilder.fromActivity(context).setUrls(talkQuestion.pictureUrl)
                .setNeedTransformIn(false).setNeedTransformOut(false).show()
        }
    }

    @Composable
    fun BoxWithConstraintsScope.drawPictureBox() {
        // Takes the smaller of the available width and half the available height, then divides by
        // screenScale; each use multiplies it back, so the banner width and the picture side both
        // equal that minimum in dp. Example: 400 wide and 600 high gives min(400, 300) = 300.
        val imgHWidth = maxWidth.value.coerceAtMost(maxHeight.value * 0.5f) / screenScale
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when {
                // An aspect ratio of 5.39 makes the banner about width/5.39 tall, so a banner
                // 300dp wide is roughly 56dp tall.
                step is WritingStep.WriteStep && step.grade == 0 -> Image(
                    painter = painterResource(R.drawable.icon_pic_writing_step2),
                    contentDescription = "发挥你的想象，回答老师问题",
                    modifier = Modifier
                        .width((imgHWidth * screenScale).dp)
                        .aspectRatio(5.39f),
                    contentScale = ContentScale.FillWidth
                )

                // Result steps draw no banner, so the picture sits at the top of the column.
                step is WritingStep.ResultStep -> {}
                else -> Image(
                    painter = painterResource(R.drawable.icon_pic_writing_step1),
                    contentDescription = "仔细观察图片，回答老师问题",
                    modifier = Modifier
                        .width((imgHWidth * screenScale).dp)
                        .aspectRatio(5.39f),
                    contentScale = ContentScale.FillWidth
                )
            }
            Box(contentAlignment = Alignment.Center) {
                AsyncImage(
                    model = talkQuestion.pictureUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = (14 * screenScale).dp)
                        .size((imgHWidth * screenScale).dp)
                        .clip(RoundedCornerShape((18 * screenScale).dp)),
                    contentScale = ContentScale.Crop
                )
                // The magnifier sits 6 units in from the picture's bottom-right corner, and its
                // size scales by ScreenDensity.sizeFactor rather than screenScale.
                Image(
                    painter = painterResource(R.drawable.ic_magnify),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = (6 * screenScale).dp, end = (6 * screenScale).dp)
                        .size((24 * ScreenDensity.sizeFactor).dp)
                        .align(Alignment.BottomEnd)
                        .clickWithSound {
                            showPicturePreview(context, talkQuestion)
                        },
                )
            }
        }
    }
}
