package app.tellador;

import kotlin.SinceKotlin;

import kotlin.internal.InlineOnly;

/**
 * Kotlin-style infix bit operations for byte and short. Each operand is widened to int, combined,
 * then cast back, so only the low 8 or 16 bits are kept.
 */
public final class MiveNiaKt {

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte and(byte $this$and, byte other) {
        return (byte) ($this$and & other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short and(short $this$and, short other) {
        return (short) ($this$and & other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte or(byte $this$or, byte other) {
        return (byte) ($this$or | other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short or(short $this$or, short other) {
        return (short) ($this$or | other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte xor(byte $this$xor, byte other) {
        return (byte) ($this$xor ^ other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short xor(short $this$xor, short other) {
        return (short) ($this$xor ^ other);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final byte inv(byte $this$inv) {
        // XOR with -1 flips every bit. For example, inv((byte) 0x0F) gives (byte) 0xF0, which is
        // -16.
        return (byte) ($this$inv ^ -1);
    }

    @InlineOnly
    @SinceKotlin(version = "1.1")
    public static final short inv(short $this$inv) {
        return (short) ($this$inv ^ -1);
    }
}
