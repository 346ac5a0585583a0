/*
 * Holds one integer size default, equal in value to ColorPalette.DEFAULT_WIDTH.
 */
package app.timeline2;

public final class LayoutDefaults {
    public static final int DEFAULT_SIZE = 20;
}
