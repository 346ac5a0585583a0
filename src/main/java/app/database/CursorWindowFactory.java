package app.database;

import android.database.CursorWindow;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * windowSizeBytes takes effect only on API 28 and above. Older releases build a default-size
 * window and ignore it.
 */
public final class CursorWindowFactory {
   @NonNull
   public static CursorWindow createWindow(@Nullable String name, long windowSizeBytes) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? CursorWindowApi28.createWindow(name, windowSizeBytes) : new CursorWindow(name);
   }

   @RequiresApi(28)
   public static class CursorWindowApi28 {
      @DoNotInline
      public static CursorWindow createWindow(String name, long windowSizeBytes) {
         return new CursorWindow(name, windowSizeBytes);
      }
   }
}
