package com.brimemex.dls.marble.moudle.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The download requests: which system download (its id, kept as timestamp) belongs to an item of
 * a type. A new request for the same item replaces the old one.
 */
@Dao
interface DownloadRequestDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(request: DownloadRequest)

    @Query("SELECT * FROM download_request WHERE itemId = :itemId AND type = :type LIMIT 1")
    fun find(itemId: String, type: String): DownloadRequest?
}
