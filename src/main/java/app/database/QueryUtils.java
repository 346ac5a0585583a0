package app.database;

import android.text.TextUtils;

@Deprecated
public final class QueryUtils {
   @Deprecated
   public static String[] concatArrays(String[] array1, String[] array2) {
      if (array1 != null && array1.length != 0) {
         String[] joined = new String[array1.length + array2.length];
         System.arraycopy(array1, 0, joined, 0, array1.length);
         System.arraycopy(array2, 0, joined, array1.length, array2.length);
         return joined;
      } else {
         return array2;
      }
   }

   @Deprecated
   public static String combineSelections(String selection1, String selection2) {
      if (TextUtils.isEmpty(selection1)) {
         return selection2;
      } else if (TextUtils.isEmpty(selection2)) {
         return selection1;
      } else {
         // Each side is wrapped in parentheses so an OR inside keeps its precedence: "a=1 OR b=2"
         // and "c=3" give "(a=1 OR b=2) AND (c=3)".
         StringBuilder sb = new StringBuilder();
         sb.append("(");
         sb.append(selection1);
         sb.append(") AND (");
         sb.append(selection2);
         sb.append(")");
         return sb.toString();
      }
   }
}
