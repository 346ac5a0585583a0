/*
 * Holds the dialog's title, the two button labels and optional callbacks that run after the dialog
 * closes.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

data class DoubleConfirmationDialogUIInfo(
  val title: String,
  val positiveText: String,
  val negativeText: String,
  val positiveAction: (() -> Unit)? = null,
  val negativeAction: (() -> Unit)? = null,
)
