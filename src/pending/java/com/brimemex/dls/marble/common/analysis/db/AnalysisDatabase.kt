/*
 * Room database holding AnalysisRecord rows at schema version 1. It is exposed as a single
 * instance, built from the application context on the first getInstance call and stored in the
 * file analysis_db.
 */
package com.brimemex.dls.marble.common.analysis.db

import analysis.AnalysisDao
import analysis.AnalysisRecord
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core2.AppHolder

@Database(
    entities = [AnalysisRecord::class],
    version = 1
)
abstract class AnalysisDatabase : RoomDatabase() {

    abstract fun analysisDao(): AnalysisDao

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * database.
         */
        private val instanceLazy: Lazy<AnalysisDatabase> = lazy { createDatabase() }

        fun getInstance(): AnalysisDatabase {
            return instanceLazy.value
        }

        // 创建数据库
        private fun createDatabase(): AnalysisDatabase {
            val context = AppHolder.context
            val database = Room.databaseBuilder(
                context,
                AnalysisDatabase::class.java,
                "analysis_db"
            ).build()
            return database
        }
    }
}
