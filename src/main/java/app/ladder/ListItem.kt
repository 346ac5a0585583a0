/*
 * Wraps one list entry as a type code plus an untyped payload; the default type 0 matches none of
 * the companion constants.
 */
package app.ladder

class ListItem {

    // 列表项类型
    var type = 0
    var attachedData: Any? = null

    companion object {
        const val Type_Head = 1
        const val Type_Group_Title = 2
        const val Type_Card_Full_Width = 3
        const val Type_Card_Half_Width = 4
    }
}
