/*
 * Room data access interface for the book_pages table, implemented by BookPagesDaoImpl. It looks
 * up a page record by bookId, returning null when no row matches. It also writes a record with
 * replace-on-conflict and deletes a record matched by its bookId.
 */
package app.book3;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BookPagesDao {

    /**
     * 根据页面保存Id查询记录
     *
     * @param bookId 书籍id
     * @return 表数据
     */
    @Query("SELECT * FROM book_pages WHERE bookId = :bookId")
    @Nullable
    BookPage findByBookId(@NotNull String bookId);

    /**
     * 增加或者更改
     * <p>
     * 使用OnConflictStrategy.REPLACE的时候不用管记录存不存在，直接替换了。
     *
     * @param bookPages 要存储的book数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull BookPage bookPages);

    /**
     * 删除页表数据
     */
    @Delete
    void delete(@NotNull BookPage bookPages);
}
