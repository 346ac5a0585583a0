/*
 * Suspending MarbleApi extension that fetches ladder progress through refreshLadderV2 and returns
 * the response unchanged.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.api2.MarbleApi
import app.stairs.LadderLearnProgress
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

internal suspend fun MarbleApi.LadderProgressFetcher(ladderId: String): NetBaseBean<LadderLearnProgress> {
  return refreshLadderV2(ladderId)
}
