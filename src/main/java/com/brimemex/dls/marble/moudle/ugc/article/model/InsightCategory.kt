package com.brimemex.dls.marble.moudle.ugc.article.model

/**
 * The kinds of insight a post can carry, by the category code the server uses ("1" to "4"), with
 * the name shown for each.
 */
enum class InsightCategory(val category: String, val label: String) {
    INSPIRATION("1", "启迪"),
    RULE("2", "规律"),
    NATURE("3", "本质"),
    MEMORY("4", "记忆法");

    companion object {
        /** The shown name for a numeric category code; an unknown code gives "". */
        @JvmStatic
        fun getName(category: Int): String =
            entries.firstOrNull { it.category == category.toString() }?.label ?: ""
    }
}
