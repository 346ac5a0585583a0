/*
 * Returns getMedalWallByLadder's response for a ladder; takes a Long id, unlike the String-id
 * fetchers.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.api2.MarbleApi
import app.stairs.MedalWallBean
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

internal suspend fun MarbleApi.MedalWallFetcher(ladderId: Long): NetBaseBean<MedalWallBean> {
  return getMedalWallByLadder(ladderId)
}
