/*
 * Plain mutable holder for one insight record, with every field nullable and defaulting to null,
 * kept intact by @Keep when shrinking runs.
 */
package com.brimemex.dls.marble.moudle.ugc.article.model

import androidx.annotation.Keep
import app.annotations2.ExecutableMarker

@Keep
class ResponseInsight@ExecutableMarker constructor(
  var content: String? = null,
  var id: String? = null,
  var auditStatus: String? = null,
  var category: String? = null,
  var createTime: String? = null,
  var createUserId: Long? = null,
  var isDeleted: Boolean? = null,
  var updateTime: String? = null,
  var updateUserId: String? = null,
)
