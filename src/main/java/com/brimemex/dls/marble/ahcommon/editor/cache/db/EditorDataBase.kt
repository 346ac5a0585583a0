/*
 * Declares a Room database with one entity table at schema version 3. It hands out one shared
 * instance through getInstance. That instance is built from the application context, allows
 * queries on the main thread, and registers the 1→2 and 2→3 migrations. Any other version gap
 * falls back to destructive recreation.
 */
package com.brimemex.dls.marble.ahcommon.editor.cache.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core2.AppHolder
import editor.db.EditorDao
import editor.db.Editor as EditorEntity

@Database(
    entities = [EditorEntity::class],
    version = 3
)
abstract class EditorDataBase : RoomDatabase() {
    abstract val editorDao: EditorDao

    // Holds the single database instance, built on first access
    object InstanceHolder {
        val database: EditorDataBase = Room.databaseBuilder(
            AppHolder.getContext(),
            EditorDataBase::class.java, "ah-editor-db"
        ).allowMainThreadQueries()
            .addMigrations(MIGRATION_1_2, MIGRATION_2_3).fallbackToDestructiveMigration().build()
    }

    companion object {
        @JvmStatic
        fun getInstance(): EditorDataBase {
            return InstanceHolder.database
        }

        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL needs a default so that rows already in the table get a value; each
                // existing row receives -1.
                database.execSQL("ALTER TABLE editor  ADD COLUMN cursor_position INTEGER NOT NULL DEFAULT -1")
            }

        }

        val migration1To2: Migration
            get() = MIGRATION_1_2
        /**
         * Runs no SQL, but its presence lets Room move a version-2 database to 3 through this
         * migration instead of through the destructive fallback.
         */
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        val migration2To3: Migration
            get() = MIGRATION_2_3

    }
}
