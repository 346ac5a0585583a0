/*
 * Room database with a single table of DownloadRequest rows, exposing its DAO through one shared
 * instance.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core2.AppHolder
import kotlin.jvm.JvmStatic

@Database(entities = [DownloadRequest::class], version = 1)
abstract class DownloadRequestDatabase : RoomDatabase() {
    abstract val downloadRequestDao: DownloadRequestDao

    companion object {
        @JvmStatic
        fun getInstance(): DownloadRequestDatabase = Holder.getInstance()
    }

    /**
     * Kotlin initializes this object on first use, so the database is built once, lazily, from
     * AppHolder's context; main-thread queries are allowed and a version change drops and rebuilds
     * the tables.
     */
    private object Holder {
        private val database = Room.databaseBuilder(
            AppHolder.getContext(),
            DownloadRequestDatabase::class.java, "ah-download-db"
        ).allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()

        fun getInstance(): DownloadRequestDatabase {
            return database
        }
    }
}
