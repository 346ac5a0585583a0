/*
 * Shows a modal confirmation dialog with a centred title and two side-by-side buttons, filled from
 * a DoubleConfirmationDialogUIInfo. The caller's showDialogUIFlow controls whether it is shown,
 * and the dialog closes itself by writing null to that flow. This happens on outside dismissal and
 * on either button tap. A button tap clears the flow first and only then runs the optional
 * negative or positive callback, so a callback that puts a new value on the flow keeps it. All
 * widths, heights, paddings and corner radii are multiplied by screenScale().
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.screenScale

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun DoubleConfirmationDialog(
    stepDialogUIInfo: DoubleConfirmationDialogUIInfo,
    showDialogUIFlow: MutableStateFlow<DoubleConfirmationDialogUIInfo?>,
) {
  // Dismissing by back press or by tapping outside only clears the flow, and neither action
  // callback runs in that case.
  Dialog(onDismissRequest = {
    showDialogUIFlow.value = null
  }) {
    // The key is the constant null, so the effect starts once per entry into composition. Its
    // dispose block is empty, so leaving composition does nothing extra.
    DisposableEffect(null) {
      onDispose { }
    }
    Card(
      modifier = Modifier.width((336 * screenScale()).dp),
      shape = RoundedCornerShape((14 * screenScale()).dp),
      colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
      Column(
        modifier = Modifier
          .padding(horizontal = (screenScale() * 14).dp, vertical = (screenScale() * 18).dp)
      ) {
        // The title is centred as a block, and TextAlign.Center also centres each wrapped line
        // within it.
        Text(
          stepDialogUIInfo.title,
          modifier = Modifier.align(Alignment.CenterHorizontally),
          color = Color(0xFF121212).copy(alpha = 0.87f),
          fontSize = intToDpPacked(14),
          fontWeight = FontWeight.Medium,
          textAlign = TextAlign.Center,
          lineHeight = intToDpPacked(19)
        )
        // Both buttons get equal weighted shares of the row. The negative button's share includes
        // its end padding, so its drawn pill is narrower: at screenScale 1, the 308dp content
        // width splits into 154dp each, and the negative pill draws 140dp.
        Row(
          modifier = Modifier
            .padding(top = (18 * screenScale()).dp)
            .align(Alignment.CenterHorizontally)
        ) {
          // Negative button
          Box(
            modifier = Modifier
              .padding(end = (14 * screenScale()).dp)
              .weight(1f)
              .height((screenScale() * 34).dp)
              .background(
                Brush.horizontalGradient(listOf(Color(0xFFECFFF0), Color(0xFFC0F2CC))),
                RoundedCornerShape(50)
              )
              .clickWithSound(null, null) {
                showDialogUIFlow.value = null
                // negativeAction is optional, and when it is null the tap only closes the dialog.
                stepDialogUIInfo.negativeAction?.invoke()
              }
          ) {
            Text(
              stepDialogUIInfo.negativeText,
              modifier = Modifier.align(Alignment.Center),
              color = Color(0xFF34C759),
              fontSize = intToDpPacked(14),
              fontWeight = FontWeight.Medium
            )
          }
          // Positive button
          Box(
            modifier = Modifier
              .weight(1f)
              .height((34 * screenScale()).dp)
              .background(
                Brush.horizontalGradient(listOf(Color(0xFF8FE6A4), Color(0xFF34C759))),
                RoundedCornerShape(50)
              )
              .clickWithSound(null, null) {
                showDialogUIFlow.value = null
                // With a null positiveAction the tap just closes the dialog.
                stepDialogUIInfo.positiveAction?.invoke()
              }
          ) {
            Text(
              text = stepDialogUIInfo.positiveText,
              modifier = Modifier.align(Alignment.Center),
              color = Color.White,
              fontSize = intToDpPacked(14),
              fontWeight = FontWeight.Medium
            )
          }
        }
      }
    }
  }
}
