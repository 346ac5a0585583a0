/*
 * Keeps one Room database of QuestionSubmitRequest rows per user, each stored in its own file
 * named "question_" plus the user id. The companion holds one open instance and the user id it
 * belongs to. Asking for a different user closes the old database before the new one is opened.
 * Version 2 adds a text column through a registered migration, so existing rows are kept.
 */
package com.brimemex.dls.marble.moudle.question

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core2.AppHolder

/**
 * 答案缓存数据库(按用户隔离)
 */
@Database(
    entities = [
        QuestionSubmitRequest::class
    ],
    version = 2,
    exportSchema = false
)
abstract class QuestionAnsweredDatabase : RoomDatabase() {

    abstract fun questionAnsweredDao(): QuestionAnsweredDao

    companion object {
        private var tempUserId: String? = null

        private var canBeDestroyedInstance: QuestionAnsweredDatabase? = null

        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Adds a nullable TEXT column, so rows written under version 1 stay valid and read
                // as null.
                db.execSQL("ALTER TABLE question_answered ADD COLUMN audioUrlMap TEXT")
            }
        }

        private fun createDatabase(userId: String) = Room.databaseBuilder(
            AppHolder.getContext(),
            QuestionAnsweredDatabase::class.java, "question_$userId"
        ).addMigrations(MIGRATION_1_2).build()

        /**
         * Calling with "a" and then "a" again returns the same instance. Calling with "b" after
         * that closes a's database and builds the "question_b" one.
         */
        fun getInstance(userId: String): QuestionAnsweredDatabase? {
            when {
                tempUserId != null -> {
                    if (tempUserId != userId) {
                        canBeDestroyedInstance?.close()
                        canBeDestroyedInstance = null
                        tempUserId = userId
                    }
                }
                else -> {
                    tempUserId = userId
                }
            }
            when {
                canBeDestroyedInstance != null -> {}
                else -> canBeDestroyedInstance = createDatabase(userId)
            }
            return canBeDestroyedInstance
        }
    }

    /**
     * Although this is an instance method, it clears the shared companion state whichever instance
     * it is called on, so the next getInstance opens a fresh database.
     */
    fun destroy() {
        canBeDestroyedInstance?.close()
        canBeDestroyedInstance = null
        tempUserId = null
    }
}
