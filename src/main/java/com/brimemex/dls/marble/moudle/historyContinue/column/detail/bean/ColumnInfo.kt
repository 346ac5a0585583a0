package com.brimemex.dls.marble.moudle.historyContinue.column.detail.bean

/** The header of a column's detail page. */
class ColumnInfo {
    var title: String? = null
    var summary: String? = null
    var coverImg: String? = null
}
