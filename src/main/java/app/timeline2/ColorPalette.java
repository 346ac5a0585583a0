/*
 * Holds two fixed six-entry colour tables, filled once in the static initializer and reachable
 * both as public fields and through getters. Entries at the same index in the two tables belong to
 * the same palette colour.
 */
package app.timeline2;

import app.annotation2.NonNull;

public final class ColorPalette {
    public static final int DEFAULT_WIDTH = 20;
    /** Semi-transparent variants of the palette colours. */
    @NonNull
    public static final int[] PALETTE_POSITIVE;
    /** Opaque variants of the same palette colours. */
    @NonNull
    public static final int[] PALETTE_NEGATIVE;

    static {
        // Both arrays keep the same order, so an index picked for one selects the matching colour
        // in the other.
        PALETTE_POSITIVE = new int[]{0x7FFF5B0E, 0x7FFF8200, 0x7FF9D513,
                0x7F74E500, 0x7F00DEB3, 0x7F498FFF};
        PALETTE_NEGATIVE = new int[]{0xFFFF5B0E, 0xFFFF8200, 0xFFF9D513,
                0xFF74E500, 0xFF00DEB3, 0xFF498FFF};
    }

    @NonNull
    public static int[] getPaletteNegative() {
        // Returns the field itself, so every caller shares one array instance.
        return PALETTE_NEGATIVE;
    }

    @NonNull
    public static int[] getPalettePositive() {
        return PALETTE_POSITIVE;
    }
}
