/*
 * Room database that stores AdBanner rows in a file named ad_banner at schema version 3 and is
 * shared through one lazily built instance. Two migrations upgrade older files in place: 1 to 2
 * adds buttonText, backgroundColor and textColor, and 2 to 3 adds hasButton. Queries may run on
 * the main thread.
 */
package com.brimemex.dls.marble.ad

import ads.data.AdBanner
import ads.data.AdBannerDao
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core2.AppHolder

@Database(entities = [AdBanner::class], version = 3)
abstract class AdDatabase : RoomDatabase() {

    abstract fun getAdBannerDao(): AdBannerDao

    companion object {

        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE AdBanner ADD COLUMN buttonText TEXT")
                db.execSQL("ALTER TABLE AdBanner ADD COLUMN backgroundColor TEXT")
                db.execSQL("ALTER TABLE AdBanner ADD COLUMN textColor TEXT")
            }
        }

        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE AdBanner ADD COLUMN hasButton TEXT")
            }
        }

        /**
         * Kotlin's default lazy is synchronized, so the first getInstance call from any thread
         * builds the database and later calls reuse it.
         */
        private val instanceLazy: Lazy<AdDatabase> = lazy { build() }

        fun getInstance(): AdDatabase = instanceLazy.value

        internal fun build(): AdDatabase {
            return Room.databaseBuilder(
                AppHolder.getContext(),
                AdDatabase::class.java,
                "ad_banner"
            )
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                .build()
        }
    }
}
