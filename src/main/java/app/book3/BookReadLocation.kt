/*
 * Room entity holding one reading position per book, with progress stored in the readPercent
 * column.
 */
package app.book3

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "book_read_location")
class BookReadLocation(
    @PrimaryKey var bookId: String,
    @ColumnInfo(name = "readPercent") var progress: Float,
    var locator: String,
    var ahBookId: String
)
