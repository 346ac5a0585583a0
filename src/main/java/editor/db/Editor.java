package editor.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 编辑器实体，用于记录编辑器中的标题、正文等数据。
 * @see EditorDao
 */
@Entity
public class Editor {

    /**
     * 自增主键
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * 编辑类型
     */
    @ColumnInfo(name = "editor_type")
    public int type;
    /**
     * 编辑器所属分区
     */
    @ColumnInfo(name = "editor_partition")
    public String partition;
    /**
     * 缓存名称
     */
    @ColumnInfo(name = "editor_cache_name")
    public String cacheName;
    /**
     * 用于区分编辑器的ID
     */
    @ColumnInfo(name = "editor_id")
    public String editorId;
    /**
     * 编辑器已编辑内容的标题
     */
    @ColumnInfo(name = "editor_title")
    public String title;
    /**
     * 编辑器中的正文内容
     */
    @ColumnInfo(name = "editor_content")
    public String content;
    /**
     * 编辑器状态
     */
    @ColumnInfo(name = "editor_status")
    public boolean status;
    /**
     * 编辑器中的话题，单独存储。
     */
    @ColumnInfo(name = "editor_topic")
    public String topic;
    /**
     * 光标位置
     */
    @ColumnInfo(name = "cursor_position")
    public int cursorPosition;

    public int getCursorPosition() {
        return cursorPosition;
    }

    public String getCacheName() {
        return cacheName;
    }

    public String getContent() {
        return content;
    }

    public String getEditorId() {
        return editorId;
    }

    public String getPartition() {
        return partition;
    }

    public String getTitle() {
        return title;
    }

    public String getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    /**
     * Stays 0 until the entity is loaded from the table; on insert, an id of 0 is turned into NULL
     * by the SQL, so SQLite assigns the next rowid.
     */
    public long getId() {
        return id;
    }

    /**
     * Status is stored as an integer column, 1 for true and 0 for false, and any non-zero stored
     * value reads back as true.
     */
    public boolean isStatus() {
        return status;
    }

    public void setCursorPosition(int cursorPosition) {
        this.cursorPosition = cursorPosition;
    }

    public void setCacheName(String cacheName) {
        this.cacheName = cacheName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEditorId(String editorId) {
        this.editorId = editorId;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * EditorDaoImpl builds every query result with this constructor and then fills each field
     * through its setter.
     */
    public Editor() {

    }

    /**
     * Leaves title, content and topic null, status false and id 0, so inserting the result gets a
     * fresh id; partition, cache name and editor id are later bound without a null check.
     */
    @Ignore
    public Editor(int type, int cursorPosition, String partition, String cacheName, String editorId) {
        this.type = type;
        this.cursorPosition = cursorPosition;
        this.partition = partition;
        this.cacheName = cacheName;
        this.editorId = editorId;
    }
}
