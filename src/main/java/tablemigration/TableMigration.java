package tablemigration;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import entity.EntityInfo;

/**
 * A migration step that changes the shape of whole tables: the tables of the database that the filter
 * picks are dropped with their rows, and the database's later migration steps create them again in
 * their current shape (NormalDataBase's last step creates every table that is missing).
 */
public class TableMigration extends Migration {
    public final Class<? extends RoomDatabase> database;
    public final MigrationFilter filter;

    public TableMigration(Class<? extends RoomDatabase> database, int startVersion, int endVersion, MigrationFilter filter) {
        super(startVersion, endVersion);
        this.database = database;
        this.filter = filter;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        for (String table : tables) {
            if (table.startsWith("sqlite_") || table.equals("android_metadata") || table.equals("room_master_table")) {
                continue;
            }
            if (filter.needMigrate(new EntityInfo(table))) {
                db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
        }
    }
}
