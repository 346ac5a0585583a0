/*
 * Immutable pillar settings: year span, slice width and spacing, step year, and state defaulting
 * to DIRECTORY_1.
 */
package app.pillar

import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.helper.PillarState

data class PillarConf(
  val topYear: Int,
  val bottomYear: Int,
  val sliceWidth: Int,
  val originalStepYear: Int,
  val pillarState: PillarState = PillarState.DIRECTORY_1,
  val sliceSpace: Int
)
