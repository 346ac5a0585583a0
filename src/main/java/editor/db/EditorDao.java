/*
 * Room access contract for Editor rows: insert, update and delete of a single entity, lookup by
 * the four locating fields, and a read of the whole table.
 */
package editor.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.annotation2.Nullable;

import app.annotation2.NonNull;

/**
 * 管理{@link Editor}数据库存储
 *
 * @see Editor
 */
@Dao
public interface EditorDao {

    @Delete
    void delete(@NonNull Editor entity);

    @Update
    void update(@NonNull Editor entity);

    @Insert
    void insert(@NonNull Editor entity);

    /**
     * Returns null when no row matches all four values; when several rows match, the
     * implementation keeps only the first.
     */
    @Query("SELECT * FROM editor WHERE editor_type=:editorType and editor_partition=:editorPartition and editor_cache_name=:editorCacheName and editor_id=:editorId")
    @Nullable
    Editor findEditor(int editorType, @NonNull String editorPartition, @NonNull String editorCacheName, @NonNull String editorId);

    @Query("SELECT * FROM editor")
    @Nullable
    List<Editor> getAll();
}
