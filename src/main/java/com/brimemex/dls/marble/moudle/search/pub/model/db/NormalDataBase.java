/*
 * Builds and hands out one process-wide Room database file named marble-db that holds search
 * entries, bookmarks and topic-novel rows, with one DAO getter per table. getInstance creates it
 * lazily on first use with the application context and registers the upgrade chain
 * 1→6→7→8→9→10→11→12→13. Room applies these steps in order from the version found on disk. When no
 * chain reaches 13, for example from version 3, it drops and recreates the tables instead of
 * failing. Queries are also allowed on the main thread.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.annotation.NonNull;

import app.core2.AppHolder;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import entity.EntityInfo;

import org.jetbrains.annotations.NotNull;

import tablemigration.MigrationFilter;
import tablemigration.TableMigration;

@Database(entities = {SearchRelatedInfo.class, BookMarker.class, TopicNovel.class}, version = 13)
public abstract class NormalDataBase extends RoomDatabase {

    // Volatile so that a thread reading a non-null value also sees the fully built database;
    // getInstance reads it once outside the class lock and once inside.
    private static volatile NormalDataBase instance;

    // Double-checked locking: after the first build every caller gets the same instance without
    // taking the lock, and of two threads racing on the first call only the one that enters the
    // lock first builds it.
    public static NormalDataBase getInstance() {
        if (instance == null) {
            synchronized (NormalDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(AppHolder.getContext(), NormalDataBase.class, "marble-db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .addMigrations(migration1_6, migration6_7, migration7_8, migration8_9, migration9_10, migration10_11, migration11_12, migration12_13)
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract SearchHistoryDao searchDao();

    public abstract BookMarkerDao bookMarkerDao();

    public abstract TopicNovelDao topicNovelDao();

    // Runs no SQL, so a file at version 1 is relabelled as version 6 with its tables unchanged;
    // versions 2 through 5 have no path and fall to the destructive rebuild.
    private static final Migration migration1_6 = new Migration(1, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

        }
    };

    // The filter answers true only for the SEARCH_RELATED_INFO entity, so only that table is
    // picked for the 6 to 7 step; the same table is picked again for 8 to 9 and 10 to 11.
    private static final TableMigration migration6_7 = new TableMigration(NormalDataBase.class, 6, 7, new MigrationFilter() {
        @Override
        public boolean needMigrate(EntityInfo entity) {
            return "SEARCH_RELATED_INFO".equals(entity.getTableName());
        }
    });

    // Picks only BOOK_MARKER for the 7 to 8 step.
    private static final TableMigration migration7_8 = new TableMigration(NormalDataBase.class, 7, 8, new MigrationFilter() {
        @Override
        public boolean needMigrate(EntityInfo entity) {
            return "BOOK_MARKER".equals(entity.getTableName());
        }
    });

    private static final TableMigration migration8_9 = new TableMigration(NormalDataBase.class, 8, 9, new MigrationFilter() {
        @Override
        public boolean needMigrate(EntityInfo entity) {
            return "SEARCH_RELATED_INFO".equals(entity.getTableName());
        }
    });

    // Picks only TOPIC_NOVEL for the 9 to 10 step.
    private static final TableMigration migration9_10 = new TableMigration(NormalDataBase.class, 9, 10, new MigrationFilter() {
        @Override
        public boolean needMigrate(EntityInfo entity) {
            return "TOPIC_NOVEL".equals(entity.getTableName());
        }
    });

    private static final TableMigration migration10_11 = new TableMigration(NormalDataBase.class, 10, 11, new MigrationFilter() {
        @Override
        public boolean needMigrate(EntityInfo entity) {
            return "SEARCH_RELATED_INFO".equals(entity.getTableName());
        }
    });

    // COOKIE is not one of the three entities; IF EXISTS lets this step succeed on files that
    // never had that table.
    private static final Migration migration11_12 = new Migration(11, 12) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS COOKIE;");
        }
    };

    // These statements are the same text the open helper uses for a new file, so a table missing
    // at version 12 is created exactly as a fresh install has it; a table that already exists is
    // left as it is with its rows and must already match for validation to pass.
    private static final Migration migration12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `SEARCH_RELATED_INFO` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `ENTRY_ID` TEXT, `NAME` TEXT, `DISAMBIGUATION` TEXT, `IMAGE` TEXT, `SEARCH_TIME` INTEGER NOT NULL, `SEARCH_TYPE` INTEGER NOT NULL, `SUG_TYPE` INTEGER NOT NULL, `BIG_MAP_RESULT_NODE` TEXT, `SEARCH_TYPE_DETAIL` TEXT, `YEAR` INTEGER NOT NULL, `PERSON` INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `BOOK_MARKER` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT, `bookId` TEXT, `volumnId` TEXT, `volumnName` TEXT, `page` INTEGER NOT NULL, `paragraph` INTEGER NOT NULL, `endVolumnId` TEXT, `endPage` INTEGER NOT NULL, `endParagraph` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `endOffset` INTEGER NOT NULL, `showType` INTEGER NOT NULL, `isText` INTEGER NOT NULL)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_BOOK_MARKER_bookId_isText_id` ON `BOOK_MARKER` (`bookId`, `isText`, `id`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_BOOK_MARKER_bookId` ON `BOOK_MARKER` (`bookId`)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `TOPIC_NOVEL` (`topicId` INTEGER NOT NULL, `novel` INTEGER NOT NULL, PRIMARY KEY(`topicId`))");
        }
    };
}
