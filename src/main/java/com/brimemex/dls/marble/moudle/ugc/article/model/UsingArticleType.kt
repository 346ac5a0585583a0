/*
 * Mutable holder pairing an integer article type, zero by default, with an optional Refer.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class UsingArticleType @ExecutableMarker constructor(
  var articleType: Int = 0,
  var refer: Refer? = null
)
