/*
 * Formats the absolute rank change with a 名 suffix; 999 and above become "999+名".
 */
package app.certificate

import kotlin.math.absoluteValue

fun RankEntry.formatRankRise(): String {
  return if (this.rankRise?.absoluteValue ?: 0 >= 999) {
    "999+名"
  } else {
    "${(this.rankRise?.absoluteValue ?: 0)}名"
  }
}
