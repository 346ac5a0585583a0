package app.database;

import android.database.Cursor;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

/**
 * Cursor readers that return null for an SQL NULL column instead of whatever the primitive getter
 * yields. Values are boxed. The cursor must already sit on a row.
 */
public final class CursorUtilsKt {
   @Nullable
   public static final Double readDouble(@NonNull Cursor cursor, int columnIndex) {
      return cursor.isNull(columnIndex) ? null : cursor.getDouble(columnIndex);
   }

   @Nullable
   public static final Long readLong(@NonNull Cursor cursor, int columnIndex) {
      return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex);
   }

   @Nullable
   public static final Float readFloat(@NonNull Cursor cursor, int columnIndex) {
      return cursor.isNull(columnIndex) ? null : cursor.getFloat(columnIndex);
   }

   @Nullable
   public static final Integer readInt(@NonNull Cursor cursor, int columnIndex) {
      return cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex);
   }

   @Nullable
   public static final Short readShort(@NonNull Cursor cursor, int columnIndex) {
      return cursor.isNull(columnIndex) ? null : cursor.getShort(columnIndex);
   }

   @Nullable
   public static final byte[] readBlob(@NonNull Cursor cursor, int columnIndex) {
      return cursor.isNull(columnIndex) ? null : cursor.getBlob(columnIndex);
   }

   @Nullable
   public static final String readString(@NonNull Cursor cursor, int columnIndex) {
      return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
   }
}
