package model

/** A painting category (an attribute value) with its cover image and painting count. */
class CategoryItem {
    var id: Long = 0
    var name: String? = null
    var image: String? = null
    var paintingNum: Int = 0
}

/** The categories filed under one index key (a letter or a group name). */
class CategoryIndex {
    var key: String? = null
    var data: List<CategoryItem> = emptyList()
}
