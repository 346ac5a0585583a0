package app.book3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 书籍提示表
 */
@Entity(tableName = "book_prompt")
class BookPrompt(

    @PrimaryKey
    val bookId: String,

    /**
     * 提示时间
     */
    val promptTime: Long
)
