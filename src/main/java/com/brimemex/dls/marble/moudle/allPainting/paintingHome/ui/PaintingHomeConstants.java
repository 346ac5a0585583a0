/*
 * Holds three named integer constants with the values 2, 3 and 4.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui;

public final class PaintingHomeConstants {
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
}
