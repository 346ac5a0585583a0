package com.brimemex.dls.marble.moudle.ugc.article

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight

/**
 * Searches insights for [keyword] within the view model's current category.
 */
suspend fun searchResultRequest(
    marbleApi: MarbleApi,
    keyword: String,
    viewModel: ArticleEditorViewModel
): NetBaseBean<List<ResponseInsight>> {
    // The category is read once per call. A later category change needs a new request.
    return (marbleApi.searchEssence(keyword, viewModel.insightCategory.category))
}
