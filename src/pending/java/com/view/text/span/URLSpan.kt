package com.view.text.span

import android.text.TextPaint
import annotation.Keep2

class URLSpan @JvmOverloads constructor(
  url: String,
  @Keep2 val color: Int? = null,
  private val underlineEnabled: Boolean = false
) : android.text.style.URLSpan(url) {
  @Keep2
  var bgColor = 0

  override fun updateDrawState(ds: TextPaint) {
    // A null color leaves the paint's current color; underline is off unless enabled.
    color?.let { ds.color = it }
    ds.isUnderlineText = underlineEnabled
    ds.bgColor = bgColor
  }
}
