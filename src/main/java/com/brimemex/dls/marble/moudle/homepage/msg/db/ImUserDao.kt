/*
 * Room data access for ImUser rows looked up by userName, mixing blocking calls, suspend calls and
 * Flow observers. observeUsers filters the name-ordered stream so that collectors see only lists
 * whose content changed. insertOrUpdateOrNot looks a user up first, then updates it, inserts it or
 * leaves it untouched.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
interface ImUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUsers(users: List<ImUser>)

    @Query("SELECT * FROM imUser ORDER BY userName")
    fun observeAllUsers(): Flow<List<ImUser>>

    /**
     * Unordered blocking snapshot, usable on the main thread only because the database allows it.
     */
    @Query("SELECT * FROM imUser")
    fun getAll(): List<ImUser>?

    @Query("SELECT * FROM imUser WHERE userName=:userId")
    fun getUserByName(userId: String): ImUser?

    @Query("SELECT * FROM imUser WHERE userName=:userId ")
    suspend fun findUserByName(userId: String): ImUser?


    @Query("SELECT * FROM imUser WHERE userName= :userId ")
    fun observeUserByName(userId: String): Flow<ImUser?>

    @Delete
    fun deleteUsers(vararg user: ImUser)


    @Update
    fun updateUserBlocking(user: ImUser)

    @Update
    suspend fun updateUser(user: ImUser)

    /**
     * Plain insert uses Room's default ABORT strategy, so a conflicting row makes it throw, unlike
     * insertUser.
     */
    @Insert
    fun addUser(user: ImUser)

    /**
     * Two lists count as equal only if they have the same size and each index pair matches by
     * sameContentAs. Two empty lists are equal, while the same rows in a new order still emit.
     */
    fun observeUsers(): Flow<List<ImUser>> = observeAllUsers().distinctUntilChanged { old, new ->
        old.size == new.size && old.indices.all { old[it].sameContentAs(new[it]) }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: ImUser)

    // Inserts the user if absent, updates it only when its content changed
    suspend fun insertOrUpdateOrNot(user: ImUser) {
        // The also block returns the found row, so the run branch is reached only when the lookup
        // gives null.
        findUserByName(userId = user.userName)?.also {
            if (!it.sameContentAs(user)) {
                updateUser(user)
            }
        } ?: run {
            // REPLACE also covers a row with this name that appeared after the lookup.
            insertUser(user)
        }
    }

}
