package com.view.text.span

import android.text.TextPaint
import androidx.annotation.ColorInt

class URLSpan @JvmOverloads constructor(
  url: String,
  @ColorInt val color: Int? = null,
  private val underlineEnabled: Boolean = false
) : android.text.style.URLSpan(url) {
  @ColorInt
  var bgColor = 0

  override fun updateDrawState(ds: TextPaint) {
    // A null color leaves the paint's current color; underline is off unless enabled.
    color?.let { ds.color = it }
    ds.isUnderlineText = underlineEnabled
    ds.bgColor = bgColor
  }
}
