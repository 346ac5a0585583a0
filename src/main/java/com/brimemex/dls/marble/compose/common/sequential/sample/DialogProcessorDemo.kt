/*
 * Two composable dialog bodies, each taking the ComposeDialog it is shown in and drawing a 200 by
 * 100 dp rounded card centered in a full-screen ConstraintLayout. Tapping the card calls dismiss
 * on that dialog. The two differ only in card color and text color.
 */
package com.brimemex.dls.marble.compose.common.sequential.sample

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.compose.support.ComposeDialog
import com.brimemex.dls.marble.compose.support.onClick

// First demo dialog: a centered card that dismisses the dialog when tapped.
internal val DialogProcessorDemoLambda1: @Composable (ComposeDialog) -> Unit = { dialog ->
  ConstraintLayout(
    modifier = Modifier.fillMaxSize(),
  ) {
    // The reference links this Box to its constraint block, where centerTo(parent) centers it both
    // horizontally and vertically.
    val btnClose = createRef()
    Box(
      modifier = Modifier
        .size(200.dp, 100.dp)
        .constrainAs(btnClose) {
          centerTo(parent)
        }
        .background(Color.White, shape = RoundedCornerShape(10.dp))
        .onClick {
          // The click modifier sits on the card alone, so only taps inside the 200 by 100 dp area
          // reach dismiss here.
          dialog.dismiss()
        }
    ) {
      // Centered inside the card, with the default text color over the white background.
      Text(
        text = "弹窗1，点击关闭",

        modifier = Modifier
          .align(
            Alignment.Center
          )
      )
    }
  }
}

// Second demo dialog: same layout with its own background and text colors.
internal val DialogProcessorDemoLambda2: @Composable (ComposeDialog) -> Unit = { dialog ->
  ConstraintLayout(
    modifier = Modifier.fillMaxSize(),
  ) {
    val btnClose = createRef()
    Box(
      modifier = Modifier
        .size(200.dp, 100.dp)
        .constrainAs(btnClose) {
          centerTo(parent)
        }
        .background(Color.Green, shape = RoundedCornerShape(10.dp))
        .onClick {
          // Same dismissal path as the first dialog.
          dialog.dismiss()
        }
    ) {
      // Yellow text is set explicitly to stand out on the green card.
      Text(
        text = "弹窗2，点击关闭",
        color = Color.Yellow,
        modifier = Modifier
          .align(
            Alignment.Center
          )
      )

    }
  }
}
