/*
 * Suspending MarbleApi extension returning refreshLadder's response for a ladder id unchanged.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.api2.MarbleApi
import app.stairs.ReplyNotice
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

internal suspend fun MarbleApi.HomePageFetcher(ladderId: String): NetBaseBean<ReplyNotice> {
  return refreshLadder(ladderId)
}
