/*
 * One page of dated work results, exposed as a ParamSource so a pager can read the next-page
 * parameter and whether data exists.
 */
package ai.model

data class AiLadderWorkResultResponse(

        var hasNext: Int = 0,

        var list: List<AiLadderWorkResultDateItem>? = null,

        var nextPageParam: String? = null

) : ParamSource {

    override fun getNextParam(): String? {
        return nextPageParam
    }

    override fun hasData(): Boolean {
        // False both when list is null and when it is empty.
        return list?.isNotEmpty() ?: false
    }

    override fun hasMoreData(): Boolean {
        // Any nonzero hasNext counts as more pages, so 1 and -1 both give true; only 0 gives
        // false.
        return hasNext != 0
    }

    override fun toString(): String {
        return "AILadderWorkResultResponse(hasNext=$hasNext, list=$list, nextPageParam=$nextPageParam)"
    }

}
