/*
 * Mutable holder pairing an article id with its audit id, both nullable and null by default.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class ResponsePostArticle@ExecutableMarker constructor(
  var articleAuditId: String? = null,
  var articleId: String? = null
)
