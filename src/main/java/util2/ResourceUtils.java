/*
 * Looks up resource IDs by name and type in the app's own package, through a context kept in a
 * static field. setContext must be called before any lookup, since each lookup reads appContext.
 * The typed helpers all delegate to getIdentifier with a fixed type string.
 */
package util2;

public final class ResourceUtils {
    public static android.content.Context appContext;

    /**
     * Resources.getIdentifier returns 0 when no resource matches the name and type, so an unknown
     * name gives 0 rather than an exception.
     */
    public static int getIdentifier(String name, String type) {
        android.content.res.Resources resources = appContext.getResources();
        String packageName = appContext.getPackageName();
        return resources.getIdentifier(name, type, packageName);
    }

    public static String getString(String str) {
        // An unknown name resolves to id 0 here, which makes Resources.getString throw
        // NotFoundException.
        return appContext.getResources().getString(getIdentifier(str, "string"));
    }

    public static void setContext(android.content.Context context) {
        appContext = context;
    }

    public static int getId(String str) {
        return getIdentifier(str, "id");
    }

    public static int getLayout(String str) {
        return getIdentifier(str, "layout");
    }

    public static int getAnimator(String str) {
        return getIdentifier(str, "animator");
    }

    public static int getDrawable(String str) {
        return getIdentifier(str, "drawable");
    }

    public static int getDimen(String str) {
        return getIdentifier(str, "dimen");
    }

    public static int getStyle(String str) {
        return getIdentifier(str, "style");
    }

    public static int getStyleable(String str) {
        return getIdentifier(str, "styleable");
    }

    public static int getColor(String str) {
        return getIdentifier(str, "color");
    }

    public static int getAttr(String str) {
        return getIdentifier(str, "attr");
    }
}
