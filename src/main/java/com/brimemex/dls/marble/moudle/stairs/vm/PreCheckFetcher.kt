package com.brimemex.dls.marble.moudle.stairs.vm

import app.api2.MarbleApi
import app.stairs.AskCoinReward
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

/**
 * Sends the topic id and returns the bean unchanged.
 */
internal suspend fun MarbleApi.PreCheckFetcher(
  topicId: String,
): NetBaseBean<AskCoinReward> {
  return preCheckTopicAward(topicId)
}
