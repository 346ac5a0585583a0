/*
 * Mutable, serializable pair of float coordinates with data-class equality and copy.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo.plug

import java.io.Serializable

data class PointF(
  var x: Float,
  var y: Float
) : Serializable
