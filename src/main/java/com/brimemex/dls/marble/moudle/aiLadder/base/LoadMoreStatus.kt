/*
 * Four load states for the paging footer; all but NoMore carry the parameter for the next page
 * request.
 */
package com.brimemex.dls.marble.moudle.aiLadder.base

sealed class LoadMoreStatus {
    data class HasMore(val nextParam: String) : LoadMoreStatus()
    data object NoMore : LoadMoreStatus()
    data class LoadingMore(val nextParam: String) : LoadMoreStatus()
    data class Error(val nextParam: String) : LoadMoreStatus()
}
