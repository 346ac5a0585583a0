/*
 * Accepts a home-page error and discards it without showing anything.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

fun HomePageErrorHandler(e: Throwable) {
  //暂时不需要处理
}
