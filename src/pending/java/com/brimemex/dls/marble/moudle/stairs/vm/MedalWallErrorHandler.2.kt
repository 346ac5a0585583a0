package com.brimemex.dls.marble.moudle.stairs.vm

/**
 * Errors are swallowed; the medal wall keeps whatever it last stored.
 */
internal fun MedalWallErrorHandler(e: Throwable) {
  //暂时不需要处理
}
