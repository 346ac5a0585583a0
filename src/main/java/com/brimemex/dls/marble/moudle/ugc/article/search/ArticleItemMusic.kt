/*
 * Holds one music item, mapping the named JSON keys onto its fields, and derives a
 * minutes-and-seconds display string from its millisecond duration.
 */
package com.brimemex.dls.marble.moudle.ugc.article.search

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField
import math.MathUtils

@Keep
class ArticleItemMusic(
  @JSONField(name = "cover")
  var cover: String? = null,
  @JSONField(name = "id")
  var id: String? = null,
  @JSONField(name = "musician")
  var musician: String? = null,
  @JSONField(name = "name")
  var name: String? = null,
  @JSONField(name = "playUrl")
  var playUrl: String? = null,
  var duration: Long? = null
) {

  // Duration in milliseconds formatted as mm:ss, empty when unknown.
  val musicDuration: String
    get() {
      var durationStr = ""
      duration?.let { duration ->
        var min = duration / (1000 * 60)
        // This is the remainder under a full minute, in fractional seconds; for example, 125000 ms
        // gives min 2 and sec 5.0, which displays as 02:05.
        val sec = (duration % (1000 * 60)).toFloat() / 1000
        var secRound = MathUtils.roundToLong(sec)
        // Rounding can reach 60, so it is carried into the minutes, avoiding a reading such as
        // 00:60.
        if (secRound >= 60) { min++; secRound -= 60 }
        durationStr += if (min < 10) "0$durationStr" else ""
        durationStr += "$min:"
        durationStr += if (secRound < 10) "0" else ""
        durationStr += secRound.toString()
      }
      return durationStr
    }
}
