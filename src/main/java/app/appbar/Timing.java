/*
 * Holds a single shared float duration constant, set to 500.
 */
package app.appbar;

public final class Timing {

    public static final float DURATION = 500F;
}
