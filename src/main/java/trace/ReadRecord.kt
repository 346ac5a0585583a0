package trace

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A time-space pillar node the user has read, stored in the pillar_trace table by its node id.
 */
@Entity(tableName = "pillar_trace")
class ReadRecord(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val nodeId: Int
)
