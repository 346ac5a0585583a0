package trace

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * The read pillar nodes of one user's database.
 */
@Dao
interface TraceDao {
    /** Stores the records; a node read again keeps one row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(records: List<ReadRecord>)

    @get:Query("SELECT * FROM pillar_trace")
    val traces: List<ReadRecord>
}
