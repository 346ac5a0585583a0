package entity;

/**
 * A table of a Room database as a table migration's filter sees it.
 */
public class EntityInfo {
    private final String tableName;

    public EntityInfo(String tableName) {
        this.tableName = tableName;
    }

    public String getTableName() {
        return tableName;
    }
}
