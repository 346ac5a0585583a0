/*
 * Maps an AiTestItem to its itemId, which LazyItemsBuilder uses as each row's key.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem

object ItemIdKey : (AiTestItem) -> Any {
    override fun invoke(item: AiTestItem) = item.itemId
}
