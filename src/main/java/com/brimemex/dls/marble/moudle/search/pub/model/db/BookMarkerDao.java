/*
 * Room DAO contract for BOOK_MARKER rows. Writes return a Completable and the listing returns a
 * Single, so no database work happens until the caller subscribes.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;

@Dao
public interface BookMarkerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    Completable add(@NotNull BookMarker bookMarker);

    @Delete
    @NotNull
    Completable delete(@NotNull BookMarker bookMarker);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    @NotNull
    Completable update(@NotNull BookMarker bookMarker);

    /**
     * Lists the markers of one book for one flag value, highest id first; for example, ids 3, 7
     * and 5 come back as 7, 5, 3.
     */
    @Query("SELECT * FROM BOOK_MARKER WHERE bookId=:bookId AND isText=:isText ORDER BY id DESC")
    @NotNull
    Single<List<BookMarker>> queryMarkersByBookId(@NotNull String bookId, boolean isText);
}
