/*
 * Maps an AiTestItem to its itemType, which LazyItemsBuilder uses as each row's content type.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment

import com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.bean.AiTestItem

object ItemTypeKey : (AiTestItem) -> Any {
    override fun invoke(item: AiTestItem) = item.itemType
}
