/*
 * Room access interface for the book_prompt table: fetch the record for a book id, or null when
 * absent, and insert a record that replaces any conflicting row.
 */
package app.book3;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BookPromptDao {
    
    @Query("select * from book_prompt where bookId=:bookId")
    @Nullable
    BookPrompt findByBookId(@NotNull String bookId);
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull BookPrompt data);
}
