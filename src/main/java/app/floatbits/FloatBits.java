/*
 * Reinterprets a 32-bit int as the IEEE 754 float with exactly the same bit pattern.
 */
package app.floatbits;

import kotlin.internal.InlineOnly;

public final class FloatBits {
    @InlineOnly
    public static final float floatFromBits(int bits) {
        return Float.intBitsToFloat(bits);
    }
}
