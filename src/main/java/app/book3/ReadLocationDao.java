/*
 * Room access to the book_read_location table: a record is found by its bookId or its ahBookId
 * column, null on no match, and saved with replace-on-conflict.
 */
package app.book3;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** 记录阅读书的位置 */
@Dao
public interface ReadLocationDao {
    
    @Query("select * from book_read_location where bookId=:bookId")
    @Nullable
    BookReadLocation findByBookId(@NotNull String bookId);
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull BookReadLocation location);
    
    /**
     * The argument named bookId is compared against the ahBookId column.
     */
    @Query("select * from book_read_location where ahBookId=:bookId")
    @Nullable
    BookReadLocation findByAhBookId(@NotNull String bookId);
}
