/*
 * Compares dot-separated numeric version strings and returns true only when oldVersion is strictly
 * greater than newVersion.
 */
package app.util;

public class VersionUtils {

    public static boolean isVersionGreater(String oldVersion, String newVersion) {
        String[] oldItems = oldVersion.split("\\.");
        String[] newItems = newVersion.split("\\.");

        // The shorter string is padded with -1 parts so both arrays have equal length and a
        // missing part ranks below 0: "1.2" against "1.2.0" becomes "1.2.-1", so "1.2.0" counts as
        // greater.
        if (oldItems.length > newItems.length) {
            int count = oldItems.length - newItems.length;
            StringBuilder builder = new StringBuilder(newVersion);

            for (int i = 0; i < count; i++) {
                builder.append(".");
                builder.append("-1");
            }

            newVersion = builder.toString();
        } else if (oldItems.length < newItems.length) {
            int count = newItems.length - oldItems.length;
            StringBuilder builder = new StringBuilder(oldVersion);

            for (int i = 0; i < count; i++) {
                builder.append(".");
                builder.append("-1");
            }

            oldVersion = builder.toString();
        }

        oldItems = oldVersion.split("\\.");
        newItems = newVersion.split("\\.");

        // Parts compare as integers, so "1.10" beats "1.9". Equal versions, or any part that does
        // not parse, give false.
        try {
            for (int i = 0; i < oldItems.length; i++) {
                int oldItem = Integer.parseInt(oldItems[i]);
                int newItem = Integer.parseInt(newItems[i]);
                if (oldItem > newItem) {
                    return true;
                }
                if (oldItem < newItem) {
                    return false;
                }
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
