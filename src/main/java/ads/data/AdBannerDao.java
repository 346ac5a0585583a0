/*
 * Room data-access interface for stored ad banners: array and list deletes and updates, inserts,
 * and lookups by id, by a missing file path, or by a time window.
 */
package ads.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Delete;
import androidx.room.Update;

import java.util.List;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

@Dao
public interface AdBannerDao {
    @Delete
    void deleteArray(@NonNull AdBanner... banners);

    @Delete
    void deleteList(@NonNull List<AdBanner> banners);

    @Query("SELECT * FROM AdBanner")
    @NonNull
    AdBanner[] getAll();

    /**
     * Both bounds are exclusive, so a time equal to start or end matches nothing; with several
     * matches Room returns the first row.
     */
    @Query("SELECT * FROM AdBanner WHERE :time > `start` AND :time < `end`")
    @Nullable
    AdBanner getActiveAt(long time);

    @Query("SELECT * FROM AdBanner WHERE :time > `start` AND :time < `end` AND filePath is not NULL")
    @Nullable
    AdBanner getActiveWithFile(long time);

    @Query("SELECT * FROM AdBanner WHERE id = :id")
    @Nullable
    AdBanner getById(long id);

    @Query("SELECT * FROM AdBanner WHERE filePath IS NULL")
    @NonNull
    AdBanner[] getUnfiled();

    @Insert
    long insert(@NonNull AdBanner banner);

    /**
     * Conflict strategy 1 is Room's REPLACE, so a clashing row is overwritten.
     */
    @Insert(onConflict = 1)
    long insertReplace(@NonNull AdBanner banner);

    @Update
    void updateArray(@NonNull AdBanner... banners);

    @Update
    void updateList(@NonNull List<AdBanner> banners);
}
