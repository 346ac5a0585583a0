/*
 * Holds two int state codes: idle is 0 and active is 1.
 */
package app.editor4;

public final class EditorConstants {
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
}
