/*
 * One row of a time-axis list, whose type marks it as a group title, an item or a loading row.
 */
package timeaxis2

class TimeAxisItem {
    companion object Type{
        const val GroupTitle = 0
        const val Item = 1
        const val ItemLoading = 2
    }

    var type:Int = Type.Item


    var timeAxisId:String?=null
    var timeAxisDes:String?=null
    var coverImageUrl:String? = null
    var title:String?=null
    var importance:Int=-1
}
