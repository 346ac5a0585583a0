/*
 * Integer constants for a position sentinel (−1) and start/end states.
 */
package ui.scale;

/**
 * 状态常量
 */
public final class ScrollState {
    public static final int NO_POSITION = -1;
    public static final int START = 0;
    public static final int END = 1;
}
