package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

/**
 * Two ints for the hive layout: a pixel location (x, y), or, for a hive node, the index of the
 * node it is placed against and the side it takes ([HexPositioner] positions).
 */
data class IntPair(val first: Int, val second: Int)
