/*
 * Derives new paper query requests from an existing PaperRequest for paging and filtering. Each
 * helper builds a fresh PaperRequest and copies categoryType, region, limit, orderBy and testYear
 * unless it replaces one of them. Changing a filter resets the offset to 0, so the list starts
 * again from its first page.
 */
package app.paper2

import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperLabelResponse
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperLabelType
import com.brimemex.dls.marble.moudle.teachassistant.model.paper.PaperRequest

/**
 * Sentinel id meaning "all". The with* helpers turn it into null so that filter is dropped.
 */
const val ALL_PAPER_TYPE_OR_REGION_ID = -1L

fun getAllRegion(): PaperLabelResponse {
    // Label entry for all regions. It uses id -1 to match ALL_PAPER_TYPE_OR_REGION_ID.
    return PaperLabelResponse(-1, "全部", PaperLabelType.REGION.type, true)
}

fun PaperRequest.getNext(): PaperRequest {
    return PaperRequest(
        offset + limit,
        categoryType,
        region,
        limit,
        orderBy,
        testYear,
    )
}

/**
 * Steps back one page and stops at 0. With offset 5 and limit 10 the result is 0, not -5.
 */
fun PaperRequest.getPre(): PaperRequest {
    return PaperRequest(
        if (offset >= limit) offset - limit else 0,
        categoryType,
        region,
        limit,
        orderBy,
        testYear,
    )
}

fun PaperRequest.getRefresh(): PaperRequest {
    return PaperRequest(
        0,
        categoryType,
        region,
        limit,
        orderBy,
        testYear,
    )
}

fun PaperRequest.withCategoryType(categoryType: Long): PaperRequest {
    return PaperRequest(
        0,
        if (categoryType == ALL_PAPER_TYPE_OR_REGION_ID) null else categoryType,
        region,
        limit,
        orderBy,
        testYear,
    )
}

fun PaperRequest.withRegion(region: Long): PaperRequest {
    return PaperRequest(
        0,
        categoryType,
        if (region == ALL_PAPER_TYPE_OR_REGION_ID) null else region,
        limit,
        orderBy,
        testYear,
    )
}
