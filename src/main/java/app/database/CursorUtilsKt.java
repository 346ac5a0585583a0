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
   public static final Double readDouble(@NonNull Cursor $this$readDouble, int columnIndex) {
      return $this$readDouble.isNull(columnIndex) ? null : $this$readDouble.getDouble(columnIndex);
   }

   @Nullable
   public static final Long readLong(@NonNull Cursor $this$readLong, int columnIndex) {
      return $this$readLong.isNull(columnIndex) ? null : $this$readLong.getLong(columnIndex);
   }

   @Nullable
   public static final Float readFloat(@NonNull Cursor $this$readFloat, int columnIndex) {
      return $this$readFloat.isNull(columnIndex) ? null : $this$readFloat.getFloat(columnIndex);
   }

   @Nullable
   public static final Integer readInt(@NonNull Cursor $this$readInt, int columnIndex) {
      return $this$readInt.isNull(columnIndex) ? null : $this$readInt.getInt(columnIndex);
   }

   @Nullable
   public static final Short readShort(@NonNull Cursor $this$readShort, int columnIndex) {
      return $this$readShort.isNull(columnIndex) ? null : $this$readShort.getShort(columnIndex);
   }

   @Nullable
   public static final byte[] readBlob(@NonNull Cursor $this$readBlob, int columnIndex) {
      return $this$readBlob.isNull(columnIndex) ? null : $this$readBlob.getBlob(columnIndex);
   }

   @Nullable
   public static final String readString(@NonNull Cursor $this$readString, int columnIndex) {
      return $this$readString.isNull(columnIndex) ? null : $this$readString.getString(columnIndex);
   }
}
