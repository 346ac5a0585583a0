/*
 * String keys naming the sort orders by ename, by item rank and by period, each in ascending and
 * descending form.
 */
package app.music.ui2

class SortOptions{
    companion object{
        //Name Ascending
        const val SORT_ENAME_ASC = "enameAsc"
        //Name Descending
        const val SORT_ENAME_DESC = "enameDesc"

        const val SORT_ITEM_RANK_DESC = "itemRankDesc"
        const val SORT_ITEM_RANK_ASC = "itemRankAsc"

        const val SORT_PERIOD_DESC = "periodDesc"
        const val SORT_PERIOD_ASC = "periodAsc"
    }
}
