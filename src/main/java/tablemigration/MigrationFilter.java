package tablemigration;

import entity.EntityInfo;

/**
 * Picks the tables that a TableMigration changes.
 */
public interface MigrationFilter {
    boolean needMigrate(EntityInfo entity);
}
