package app.floatbits;

import jl0.q0_2;

/**
 * Reinterprets the raw IEEE 754 bit pattern; no numeric conversion happens.
 */
public final class FloatBits {
    @q0_2
    public static final float floatFromBits(int bits) {
        return Float.intBitsToFloat(bits);
    }
}
