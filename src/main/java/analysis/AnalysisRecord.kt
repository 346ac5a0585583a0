package analysis

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "analysis_table")
class AnalysisRecord {

    constructor()

    /**
     * Room builds rows through the no-arg constructor; a recordId of 0 lets autoGenerate assign
     * the id on insert.
     */
    @Ignore
    constructor(
        recordId : Long,
        text : String
    ){
        this.recordId = recordId
        this.text = text
    }
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var recordId : Long = 0L

    @ColumnInfo(name = "value")
    var text : String = ""

}
