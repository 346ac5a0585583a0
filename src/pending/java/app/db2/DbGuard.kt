package app.db2

import db.sqlite.SqliteDatabase

/**
 * Accepts any input and returns without checking anything.
 */
object DbGuard {
    // Default implementation: nothing to do.
    @JvmStatic
    fun validateDb(info: ColumnInfo, db: SqliteDatabase) {
    }
}
