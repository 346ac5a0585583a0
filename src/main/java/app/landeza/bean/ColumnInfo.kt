package app.landeza.bean

import model.CategoryIndex
import model.CategoryItem

/** The painting attribute values of one category type, as a list and grouped under index keys. */
class ColumnInfo {
    var list: List<CategoryItem> = emptyList()
    var index: List<CategoryIndex> = emptyList()
}
