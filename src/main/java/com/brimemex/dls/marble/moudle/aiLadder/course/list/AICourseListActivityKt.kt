/*
 * Builds a full-screen Compose frame for the course list: a cropped background image fills a
 * ConstraintLayout, and caller-supplied content is placed between a title strip at the top and a
 * table sign near the bottom. ContentLayout creates the two boundary references and passes them to
 * TopElements, which constrains them; the content column only links to them. Most sizes and
 * margins are multiplied by getScreenScale().
 */
package com.brimemex.dls.marble.moudle.aiLadder.course.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.drawBehindResource
import com.brimemex.dls.marble.compose.LottieLoopForever

@Composable
fun ContentLayout(onBack: () -> Unit, dataContent: @Composable () -> Unit) {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .clickWithSound { }
    ) {
        // refTopElements0 and refTopElements1 get their constraints only inside TopElements; here
        // they serve only as anchors for refContent.
        val (refTopElements0, refTopElements1,refContent) = createRefs()

        //背景图
        Image(
            painter = painterResource(id = R.drawable.back_ai_teacher),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(refContent) {
                    // Linking both edges with the default bias centres the column in the gap
                    // between the title strip's bottom and the table sign's top.
                    linkTo(top = refTopElements0.bottom, bottom = refTopElements1.top)
                }
        ) {
            dataContent()
        }

        // Declared after the content, so these elements are drawn above it where they overlap.
        TopElements(refTopElements0,refTopElements1, onBack)
    }
}



/**
 * Shows only the frame, with empty content, on a landscape tablet.
 */
@Preview(device = "spec:parent=medium_tablet,orientation=landscape")
@Composable
fun PreviewTitle() {
  ContentLayout(
      onBack = {},
      dataContent = {}
  )
}

@Composable
private fun ConstraintLayoutScope.TopElements(refStart: ConstrainedLayoutReference,refEnd: ConstrainedLayoutReference, onBack: () -> Unit
)
 {

  // refTableBg anchors the sign, the logo text and the microscope, so moving the table moves all
  // three.
  val (refLogoText, refMicroscope, refTableBg, refBack) = createRefs()

  //标题：透明画笔，图片由 drawBehindResource 绘制
  Image(
      painter = ColorPainter(Color.Transparent),
      contentDescription = null,
      modifier = Modifier
          .fillMaxWidth()
          .height(43.dp)
          .constrainAs(refStart) {
            // Pins refStart, the upper content boundary, to the parent top; its 43.dp height is
            // not scaled.
            top.linkTo(parent.top, margin = 0.dp)
          }
          .drawBehindResource(LocalContext.current, R.drawable.icon_ai_course_title)
  )


  //返回箭头
  Image(
      painter = painterResource(id = R.drawable.icon_back_white_dark),
      contentDescription = null,
      modifier = Modifier
          .size((32 * getScreenScale()).dp)
          .constrainAs(refBack) {
            // Both margins scale, so a scale of 1.5 gives 18.dp from the top and 21.dp from the
            // start.
            top.linkTo(parent.top, margin = (12 * getScreenScale()).dp)
            start.linkTo(parent.start, margin = (14 * getScreenScale()).dp)
          }
          .clickWithSound {
            onBack()
          })

  //桌子
  Image(
      painter = ColorPainter(Color.Transparent),
      contentDescription = null,
      modifier = Modifier
          .padding(horizontal = (23 * getScreenScale()).dp)
          .fillMaxWidth()
          .height((41 * getScreenScale()).dp)
          .constrainAs(refTableBg) {
                // The table sits on the parent bottom; the padding comes before fillMaxWidth, so
                // the strip is inset on both sides.
                bottom.linkTo(parent.bottom)
          }
          .drawBehindResource(LocalContext.current, R.drawable.back_ai_teacher_table)
  )



  //桌牌
  Image(
      painter = painterResource(id = R.drawable/*背景图-桌牌*/.back_ai_teacher_table_sign),
      contentDescription = null,
      modifier = Modifier
          .height((26 * getScreenScale()).dp)
          .constrainAs(refEnd) {
            // The negative margin makes the sign overlap the table's top by 5 scaled dp; this
            // element is refEnd, the lower content boundary.
            bottom.linkTo(refTableBg.top, margin = (-5 * getScreenScale()).dp)
            start.linkTo(refTableBg.start, margin = (50 * getScreenScale()).dp)
          },
      contentScale = ContentScale.Fit
  )

  //logo 底下的金字
  Image(
      painter = painterResource(id = R.drawable/*背景图-底下的金字*/.back_ai_teacher_logo_text),
      contentDescription = null,
      modifier = Modifier
          .height((6 * getScreenScale()).dp)
          .constrainAs(refLogoText) {
            // Centred over the table and 12 scaled dp below its top edge, so the text lies on the
            // table.
            centerHorizontallyTo(refTableBg)
            top.linkTo(refTableBg.top, margin = (12 * getScreenScale()).dp)
          },
      contentScale = ContentScale.Fit
  )

  //显微镜
  LottieLoopForever(
      assetFileName = "ai_ladder_course_microscope.json",
      modifier = Modifier
          .size((139 * getScreenScale()).dp, (40 * getScreenScale()).dp)
          .constrainAs(refMicroscope) {
            // The negative margin sinks the looping animation 7.8 scaled dp into the table, 30
            // scaled dp in from its end.
            bottom.linkTo(refTableBg.top, margin = (-7.8 * getScreenScale()).dp)
            end.linkTo(refTableBg.end, margin = (30 * getScreenScale()).dp)
          }
  )

}
