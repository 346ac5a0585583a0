/*
 * Provides a Room database holding ReadRecord rows, reached through traceDao(), with a separate
 * database file per identifier. getDatabase builds an instance on the first request for an
 * identifier and returns the cached one afterwards, so all callers using that identifier share it.
 */
package com.brimemex.dls.marble.moudle.pillar

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core2.AppHolder
import trace.ReadRecord
import trace.TraceDao
import kotlin.jvm.JvmStatic

@Database(entities = [ReadRecord::class], version = 1)
abstract class PillarDatabase : RoomDatabase() {

    ///////////////////////////////////////////////////////////////////////////
    // 数据表
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 多条踪迹
     */
    abstract fun traceDao(): TraceDao

    companion object {

        /**
         * Entries are only added and never removed, so each database built here stays referenced
         * for the life of the process.
         */
        private val instances = hashMapOf<String, PillarDatabase>()

        private fun buildDatabase(key: String): PillarDatabase {
            // The file name embeds the key, e.g. key "a" gives "ah-pillar-trace-a", so different
            // keys never share data; queries may run on the main thread, and a version change with
            // no migration drops and recreates the tables.
            return Room.databaseBuilder(
                AppHolder.getContext(),
                PillarDatabase::class.java,
                "ah-pillar-trace-$key"
            )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }

        @JvmStatic
        fun getDatabase(identifier: String): PillarDatabase {

            if (!instances.containsKey(identifier)) {
                val instance = buildDatabase(identifier)
                instances[identifier] = instance
            }
            return instances[identifier]!!
        }
    }
}
