/*
 * Gives bitwise and, or, xor and inversion for byte and short values. Each method widens its
 * operands to int, applies the operator, and casts back, which drops the high bits that sign
 * extension added.
 */
package app.tellador;

import kotlin.SinceKotlin;

import kotlin.internal.InlineOnly;

public final class MiveNiaKt {

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte and(byte value, byte other) {
        // Sign extension does not change the result: (byte)-1 & (byte)15 becomes int -1 & 15 = 15,
        // and casting to byte gives 15.
        return (byte) (value & other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short and(short value, short other) {
        return (short) (value & other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte or(byte value, byte other) {
        return (byte) (value | other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short or(short value, short other) {
        return (short) (value | other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte xor(byte value, byte other) {
        return (byte) (value ^ other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short xor(short value, short other) {
        return (short) (value ^ other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte inv(byte value) {
        // XOR with -1 flips every bit, the same as ~: for 5, 5 ^ -1 = -6, and the byte cast keeps
        // -6.
        return (byte) (value ^ -1);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short inv(short value) {
        return (short) (value ^ -1);
    }
}
