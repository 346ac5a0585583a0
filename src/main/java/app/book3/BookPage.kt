/*
 * Room entity mapping each book ID to its pages text, in table book_pages.
 */
package app.book3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "book_pages")
class BookPage(@PrimaryKey var bookId: String, var pages: String)
