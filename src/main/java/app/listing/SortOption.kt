/*
 * Holds sort-order keys as plain string constants in a companion object, so callers pass and
 * compare strings rather than an enum.
 */
package app.listing

class SortOption {
    companion object {
        // 原始 无规则排序
        const val NONE = "none"

        const val SUG = "SUG"

        // 正序 ASC
        const val ASC = "ASC"

        // 倒序 DESC
        const val DESC = "DESC"

        // 首字母排序
        const val ATOZ = "ATOZ"

        // 阅读量
        const val READ = "READ"

        const val CREATE_DESC = "CREATE_DESC"

        const val CREATE_ASC = "CREATE_ASC"


    }
}
