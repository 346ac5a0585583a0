/*
 * Room database with a single ImUser table, handing out one shared instance and its user DAO. The
 * instance is built by a private holder object the first time getInstance reaches it, so it is not
 * created before that call.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core2.AppHolder
import kotlin.jvm.JvmStatic

@Database(entities = [ImUser::class], version = 1)
abstract class ImDatabase : RoomDatabase() {

    abstract fun getUserDao(): ImUserDao

    companion object {

        @JvmStatic
        fun getInstance() = InstanceHolder.database
    }

    private object InstanceHolder {

        /**
         * A version change wipes the database instead of migrating it, and main-thread queries are
         * permitted, so the DAO's non-suspend methods can be called from the UI thread without
         * Room throwing.
         */
        val database: ImDatabase =
            Room.databaseBuilder(AppHolder.context, ImDatabase::class.java, "ah-im-db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
    }
}
