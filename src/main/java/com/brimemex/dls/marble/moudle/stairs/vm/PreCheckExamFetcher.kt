package com.brimemex.dls.marble.moudle.stairs.vm

import app.api2.MarbleApi
import app.stairs.ExamAccessInfo
import app.stairs.ExamPreCheckRequest
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import java.util.ArrayList

internal suspend fun MarbleApi.PreCheckExamFetcher(
  moduleType: Int, pickIds: ArrayList<String>, pickType: Int,
): NetBaseBean<ExamAccessInfo> {
  // The caller sends a request only when all three are known.
  return preCheckExamTest(
    ExamPreCheckRequest(
      moduleType = moduleType,
      pickIds = pickIds,
      pickType = pickType
    )
  )
}
