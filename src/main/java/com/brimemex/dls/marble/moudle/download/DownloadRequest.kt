/*
 * Room table row keyed by itemId, so each item has at most one stored request.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "download_request")
class DownloadRequest(
    @PrimaryKey
    val itemId: String,

    val type: String,

    val timestamp: Long
)
