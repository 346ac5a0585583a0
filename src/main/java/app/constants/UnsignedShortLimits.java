package app.constants;

/**
 * Unsigned short int limits. <br>
 */
public final class UnsignedShortLimits {
    /**
     * Largest 16-bit unsigned value, 2^16 - 1. It is held in an int because Java has no unsigned
     * short.
     */
    public static final int MAX_UNSIGNED_SHORT = 65535;
}
